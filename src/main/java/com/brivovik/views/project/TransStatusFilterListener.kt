package com.brivovik.views.project

class TransStatusFilterListener(private var fragment: ProjectFragment): (Int) -> Unit {
    override fun invoke(it: Int) {
        // Index follows the status menu order in TransFilterMenuListener; 0 clears the filter.
        when (it) {
            0 -> {
                fragment.viewModel?.setTransFilterStatus(null)
            }
            1 -> {
                fragment.viewModel?.setTransFilterStatus("0")
            }
            2 -> {
                fragment.viewModel?.setTransFilterStatus("5")
            }
            3 -> {
                fragment.viewModel?.setTransFilterStatus("1")
            }
            4 -> {
                fragment.viewModel?.setTransFilterStatus("6")
            }
            5 -> {
                fragment.viewModel?.setTransFilterStatus("7")
            }
            6 -> {
                fragment.viewModel?.setTransFilterStatus("2")
            }
        }
        // -1 skips the refresh; other unmatched values refresh with the filter unchanged.
        if (it != -1) {
            fragment.viewModel?.refreshTrans()
        }
    }
}

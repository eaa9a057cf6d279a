/*
 * Turns a chosen PayApplyTypeDialog.PayType into a PayApplyListDialog over the PayApplyBean list
 * held in a shared Ref.ObjectRef. Picking an entry starts the single-pay or multi-pay apply
 * activity, with the chosen bean serialized under "PayApply". The list is read through the ref
 * each time it is used, so it reflects whatever list the holder has assigned by then.
 */
package com.brivovik.activity.main

import android.os.Bundle
import com.brivovik.activity.PayApplyMutiActivityBrivovik
import com.brivovik.activity.PayApplySingleActivityBrivovik
import com.brivovik.dialog.PayApplyListDialog
import com.brivovik.dialog.PayApplyTypeDialog
import com.my.data.bean.PayApplyBean
import kotlin.jvm.internal.Ref

internal class PayTypeSelectAction(private val fragment: HomeFragmentBrivovik, private val typeList: Ref.ObjectRef<ArrayList<PayApplyBean>>) : (PayApplyTypeDialog.PayType) -> Unit {
    override fun invoke(it: PayApplyTypeDialog.PayType) {
        PayApplyListDialog(fragment.requireContext(), it, typeList.element, -1, object : PayApplyListDialog.OnSelectListener {
            override fun onSelect(position: Int) {
                // PayType values other than SINGLEPAY and MUTIPAY close the selection without
                // starting anything.
                if (it == PayApplyTypeDialog.PayType.SINGLEPAY) {
                    fragment.showActivity(PayApplySingleActivityBrivovik::class.java, Bundle().apply {
                        // The position is looked up in typeList.element at tap time, so it must
                        // still match the list the dialog was built from.
                        putSerializable(
                            "PayApply",
                            typeList.element.get(position)
                        )
                    })
                } else if (it == PayApplyTypeDialog.PayType.MUTIPAY) {
                    fragment.showActivity(PayApplyMutiActivityBrivovik::class.java, Bundle().apply {
                        putSerializable(
                            "PayApply",
                            typeList.element.get(position)
                        )
                    })
                }
            }
        }).show()
    }
}

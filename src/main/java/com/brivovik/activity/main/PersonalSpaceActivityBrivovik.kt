/*
 * Hosts a two-tab screen that swaps PersonalSpaceFragmentBrivovik (index 0) and a CardFragment
 * (index 1) inside R.id.container. Each fragment is tagged with its list index as a string, which
 * links mFragments to what the FragmentManager holds. Each tab change recolors the tab bar, hides
 * every tagged fragment in one transaction, then shows or adds the chosen one in a second.
 */
package com.brivovik.activity.main

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.brivovik.R
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.fragment.PersonalSpaceFragmentBrivovik
import com.brivovik.views.card.CardFragment
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.VibratorUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(com.brivovik.base.BrivovikBaseActivity::class)
class PersonalSpaceActivityBrivovik : Hilt_PersonalSpaceActivityBrivovik() {
    /**
     * The list index doubles as the fragment tag, so the add order in initView must match tab
     * positions 0 and 1.
     */
    private val mFragments = ArrayList<Fragment>()
    private var cardFragment: CardFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_space)
        UserUtils.setCurrentType("1")
        initView()
        lisenter()
    }

    private fun initView() {
        // Reuses a CardFragment the FragmentManager already holds under tag "1", so the ll_card
        // handler refreshes the instance actually on screen.
        cardFragment = supportFragmentManager.findFragmentByTag("1") as? CardFragment ?: CardFragment()
        mFragments.add(PersonalSpaceFragmentBrivovik())
        mFragments.add(cardFragment!!)
        commitAllowingStateLoss(0)
    }

    private fun lisenter() {
        findViewById<LinearLayout>(R.id.ll_wallet).clickWithDebounce {
            VibratorUtils.vibrator(this)
            commitAllowingStateLoss(0)
        }
        findViewById<LinearLayout>(R.id.ll_card).clickWithDebounce {
            // The card filter and list are rebuilt on every card-tab click, before the tab is
            // shown.
            cardFragment?.initFileter()
            cardFragment?.initCardList()
            VibratorUtils.vibrator(this)
            commitAllowingStateLoss(1)
        }
    }

    private fun commitAllowingStateLoss(position: Int) {
        updateTabUI(position)
        hideAllFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Position 1 gives tag "1"; a fragment found under it was added earlier and only needs
        // showing.
        val showFragment = supportFragmentManager.findFragmentByTag("" + position)
        if (showFragment != null) {
            fragmentTransaction.show(showFragment)
        } else {
            // On the first visit the list entry is added with its position as tag, so later visits
            // take the show branch.
            fragmentTransaction.add(R.id.container, mFragments[position], "" + position)
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Its own transaction, committed before the show transaction begins, so the hides are queued
     * ahead of the show.
     */
    private fun hideAllFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        for (i in mFragments.indices) {
            val showFragment = supportFragmentManager.findFragmentByTag("" + i)
            if (showFragment != null) {
                fragmentTransaction.hide(showFragment)
            }
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun updateTabUI(position: Int) {
        // Only 0 selects the wallet tab; any other position highlights the card tab.
        if (position == 0) {
            findViewById<TextView>(R.id.tv_wallet).setTextColor(getColor(R.color.color_green))
            findViewById<TextView>(R.id.tv_card).setTextColor(getColor(R.color.color_1F211F))
            findViewById<ImageView>(R.id.iv_wallet).setImageResource(R.drawable.oval_wallet_green)
            findViewById<ImageView>(R.id.iv_card).setImageResource(R.drawable.oval_crypto_card)
        } else {
            findViewById<TextView>(R.id.tv_wallet).setTextColor(getColor(R.color.color_1F211F))
            findViewById<TextView>(R.id.tv_card).setTextColor(getColor(R.color.color_green))
            findViewById<ImageView>(R.id.iv_wallet).setImageResource(R.drawable.oval_wallet)
            findViewById<ImageView>(R.id.iv_card)
                .setImageResource(R.drawable.oval_crypto_card_green)
        }
    }
}

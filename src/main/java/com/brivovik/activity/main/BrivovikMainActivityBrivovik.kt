/*
 * Hosts the main screen: five fragments in a ViewPager that only tab taps can switch, with a
 * TabFlashyAnimator following page changes. On creation it builds the pager and tabs, then fetches
 * the fiat exchange rate and the system coin list. It also asks for a wallet password if none is
 * saved, and starts the websocket connection. EventBus events handled on the main thread refresh
 * fragments, and they store or clear a pending wallet invitation (gid and reqId) that a banner
 * shows and opens. Picker results for request 1000 are re-posted as events, and leaving takes two
 * back presses within two seconds.
 */
package com.brivovik.activity.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brivovik.R
import com.brivovik.activity.WalletInviteListActivityBrivovik
import com.brivovik.customer.TabFlashyAnimator
import com.brivovik.dialog.WalletPwdSetDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.socket.BrivovikWsManager
import com.brivovik.views.card.CardFragment
import com.brivovik.views.project.ProjectFragment
import com.google.android.material.tabs.TabLayout
import com.my.data.BaseHost
import com.my.data.bean.SystemCoinDBBean
import com.my.data.bean.UdunEvent
import com.my.data.db.SystemCoinDBUtils
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_brivovik_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hilt generates Hilt_BrivovikMainActivityBrivovik, which extends the base activity given here, so
 * injection runs before this class's onCreate body.
 */
@AndroidEntryPoint(com.brivovik.base.BrivovikBaseActivity::class)
class BrivovikMainActivityBrivovik : Hilt_BrivovikMainActivityBrivovik() {

    /**
     * instantiateItem reassigns this after a state restore, so onPageSelected refreshes the card
     * page that is actually shown.
     */
    private lateinit var cardFragment: CardFragment
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    private var exitTime: Long = 0
    /**
     * Page order matches the tab order added below: 0 home, 1 wallet, 2 card, 3 cooperate, 4
     * project; onPageSelected switches on these indexes.
     */
    private val list: ArrayList<Fragment> = ArrayList()
    private lateinit var homeFragment: HomeFragmentBrivovik
    private lateinit var projectFragment: ProjectFragment
    private lateinit var coorperateFragment: CoorperateFragmentBrivovik
    /**
     * Pending invitation set by event 1030 and cleared by 1031; while gid is empty the invite
     * banner click does nothing.
     */
    private var gid = ""
    private var reqId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brivovik_main)
        initView()
        getFiatPrice()
    }

    /**
     * Picks the rate for the saved currency code: "0" stores CNY, "1" USD, "2" HKD; any other code
     * stores nothing, and failures are ignored so the previous value stays.
     */
    private fun getFiatPrice() {
        EasyHttp.get(BaseHost.EXCHANGE_RATE).baseUrl(BaseHost.BASE_URL)
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    if ("2" == UserUtils.getCurrentRateName()) {
                        // optDouble returns NaN when the key is absent from the response, and that
                        // NaN is what gets saved.
                        UserUtils.saveCurrentRateValue(data.optDouble("HKD"))
                    } else if ("1" == UserUtils.getCurrentRateName()) {
                        UserUtils.saveCurrentRateValue(data.optDouble("USD"))
                    } else if ("0" == UserUtils.getCurrentRateName()) {
                        UserUtils.saveCurrentRateValue(data.optDouble("CNY"))
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    override fun onResume() {
        super.onResume()

        UserUtils.setCurrentType("0")
    }

    private fun initView() {
        homeFragment = HomeFragmentBrivovik()
        projectFragment = ProjectFragment()
        cardFragment = CardFragment()
        coorperateFragment = CoorperateFragmentBrivovik()

        list.add(homeFragment)
        list.add(WalletFragmentBrivovik())
        list.add(cardFragment)
        list.add(coorperateFragment)
        list.add(projectFragment)

        // A limit equal to the page count keeps all five pages alive, so switching tabs never
        // destroys a fragment's view.
        viewPager.offscreenPageLimit = list.size
        // With this behavior only the visible page reaches RESUMED; the others stop at STARTED.
        viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return list[position]
            }

            // After a restore the pager hands back the restored pages, so the fields follow them.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as Fragment
                // Storing the instance the pager actually uses keeps getItem and the typed fields
                // pointing at the same fragments.
                list[position] = fragment
                when (fragment) {
                    is HomeFragmentBrivovik -> homeFragment = fragment
                    is CardFragment -> cardFragment = fragment
                    is CoorperateFragmentBrivovik -> coorperateFragment = fragment
                    is ProjectFragment -> projectFragment = fragment
                }
                return fragment
            }

            override fun getCount(): Int {
                return list.size
            }

            override fun getItemPosition(`object`: Any): Int {
                // POSITION_NONE makes every notifyDataSetChanged rebuild all pages instead of
                // reusing them.
                return PagerAdapter.POSITION_NONE
            }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Page 1 turns the status bar green, page 4 light grey, and pages 0 and 3 white.
                // Page 2 keeps whatever color was set before and reloads the card filter and list
                // on each visit.
                when (position) {
                    1 -> {
                        window.statusBarColor = resources.getColor(R.color.color_green)
                    }
                    2 -> {
                        cardFragment.initFileter()
                        cardFragment.initCardList()
                    }

                    4 -> {
                        window.statusBarColor = resources.getColor(R.color.color_f6f7f8)
                    }

                    else -> {
                        window.statusBarColor = resources.getColor(R.color.white)
                    }
                }
            }
        })
        // Consuming every touch disables swiping, so pages change only through tab selection
        // below.
        viewPager.setOnTouchListener { _, _ -> true }

        tabLayout.setupWithViewPager(viewPager)

        var tabFlashyAnimator: TabFlashyAnimator? = TabFlashyAnimator(tabLayout)
        tabFlashyAnimator!!.addTabItem(getString(R.string.str_home), R.drawable.oval_index, 45f)
        tabFlashyAnimator.addTabItem(getString(R.string.str_wallet), R.drawable.oval_wallet, 45f)
        tabFlashyAnimator.addTabItem(getString(R.string.card_tab_name), R.drawable.oval_crypto_card, 45f)
        tabFlashyAnimator.addTabItem(getString(R.string.str_workflow), R.drawable.oval_stroke_approval, 45f)
        tabFlashyAnimator.addTabItem(getString(R.string.str_project), R.drawable.oval_layers, 45f)


        // Highlights the first tab at start to match the pager's initial page 0.
        tabFlashyAnimator.highLightTab(0)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Hides the keyboard using searchLayout's window token, then jumps to the tab's page
            // without a scroll animation.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                //隐藏软键盘
                inputMethodManager!!.hideSoftInputFromWindow(searchLayout.windowToken, 0)

                viewPager.setCurrentItem(tabLayout.selectedTabPosition, false)
            }
        })
        // The animator also listens to the pager, so the highlight follows every page change.
        viewPager.addOnPageChangeListener(tabFlashyAnimator)
        // Does nothing until an invitation exists. Otherwise it hides the banner and opens the
        // invite list with the stored gid and reqId.
        createWalletInvite.clickWithDebounce {
            if (StringUtils.isEmpty(gid)) {
                return@clickWithDebounce
            }

            createWalletInvite.visibility = View.GONE
            val bundle1 = Bundle()
            bundle1.putString("gid", gid)
            bundle1.putString("reqId", reqId)
            showActivity(WalletInviteListActivityBrivovik::class.java, bundle1)
        }

        saveSystemCoin()

        checkUserPwd()

        BrivovikWsManager.getInstance().startConnect()
    }

    /**
     * Uses the current user's base URL rather than BASE_URL, and runs at start and again on event
     * 1005. Each coin's id is built from mainCoinType and coinType before insertion, so a repeated
     * pair maps to the same id.
     */
    private fun saveSystemCoin() {
        EasyHttp.get(BaseHost.SYSTEM_COIN_LIST).baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    val systemCoinDbBeans = GsonUtil.jsonToList(data.toString(), SystemCoinDBBean::class.java)

                    systemCoinDbBeans.forEach {
                        it.id = it.mainCoinType + it.coinType
                        SystemCoinDBUtils.insertSystemCoin(it)
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray?) {

                }
            }))
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must finish setting a
     * password.
     */
    private fun checkUserPwd() {
        if (!UserUtils.userPwdExist()) {
            val dialog = WalletPwdSetDialog(this)
            dialog.setDrag(true)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        val eventCode = udunEvent.eventCode

        // 1005 refreshes the coin list and tells the home and cooperate fragments that the team
        // changed.
        if (eventCode == 1005) {
            saveSystemCoin()
            homeFragment.onTeamChange()
            coorperateFragment.onTeamChange()
        } else if (udunEvent.eventCode == 1030) {
            val eventMsg = udunEvent.eventMsg
            if (StringUtils.isEmpty(eventMsg)) {
                return
            }
            // getString throws JSONException when gid, reqId or leaderName is missing, so all
            // three keys are required before the banner appears.
            val jsonObject = JSONObject(eventMsg)
            gid = jsonObject.getString("gid")
            reqId = jsonObject.getString("reqId")
            val leaderName = jsonObject.getString("leaderName")
            createWalletInvite.visibility = View.VISIBLE
            createWalletInvite.text = getString(R.string.str_invite_by, leaderName)
        } else if (udunEvent.eventCode == 1031) {
            // 1031 clears the invitation, so later banner clicks are ignored.
            gid = ""
            reqId = ""
            createWalletInvite.visibility = View.GONE
            createWalletInvite.text = ""

        } else if (udunEvent.eventCode == 1002) {
            // 1002 only refreshes the team name on the home fragment.
            homeFragment.updateTreamName()
        } else if(udunEvent.eventCode == 9527003){
            // 9527003 configures llMain with the home and mine labels, their view ids, and the
            // home fragment's upgrade dialogs.
            llMain.setDrainString(getString(R.string.str_home), getString(R.string.str_mine))
            llMain.setDrainId(R.id.llHomeTop,R.id.llMy)
            llMain.setDialog(homeFragment.upGradeDialogs)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result for request 1000 re-posts only the first entry of select_result as event 1019;
        // a missing or empty list is dropped.
        if (requestCode == 1000 && data != null) {
            val stringArrayListExtra = data.getStringArrayListExtra("select_result")

            if (stringArrayListExtra == null || stringArrayListExtra.size == 0) {
                return
            }

            EventBus.getDefault().post(UdunEvent(1019, stringArrayListExtra[0]))
        }
    }

    override fun onBackPressed() {
        // For example, a press at 10000 ms shows the toast and records 10000. A second press at
        // 11500 gives a difference of 1500, which is within 2000, so the activity finishes. A
        // press at 12500 instead gives 2500 and shows the toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(applicationContext, getString(R.string.str_name170), Toast.LENGTH_SHORT).show()
            exitTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }
}

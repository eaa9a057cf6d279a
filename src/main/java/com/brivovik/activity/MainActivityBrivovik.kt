/*
 * Runs the main screen, where five page fragments sit in a ViewPager that two controls drive: a
 * two-tab TabLayout at the top and a bottom navigation bar. The top tab stores its choice through
 * UserUtils.setCurrentType as "0" or "1". The bottom bar reads that value back to choose between
 * paired pages (0/1 and 2/3), while page 4 stands alone with a dark status bar. EventBus events
 * refresh the bottom bar or move between pages, and a scan result returned under request 1000 is
 * posted again as an event. On creation the activity stores the system coin list and asks for a
 * wallet password when none exists.
 */
package com.brivovik.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.UdunBottomNavigation
import com.brivovik.dialog.WalletPwdSetDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.fragment.ApplicationFragmentBrivovik
import com.brivovik.fragment.MineFragmentBrivovik
import com.brivovik.fragment.PersonalSpaceFragmentBrivovik
import com.brivovik.fragment.TeamFragmentBrivovik
import com.brivovik.fragment.WorkStationFragmentBrivovik
import com.google.android.material.tabs.TabLayout
import com.my.data.BaseHost
import com.my.data.bean.SystemCoinDBBean
import com.my.data.bean.UdunEvent
import com.my.data.db.SystemCoinDBUtils
import com.my.data.http.JSONArrayCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

/**
 * 描述:主页
 */
class MainActivityBrivovik : BrivovikBaseActivity() {
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows the toast.
     */
    private var exitTime: Long = 0

    /**
     * These instances are made once with the activity and reused, and their order in list fixes
     * the page indexes 0 to 4 used by every setCurrentItem call.
     */
    private val workStationFragment = WorkStationFragmentBrivovik()
    private val personalSpaceFragment = PersonalSpaceFragmentBrivovik()
    private val teamFragment = TeamFragmentBrivovik()
    private val applicationFragment = ApplicationFragmentBrivovik()
    private val mineFragment = MineFragmentBrivovik()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        list.add(workStationFragment)
        list.add(personalSpaceFragment)
        list.add(teamFragment)
        list.add(applicationFragment)
        list.add(mineFragment)
        // With five pages, a limit of 5 keeps every page retained alongside the current one.
        fragment_content.offscreenPageLimit = 5
        //Viewpager
        fragment_content.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                // Hands back the stored instance instead of creating a new fragment, so each page
                // keeps the object held in the fields above.
                return list[position]
            }

            override fun getCount(): Int {
                return list.size
            }

            override fun getItemPosition(`object`: Any): Int {
                // POSITION_NONE makes the pager treat every item as changed whenever the data set
                // is refreshed.
                return POSITION_NONE
            }
        }

        fragment_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Pages 0 and 2 mark tab 0 and pages 1 and 3 mark tab 1, and the top tab strip is
                // shown only on pages 0 and 1; page 4 falls to else and gets the dark status bar.
                when (position) {
                    0 -> {
                        tabLayout.getTabAt(0)!!.select()
                        main_tab_layout.visibility = View.VISIBLE
                        this@MainActivityBrivovik.window.statusBarColor = resources.getColor(R.color.white)
                    }
                    1 -> {
                        tabLayout.getTabAt(1)!!.select()
                        main_tab_layout.visibility = View.VISIBLE
                        this@MainActivityBrivovik.window.statusBarColor = resources.getColor(R.color.white)
                    }
                    2 -> {
                        tabLayout.getTabAt(0)!!.select()
                        main_tab_layout.visibility = View.GONE
                        this@MainActivityBrivovik.window.statusBarColor = resources.getColor(R.color.white)
                    }
                    3 -> {
                        tabLayout.getTabAt(1)!!.select()
                        main_tab_layout.visibility = View.GONE
                        this@MainActivityBrivovik.window.statusBarColor = resources.getColor(R.color.white)
                    }
                    else -> {
                        this@MainActivityBrivovik.window.statusBarColor = resources.getColor(R.color.color_2e2643)
                        main_tab_layout.visibility = View.GONE
                    }
                }
            }
        })
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Reads selectedTabPosition instead of the tab argument. Tab 1 stores type "1",
                // shows page 1 and always shows the bottom bar, while any other tab stores type
                // "0", shows page 0 and hides the bottom bar when there is no current team, never
                // showing it again here.
                if (tabLayout.selectedTabPosition == 1){
                    UserUtils.setCurrentType("1")
                    fragment_content.setCurrentItem(1, false)
                    bottom_navigation_bar.onMainPageChange(1)
                    bottom_navigation_bar.visibility = View.VISIBLE
                }else{
                    UserUtils.setCurrentType("0")
                    fragment_content.setCurrentItem(0, false)
                    bottom_navigation_bar.onMainPageChange(0)
                    if (UserUtils.getCurrentTeam() == null){
                        bottom_navigation_bar.visibility = View.GONE
                    }
                }
            }

        })

        newMessage.clickWithDebounce {
        }

        bottom_navigation_bar.setItemOnClickListener(object : UdunBottomNavigation.OnItemOnClickListener {
            override fun onItemClick(position: Int) {
                // Bottom item 0 opens page 0 or 1 and item 1 opens page 2 or 3, chosen by the
                // stored type; for example, type "1" with item 1 opens page 3. Item 2 always opens
                // page 4.
                when (position) {
                    0 -> {
                        main_tab_layout.visibility = View.VISIBLE
                        this@MainActivityBrivovik.window.statusBarColor = resources.getColor(R.color.white)
                        if (UserUtils.getCurrentType() == "0"){
                            fragment_content.setCurrentItem(0, false)
                        }else{
                            fragment_content.setCurrentItem(1, false)
                        }
                    }
                    1 -> {
                        main_tab_layout.visibility = View.GONE
                        this@MainActivityBrivovik.window.statusBarColor = resources.getColor(R.color.white)
                        if (UserUtils.getCurrentType() == "0"){
                            fragment_content.setCurrentItem(2, false)
                        }else{
                            fragment_content.setCurrentItem(3, false)
                        }
                    }
                    2 -> {
                        main_tab_layout.visibility = View.GONE
                        this@MainActivityBrivovik.window.statusBarColor = resources.getColor(R.color.color_2e2643)
                        fragment_content.setCurrentItem(4, false)
                    }
                }
            }
        })
        // The first page comes from the stored type, and the bottom bar is hidden only for type
        // "0" with no current team.
        if (UserUtils.getCurrentType() == "0"){
            fragment_content.setCurrentItem(0, false)
            if (UserUtils.getCurrentTeam() == null){
                bottom_navigation_bar.visibility = View.GONE
            }
        }else{
            fragment_content.setCurrentItem(1, false)
        }

        // These calls run after the views and listeners are set up, and the dialog uses this
        // activity as its context.
        saveSystemCoin()
        checkUserPwd()
    }

    private fun checkUserPwd(){
        if (!UserUtils.userPwdExist()) {
            WalletPwdSetDialog(this).show()
        }
    }

    /**
     *使用订阅事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        // Codes 1002 and 1005 refresh the bottom bar, and 1005 also shows it. Code 1021 goes back
        // to page 0 or 1 by stored type. Code 1023 shows the top tabs and selects tab 1, which
        // fires onTabSelected if the tab changes and so stores type "1" and opens page 1.
        if (udunEvent.eventCode == 1002){
            bottom_navigation_bar.onTeamChange()
        }else if (udunEvent.eventCode == 1005){
            bottom_navigation_bar.onTeamChange()
            bottom_navigation_bar.visibility = View.VISIBLE
        }else if (udunEvent.eventCode == 1021){
            if (UserUtils.getCurrentType() == "0"){
                fragment_content.setCurrentItem(0, false)
            }else{
                fragment_content.setCurrentItem(1, false)
            }
        }else if (udunEvent.eventCode == 1023){
            bottom_navigation_bar.onTeamChange()
            main_tab_layout.visibility = View.VISIBLE
            tabLayout.getTabAt(1)!!.select()
            bottom_navigation_bar.setSelected()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the dark status bar again when returning to page 4, the only page that uses it.
        if (fragment_content.currentItem == 4) {
            this@MainActivityBrivovik.window.statusBarColor = resources.getColor(R.color.color_2e2643)
        }
    }

    /*
    保存系统币信息
     */
    private fun saveSystemCoin() {
        EasyHttp.get(BaseHost.SYSTEM_COIN_LIST)
                .baseUrl(UserUtils.getCurrentUrl())
                .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                    override fun onSuccess(data: JSONArray?) {
                        // Each coin is stored one at a time under an id built from its main coin
                        // type and coin type; if the request fails nothing is changed.
                        var systemCoinList = GsonUtil.jsonToList(data.toString(), SystemCoinDBBean::class.java)
                        for (coin in systemCoinList) {
                            coin.id = coin.mainCoinType + coin.coinType
                            SystemCoinDBUtils.insertSystemCoin(coin)
                        }
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONArray?) {

                    }
                }))
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {//监听返回键
        when (keyCode) {
            // Returns false after exit() so the default back handling does not run, while all
            // other keys go to the superclass.
            KeyEvent.KEYCODE_BACK -> {
                exit()
                return false
            }
        }

        return super.onKeyDown(keyCode, event)
    }


    /**
     * Filled in onCreate, and the order in which fragments are added there decides each page
     * index.
     */
    private var list = ArrayList<Fragment>()


    private fun exit() {
        // A press more than 2000 ms after the last toast shows the toast again and restarts the
        // window, while a press within it finishes the activity. For example, presses at 10000 and
        // 11500 ms are 1500 ms apart, which is within 2000, so the activity finishes.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(getApplicationContext(), getString(R.string.str_exit), Toast.LENGTH_SHORT).show()
            exitTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Request 1000 expects a string list under "select_result". Null data or an empty list
            // does nothing, and otherwise only the first entry is posted as a UdunEvent with code
            // 1019.
            1000 -> {
                if (null == data) return
                val scanResult: ArrayList<String>? = data.getStringArrayListExtra("select_result")

                if (null == scanResult || scanResult.size == 0) {
                    return
                }

                val url: String = scanResult!![0]
                EventBus.getDefault().post(UdunEvent(1019, url))
            }
        }
    }


    fun dismissTab() {
        // Always goes to page 0 without animation, whatever the stored type; onPageSelected then
        // selects tab 0 and shows the top tabs.
        fragment_content.setCurrentItem(0, false)
    }

}

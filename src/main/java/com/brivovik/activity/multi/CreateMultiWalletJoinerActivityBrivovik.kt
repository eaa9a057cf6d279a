/*
 * Runs the joiner's side of a multi-party wallet keygen. It loads the keygen group over HTTP and
 * shows the leader, wallet name, threshold and participant list, then reacts to UdunEvent codes
 * posted on EventBus. Codes 1033 (join), 1034 (keygen and sync), 1035 (backup), 1036 (result) and
 * 1031 (close) each append a card to the scrolling content view, so the screen reads as a running
 * log. The group fields fetched in initView (userMap, config, walletName, participant lists) are
 * shared with onEvent, and join events can only be named once they have arrived. The mnemonic quiz
 * runs showMnemonicVerify, updateFinalMnemonic, updateMnemonicView and verifySelectedMnemonic in
 * that order; a pass arms the password check, which leads to inputPassword and a DOWN_KEYGEN
 * socket message.
 */
package com.brivovik.activity.multi

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import at.favre.lib.crypto.bcrypt.BCrypt

import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.TeamAvaterView
import com.brivovik.dialog.CommonWarnCancelDialog
import com.brivovik.dialog.LoadingDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.socket.BrivovikWsManager
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.FileUtils
import com.brivovik.utils.WalletManagerUtils
import com.my.data.BaseHost
import com.my.data.bean.MnemonicVerifyBean
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletDBBean
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.ruffian.library.widget.RLinearLayout
import com.wang.avi.AVLoadingIndicatorView
import com.zhouyou.http.EasyHttp

import java.util.Random

import kotlinx.android.synthetic.main.activity_create_multi_wallet.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hosts one keygen group, identified by the gid and reqId intent extras; every card it shows is
 * appended to content, and nothing is removed once added.
 */
class CreateMultiWalletJoinerActivityBrivovik : BrivovikBaseActivity() {

    /**
     * key, phrase, xpub and hash are written into the WalletDBBean on a 1036 success; code is
     * overwritten by each 1034 group fetch and passed to getMnemonicLog.
     */
    var key = ""
    var code = ""
    var phrase = ""
    var xpub = ""
    var hash = ""
    /**
     * lateinit, created in onCreate; the 1034 path shows it and dismisses it on both fetch
     * outcomes.
     */
    private lateinit var loading: LoadingDialog
    private var walletName = ""
    /**
     * When config contains one slash, the part after it and the part before it plus one are shown
     * as counts; an empty config also shrinks the quiz from 5 rows to 3.
     */
    private var config = ""
    /**
     * Keygen group id from the intent, used by both group fetches, the wallet sync, the mnemonic
     * log and the DOWN_KEYGEN message.
     */
    internal var gid = ""
    var reqId = ""
    /**
     * Maps user id strings to objects carrying userName and profilePhoto; a join, failure or
     * backup event for an id missing here draws nothing.
     */
    private var userMap: JSONObject? = null

    /**
     * participant0 lists every expected member id; participant1 lists those already joined and
     * grows as 1033 events report joins; equal lengths trigger the one-time all-joined row guarded
     * by allJoinedShown.
     */
    private var participant0: JSONArray? = null
    private var participant1: JSONArray? = null
    private var allJoinedShown = false

    /**
     * Linear scan of participant1 comparing as strings; before the group fetch fills participant1
     * it returns false.
     */
    private fun hasJoined(userId: String): Boolean {
        val joined = participant1 ?: return false
        for (i in 0 until joined.length()) if (joined.optString(i) == userId) return true
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_multi_wallet)
        // Both extras are required; a missing one makes !! throw and the activity fails to start.
        gid = intent.getStringExtra("gid")!!
        reqId = intent.getStringExtra("reqId")!!
        team_name.text = UserUtils.getCurrentTeam().teamName
        teamAvatr.setData(UserUtils.getCurrentTeam().profilePhoto, UserUtils.getCurrentTeam().teamName)
        loading = LoadingDialog(this)
        // Until flag is set by inputPassword or a 1031 event, leaving asks for confirmation
        // through the warning dialog instead of closing, and CancelWalletConfirmListener handles
        // the answer.
        activity_finish.clickWithDebounce {
            if (flag) finish()
            else CommonWarnCancelDialog(
                this,
                getString(R.string.str_warning),
                getString(R.string.str_create_no_success_waning),
                R.drawable.face_id_with_interactive,
                CancelWalletConfirmListener(this)).show()
        }
        initView()
    }

    private fun initView() {

        // Acts only after the quiz has passed (inputType 1): the typed text is checked with BCrypt
        // against the stored value from UserUtils.getWalletPwd(); a match hides the input and
        // keyboard and continues in inputPassword, a mismatch clears the field.
        wallet_name_input_complete.clickWithDebounce {
            if (inputType == 1) {
                val verifyer = BCrypt.verifyer()

                if (verifyer.verify(wallet_name_input.text.toString().toCharArray(), UserUtils.getWalletPwd()).verified) {
                    wallet_name_input_layout.visibility = View.GONE
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(wallet_name_input.windowToken, 0)
                    inputPassword()
                } else {
                    ToastUtils.showToast(getString(R.string.str_pwd_error))
                    wallet_name_input.setText("")
                }
            }
        }
        // Captured by the click lambda below: 0 masks the field, 1 shows plain text; the keyboard
        // is hidden before each switch.
        var showType = 0

        iv_show_password.clickWithDebounce {

            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(wallet_name_input.windowToken, 0) //强制隐藏键盘
            if (showType == 0) {

                showType = 1
                wallet_name_input.inputType =
                    InputType.TYPE_CLASS_TEXT.or(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                iv_show_password.setImageResource(R.drawable.oval_uneye)
            } else {
                showType = 0
                wallet_name_input.inputType =
                    InputType.TYPE_CLASS_TEXT.or(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                iv_show_password.setImageResource(R.mipmap.icon_close_eye)
            }
        }

        // Loads the group once on creation from the current URL; the fields set here are read
        // later by onEvent, the quiz and the 1036 handler, so a 1033 or 1035 event handled before
        // this succeeds finds userMap null and draws nothing.
        EasyHttp.get(BaseHost.MULTI_WALLET_KEYGENGROUP)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("keygenGroupId", gid)
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    userMap = data.optJSONObject("userMap")
                    config = data.optString("config")
                    walletName = data.optString("walletName")
                    // Reads config a second time into a local; it holds the same value as the
                    // field set above.
                    val walletConfig = data.optString("config")
                    val leader = data.optString("leader")
                    participant0 = data.optJSONArray("participant0")
                    participant1 = data.optJSONArray("participant1")
                    loadLeader(walletName, leader, walletConfig, userMap, participant0, participant1)
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * Draws the welcome card only when leader is non-empty and every other argument is present;
     * otherwise nothing is drawn and no message is shown.
     */
    private fun loadLeader(
        walletName: String,
        leader: String,
        config: String?,
        userMap: JSONObject?,
        participant0: JSONArray?,
        participant1: JSONArray?
    ) {
        if (!StringUtils.isEmpty(leader) && userMap != null && participant0 != null && participant1 != null && config != null) {
            // Ids of the members already joined when the group was fetched.
            val readyParticiants = mutableListOf<String>()
            for (i in 0 until participant1.length()) {
                readyParticiants.add(participant1.optString(i))
            }
            val rootView = LayoutInflater.from(this).inflate(R.layout.layout_create_wallet_multi_welcome, content, false)
            val participantList = rootView.findViewById<View>(R.id.participantList)
            val userJson = userMap.optJSONObject(leader)
            if (userJson != null) {
                val teamAvatar = rootView.findViewById<TeamAvaterView>(R.id.leaderAvatr)
                teamAvatar.setData(userJson.optString("profilePhoto"), userJson.optString("userName"))
                rootView.findViewById<TextView>(R.id.leaderName).text = userJson.optString("userName")
            }

            rootView.findViewById<TextView>(R.id.walletName).text = walletName
            // Example: a config of "1/3" shows 3 and 2 (1 + 1); text without exactly one slash is
            // skipped, and a non-numeric first part makes toInt() throw.
            if (StringUtils.isNotEmpty(config) && config.contains("/")) {
                val split = config.split("/")
                if (split.size == 2) {
                    rootView.findViewById<TextView>(R.id.config).text = getString(R.string.str_numbs_join_nums_sign2, split[1], (split[0].toInt() + 1).toString())
                }
            }

            // One row per expected member: the current user gets the "you" text, members in
            // participant1 get their name on green, and everyone else keeps the layout's default
            // text and background; userId.toLong() throws if an id is not numeric.
            for (i in 0 until participant0.length()) {
                val userId = participant0.getString(i)
                val conentView = LayoutInflater.from(this).inflate(R.layout.layout_participant_unjoin, participantList as ViewGroup, false) as TextView
                val userInfo = userMap.optJSONObject(userId)
                val uid = UserUtils.getCurrentUser().userId
                if (uid == userId.toLong()) {
                    conentView.text = getString(R.string.str_you_join)
                    conentView.setBackgroundResource(R.drawable.drawable_green_mnemonic_ready)
                } else if (readyParticiants.contains(userId)) {
                    conentView.setBackgroundResource(R.drawable.drawable_green_mnemonic_ready)
                    conentView.text = getString(R.string.str_who_joined, userInfo.optString("userName"))
                }
                participantList.addView(conentView)
            }

            content.addView(rootView)
            // Posting the scroll lets it run after the new card has been laid out, so the view
            // scrolls all the way to it.
            scrollView.post {
                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN)
            }
        }
    }

    /**
     * Called on the main thread by EventBus; codes other than 1031 and 1033 to 1036 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {


        // 1033: keygen1 names the user and status 0 or 1 reports failure or a join; any other
        // status adds no row but still reaches the all-joined check.
        if (udunEvent.eventCode == 1033) {

            val eventMsg = udunEvent.eventMsg
            if (StringUtils.isEmpty(eventMsg)) {
                return
            }
            val resp = JSONObject(eventMsg)
            val userId = resp.optString("keygen1")
            if (userMap != null) {
                val userJson = userMap!!.optJSONObject(userId)
                if (userJson != null) {

                    val participantView = LayoutInflater.from(this).inflate(R.layout.layout_participant_unjoin, content, false) as TextView
                    val status = resp.optInt("status")
                    when (status) {
                        // Failure: adds the member's row plus a failure card whose text is the
                        // layout's reason prefixed with the user's name, and whose reCreate button
                        // closes the screen.
                        0 -> {
                            participantView.text = "${userJson.optString("userName")}${getString(R.string.str_name84)}"
                            participantView.setBackgroundResource(R.drawable.drawable_eb146e_mnemonic_ready)
                            content.addView(participantView)
                            val backupSuccessView = LayoutInflater.from(this).inflate(R.layout.layout_wallet_create_failed, content, false) as LinearLayout
                            val reason = backupSuccessView.findViewById<TextView>(R.id.createFailedReason)
                            val reCreateBtn = backupSuccessView.findViewById<TextView>(R.id.reCreate)
                            reason.text = "‼️“${userJson.optString("userName")}“${reason.text}"
                            reCreateBtn.clickWithDebounce {
                                finish()
                            }
                            content.addView(backupSuccessView)
                            scrollView.post {
                                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN)
                            }
                        }
                        1 -> {
                            participantView.text = getString(R.string.str_who_joined, userJson.optString("userName"))
                            participantView.setBackgroundResource(R.drawable.drawable_green_mnemonic_ready)
                            content.addView(participantView)
                            // Without the hasJoined check a repeated event would add the id again,
                            // and the length comparison below could match while a member is still
                            // missing.
                            if (!hasJoined(userId)) participant1?.put(userId)
                        }
                    }
                    scrollView.post {
                        scrollView.fullScroll(NestedScrollView.FOCUS_DOWN)
                    }
                }
                // participant1 starts from the initial group fetch and gains each user reported
                // joined by a 1033 event. The row is appended once, when the lengths first match.
                if (!allJoinedShown && participant0 != null && participant1 != null && participant0!!.length() == participant1!!.length()) {
                    allJoinedShown = true
                    val participantView =
                        LayoutInflater.from(this).inflate(R.layout.layout_participant_unjoin, content, false) as TextView
                    participantView.text = getString(R.string.str_name130)
                    participantView.setBackgroundResource(R.drawable.drawable_green_mnemonic_ready)
                    content.addView(participantView)
                    scrollView.post {
                        scrollView.fullScroll(NestedScrollView.FOCUS_DOWN)
                    }
                }
            }
        } else if (udunEvent.eventCode == 1034) {
            // 1034 refetches the group for mpcUrl, code and config, runs the keygen (its phrase is
            // shown for backup), then runs the wallet sync. On
            // success it sends the mnemonic log over the socket, tagged with reqId.
            loading.show()
            // This fetch uses the current team's teamUrl, while initView uses
            // UserUtils.getCurrentUrl().
            EasyHttp.get(BaseHost.MULTI_WALLET_KEYGENGROUP)
                .baseUrl(UserUtils.getCurrentTeam().teamUrl)
                .params("keygenGroupId", gid)
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        val mpcUrl = data.optString("mpcUrl")
                        // Assigns the activity's code field, since this onSuccess has no parameter
                        // of that name.
                        code = data.optString("code")
                        val config = data.optString("config")
                        // launch returns at once, so loading.dismiss() below does not wait for the
                        // keygen or the sync to finish.
                        GlobalScope.launch(Dispatchers.Main) {
                            onKeygenSuccess(mpcUrl, config)
                            WalletManagerUtils.walletRecoverSync(
                                this@CreateMultiWalletJoinerActivityBrivovik, mpcUrl, gid, phrase, config
                            )
                            // isSyncSuccess is a shared flag in WalletManagerUtils; it is reset
                            // right after reading so a later sync starts from false.
                            if (WalletManagerUtils.isSyncSuccess) {
                                WalletManagerUtils.isSyncSuccess = false
                                val requestJson = JSONObject()
                                requestJson.put("reqId", reqId)
                                val log = JSONObject()
                                // The log comes back as JSON text whose data field is sent; a null
                                // result still sends the message, with an empty mnemonic_log.
                                val logData = WalletManagerUtils.getMnemonicLog(
                                    this@CreateMultiWalletJoinerActivityBrivovik, gid, code, UserUtils.getWalletPwd()
                                )
                                if (logData != null) {
                                    log.put("mnemonic_log", JSONObject(logData).optString("data"))
                                } else {
                                    log.put("mnemonic_log", "")
                                }
                                requestJson.put("data", log)
                                BrivovikWsManager.getInstance().sendBackUpMnemonicBlock(requestJson.toString())
                            } else ToastUtils.showToast(getString(R.string.str_retry_backup_later))
                        }
                        loading.dismiss()
                    }

                    // code here is the callback parameter and shadows the field, which stays
                    // unchanged on failure.
                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        ToastUtils.showToast(msg)
                        loading.dismiss()
                    }
                }))

        } else if (udunEvent.eventCode == 1035) {
            val eventMsg = udunEvent.eventMsg
            if (StringUtils.isEmpty(eventMsg)) {
                return
            }
            val resp = JSONObject(eventMsg)
            val backupUserId = resp.optString("keygen1")
            val userJson = userMap?.optJSONObject(backupUserId)
            if (userJson != null) {
                val participantView =
                    LayoutInflater.from(this).inflate(R.layout.layout_participant_unjoin, content, false) as TextView
                participantView.text = "${userJson.optString("userName")}${getString(R.string.str_backuped)}"
                participantView.setBackgroundResource(R.drawable.drawable_green_mnemonic_ready)
                content.addView(participantView)
                scrollView.post {
                    scrollView.fullScroll(NestedScrollView.FOCUS_DOWN)
                }
            }
        } else if (udunEvent.eventCode == 1036) {
            val eventMsg = udunEvent.eventMsg
            if (StringUtils.isEmpty(eventMsg)) {
                return
            }
            // 1036: status "1" shows success and saves the wallet, "0" shows failure and hides the
            // result button, and any other value adds the card with its layout defaults; in every
            // case tapping the result area closes the screen.
            val resp = JSONObject(eventMsg)
            val status = resp.optString("status")
            val walletId = resp.optString("walletId")
            val createSuccessView = LayoutInflater.from(this).inflate(R.layout.layout_wallet_create_success, content, false) as LinearLayout
            val createResultTxt = createSuccessView.findViewById<TextView>(R.id.createResult)
            val createResultLayout = createSuccessView.findViewById<RLinearLayout>(R.id.createResultLayout)
            val helper = createResultLayout.helper
            helper.setBackgroundColorNormal(resources.getColor(R.color.color_CC373C3))
            helper.setCornerRadius(CommonUtils.dip2px(this, 24f))
            when (status) {
                "1" -> {
                    createResultTxt.text = getString(R.string.str_muti_wallet_create_success)
                    createResultTxt.setBackgroundResource(R.drawable.drawable_green_mnemonic_ready)
                    createResultLayout.visibility = View.VISIBLE

                    // The row id is the user id followed directly by the wallet id as text, e.g.
                    // user 12 and wallet 345 give "12345"; walletId.toLong() throws if the event
                    // carries no numeric walletId.
                    val id: String = java.lang.StringBuilder().append(UserUtils.getCurrentUser().userId).append(walletId).toString()
                    WalletDBUtils.insertWallet(
                        WalletDBBean(
                            null,
                            id, UserUtils.getCurrentUser().userId, walletId.toLong(),
                            walletName,
                            xpub,
                            hash,
                            "",
                            key,
                            phrase
                        )
                    )

                    // Posted only after insertWallet returns.
                    EventBus.getDefault().post(UdunEvent(1011, ""))
                }

                "0" -> {
                    createResultTxt.text = getString(R.string.str_muti_wallet_create_failed)
                    createResultTxt.setBackgroundResource(R.drawable.drawable_gray_authorize)
                    createResultLayout.visibility = View.GONE
                }
            }
            createResultLayout.clickWithDebounce {
                finish()
            }

            content.addView(createSuccessView)
            scrollView.post {
                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN)
            }
        } else if (udunEvent.eventCode == 1031) {
            // 1031: closes the screen; finish() takes effect only after this handler returns, so
            // setting flag afterwards still runs.
            ToastUtils.showToast(getString(R.string.str_name270))
            finish()
            flag = true
        }
    }

    /**
     * Assigned only by showMnemonicVerify, so reading it before that call throws.
     */
    lateinit var mnemonicVerify: View

    /**
     * Starts the quiz by adding an empty verify panel, drawing fresh random rows, then filling
     * them; updateMnemonicView finds the panel by id, so the panel must be in content before that
     * call.
     */
    fun showMnemonicVerify() {
        //index, mnemonic
        randomMnemonic.clear()
        mnemonicVerify =
            LayoutInflater.from(this).inflate(R.layout.layout_create_wallet_mnemonic_verify, content, false)
        mnemonicVerify.findViewById<LinearLayout>(R.id.mnemonicVerifyLayout)
        content.addView(mnemonicVerify)
        scrollView.post {
            scrollView.fullScroll(NestedScrollView.FOCUS_DOWN)
        }
        updateFinalMnemonic()
        updateMnemonicView()
    }

    /**
     * Rebuilds every row from finalMnemonic and selectedMnemonic, both keyed by row index i. A tap
     * stores the pick, redraws all rows so the picked option is highlighted, and checks whether
     * the quiz is complete. Because a pick overwrites that row's entry, changing a row's choice
     * never grows the map. findViewById returns the first mnemonicVerifyLayout in the tree, so
     * when several panels exist the earliest one is redrawn.
     */
    private fun updateMnemonicView() {
        Log.d("createMnemonic", "updateMnemonicView: $finalMnemonic")
        val mnemonicVerifyLayout = findViewById<LinearLayout>(R.id.mnemonicVerifyLayout)
        mnemonicVerifyLayout.removeAllViews()
        for (i in finalMnemonic.indices) {
            val rootView = LayoutInflater.from(this).inflate(
                R.layout.layout_create_wallet_mnemonic_verify_item, mnemonicVerifyLayout, false
            )
            //mnemonic order
            rootView.findViewById<TextView>(R.id.nu).text = finalMnemonic[i].index.toString()

            val mnemonicOne = rootView.findViewById<TextView>(R.id.mnemonicOne)
            mnemonicOne.text = finalMnemonic[i].mnemonics[0]
            if (selectedMnemonic[i] == finalMnemonic[i].mnemonics[0]) {
                mnemonicOne.setBackgroundResource(R.drawable.drawable_mnemonic_selected)
                mnemonicOne.setTextColor(resources.getColor(R.color.white))
            } else {
                mnemonicOne.setBackgroundResource(R.drawable.drawable_corner_gray)
                mnemonicOne.setTextColor(resources.getColor(R.color.color_main_text_color))
            }

            val mnemonicTwo = rootView.findViewById<TextView>(R.id.mnemonicTwo)
            mnemonicTwo.text = finalMnemonic[i].mnemonics[1]
            if (selectedMnemonic[i] == finalMnemonic[i].mnemonics[1]) {
                mnemonicTwo.setBackgroundResource(R.drawable.drawable_mnemonic_selected)
                mnemonicTwo.setTextColor(resources.getColor(R.color.white))
            } else {
                mnemonicTwo.setBackgroundResource(R.drawable.drawable_corner_gray)
                mnemonicTwo.setTextColor(resources.getColor(R.color.color_main_text_color))
            }

            val mnemonicThree = rootView.findViewById<TextView>(R.id.mnemonicThree)
            mnemonicThree.text = finalMnemonic[i].mnemonics[2]
            if (selectedMnemonic[i] == finalMnemonic[i].mnemonics[2]) {
                mnemonicThree.setBackgroundResource(R.drawable.drawable_mnemonic_selected)
                mnemonicThree.setTextColor(resources.getColor(R.color.white))
            } else {
                mnemonicThree.setBackgroundResource(R.drawable.drawable_corner_gray)
                mnemonicThree.setTextColor(resources.getColor(R.color.color_main_text_color))
            }
            mnemonicOne.clickWithDebounce {
                selectedMnemonic[i] = finalMnemonic[i].mnemonics[0]
                selectedIndexMnemonic[i] = finalMnemonic[i].index.toString()
                updateMnemonicView()
                // Verification starts once every row holds a pick.
                if (selectedMnemonic.size == finalMnemonic.size) verifySelectedMnemonic()
            }
            mnemonicTwo.clickWithDebounce {
                selectedMnemonic[i] = finalMnemonic[i].mnemonics[1]
                selectedIndexMnemonic[i] = finalMnemonic[i].index.toString()
                updateMnemonicView()
                if (selectedMnemonic.size == finalMnemonic.size) verifySelectedMnemonic()
            }
            mnemonicThree.clickWithDebounce {
                selectedMnemonic[i] = finalMnemonic[i].mnemonics[2]
                selectedIndexMnemonic[i] = finalMnemonic[i].index.toString()
                updateMnemonicView()
                if (selectedMnemonic.size == finalMnemonic.size) verifySelectedMnemonic()
            }

            mnemonicVerifyLayout.addView(rootView)
        }
    }

    /**
     * Plays a staged result: after 500 ms it lists the picked words and their positions, and after
     * another 1000 ms it decides. The check passes when each picked word is among the values of
     * randomMnemonic. Decoys are drawn from a list with every hidden word already removed, so a
     * pick that is a hidden word can only be that row's own word, unless the word list repeats
     * entries.
     */
    private fun verifySelectedMnemonic() {
        Log.d("reVerifyView", "finalMnemonic: $finalMnemonic")
        Log.d("verifySelectedMnemonic", "randomMnemonic: $randomMnemonic")
        val verifyLoading = findViewById<AVLoadingIndicatorView>(R.id.verifyLoading)
        verifyLoading.visibility = View.VISIBLE
        verifyLoading.postDelayed({
            verifyLoading.hide()
            verifyLoading.visibility = View.INVISIBLE
            val walletName = LayoutInflater.from(this).inflate(R.layout.layout_create_wallet_name, content, false)
            val walletNameTxt = walletName.findViewById<TextView>(R.id.walletName)
            val mnemonicIndex = walletName.findViewById<TextView>(R.id.private_mnemonic)
            mnemonicIndex.visibility = View.VISIBLE
            // Example: picks in the rows for positions 4 and 9 show "4, 9" here, with the two
            // picked words in walletName below.
            mnemonicIndex.text = getString(R.string.str_mnemonic) +
                    " " + finalMnemonic.indices.joinToString(", ") { "${selectedIndexMnemonic[it]}" }
            walletNameTxt.text =
                finalMnemonic.indices.joinToString(", ") { "${selectedMnemonic[it]}" }
            content.addView(walletName)
            scrollView.post {
                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN)
            }
            walletName.postDelayed({
                val nameLoading = walletName.findViewById<AVLoadingIndicatorView>(R.id.nameLoading)
                nameLoading.hide()
                nameLoading.visibility = View.INVISIBLE
                if (selectedMnemonic.values.all { randomMnemonic.values.contains(it) }
                ) {
                    //verify success
                    selectedMnemonic.clear()
                    selectedIndexMnemonic.clear()
                    val verifySuccess = LayoutInflater.from(this)
                        .inflate(R.layout.layout_create_wallet_mnemonic_verify_result, content, false)
                    verifySuccess.findViewById<TextView>(R.id.verifyResultTv)
                        .setText(R.string.str_trad_success)
                    content.addView(verifySuccess)
                    // inputType 1 arms the password check in initView; the keyboard is requested
                    // 100 ms later, after focus has moved to the field.
                    inputType = 1
                    wallet_name_input_layout.visibility = View.VISIBLE

                    wallet_name_input.requestFocus()
                    wallet_name_input.postDelayed({
                        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(wallet_name_input, InputMethodManager.SHOW_IMPLICIT)
                    }, 100)
                    scrollView.post {
                        scrollView.fullScroll(NestedScrollView.FOCUS_DOWN)
                    }

                } else {
                    val randomMnemonicVerify =
                        LayoutInflater.from(this).inflate(
                            R.layout.layout_create_wallet_mnemonic_verify_result, content,
                            false
                        )

                    val verifyResultTv = randomMnemonicVerify.findViewById<TextView>(R.id.verifyResultTv)
                    val mnemonicReVerifyLoading =
                        randomMnemonicVerify.findViewById<AVLoadingIndicatorView>(R.id.reVerifyLoading)
                    val mnemonicReVerifyLayout = randomMnemonicVerify.findViewById<LinearLayout>(R.id.mnemonicReVerifyLayout)
                    verifyResultTv.text = getString(R.string.str_monic_word_failed)
                    mnemonicReVerifyLoading.visibility = View.VISIBLE
                    content.addView(randomMnemonicVerify)
                    scrollView.post {
                        scrollView.fullScroll(NestedScrollView.FOCUS_DOWN)
                    }
                    randomMnemonicVerify.postDelayed({
                        mnemonicReVerifyLoading.hide()
                        mnemonicReVerifyLoading.visibility = View.INVISIBLE
                        // On failure the selections are cleared and a new random set of rows is
                        // drawn into the failure card's own layout, so every retry appends another
                        // card below the earlier ones.
                        selectedMnemonic.clear()
                        selectedIndexMnemonic.clear()
                        updateFinalMnemonic()
                        reVerifyView(mnemonicReVerifyLayout)
                    }, 500)
                }
            }, 1000)
        }, 500)
    }

    /**
     * randomMnemonic maps a 1-based word position in split to its hidden word; selectedMnemonic
     * and selectedIndexMnemonic map a row index to the picked word and to that row's position
     * label; finalMnemonic holds one MnemonicVerifyBean per hidden word.
     */
    private val randomMnemonic = HashMap<Int, String>()
    private val selectedMnemonic = HashMap<Int, String>()
    private var finalMnemonic = mutableListOf<MnemonicVerifyBean>()
    private val selectedIndexMnemonic = HashMap<Int, String>()
    /**
     * Public word list that the quiz samples hidden words from; its contents decide which
     * positions are asked.
     */
    val split = mutableListOf<String>()

    /**
     * Loads the full word list from mnemonic.json, takes 3 hidden words (empty config) or 5 from
     * split at the indices CommonUtils.randomNum returns, and builds one three-option row per
     * hidden word.
     */
    private fun updateFinalMnemonic() {
        val mnemonicJson = FileUtils.getJson(this, "mnemonic.json")
        val allMnemonic = JSONArray(mnemonicJson)
        val mnemonics = mutableListOf<String>()
        for (i in 0 until allMnemonic.length()) {
            mnemonics.add(allMnemonic.optString(i))
        }
        finalMnemonic.clear()
        randomMnemonic.clear()
        var randomNum = 3
        if (StringUtils.isEmpty(config)) randomNum = 3
        else randomNum = 5
        // Key example: a word found at index 4 of split is stored under key 5, the position the
        // row displays; if split repeats a word, indexOf gives its first position for each draw,
        // so the draws share one key and one row.
        val randomMnemonicIndex = CommonUtils.randomNum(randomNum, split.size - 1)
        for (i in randomMnemonicIndex.indices) {
            val element = split[randomMnemonicIndex[i]]
            // Taking hidden words out of the pool keeps them from appearing as decoys in another
            // row.
            mnemonics.remove(element)
            randomMnemonic[split.indexOf(element) + 1] = element
        }
        // HashMap iteration order is unspecified, so rows do not necessarily follow the draw order
        // or ascending position.
        for (item in randomMnemonic.keys) {
            val element = randomMnemonic[item]!!
            val selections = mutableListOf<String>()
            selections.add(element)
            for (i in 0 until 2) {
                // Each decoy is removed after it is drawn, so the three options differ; nextInt
                // throws if the pool is empty.
                val element = mnemonics[Random().nextInt(mnemonics.size)]
                mnemonics.remove(element)
                selections.add(element)
            }
            // Shuffling puts the correct word in any of the three slots.
            selections.shuffle()
            val mnemonicVerifyBean = MnemonicVerifyBean(item, selections)
            finalMnemonic.add(mnemonicVerifyBean)
        }
    }

    private fun inputPassword() {
        // After 500 ms, flag is set so the back control closes directly, a backup card with the
        // name and threshold is shown, and a DOWN_KEYGEN message carrying reqId, version 1 and gid
        // is sent through BrivovikWsManager.
        content.postDelayed({
            flag = true
            val inputPassword =
                LayoutInflater.from(this).inflate(R.layout.layout_backup_wallet_success, content, false)
            inputPassword.findViewById<TextView>(R.id.walletName).text = "${getString(R.string.str_name)}：$walletName"
            inputPassword.findViewById<TextView>(R.id.walletStatus).text = getString(R.string.str_muti_walle)
            // Same threshold text as the welcome card, e.g. "2/5" shows 5 and 3.
            if (StringUtils.isNotEmpty(config) && config.contains("/")) {
                val split = config.split("/")
                if (split.size == 2) {
                    inputPassword.findViewById<TextView>(R.id.walletConfig).text =
                        getString(R.string.str_nums_mark_info, split[1], (split[0].toInt() + 1).toString())
                }
            }
            val requestJson = JSONObject()
            requestJson.put("reqId", reqId)
            requestJson.put("version", 1)
            requestJson.put("type", "DOWN_KEYGEN")
            val data = JSONObject()
            data.put("gid", gid)
            requestJson.put("data", data)
            BrivovikWsManager.getInstance().sendMessage(requestJson.toString())
            content.addView(inputPassword)
            scrollView.post {
                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN)
            }
        }, 500)
    }

    /**
     * Draws the same rows as updateMnemonicView, but into the given failure-card layout, and
     * redraws it recursively on each tap; verifySelectedMnemonic runs once the number of picked
     * rows reaches 3 (empty config) or 5, the same counts updateFinalMnemonic draws.
     */
    private fun reVerifyView(mnemonicReVerifyLayout: LinearLayout) {
        mnemonicReVerifyLayout.removeAllViews()
        Log.d("reVerifyView", "reVerifyView: $finalMnemonic")
        for (i in finalMnemonic.indices) {
            // mnemonicVerifyLayout serves only as the parent for layout params; with attach false,
            // the row is added to mnemonicReVerifyLayout below.
            val rootView = LayoutInflater.from(this).inflate(
                R.layout.layout_create_wallet_mnemonic_verify_item,
                findViewById<LinearLayout>(R.id.mnemonicVerifyLayout), false
            )
            //mnemonic order
            rootView.findViewById<TextView>(R.id.nu).text = finalMnemonic[i].index.toString()

            val mnemonicOne = rootView.findViewById<TextView>(R.id.mnemonicOne)
            mnemonicOne.text = finalMnemonic[i].mnemonics[0]
            if (selectedMnemonic[i] == finalMnemonic[i].mnemonics[0]) {
                mnemonicOne.setBackgroundResource(R.drawable.drawable_mnemonic_selected)
                mnemonicOne.setTextColor(resources.getColor(R.color.white))
            } else {
                mnemonicOne.setBackgroundResource(R.drawable.drawable_corner_gray)
                mnemonicOne.setTextColor(resources.getColor(R.color.color_main_text_color))
            }

            val mnemonicTwo = rootView.findViewById<TextView>(R.id.mnemonicTwo)
            mnemonicTwo.text = finalMnemonic[i].mnemonics[1]
            if (selectedMnemonic[i] == finalMnemonic[i].mnemonics[1]) {
                mnemonicTwo.setBackgroundResource(R.drawable.drawable_mnemonic_selected)
                mnemonicTwo.setTextColor(resources.getColor(R.color.white))
            } else {
                mnemonicTwo.setBackgroundResource(R.drawable.drawable_corner_gray)
                mnemonicTwo.setTextColor(resources.getColor(R.color.color_main_text_color))
            }

            val mnemonicThree = rootView.findViewById<TextView>(R.id.mnemonicThree)
            mnemonicThree.text = finalMnemonic[i].mnemonics[2]
            if (selectedMnemonic[i] == finalMnemonic[i].mnemonics[2]) {
                mnemonicThree.setBackgroundResource(R.drawable.drawable_mnemonic_selected)
                mnemonicThree.setTextColor(resources.getColor(R.color.white))
            } else {
                mnemonicThree.setBackgroundResource(R.drawable.drawable_corner_gray)
                mnemonicThree.setTextColor(resources.getColor(R.color.color_main_text_color))
            }


            var requireMnemonicCount = 3
            if (StringUtils.isEmpty(config)) requireMnemonicCount = 3
            else requireMnemonicCount = 5

            mnemonicOne.clickWithDebounce {
                selectedMnemonic[i] = finalMnemonic[i].mnemonics[0]
                selectedIndexMnemonic[i] = finalMnemonic[i].index.toString()
                reVerifyView(mnemonicReVerifyLayout)
                Log.d("selectedMnemonic", "reVerifyView: ${selectedMnemonic.size}")
                if (selectedMnemonic.size == requireMnemonicCount) verifySelectedMnemonic()
            }
            mnemonicTwo.clickWithDebounce {
                selectedMnemonic[i] = finalMnemonic[i].mnemonics[1]
                selectedIndexMnemonic[i] = finalMnemonic[i].index.toString()
                reVerifyView(mnemonicReVerifyLayout)
                if (selectedMnemonic.size == requireMnemonicCount) verifySelectedMnemonic()
            }
            mnemonicThree.clickWithDebounce {
                selectedMnemonic[i] = finalMnemonic[i].mnemonics[2]
                selectedIndexMnemonic[i] = finalMnemonic[i].index.toString()
                reVerifyView(mnemonicReVerifyLayout)
                if (selectedMnemonic.size == requireMnemonicCount) verifySelectedMnemonic()
            }

            mnemonicReVerifyLayout.addView(rootView)
        }
        mnemonicReVerifyLayout.visibility = View.VISIBLE
        scrollView.post {
            scrollView.fullScroll(NestedScrollView.FOCUS_DOWN)
        }
    }

    /**
     * inputType stays 0 until a quiz pass sets it to 1; flag stays false until inputPassword or a
     * 1031 event sets it, and decides whether the back control closes at once.
     */
    private var inputType: Int = 0
    private var flag = false
}

/*
 * A three-step dialog that lets the signed-in user share an MPC wallet's key material with one
 * device belonging to a chosen team member. Step 0 lists the members and can filter them by
 * search. Step 1 shows the chosen member and fetches their devices. It also lets the user pick a
 * validity option, then encrypts the local wallet data and posts it to the authorization endpoint.
 * Step 2 shows the generated authCode with a copy button. selectPage drives both the step
 * indicator (checkSelectedUI) and the content area (checkContentUI), so every page change calls
 * both, in that order.
 */
package com.brivovik.dialog

import android.app.DatePickerDialog
import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.AESJSUtils
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.BaseHost
import com.my.data.bean.MPCUserBean
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.WalletDBBean
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.KeyboardUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.PostRequest
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar

/**
 * walletId picks the local WalletDBBean whose data is shared and is sent with each request.
 * teamStaffDatas is the unfiltered source that the search copies into members. The full screen
 * height is passed to BaseDialog.
 */
class AddMpcDialog(context: Context,
                   val walletId: Long,
                   val teamStaffDatas: ArrayList<TeamStaffBean>) : BaseDialog(context,CommonUtils.getScreenHeight()) {


    /**
     * Current step: 0 is the member list, 1 is device and validity choice, 2 is the code display.
     * The dismiss row steps back only from step 1; on step 0 or step 2 it closes the dialog.
     */
    var selectPage = 0

    /**
     * Index into mpcDeviceList of the highlighted row. It is reset to 0 when a different member is
     * chosen, which matches selectDeviceBean being set to the first fetched device.
     */
    var selectDeviceIndex = 0

    var selectMember: TeamStaffBean? = null

    /**
     * Device that receives the shard. It stays null until the device list loads, and the send
     * button does nothing while it is null.
     */
    var selectDeviceBean: MPCUserBean? = null

    /**
     * Cached devices for selectMember. A non-empty cache makes getMPCUnAuthList skip the network
     * call, so it is cleared whenever another member is picked.
     */
    val mpcDeviceList = ArrayList<MPCUserBean>()

    override fun setLayoutResId(): Int {
       return R.layout.dialog_add_mpc
    }

    /**
     * Filtered copy of teamStaffDatas that membersAdapter renders; the search rewrites it.
     */
    val members = ArrayList<TeamStaffBean>()
    /**
     * Read once when the dialog is built and used only to hide the signed-in user from the member
     * list.
     */
    val currentUserId = UserUtils.getCurrentUser()?.userId

    /**
     * Copies every staff entry into members before the first render, so the list starts
     * unfiltered.
     */
    override fun initView(view: View) {
        members.addAll(teamStaffDatas)
        findViewById<LinearLayout>(R.id.llDismiss).clickWithDebounce {
            // From step 1 this drops back to step 0 and redraws; the member and device cache are
            // kept.
            if (selectPage < 1 || selectPage == 2) {
                this.dismiss()
                return@clickWithDebounce
            }
            selectPage--
            checkSelectedUI()
            checkContentUI()
        }
        checkSelectedUI()
        checkContentUI()
    }

    /**
     * Marks every indicator child whose index is at most selectPage. For example, with selectPage
     * 1 the first two children get the selected shape and the rest get the unselected one.
     */
    fun checkSelectedUI() {
        val childCount = findViewById<LinearLayout>(R.id.stepLayout).childCount
        for (i in 0 until childCount) {
            val childView: View = findViewById<LinearLayout>(R.id.stepLayout).getChildAt(i)
            if (i <= selectPage) {
                childView.background = context.getDrawable(R.drawable.shape_step_selected)
            } else {
                childView.background = context.getDrawable(R.drawable.shape_step_unselected)
            }
        }

    }

    /**
     * Regenerated on each send tap, shown on step 2 and used as the last part of the encryption
     * key.
     */
    var authCode : String = ""
    /**
     * Filled from the authorization response and shown in the step 2 countdown text; it stays 0
     * until a successful response arrives.
     */
    var validTime = 0
    /**
     * Throws away and re-inflates the whole content area on each call, so views and listeners are
     * rebuilt from the dialog's fields each time.
     */
    internal fun checkContentUI() {
        findViewById<LinearLayout>(R.id.llContent).removeAllViews()
        val childView: View
        when (selectPage) {
            0 -> {
                childView = LayoutInflater.from(context).inflate(R.layout.layout_add_mpc_selecte_member, findViewById<LinearLayout>(R.id.llContent),false)
                val llAddMember = childView.findViewById<LinearLayout>(R.id.llAddMember)
                val scView = childView.findViewById<NestedScrollView>(R.id.scView)
                val llEmpty = childView.findViewById<LinearLayout>(R.id.llEmpty)
                val searchEdit = childView.findViewById<EditText>(R.id.ilSearch)
                // The listener returns false, so the key event is never consumed. Filtering runs
                // only for the Enter key code.
                searchEdit.setOnKeyListener{ v, keyCode, event ->
                    if(keyCode == KeyEvent.KEYCODE_ENTER){
                        KeyboardUtils.hideKeyboard(searchEdit)
                        members.clear()
                        val searchText = searchEdit.text.toString()

                        teamStaffDatas.forEach {
                            // Entries missing either a name or an email are left out of any search
                            // result. The match is a case-sensitive contains on name or email, so
                            // empty search text matches every complete entry.
                            if(StringUtils.isEmpty(it.tuserName) || StringUtils.isEmpty(it.displayEmail)){
                            }else{
                                if(it.tuserName.contains(searchText) || it.displayEmail.contains(searchText)){
                                    members.add(it)
                                }
                            }
                        }
                        membersAdapter(llAddMember,llEmpty, scView)
                    }
                    false
                }

                // Initial render of whatever members holds when the page is built.
                membersAdapter(llAddMember,llEmpty, scView)
            }
            1 -> {
                childView = LayoutInflater.from(context).inflate(R.layout.layout_add_mpc_selecte_device,
                    findViewById<LinearLayout>(R.id.llContent),false)
                val teamAvaterView = childView.findViewById<TeamAvaterView>(R.id.teamAvaterView)
                val teamName = childView.findViewById<TextView>(R.id.teamName)
                val teamEmail = childView.findViewById<TextView>(R.id.teamEmail)
                val radioGroup = childView.findViewById<RadioGroup>(R.id.radioGroupGender)
                val radioButtonMale = childView.findViewById<RadioButton>(R.id.radioButtonMale)

                // With no selected member the header stays blank and no device request is made.
                selectMember?.let {
                    var firstName = ""
                    if(it.tuserName != null){
                        if(it.tuserName.length >0){
                            // The first character of the name is the avatar's text fallback; an
                            // empty or null name gives an empty initial.
                            firstName =  it.tuserName.substring(0,1)
                        }
                    }
                    teamAvaterView.setData(it.profilePhoto,firstName)
                    teamName.text = it.tuserName
                    teamEmail.text = it.displayEmail

                    val llMpcDeviceList = childView.findViewById<LinearLayout>(R.id.llMpcDeviceList)
                    getMPCUnAuthList(llMpcDeviceList)

                }

                val button = childView.findViewById<Button>(R.id.btSend)
                button.clickWithDebounce {
                    selectDeviceBean?.let {
                        // The wallet is looked up again on each tap. A missing record stops the
                        // send with a prompt to import the wallet.
                        val walletDBBean: WalletDBBean? = WalletDBUtils.queryWallet(walletId)
                        if(walletDBBean == null){
                            ToastUtils.showToast(context.getString(R.string.str_please_import_mpc))
                            return@clickWithDebounce
                        }
                        // type is still -1 until a validity radio option is chosen, so sending is
                        // blocked with a prompt.
                        if(type ==-1){
                            ToastUtils.showToast(context.getString(R.string.str_selected)+context.getString(R.string.str_trade_time))
                            return@clickWithDebounce
                        }
                        // A new code on every tap means each attempt encrypts with a different
                        // key.
                        authCode = CommonUtils.generate6RandomString()
                        var mpcId = 0L
                        // An empty stored mpcId is sent as 0.
                        if(!StringUtils.isEmpty(walletDBBean.mpcId)){
                            mpcId = walletDBBean.mpcId.toLong()
                        }
                        val xpub = JSONObject()
                        xpub.put("xpub",walletDBBean.getXpub())
                        xpub.put("hash",walletDBBean.getHash())

                        val params = JSONObject()
                        params.put("xpub",xpub)
                        params.put("key",walletDBBean.key)
                        params.put("phrase",walletDBBean.phrase)
                        params.put("mpcId",mpcId)

                        // The encryption key is the plain concatenation of userId, deviceNumber
                        // and authCode. For example, userId 12, device "AB" and code "c0de99" give
                        // "12ABc0de99", so the code shown on step 2 completes the key.
                        val json: String = AESJSUtils.encrypt(
                            params.toString() , "" + it.userId + it.deviceNumber + authCode
                        )


                        // Sent as an empty string when no date was picked, as with option 1.
                        var effectiveEndTime = ""
                        if(!StringUtils.isEmpty(efficeDate)){
                            effectiveEndTime = efficeDate.toString()
                        }

                        val jsonParams = JSONObject()
                        jsonParams.put("deviceNumber",it.deviceNumber)
                        jsonParams.put("effectiveEndTime",effectiveEndTime)
                        // Sends an MD5 digest of the wallet key next to the encrypted shard.
                        jsonParams.put("mpcMd5",CommonUtils.getMD5(walletDBBean.key))
                        jsonParams.put("shard",json)
                        jsonParams.put("type",type)
                        jsonParams.put("userId",it.userId)
                        jsonParams.put("walletId",walletId)

                        // The first attempt goes out with no verification headers (verifyType -1).
                        // A verification-required failure retries it with codes.
                        authorization(-1,null,null,jsonParams)
                    }
                }

                // The first option opens the date picker and sets type 0; the second sets type 1
                // without asking for a date.
                radioGroup.setOnCheckedChangeListener { group, checkedId ->
                    when (checkedId) {
                        R.id.radioButtonMale -> {
                            showDatePickerDialog(radioButtonMale)
                            type = 0
                        }

                        R.id.radioButtonFemale -> {
                            type = 1
                            isSelectEffectiveEndTime = true
                        }
                    }
                }
            }
            else -> {
                // Step 2 only displays state gathered earlier: the member, the device OS, authCode
                // and validTime.
                childView = LayoutInflater.from(context).inflate(R.layout.layout_add_mpc_copy_id,
                    findViewById<LinearLayout>(R.id.llContent),false)
                val teamAvaterView = childView.findViewById<TeamAvaterView>(R.id.teamAvaterView)
                val teamNameTv = childView.findViewById<TextView>(R.id.tvName)
                val osTv = childView.findViewById<TextView>(R.id.tvDeviceName)
                val authIdTv = childView.findViewById<TextView>(R.id.tvCopyInfo)
                val countDownTime = childView.findViewById<TextView>(R.id.tvcountDownTime)

                val button = childView.findViewById<Button>(R.id.btSend)
                var firstName = ""

                selectMember?.let {
                    if(it.tuserName != null){
                        if(it.tuserName.length >0){
                            firstName =  it.tuserName.substring(0,1)
                        }
                    }
                }
                // Called even when selectMember is null, in which case the avatar gets a null
                // photo and an empty initial.
                teamAvaterView.setData(selectMember?.profilePhoto,firstName)
                selectMember?.let {
                    if(it.tuserName != null){
                        teamNameTv.text = it.tuserName
                    }
                }

                selectDeviceBean?.let {
                    if(it.operateSystem!= null){
                        osTv.text = it.operateSystem
                    }
                }

                authCode?.let {
                    authIdTv.text = it
                }

                // validTime is formatted into the string resource as text.
                countDownTime.text = context.getString(R.string.str_name256,validTime.toString())


                button.clickWithDebounce {
                    CommonUtils.copyText(context,authCode)
                    ToastUtils.showToast(context.getString(R.string.str_copy_success))
                }
            }
        }

        // Hides any open keyboard before the new page is attached, for example after a search.
        KeyboardUtils.hideKeyboard(childView)
        findViewById<LinearLayout>(R.id.llContent).addView(childView)

    }

    /**
     * -1 until a radio option is picked. 0 goes with the date-limited option and 1 with the other,
     * and the value is sent unchanged as the request's type.
     */
    var type = -1
    var isSelectEffectiveEndTime = false
    /**
     * Holds the year, the unpadded month and day joined by dashes, and a fixed 23:59:59 time. It
     * stays null until a date is picked.
     */
    var efficeDate: String? = null

    /**
     * verifyType picks the headers: 1 sends the email code only, 2 the google code only, -1 none,
     * and any other value both. On success the dialog reads validTime, then requests the member
     * email endpoint. When the server answers A0304, verification runs and this method calls
     * itself with the same jsonParams, so the retry keeps the same authCode and shard.
     */
    private fun authorization( verifyType: Int, googleCode: String?, emailCode: String?, jsonParams: JSONObject){
        val postRequest =
            EasyHttp.post(BaseHost.MPC_AUTHORIZATION)
                .baseUrl(UserUtils.getCurrentUrl()) as PostRequest
        when(verifyType){
            1 -> postRequest.headers("email", emailCode)
            2 -> postRequest.headers("google", googleCode)
            -1 ->{

            }
            else -> {
                postRequest .headers("email", emailCode).headers("google",googleCode)
            }
        }
            postRequest.headers("Content-Type","application/json")
            .upJson(jsonParams.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    // Reports the success to the verification manager, including on the first
                    // unverified attempt.
                    IdentifyVerifyManager.getInstance().onCodeCorrect()
                    data?.let {
                        // A null body or a type of -1 leaves the dialog on step 1 with nothing
                        // shown.
                        if(type!= -1){
                            validTime = it.optInt("validTime")
                            EasyHttp.get(BaseHost.MPC_APPLY_MEMBER_EMAIL)
                                .baseUrl(UserUtils.getCurrentUrl())
                                .headers("Content-Type","application/json")
                                .params("id",selectDeviceBean?.createdBy?.toString())
                                .params("deviceNum",selectDeviceBean?.deviceNumber?.toString())
                                .params("walletId",walletId.toString())
                                .params("authCode",authCode)
                                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                    override fun onSuccess(`object`: JSONObject?) {
                                        // The email request's result does not block progress: both
                                        // branches move to step 2 so the code can still be copied.
                                        selectPage = 2
                                        checkSelectedUI()
                                        checkContentUI()
                                    }

                                    override fun onFail(errCode: String?, msg: String?, data: JSONObject?) {
                                        msg?.let {
                                            ToastUtils.showToast(it)
                                        }
                                        // Failure only shows the server message before advancing
                                        // like the success branch.
                                        selectPage = 2
                                        checkSelectedUI()
                                        checkContentUI()
                                    }
                                }))
                        }
                    }
                }

                override fun onFail(errCode: String?, msg: String?, data: JSONObject?) {
                    // This code means the server wants extra verification. The response carries
                    // authId, uri, oper and the allowed types for the verify dialog.
                    if("A0304" == errCode){
                        data?.let {
                            val authId = it.optString("authId")
                            val uri = it.optString("uri")
                            val oper = it.optString("oper")
                            val types = it.optJSONArray("types")
                            IdentifyVerifyManager.getInstance()
                                .verify(context,authId, uri, oper, types,
                                object : com.brivovik.verify.OnCodeInputCompleteListener {
                                    override fun onComplete(emailCode: String?, googleCode: String?, checkType: Int) {
                                        // checkType becomes the next verifyType, which decides
                                        // which codes go into the headers.
                                        authorization(checkType,googleCode,emailCode,jsonParams)
                                    }
                                })
                        }
                    }else{
                        // Any other failure is passed to the verification manager and shown as a
                        // toast. The dialog stays on step 1.
                        errCode?.let {
                            IdentifyVerifyManager.getInstance().onCodeError(it)
                        }
                        msg?.let {
                            ToastUtils.showToast(it)
                        }
                    }
                }

            }))


    }

    /**
     * The picker opens on today's date, and the calendar is moved forward only after those fields
     * are read.
     */
    private fun showDatePickerDialog(tvDate:RadioButton) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)


        val datePickerDialog = DatePickerDialog(context, { _, selectedYear, selectedMonth, selectedDay ->
            handleDateSet(tvDate,selectedYear, selectedMonth, selectedDay)
        }, year, month, day)

        calendar.add(Calendar.DAY_OF_MONTH, 1) // Add one day
        // Because the calendar was moved forward one day first, the earliest selectable day is
        // tomorrow.
        datePickerDialog.datePicker.minDate = calendar.timeInMillis


        datePickerDialog.show()
    }


    private fun handleDateSet(tvDate:RadioButton, year: Int, month: Int, dayOfMonth: Int) {
        val selectedCalendar = Calendar.getInstance()
        selectedCalendar[year, month] = dayOfMonth
        val displayCalendar = Calendar.getInstance()
        displayCalendar.add(Calendar.DAY_OF_MONTH, 1)
        // DatePicker months are zero-based, so one is added. For example, a picker month of 0 is
        // written as 1, with no zero padding.
        val date = year.toString() + "-" + (month + 1) + "-" + dayOfMonth
        efficeDate = "$date 23:59:59"
        // The radio button's label is replaced with the chosen end time so the user sees it.
        tvDate.text = context.getString(R.string.str_name266,efficeDate)
        isSelectEffectiveEndTime = true
    }

    /**
     * Rebuilds every row on each call. Tapping a row that is not already selected updates the
     * selection fields and re-renders the whole list through this same method.
     */
    internal fun devicesAdapter(llMpcDeviceList: LinearLayout) {
        llMpcDeviceList.removeAllViews()
        mpcDeviceList.forEachIndexed { index, mpcduserBean ->
            val childView = LayoutInflater.from(context).inflate(R.layout.item_mpc_device, findViewById<LinearLayout>(R.id.mpcMemberList),false)
            val deviceIcon = childView.findViewById<ImageView>(R.id.deviceIcon)
            val deviceName =  childView.findViewById<TextView>(R.id.deviceName)
            val deviceDetail =  childView.findViewById<TextView>(R.id.deviceDetail)
            val llDeviceItem =  childView.findViewById<LinearLayout>(R.id.llDeviceItem)
            val ivSelected =  childView.findViewById<ImageView>(R.id.ivSelected)

            if(index == selectDeviceIndex){
                ivSelected.visibility = View.VISIBLE
            }
            else{
                ivSelected.visibility = View.INVISIBLE
            }
            llDeviceItem.clickWithDebounce {
                if(index != selectDeviceIndex){
                    selectDeviceIndex = index
                    selectDeviceBean = mpcduserBean
                    devicesAdapter(llMpcDeviceList)
                }
            }

            // Glide loads the device icon from the bean's deviceIcon value.
            Glide.with(context).load(mpcduserBean.deviceIcon).into(deviceIcon)
            deviceName.text = mpcduserBean.operateSystem
            var detailStr = ""
            // With no OS version the browser name and version are shown instead. For example,
            // browser "B" version "2", device "D1" and client "3" give "B 2 | D1 | Version 3".
            if(TextUtils.isEmpty(mpcduserBean.osVersion)){
                detailStr = mpcduserBean.browserName + " " + mpcduserBean.browserVersion
            }else{
                detailStr = mpcduserBean.osVersion
            }
            var str = "$detailStr | ${mpcduserBean.deviceNumber} | Version ${mpcduserBean.clientVersion}"
            deviceDetail.text = str
            llMpcDeviceList.addView(childView)
        }
    }
    /**
     * The empty check uses the same three exclusions as the render loop. Those are the add
     * placeholder, the remove placeholder and the signed-in user, so the empty view shows only
     * when no row would be drawn.
     */
    private fun membersAdapter(llAddMember: LinearLayout,llEmpty:LinearLayout, scView: NestedScrollView) {
        llAddMember.removeAllViews()
        if(members.none { m -> m.tuserName != context.getString(R.string.str_add) &&
                    m.tuserName != context.getString(R.string.str_remove) &&
                    (currentUserId == null || currentUserId != m.userId) }){
            llEmpty.visibility = View.VISIBLE
            scView.visibility = View.GONE
        }else{
            llEmpty.visibility = View.GONE
            scView.visibility = View.VISIBLE
            members.forEach {
                if(it.tuserName != null){
                    if(it.tuserName == context.getString(R.string.str_add) ||
                        it.tuserName == context.getString(R.string.str_remove)){
                        // Entries named like the add or remove strings are skipped; a null name is
                        // never skipped here.
                        return@forEach
                    }
                }

                if(currentUserId != null && currentUserId == it.userId)
                {
                    return@forEach
                }

                val childView = LayoutInflater.from(context).inflate(R.layout.item_mpc_user, findViewById<LinearLayout>(R.id.mpcMemberList),false)
                val teamAvaterView = childView.findViewById<TeamAvaterView>(R.id.teamAvaterView)
                val teamName = childView.findViewById<TextView>(R.id.teamName)
                val teamEmail = childView.findViewById<TextView>(R.id.teamEmail)
                val llInfo = childView.findViewById<LinearLayout>(R.id.llInfo)
                llInfo.clickWithDebounce {
                    // Picking a different member drops the cached devices and selection. Picking
                    // the same member again keeps them, so step 1 can reuse the cache.
                    if(selectMember?.userId != it.userId){
                        mpcDeviceList.clear()
                        selectDeviceIndex = 0
                        selectDeviceBean = null
                    }
                    // The chosen member is stored before moving to step 1, because step 1 reads it
                    // to fill its header and fetch devices.
                    selectMember = it
                    selectPage = 1
                    checkSelectedUI()
                    checkContentUI()
                }

                var firstName = ""
                if(it.tuserName != null){
                    if(it.tuserName.length >0){
                        firstName =  it.tuserName.substring(0,1)
                    }
                }
                teamAvaterView.setData(it.profilePhoto,firstName)
                teamName.text = it.tuserName
                teamEmail.text = it.displayEmail
                llAddMember.addView(childView)
            }
        }


    }

    /**
     * Uses the cache when it is filled; otherwise it fetches the member's devices for this wallet.
     * If selectMember is null, the userId parameter is the text "null".
     */
    private fun getMPCUnAuthList(llMpcDeviceList: LinearLayout){
        if(mpcDeviceList.size!= 0){
            devicesAdapter(llMpcDeviceList)
            return
        }
        EasyHttp.get(BaseHost.MPC_UNAUTHORIZED)
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type","application/json")
            .params("walletId",walletId.toString())
            .params("userId",selectMember?.userId.toString())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                // Parsed devices are added to the cache and rendered, then the first one becomes
                // selectDeviceBean, matching highlighted index 0. An empty result leaves
                // selectDeviceBean null, so send does nothing.
                override fun onSuccess(jsonArray: JSONArray?) {
                    val list: List<MPCUserBean>? =
                        GsonUtil.jsonToList(jsonArray.toString(), MPCUserBean::class.java)
                    list?.let { mpcUserBeans ->
                        mpcDeviceList.addAll(mpcUserBeans)
                        devicesAdapter(llMpcDeviceList)
                        selectDeviceBean = mpcUserBeans.firstOrNull()
                    }
                }

                // Failures are ignored: the list stays empty and the next visit to step 1 fetches
                // again.
                override fun onFail(errCode: String?, msg: String?, jsonArray: JSONArray?) {
                }
            }))


    }

}

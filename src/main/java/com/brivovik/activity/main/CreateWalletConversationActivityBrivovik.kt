/*
 * Runs wallet creation as a chat-style conversation. Each step inflates a bubble, appends it to
 * content and scrolls the ScrollView to the bottom, usually after a timed loading pause. The
 * single-signature path goes from the welcome choice to the name input and a server pre-create
 * check. It then shows the mnemonic and verifies it, checks the wallet password with BCrypt and
 * runs CreateWalletTask. The multi-signature path picks a threshold, sends START_WALLET over the
 * websocket and advances through EventBus events 1031–1036 handled in onEvent. Both paths share
 * the mnemonic fields and config: an empty config selects single-signature behaviour everywhere.
 */
package com.brivovik.activity.main

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import at.favre.lib.crypto.bcrypt.BCrypt

import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.TeamAvaterView
import com.brivovik.dialog.CommonWarnCancelDialog
import com.brivovik.dialog.LoadingDialog
import com.brivovik.dialog.OfflineMemberListDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.socket.BrivovikWsManager
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.FileUtils
import com.brivovik.utils.ViewUtils
import com.my.data.BaseHost
import com.my.data.bean.MnemonicVerifyBean
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletDBBean
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.ruffian.library.widget.RLinearLayout
import com.wang.avi.AVLoadingIndicatorView
import com.zhouyou.http.EasyHttp

import java.util.Random

import kotlinx.android.synthetic.main.activity_create_wallet_conversation.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * One activity holds all conversation state in mutable fields. Views are often found by
 * activity-wide findViewById, so bubbles that share an id must be attached before they are looked
 * up.
 */
class CreateWalletConversationActivityBrivovik : BrivovikBaseActivity() {

    /**
     * Filled in event 1034 from the key array. Event 1035 checks it together with chainCode before
     * deriving the master xpub.
     */
    internal var point = ""
    /**
     * Filled in event 1034 from the last element of the key array. It stays empty when that array
     * has two or fewer entries.
     */
    internal var chainCode = ""

    /**
     * JSON array text taken from the keygen payload. It is parsed in event 1034 for point and
     * chainCode, and stored in the database on success in event 1036.
     */
    private var key: String = ""

    /**
     * Space-separated mnemonic phrase from the keygen payload. It is copied into createMnemonic
     * and stored in the database on success.
     */
    private var phrase: String = ""
    internal var xpub = ""
    /**
     * Hash from the keygen payload. Written only to the database record in event 1036.
     */
    private var hash: String = ""

    internal var code = ""
    /**
     * Threshold config of the form "x/y". An empty value means single-signature. It is overwritten
     * from the keygen group response in event 1033 and decides 3 versus 5 verification words, as
     * well as which branch inputPassword takes.
     */
    internal var config = ""
    internal var url = ""
    /**
     * Keygen group id received in event 1033. It is the query parameter for both keygen group
     * requests and is sent in the DOWN_KEYGEN message.
     */
    internal var gid = ""
    /**
     * Mnemonic words in phrase order. The word at list index k is shown as position k+1, and the
     * verification step picks its positions from this list.
     */
    internal val split = ArrayList<String>()
    /**
     * Container for per-member status lines. Set by signN and null before it, which is why onEvent
     * mostly reaches it through ?. calls.
     */
    private var joinedLayout: LinearLayout? = null
    /**
     * Start/invite button bubble created by signN. Event 1033 switches its first child's text to
     * the start string, and signN's click handler branches on that text.
     */
    private var resultLayout: RLinearLayout? = null
    /**
     * Keygen group user map, keyed by user id string. Each value has a userName used in join and
     * backup status lines.
     */
    private var userMap: JSONObject? = null
    /**
     * Maps a 1-based phrase position to the word the user must find there. It defines what counts
     * as a correct answer.
     */
    private val randomMnemonic = HashMap<Int, String>()
    /**
     * Maps a 0-based challenge row to the word picked in that row. Its size counts answered rows,
     * so picking again in the same row replaces the entry instead of adding one.
     */
    private val selectedMnemonic = HashMap<Int, String>()
    /**
     * Maps a 0-based challenge row to the displayed 1-based position, as text. Used only for the
     * summary bubble of picks.
     */
    private val selectedIndexMnemonic = HashMap<Int, String>()
    /**
     * One entry per challenged position: the correct word plus two decoys, shuffled.
     */
    private var finalMnemonic = ArrayList<MnemonicVerifyBean>()
    /**
     * Phrase copied from the keygen payload. It is split into the split list when not empty.
     */
    internal var createMnemonic = ""
    /**
     * Created in onCreate before initMessage, because event 1034 and signN call show and dismiss
     * on it.
     */
    private lateinit var loading: LoadingDialog
    /**
     * Last verification bubble inflated by showMnemonicVerify.
     */
    lateinit var mnemonicVerify: View
    /**
     * Mode of the shared input box. 0 treats the submitted text as a wallet name. 1, set after
     * mnemonic verification passes, treats it as the wallet password.
     */
    private var inputType = 0
    /**
     * Name shown in the single-signature overview and written to the database record in event
     * 1036.
     */
    internal var walletNameFinal: String = ""
    /**
     * Team members taking part in a multi-signature wallet. Their count is the denominator of the
     * threshold, and their user ids form participant0.
     */
    internal lateinit var members: ArrayList<TeamStaffBean>
    /**
     * Cleared by createMultiWallet to mark the multi-signature path.
     */
    internal var isSingle = true
    /**
     * Request id created when members are invited in signN and reused by the DOWN_KEYGEN message
     * in inputPassword.
     */
    internal var reqId = ""
    /**
     * Controls the back button: true finishes at once, false first shows a warning dialog. It goes
     * false when a wallet name is submitted, and true after multi-signature backup and on event
     * 1031.
     */
    internal var flag = true

    /**
     * "C" for single-signature or "M" for multi-signature, sent to the pre-create check. An empty
     * value skips that check.
     */
    internal var walletType = "C"

    /**
     * The layout, header and loading dialog are set up first, because initMessage and later events
     * depend on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_wallet_conversation)
        loading = LoadingDialog(this)
        initHeaderUI()
        // Back button. It leaves freely until creation has started, then asks for confirmation
        // through CancelWalletListener.
        findViewById<LinearLayout>(R.id.activityFinish).clickWithDebounce {
            if (flag) {
                finish()
            } else {
                CommonWarnCancelDialog(
                    this,
                    getString(R.string.str_warning),
                    getString(R.string.str_create_no_success_waning),
                    R.drawable.face_id_with_interactive,
                    CancelWalletListener(this)
                ).show()
            }
        }
        // Starts the conversation with the welcome bubble.
        initMessage()
    }

    /**
     * Current type "0" shows the current team's name and photo. Any other type shows the personal
     * wallet label with an empty avatar.
     */
    private fun initHeaderUI() {
        var teamName = getString(R.string.str_personal_wallet)
        var teamAvatar = ""
        if (UserUtils.getCurrentType() == "0") {
            teamName = UserUtils.getCurrentTeam().teamName
            teamAvatar = UserUtils.getCurrentTeam().profilePhoto
        }
        findViewById<TextView>(R.id.teamName).text = teamName
        findViewById<TeamAvaterView>(R.id.teamAvatr).setData(teamAvatar, teamName)
    }

    /**
     * 禁用相应控件，阻止再次点击。
     * Disable the corresponding controls to prevent further clicks.
     */
    private fun stopWalletManagerClick(
        singleSignWallet: TextView,
        multiSignWallet: TextView,
        createWalletHelp: LinearLayout,
        tvNewSelected: TextView
    ) {
        // Turns off clicks on all three welcome choices and greys the two wallet buttons, so only
        // one path can be started from the welcome bubble.
        singleSignWallet.isClickable = false
        multiSignWallet.isClickable = false
        createWalletHelp.isClickable = false
        singleSignWallet.setTextColor(resources.getColor(R.color.black))
        multiSignWallet.setTextColor(resources.getColor(R.color.black))
        tvNewSelected.setTextColor(resources.getColor(R.color.color_second_text_color))
        singleSignWallet.setBackgroundResource(R.drawable.drawable_gray_authorize)
        multiSignWallet.setBackgroundResource(R.drawable.drawable_gray_authorize)
    }

    /**
     * 禁用相应控件，阻止再次点击。
     * Disable the corresponding controls to prevent further clicks.
     */
    internal fun stopHelpWalletClick(singleSignWallet: TextView, multiSignWallet: TextView) {
        // Same lock as stopWalletManagerClick for a pair of wallet buttons, without the help row
        // or its label.
        singleSignWallet.isClickable = false
        multiSignWallet.isClickable = false
        singleSignWallet.setTextColor(resources.getColor(R.color.black))
        multiSignWallet.setTextColor(resources.getColor(R.color.black))
        singleSignWallet.setBackgroundResource(R.drawable.drawable_gray_authorize)
        multiSignWallet.setBackgroundResource(R.drawable.drawable_gray_authorize)
    }

    /**
     * 检查是否允许创建钱包。
     * Check if wallet creation is allowed.
     *
     * @param action 创建钱包操作信息，用于执行。
     *               Wallet creation operation information to execute.
     */
    private fun checkAllowCreate(walletName: String, action: () -> Unit) {
        // An empty walletType skips the server check, and the action runs at once on the calling
        // thread.
        if (StringUtils.isEmpty(walletType)) {
            action()
            return
        }
        // Request body, for example {"walletType":"C","walletName":"abc"} for a single-signature
        // wallet named "abc".
        val body = JSONObject()
        body.put("walletType", walletType)
        body.put("walletName", walletName)
        // Sends the wallet type and name to the pre-create endpoint. The action is handed to
        // CheckAllowCreateCallback instead of being run here.
        EasyHttp.post(BaseHost.WALLET_PRECREATE)
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")
            .upJson(body.toString())
            .execute(StringObjectCallBack(CheckAllowCreateCallback(action, this)))
    }

    /**
     * Builds the first bubble and wires every welcome choice. It also sets up the password
     * visibility toggle and the shared submit button, whose meaning depends on inputType.
     */
    private fun initMessage() {
        // members must be created here, because signN and the 1032/1033 handlers read it before
        // any list is filled.
        members = ArrayList()
        // 欢迎消息 // welcome message
        val welcome =
            LayoutInflater.from(this)
                .inflate(R.layout.layout_create_wallet_welcome, content, false)
        // The loader and the mode chooser are captured now so the delayed callback below can
        // switch them.
        val welcomeLoading = welcome.findViewById<AVLoadingIndicatorView>(R.id.welcomeLoading)
        val walletMode = welcome.findViewById<LinearLayout>(R.id.walletMode)
        // Help path: locks the choices, echoes a "new user" bubble, then after one second replaces
        // its loader with the newer-type choices.
        welcome.findViewById<LinearLayout>(R.id.createWalletHelp).clickWithDebounce {
            // 阻止再次点击
            // Prevent further clicking.
            stopWalletManagerClick(
                welcome.findViewById(R.id.singleSignWallet),
                welcome.findViewById(R.id.multiSignWallet),
                welcome.findViewById(R.id.createWalletHelp),
                welcome.findViewById(R.id.tv_new_selected)
            )

            // 你是新用户
            // You are new users.
            val userName =
                LayoutInflater.from(this).inflate(R.layout.layout_create_wallet_name, content, false)
            userName.findViewById<TextView>(R.id.walletName).text = getString(R.string.str_new_user)
            userName.findViewById<AVLoadingIndicatorView>(R.id.nameLoading).visibility = View.VISIBLE
            content.addView(userName)
            // Posting waits until the new child has been laid out, so fullScroll reaches the real
            // new bottom.
            scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
            // The one-second delay lets the loader show before the next bubble appears.
            userName.postDelayed({
                userName.findViewById<AVLoadingIndicatorView>(R.id.nameLoading).hide()
                userName.findViewById<AVLoadingIndicatorView>(R.id.nameLoading).visibility =
                    View.GONE
                // 新用户类型 // Newer Type
                val newerType = LayoutInflater.from(this)
                    .inflate(R.layout.layout_create_wallet_newer_type, content, false)
                // The newer-type buttons hand the selection to callable helper objects that
                // receive this activity and the bubble.
                newerType.findViewById<View>(R.id.singleSignWallet).clickWithDebounce {
                    // 新用户单签钱包
                    // Newer single sign wallet
                    SingleSignWalletSelected(this, newerType)()
                }
                newerType.findViewById<View>(R.id.multiSignWallet).clickWithDebounce {
                    // 新用户多签钱包
                    // Newer multi sign wallet
                    MultiSignWalletSelected(this, newerType)()
                }
                // The newer-type bubble is added only after both its listeners are wired.
                content.addView(newerType)
                scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
            }, 1000)
        }

        // 单签钱包 // Sign wallet
        welcome.findViewById<TextView>(R.id.singleSignWallet).clickWithDebounce {
            // Single-signature choice: records type "C" before locking the choices and starting
            // the single flow.
            walletType = "C"
            stopWalletManagerClick(
                welcome.findViewById(R.id.singleSignWallet),
                welcome.findViewById(R.id.multiSignWallet),
                welcome.findViewById(R.id.createWalletHelp),
                welcome.findViewById(R.id.tv_new_selected)
            )
            createSingleWallet()
        }

        // 多签钱包 // Multi Sign wallet
        welcome.findViewById<TextView>(R.id.multiSignWallet).clickWithDebounce {
            // Multi-signature choice: records type "M", which is the value the pre-create check
            // will send.
            walletType = "M"
            stopWalletManagerClick(
                welcome.findViewById(R.id.singleSignWallet),
                welcome.findViewById(R.id.multiSignWallet),
                welcome.findViewById(R.id.createWalletHelp),
                welcome.findViewById(R.id.tv_new_selected)
            )
            createMultiWallet()
        }
        // The welcome bubble is attached after its listeners, so the first tap already works.
        content.addView(welcome)
        scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
        // After 1.5 seconds the welcome loader hides. Personal accounts, type "1", skip the choice
        // and go straight to the name input. Other accounts see the wallet mode buttons.
        welcome.postDelayed({
            welcomeLoading.hide()
            welcomeLoading.visibility = View.GONE
            if (UserUtils.getCurrentType() == "1") {
                // 个人账户直接进入单签钱包创建。
                // Personal accounts go straight to single-signature wallet creation.
                startFromInputWalletName()
            } else {
                walletMode.visibility = View.VISIBLE
            }
        }, 1500)
        // Toggle state captured by the listener below: 0 means the text is masked, 1 means it is
        // visible.
        var showType = 0
        findViewById<ImageView>(R.id.iv_show_password).clickWithDebounce {
            // The keyboard is hidden before inputType changes, because changing inputType on a
            // focused field would otherwise act on an open keyboard.
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.walletNameInput).windowToken, 0)
            // Switches between visible and masked text and swaps the eye icon to match the new
            // state.
            if (showType == 0) {
                showType = 1
                findViewById<EditText>(R.id.walletNameInput).inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                findViewById<ImageView>(R.id.iv_show_password).setImageResource(R.drawable.oval_uneye)
            } else {
                showType = 0
                findViewById<EditText>(R.id.walletNameInput).inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                findViewById<ImageView>(R.id.iv_show_password).setImageResource(R.mipmap.icon_close_eye)
            }
        }
        // 钱包名称输入完成
        // Wallet Name Input Complete
        findViewById<LinearLayout>(R.id.walletNameInputComplete).clickWithDebounce {
            // The same submit button serves both steps. inputType 1 means the box now holds the
            // wallet password.
            if (inputType == 1) {
                // 输入钱包密码
                // Enter Wallet Password
                try {
                    // Checks the typed characters against the stored BCrypt hash from
                    // UserUtils.getWalletPwd(). If verify throws, the empty catch leaves the
                    // screen unchanged.
                    val verifyer = BCrypt.verifyer()
                    val result = verifyer.verify(
                        findViewById<EditText>(R.id.walletNameInput).text.toString().toCharArray(),
                        UserUtils.getWalletPwd()
                    )
                    // On a match the input row and keyboard go away before inputPassword runs. On
                    // a mismatch a toast shows and the field is cleared so the user can try again.
                    if (result.verified) {
                        findViewById<LinearLayout>(R.id.walletNameInputLayout).visibility =
                            View.GONE
                        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            findViewById<EditText>(R.id.walletNameInput).windowToken,
                            0
                        )
                        inputPassword()
                    } else {
                        ToastUtils.showToast(getString(R.string.str_pwd_error), Gravity.TOP)
                        findViewById<EditText>(R.id.walletNameInput).setText("")
                    }
                } catch (_: Exception) {
                }

            } else {
                // 输入钱包名称
                // Enter Wallet Name
                flag = false
                // By this line flag is already false, so even a rejected name makes the back
                // button ask for confirmation.
                val walletName = findViewById<EditText>(R.id.walletNameInput).text.toString()
                if (TextUtils.isEmpty(walletName)) {
                    ToastUtils.showToast(getString(R.string.str_wallet_name_length))
                    return@clickWithDebounce
                }
                // Accepts 2 to 20 characters inclusive: "ab" passes, while "a" or a 21-character
                // name gets the same length toast as an empty name.
                if (walletName.length > 20 || walletName.length < 2) {
                    ToastUtils.showToast(getString(R.string.str_wallet_name_length))
                    return@clickWithDebounce
                }
                // Creation continues only through CheckAllowCreateCallback, which receives the
                // action built for this name.
                checkAllowCreate(walletName, WalletNameConfirmAction(this, walletName))
            }
        }
    }

    /**
     * 设置多签钱包的签名数量，等待成员加入后开始生成
     * Set the signature threshold of a multi-sign wallet and start generating once members have joined
     */
    internal fun signN(signLayout: View, signNums: Int) {
        // Disables the threshold chooser so the threshold cannot be changed once this bubble is
        // shown.
        ViewUtils.enableDisableView(signLayout, false)
        // Reuses the wallet bubble layout. Child 1 becomes the threshold text and child 2 is
        // revealed.
        val signNWallet =
            LayoutInflater.from(this)
                .inflate(R.layout.layout_create_wallet_single_sgin_wallet, content, false)
        val signNWalletIt = signNWallet as LinearLayout
        signNWalletIt.getChildAt(1).let { it as TextView }.let {
            // For example, a threshold of 2 with 3 members shows "2/3".
            it.text = "${signNums}/${members.size}"
        }
        signNWalletIt.getChildAt(2).let { it as TextView }.let {
            it.visibility = View.VISIBLE
        }
        // Both views are kept in fields because the websocket events in onEvent update them later.
        joinedLayout = signNWalletIt.findViewById(R.id.joinedLayout)
        resultLayout = signNWalletIt.findViewById(R.id.createWalletResult)
        resultLayout!!.visibility = View.VISIBLE
        val helper = resultLayout!!.helper
        helper.setBackgroundColorNormal(resources.getColor(R.color.color_CC373C3))
        helper.setCornerRadius(CommonUtils.dip2px(this, 24f))
        // The hint is formatted with the member count and the threshold, in that order.
        resultLayout!!.getChildAt(1).let { it as TextView }.text = getString(
            R.string.str_numbs_join_nums_sign2,
            members.size.toString(),
            signNums.toString()
        )
        // One button, two roles. When event 1033 has set its first child to the start string, a
        // click starts generation. Otherwise a click invites the members.
        resultLayout!!.clickWithDebounce {
            if (resultLayout!!.getChildAt(0).let { it as TextView }
                    .let { it.text } == getString(R.string.str_filter_time_start)
            ) {
                // 开始生成
                // Start Generating
                resultLayout!!.isEnabled = false
                // The button is disabled and hidden before the request so it cannot start
                // generation twice.
                resultLayout?.visibility = View.GONE
                loading.show()
                // Fetches the MPC URL. MpcUrlCallBack handles the response.
                EasyHttp.get(BaseHost.WALLET_MPC_URL)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .execute(StringObjectCallBack(MpcUrlCallBack(this)))
            } else {
                // 邀请成员
                // Invite Members
                reqId = CommonUtils.generate6RandomString()
                // START_WALLET message: a fresh reqId is created on each invite click, and the
                // name comes from the first walletName view in the hierarchy.
                val gen = JSONObject()
                gen.put("reqId", reqId)
                gen.put("type", "START_WALLET")
                gen.put("version", 1)
                val genPayload = JSONObject()
                genPayload.put(
                    "name",
                    findViewById<TextView>(R.id.walletName).text.toString()
                )
                // The threshold is stored minus one. For example, 2 of 3 is sent as "1/3", and
                // inputPassword adds the one back for display.
                genPayload.put("config", "${signNums - 1}/${members.size}")
                val participantArr = JSONArray()
                // Participant ids are listed in members order.
                for (i in members.indices) {
                    participantArr.put(members[i].userId)
                }
                genPayload.put("participant0", participantArr)
                gen.put("data", genPayload)
                // Replies to this message come back as the EventBus events handled in onEvent.
                BrivovikWsManager.getInstance().sendMessage(gen.toString())
            }
        }

        content.addView(signNWallet)
        scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
    }

    /**
     * 创建单签钱包
     * Create a single-sign wallet
     */
    private fun createSingleWallet() {
        // The wallet bubble is shown without its result button. After one second the name prompt
        // follows.
        val latest =
            LayoutInflater.from(this)
                .inflate(R.layout.layout_create_wallet_single_sgin_wallet, content, false)
        latest.findViewById<RLinearLayout>(R.id.createWalletResult).visibility = View.GONE
        content.addView(latest)
        scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
        latest.postDelayed({
            startFromInputWalletName()
        }, 1000)
    }

    /**
     * 开始创建钱包 -> 输入钱包名称，准备生成钱包
     * Start creating a wallet -> Enter wallet name, ready to generate wallet
     */
    private fun startFromInputWalletName() {
        // Shows the name prompt bubble. After 1.5 seconds it reveals the shared input row and
        // focuses it.
        val singleWalletName =
            LayoutInflater.from(this)
                .inflate(
                    R.layout.layout_create_wallet_single__wallet_name_hint,
                    content,
                    false
                )
        val walletNameLoading =
            singleWalletName.findViewById<AVLoadingIndicatorView>(R.id.walletNameLoading)
        content.addView(singleWalletName)
        scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
        singleWalletName.postDelayed({
            walletNameLoading.hide()
            walletNameLoading.visibility = View.INVISIBLE
            findViewById<LinearLayout>(R.id.walletNameInputLayout).visibility = View.VISIBLE
            findViewById<EditText>(R.id.walletNameInput).requestFocus()
            // The keyboard is requested 100 ms after the focus request, so the focused field is
            // ready to receive it.
            findViewById<EditText>(R.id.walletNameInput).postDelayed({
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(
                    findViewById<EditText>(R.id.walletNameInput),
                    InputMethodManager.SHOW_IMPLICIT
                )
            }, 100)
            scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
        }, 1500)
    }

    /**
     * 创建多签钱包
     * Create a multisig wallet.
     *
     */
    internal fun createMultiWallet() {
        // Marks the flow as multi-signature before building any bubble.
        isSingle = false
        val latest =
            LayoutInflater.from(this)
                .inflate(R.layout.layout_create_wallet_single_sgin_wallet, content, false)
        val latestWallet = latest as LinearLayout
        // 多签钱包 // Multi sign wallet
        latestWallet.getChildAt(1).let { it as TextView }.text = getString(R.string.str_multi_sign_wallet)
        latest.findViewById<RLinearLayout>(R.id.createWalletResult).visibility = View.GONE
        content.addView(latestWallet)
        scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
        // Same prompt sequence as startFromInputWalletName, nested one second later, so the input
        // appears after about 2.5 seconds in total.
        latestWallet.postDelayed({
            val singleWalletName =
                LayoutInflater.from(this)
                    .inflate(
                        R.layout.layout_create_wallet_single__wallet_name_hint,
                        content,
                        false
                    )
            val walletNameLoading =
                singleWalletName.findViewById<AVLoadingIndicatorView>(R.id.walletNameLoading)
            content.addView(singleWalletName)
            scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
            singleWalletName.postDelayed({
                walletNameLoading.hide()
                walletNameLoading.visibility = View.INVISIBLE
                findViewById<LinearLayout>(R.id.walletNameInputLayout).visibility = View.VISIBLE
                findViewById<EditText>(R.id.walletNameInput).requestFocus()
                findViewById<EditText>(R.id.walletNameInput).postDelayed({
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(
                        findViewById<EditText>(R.id.walletNameInput),
                        InputMethodManager.SHOW_IMPLICIT
                    )
                }, 100)
                scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
            }, 1500)
        }, 1000)
    }

    /**
     * 显示助记词验证
     * Display mnemonic verification
     */
    internal fun showMnemonicVerify() {
        // Resets the challenge before a new verification bubble is shown. updateFinalMnemonic
        // clears it again.
        randomMnemonic.clear()
        mnemonicVerify =
            LayoutInflater.from(this)
                .inflate(R.layout.layout_create_wallet_mnemonic_verify, content, false)
        val mnemonicVerifyLayout =
            mnemonicVerify.findViewById<LinearLayout>(R.id.mnemonicVerifyLayout)
        // The bubble must be attached before updateMnemonicView, which finds mnemonicVerifyLayout
        // through the activity's findViewById.
        content.addView(mnemonicVerify)
        scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
        // finalMnemonic has to be filled before updateMnemonicView draws its rows.
        updateFinalMnemonic()
        updateMnemonicView()
    }

    private fun updateFinalMnemonic() {
        // Decoy pool: every word in mnemonic.json, read as a JSON array of strings.
        val jsonArray = JSONArray(FileUtils.getJson(this, "mnemonic.json"))
        val mnemonicList = ArrayList<String>()
        for (i in 0 until jsonArray.length()) {
            mnemonicList.add(jsonArray.optString(i))
        }
        finalMnemonic.clear()
        randomMnemonic.clear()

        // A single-signature wallet (empty config) is challenged on 3 words and a multi-signature
        // wallet on 5.
        val num = if (StringUtils.isEmpty(config)) {
            // 单签钱包
            // Single sign wallet
            3
        } else {
            // 多签钱包
            // Multisig wallet
            5
        }

        // Each random index picks a phrase word. That word is taken out of the decoy pool and
        // recorded under its 1-based position. For example, index 4 in a 24-word list gives
        // randomMnemonic[5]. A repeated word maps to the first position where it occurs.
        CommonUtils.randomNum(num, split.size - 1)!!.forEach {
            val mnemonic = split[it]
            mnemonicList.remove(mnemonic)
            val index = split.indexOf(mnemonic) + 1
            randomMnemonic[index] = mnemonic
        }
        // This loop runs only after every challenged word has left the pool, so no challenged word
        // can appear as a decoy in another row. Rows follow the HashMap's key iteration order.
        randomMnemonic.keys.forEach { index ->
            val mnemonic = randomMnemonic[index]!!
            val tempList = ArrayList<String>()
            tempList.add(mnemonic)
            // Two decoys per row, each removed from the pool once drawn, so no decoy repeats
            // across rows.
            for (j in 0 until 2) {
                val mnemonicRandom = mnemonicList[Random().nextInt(mnemonicList.size)]
                mnemonicList.remove(mnemonicRandom)
                tempList.add(mnemonicRandom)
            }
            // Shuffling moves the correct word to a random one of the three slots.
            tempList.shuffle()
            finalMnemonic.add(MnemonicVerifyBean(index, tempList))
        }
    }

    /**
     * Redraws every challenge row from finalMnemonic and selectedMnemonic. Each click calls it
     * again, so the highlight always matches the latest picks.
     */
    private fun updateMnemonicView() {
        Log.d("createMnemonic", "updateMnemonicView: ${finalMnemonic.size}")
        // Old rows are removed first, because this method runs again after every click.
        findViewById<LinearLayout>(R.id.mnemonicVerifyLayout).removeAllViews()
        for (i in finalMnemonic.indices) {
            val itemLayout =
                LayoutInflater.from(this)
                    .inflate(
                        R.layout.layout_create_wallet_mnemonic_verify_item,
                        findViewById<LinearLayout>(R.id.mnemonicVerifyLayout),
                        false
                    )
            // Shows the 1-based phrase position the user must match.
            itemLayout.findViewById<TextView>(R.id.nu).text = "${finalMnemonic[i].index}"

            itemLayout.findViewById<TextView>(R.id.mnemonicOne).let {
                it.text = finalMnemonic[i].mnemonics[0]
                // The option equal to this row's recorded pick is highlighted, and the other two
                // are shown as unselected.
                if (selectedMnemonic[i] == finalMnemonic[i].mnemonics[0]) {
                    it.setBackgroundResource(R.drawable.drawable_mnemonic_selected)
                    it.setTextColor(resources.getColor(R.color.white))
                } else {
                    it.setBackgroundResource(R.drawable.drawable_corner_gray)
                    it.setTextColor(resources.getColor(R.color.color_main_text_color))
                }
            }
            itemLayout.findViewById<TextView>(R.id.mnemonicTwo).let {
                it.text = finalMnemonic[i].mnemonics[1]
                if (selectedMnemonic[i] == finalMnemonic[i].mnemonics[1]) {
                    it.setBackgroundResource(R.drawable.drawable_mnemonic_selected)
                    it.setTextColor(resources.getColor(R.color.white))
                } else {
                    it.setBackgroundResource(R.drawable.drawable_corner_gray)
                    it.setTextColor(resources.getColor(R.color.color_main_text_color))
                }
            }
            itemLayout.findViewById<TextView>(R.id.mnemonicThree).let {
                it.text = finalMnemonic[i].mnemonics[2]
                if (selectedMnemonic[i] == finalMnemonic[i].mnemonics[2]) {
                    it.setBackgroundResource(R.drawable.drawable_mnemonic_selected)
                    it.setTextColor(resources.getColor(R.color.white))
                } else {
                    it.setBackgroundResource(R.drawable.drawable_corner_gray)
                    it.setTextColor(resources.getColor(R.color.color_main_text_color))
                }
            }
            // Records the pick for row i, redraws, and starts verification once the number of
            // answered rows equals the challenge size. Changing the pick in an already answered
            // row does not start it early.
            itemLayout.findViewById<TextView>(R.id.mnemonicOne).clickWithDebounce {
                selectedMnemonic[i] = finalMnemonic[i].mnemonics[0]
                selectedIndexMnemonic[i] = "${finalMnemonic[i].index}"
                updateMnemonicView()
                val num: Int = if (StringUtils.isEmpty(config)) {
                    // 单签钱包
                    // Single signature wallet
                    3
                } else {
                    // 多签钱包
                    // Multi-signature wallet
                    5
                }
                // Equality, not greater-or-equal, is the trigger: the challenge size is reached
                // exactly once.
                if (selectedMnemonic.size == num) {
                    verifySelectedMnemonic()
                }
            }
            itemLayout.findViewById<TextView>(R.id.mnemonicTwo).clickWithDebounce {
                selectedMnemonic[i] = finalMnemonic[i].mnemonics[1]
                selectedIndexMnemonic[i] = "${finalMnemonic[i].index}"
                updateMnemonicView()
                val num: Int = if (StringUtils.isEmpty(config)) {
                    // 单签钱包
                    // Single signature wallet
                    3
                } else {
                    // 多签钱包
                    // Multi-signature wallet
                    5
                }
                if (selectedMnemonic.size == num) {
                    verifySelectedMnemonic()
                }
            }
            itemLayout.findViewById<TextView>(R.id.mnemonicThree).clickWithDebounce {
                selectedMnemonic[i] = finalMnemonic[i].mnemonics[2]
                selectedIndexMnemonic[i] = "${finalMnemonic[i].index}"
                updateMnemonicView()
                val num: Int = if (StringUtils.isEmpty(config)) {
                    // 单签钱包
                    // Single signature wallet
                    3
                } else {
                    // 多签钱包
                    // Multi-signature wallet
                    5
                }
                if (selectedMnemonic.size == num) {
                    verifySelectedMnemonic()
                }
            }
            findViewById<LinearLayout>(R.id.mnemonicVerifyLayout).addView(itemLayout)
        }
    }

    /**
     * Locks the challenge rows, waits 500 ms, echoes the picks, then after one more second judges
     * them and moves on to either the password step or a retry.
     */
    private fun verifySelectedMnemonic() {
        Log.d("reVerifyView", "finalMnemonic: ${finalMnemonic.size}")
        Log.d("verifySelectedMnemonic", "randomMnemonic: ${randomMnemonic.size}")
        ViewUtils.enableDisableView(findViewById<LinearLayout>(R.id.mnemonicVerifyLayout), false)
        val verifyLoading = findViewById<AVLoadingIndicatorView>(R.id.verifyLoading)
        verifyLoading.visibility = View.VISIBLE
        verifyLoading.postDelayed({
            findViewById<AVLoadingIndicatorView>(R.id.verifyLoading).hide()
            findViewById<AVLoadingIndicatorView>(R.id.verifyLoading).visibility =
                View.INVISIBLE
            // Echo bubble: the picked words, then their positions under the mnemonic label.
            val userName =
                LayoutInflater.from(this).inflate(R.layout.layout_create_wallet_name, content, false)
            val nameTextView = userName.findViewById<TextView>(R.id.walletName)
            val configTextView = userName.findViewById<TextView>(R.id.walletConfig)
            configTextView.visibility = View.VISIBLE
            val isSingleWallet = StringUtils.isEmpty(config)
            if (isSingleWallet) {
                // For example "apple, river, stone" with "Mnemonic 5, 9, 17". A row without a pick
                // prints "null".
                nameTextView.text =
                    "${selectedMnemonic[0]}, ${selectedMnemonic[1]}, ${selectedMnemonic[2]}"
                configTextView.text =
                    "${getString(R.string.str_mnemonic)} ${selectedIndexMnemonic[0]}, ${selectedIndexMnemonic[1]}, ${selectedIndexMnemonic[2]}"
            } else {
                nameTextView.text =
                    "${selectedMnemonic[0]}, ${selectedMnemonic[1]}, ${selectedMnemonic[2]}, ${selectedMnemonic[3]}, ${selectedMnemonic[4]}"
                configTextView.text =
                    "${getString(R.string.str_mnemonic)} ${selectedIndexMnemonic[0]}, ${selectedIndexMnemonic[1]}, ${selectedIndexMnemonic[2]}, ${selectedIndexMnemonic[3]}, ${selectedIndexMnemonic[4]}"
            }
            userName.findViewById<AVLoadingIndicatorView>(R.id.nameLoading).visibility = View.VISIBLE
            content.addView(userName)
            scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
            userName.postDelayed({
                userName.findViewById<AVLoadingIndicatorView>(R.id.nameLoading).hide()
                userName.findViewById<AVLoadingIndicatorView>(R.id.nameLoading).visibility =
                    View.INVISIBLE

                // A pick is right when it is one of the challenged words. A missing row gives
                // null, which counts as wrong through ?: false. Because challenged words are never
                // decoys, a challenged word can only be picked in its own row.
                var isSelectedRight = false
                if (StringUtils.isEmpty(config)) {
                    isSelectedRight =
                        (selectedMnemonic[0]?.let { randomMnemonic.containsValue(it) }
                            ?: false) && (selectedMnemonic[1]?.let {
                            randomMnemonic.containsValue(
                                it
                            )
                        }
                            ?: false) && (selectedMnemonic[2]?.let {
                            randomMnemonic.containsValue(
                                it
                            )
                        } ?: false)
                } else {
                    isSelectedRight =
                        (selectedMnemonic[0]?.let { randomMnemonic.containsValue(it) }
                            ?: false) && (selectedMnemonic[1]?.let {
                            randomMnemonic.containsValue(
                                it
                            )
                        } ?: false) && (selectedMnemonic[2]?.let {
                            randomMnemonic.containsValue(
                                it
                            )
                        } ?: false) && (selectedMnemonic[3]?.let {
                            randomMnemonic.containsValue(
                                it
                            )
                        } ?: false) && (selectedMnemonic[4]?.let {
                            randomMnemonic.containsValue(
                                it
                            )
                        } ?: false)
                }

                // On success the picks are cleared and the shared input switches to password mode
                // (inputType 1) with the eye toggle shown, so the submit button now verifies the
                // password.
                if (isSelectedRight) {
                    selectedMnemonic.clear()
                    selectedIndexMnemonic.clear()
                    // 验证通过
                    // Verification passed
                    val verifyresult =
                        LayoutInflater.from(this).inflate(
                            R.layout.layout_create_wallet_mnemonic_verify_result,
                            content,
                            false
                        )
                    verifyresult.findViewById<TextView>(R.id.verifyResultTv).text =
                        getString(R.string.str_trad_success)
                    content.addView(verifyresult)
                    // 输入钱包密码
                    // Enter Wallet Password
                    inputType = 1
                    findViewById<EditText>(R.id.walletNameInput).inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    findViewById<LinearLayout>(R.id.walletNameInputLayout).visibility =
                        View.VISIBLE
                    findViewById<ImageView>(R.id.iv_show_password).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.walletNameInput).hint =
                        getString(R.string.str_name150)
                    findViewById<EditText>(R.id.walletNameInput).requestFocus()
                    findViewById<EditText>(R.id.walletNameInput).postDelayed({
                        val imm =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(
                            findViewById<EditText>(R.id.walletNameInput),
                            InputMethodManager.SHOW_IMPLICIT
                        )
                    }, 100)
                    scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
                } else {
                    val verifyResultLayout =
                        LayoutInflater.from(this).inflate(
                            R.layout.layout_create_wallet_mnemonic_verify_result,
                            content,
                            false
                        )
                    val verifyResultTv =
                        verifyResultLayout.findViewById<TextView>(R.id.verifyResultTv)
                    val reVeriyLoading =
                        verifyResultLayout.findViewById<AVLoadingIndicatorView>(R.id.reVerifyLoading)
                    val mnemonicReVerifyLayout =
                        verifyResultLayout.findViewById<LinearLayout>(R.id.mnemonicReVerifyLayout)
                    verifyResultTv.text = getString(R.string.str_name129)
                    reVeriyLoading.visibility = View.VISIBLE
                    content.addView(verifyResultLayout)
                    scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }

                    verifyResultLayout.postDelayed({
                        reVeriyLoading.hide()
                        reVeriyLoading.visibility = View.INVISIBLE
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
     * 用户输入密码
     * User Enter Password
     */
    private fun inputPassword() {
        // After a 500 ms pause, an empty config shows the single-signature overview and runs
        // CreateWalletTask. Otherwise it reports backup success and sends DOWN_KEYGEN.
        findViewById<LinearLayout>(R.id.content).postDelayed({
            // An empty config means the single-signature path. The overview is shown, and
            // CreateWalletTask runs two seconds later.
            if (StringUtils.isEmpty(config)) {
                // 概述
                // Overview
                val createSuccess =
                    LayoutInflater.from(this).inflate(
                        R.layout.layout_create_wallet_overview,
                        findViewById<LinearLayout>(R.id.content),
                        false
                    )
                val creatingLoading =
                    createSuccess.findViewById<AVLoadingIndicatorView>(R.id.creatingLoading)
                val walletName = createSuccess.findViewById<TextView>(R.id.walletName)
                val createLayout = createSuccess.findViewById<View>(R.id.createLayout)
                val walletConfig =
                    createSuccess.findViewById<TextView>(R.id.walletConfig)
                val startUse = createSuccess.findViewById<Button>(R.id.startUse)
                walletName.text = "${getString(R.string.str_name)}：${walletNameFinal}"
                // Personal accounts (type "1") see the personal wallet label. Others see a fixed
                // string.
                if (UserUtils.getCurrentType() == "1") {
                    walletConfig.text =
                        "${getString(R.string.str_filter_type)}:${getString(R.string.str_personal_wallet)}"
                } else {
                    walletConfig.text = getString(R.string.str_name36)
                }
                val startUseView = createSuccess.findViewById<View>(R.id.startUse)
                // The start button finishes the activity through FinishActivityAction.
                startUseView.clickWithDebounce(action = FinishActivityAction(this))
                findViewById<LinearLayout>(R.id.content).addView(createSuccess)
                scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
                // The task starts two seconds after the overview appears. It receives the hint,
                // loader, start button and name views to update.
                createSuccess.postDelayed({
                    GlobalScope.launch(Dispatchers.Main) {
                        CreateWalletTask(
                            this@CreateWalletConversationActivityBrivovik,
                            createSuccess.findViewById<TextView>(R.id.hint),
                            creatingLoading,
                            startUse,
                            walletName
                        ).run()
                    }
                }, 2000)
            } else {
                // 备份成功
                // Backup Success
                flag = true
                // Multi-signature backup bubble. Its name line copies the text of the first
                // walletName view found in the activity.
                val success =
                    LayoutInflater.from(this).inflate(
                        R.layout.layout_backup_wallet_success,
                        findViewById<LinearLayout>(R.id.content),
                        false
                    )
                success.findViewById<TextView>(R.id.walletName).text =
                    "${getString(R.string.str_name)}：${findViewById<TextView>(R.id.walletName).text}"
                success.findViewById<TextView>(R.id.walletConfig).text =
                    getString(R.string.str_muti_walle)
                // A config of "1/3" is displayed with arguments "3" and "2", undoing the minus one
                // from signN. The first part must be an integer string, or toInt throws.
                if (StringUtils.isNotEmpty(config)) {
                    if (config.contains("/")) {
                        val strArr = config.split("/")
                        if (strArr.size == 2) {
                            success.findViewById<TextView>(R.id.walletConfig).text =
                                getString(
                                    R.string.str_nums_mark_info,
                                    strArr[1],
                                    (strArr[0].toInt() + 1).toString()
                                )
                        }
                    }
                }

                // DOWN_KEYGEN reuses the reqId from the invite and carries the group id received
                // in event 1033.
                val gen = JSONObject()
                gen.put("reqId", reqId)
                gen.put("version", 1)
                gen.put("type", "DOWN_KEYGEN")
                val genPayload = JSONObject()
                genPayload.put("gid", gid)
                gen.put("data", genPayload)
                BrivovikWsManager.getInstance().sendMessage(gen.toString())
                findViewById<LinearLayout>(R.id.content).addView(success)
                scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
            }
        }, 500)
    }

    /**
     * Same row rendering as updateMnemonicView, but into the retry bubble's own layout. It calls
     * itself to redraw after each pick.
     */
    private fun reVerifyView(mnemonicReVerifyLayout: LinearLayout) {
        mnemonicReVerifyLayout.removeAllViews()
        Log.d("reVerifyView", "reVerifyView: ${finalMnemonic.size}")
        for (i in finalMnemonic.indices) {
            // The activity layout is passed only for layout parameters. With attachToRoot false
            // the row is added to mnemonicReVerifyLayout below.
            val itemLayout =
                LayoutInflater.from(this)
                    .inflate(
                        R.layout.layout_create_wallet_mnemonic_verify_item,
                        findViewById<LinearLayout>(R.id.mnemonicVerifyLayout),
                        false
                    )
            itemLayout.findViewById<TextView>(R.id.nu).text = "${finalMnemonic[i].index}"

            itemLayout.findViewById<TextView>(R.id.mnemonicOne).let {
                it.text = finalMnemonic[i].mnemonics[0]
                if (selectedMnemonic[i] == finalMnemonic[i].mnemonics[0]) {
                    it.setBackgroundResource(R.drawable.drawable_mnemonic_selected)
                    it.setTextColor(resources.getColor(R.color.white))
                } else {
                    it.setBackgroundResource(R.drawable.drawable_corner_gray)
                    it.setTextColor(resources.getColor(R.color.color_main_text_color))
                }
            }
            itemLayout.findViewById<TextView>(R.id.mnemonicTwo).let {
                it.text = finalMnemonic[i].mnemonics[1]
                if (selectedMnemonic[i] == finalMnemonic[i].mnemonics[1]) {
                    it.setBackgroundResource(R.drawable.drawable_mnemonic_selected)
                    it.setTextColor(resources.getColor(R.color.white))
                } else {
                    it.setBackgroundResource(R.drawable.drawable_corner_gray)
                    it.setTextColor(resources.getColor(R.color.color_main_text_color))
                }
            }
            itemLayout.findViewById<TextView>(R.id.mnemonicThree).let {
                it.text = finalMnemonic[i].mnemonics[2]
                if (selectedMnemonic[i] == finalMnemonic[i].mnemonics[2]) {
                    it.setBackgroundResource(R.drawable.drawable_mnemonic_selected)
                    it.setTextColor(resources.getColor(R.color.white))
                } else {
                    it.setBackgroundResource(R.drawable.drawable_corner_gray)
                    it.setTextColor(resources.getColor(R.color.color_main_text_color))
                }
            }
            // The challenge size is worked out once per row and captured by all three click
            // handlers.
            val num: Int = if (StringUtils.isEmpty(config)) {
                3
            } else {
                5
            }

            // When the last row is answered, this retry layout is locked before verification runs,
            // so later picks here cannot trigger it again.
            itemLayout.findViewById<TextView>(R.id.mnemonicOne).clickWithDebounce {
                selectedMnemonic[i] = finalMnemonic[i].mnemonics[0]
                selectedIndexMnemonic[i] = "${finalMnemonic[i].index}"
                reVerifyView(mnemonicReVerifyLayout)
                Log.d("selectedMnemonic", "reVerifyView: ${selectedMnemonic.size}")
                if (selectedMnemonic.size == num) {
                    ViewUtils.enableDisableView(mnemonicReVerifyLayout, false)
                    verifySelectedMnemonic()
                }
            }
            itemLayout.findViewById<TextView>(R.id.mnemonicTwo).clickWithDebounce {
                selectedMnemonic[i] = finalMnemonic[i].mnemonics[1]
                selectedIndexMnemonic[i] = "${finalMnemonic[i].index}"
                reVerifyView(mnemonicReVerifyLayout)
                if (selectedMnemonic.size == num) {
                    ViewUtils.enableDisableView(mnemonicReVerifyLayout, false)
                    verifySelectedMnemonic()
                }
            }
            itemLayout.findViewById<TextView>(R.id.mnemonicThree).clickWithDebounce {
                selectedMnemonic[i] = finalMnemonic[i].mnemonics[2]
                selectedIndexMnemonic[i] = "${finalMnemonic[i].index}"
                reVerifyView(mnemonicReVerifyLayout)
                if (selectedMnemonic.size == num) {
                    ViewUtils.enableDisableView(mnemonicReVerifyLayout, false)
                    verifySelectedMnemonic()
                }
            }

            mnemonicReVerifyLayout.addView(itemLayout)
        }
        // The retry layout is revealed only after all rows are in place.
        mnemonicReVerifyLayout.visibility = View.VISIBLE
        scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
    }

    /**
     * 处理钱包创建流程中的事件
     * Handles events of the wallet creation flow
     *
     * @param udunEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        // Subscribed on the main thread, so every branch can touch views directly. A non-JSON
        // eventMsg makes the JSONObject constructor throw.
        when (udunEvent.eventCode) {
            // N0001 时显示离线成员
            // Show offline members on N0001
            1032 -> {
                // Code "N0001" carries a comma-separated list of user ids in msg. For example
                // "12,15" lists the members with user ids 12 and 15. Ids not in members are
                // dropped before the offline dialog shows.
                if (StringUtils.isEmpty(udunEvent.eventMsg)) {
                    return
                }
                val payload = JSONObject(udunEvent.eventMsg!!)
                if ("N0001" == payload.optString("code")) {
                    val message = payload.optString("msg")
                    if (StringUtils.isNotEmpty(message)) {
                        val messages = ArrayList<TeamStaffBean>()
                        val payloads = message.split(",")
                        for (i in payloads.indices) {
                            val staffBean =
                                members.firstOrNull { it.userId.toString() == payloads[i] }
                            staffBean?.let {
                                messages.add(it)
                            }
                        }
                        resultLayout?.visibility = View.VISIBLE
                        OfflineMemberListDialog(this, messages).show()
                    }
                } else {
                    // Any other code hides the start/invite button.
                    resultLayout?.visibility = View.GONE
                }
            }
            // 这里去拿列表
            // Here to get the list
            1033 -> {
                if (StringUtils.isEmpty(udunEvent.eventMsg)) {
                    return
                }

                // keygen1 names the member whose status changed. gid is kept in the field for
                // later requests. The local reqId hides the field of the same name.
                val payload = JSONObject(udunEvent.eventMsg!!)
                val userId = payload.optString("keygen1")
                val reqId = payload.optString("reqId")
                gid = payload.optString("gid")

                Log.d("BrivovikWsManager", "onEvent: reqId not equal")
                EasyHttp.get(BaseHost.MULTI_WALLET_KEYGENGROUP)
                    .baseUrl(UserUtils.getCurrentTeam().teamUrl)
                    .params("keygenGroupId", gid)
                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        // Stores config and userMap for later steps. status comes from opt, so it
                        // matches the Int branches below only when the JSON value is numeric.
                        override fun onSuccess(t: JSONObject) {
                            config = t.optString("config")
                            userMap = t.optJSONObject("userMap")
                            val status = t.opt("status")
                            // A status line is built only when the reported user is in userMap.
                            // Status values other than 1 and 3 keep the layout's own text.
                            userMap!!.optJSONObject(userId)?.let {
                                val statusView = LayoutInflater.from(this@CreateWalletConversationActivityBrivovik).inflate(R.layout.layout_participant_unjoin, content, false) as TextView
                                when (status) {
                                    // 加入
                                    // Join
                                    1 -> {
                                        statusView.text = it.optString("userName") + getString(R.string.str_joined)
                                        statusView.setBackgroundResource(R.drawable.drawable_green_mnemonic_ready)
                                    }
                                    // 失败了
                                    // It failed
                                    3 -> {
                                        statusView.text = it.optString("userName") + getString(R.string.str_name84)
                                        statusView.setBackgroundResource(R.drawable.drawable_eb146e_mnemonic_ready)
                                        val walletCreateLost = LayoutInflater.from(this@CreateWalletConversationActivityBrivovik).inflate(R.layout.layout_wallet_create_failed, content, false) as LinearLayout
                                        val reason = walletCreateLost.findViewById<TextView>(R.id.createLostNotChooseText)
                                        val btnConfirm = walletCreateLost.findViewById<TextView>(R.id.createConfirm)
                                        reason.text = "‼️“" + it.optString("userName") + "”" + reason.text
                                        btnConfirm.clickWithDebounce(action = PasswordBackAction(this@CreateWalletConversationActivityBrivovik))
                                        content.addView(walletCreateLost)
                                        scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
                                    }
                                }

                                // The status line goes under the member list kept by signN. If
                                // joinedLayout is still null, the ?. calls skip it.
                                try {
                                    joinedLayout?.visibility = View.VISIBLE
                                    joinedLayout?.addView(statusView)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
                            }

                            // Equal lengths of participant0 and participant1 mean every invited
                            // member has joined. The button is then shown and relabelled with the
                            // start string that signN's click handler checks.
                            val participant0 = t.optJSONArray("participant0")
                            val participant1 = t.optJSONArray("participant1")
                            if (participant0.length() == participant1.length()) {
                                resultLayout?.visibility = View.VISIBLE
                                val latest = LayoutInflater.from(this@CreateWalletConversationActivityBrivovik).inflate(R.layout.layout_participant_unjoin, content, false) as TextView
                                latest.text = getString(R.string.str_name130)
                                latest.setBackgroundResource(R.drawable.drawable_green_mnemonic_ready)
                                joinedLayout!!.addView(latest)
                                scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
                                // 开始
                                // Start
                                val resultActionText = resultLayout!!.getChildAt(0) as TextView
                                resultActionText.text = getString(R.string.str_filter_time_start)
                                // 全部成员已加入
                                // All members have joined
                                val resultHintText = resultLayout!!.getChildAt(1) as TextView
                                resultHintText.text = getString(R.string.str_all_members_enter)
                            }
                        }

                        override fun onFail(code: String?, msg: String?, t: JSONObject?) {
                            ToastUtils.showToast(msg)
                        }
                    }))
            }

            // 助记词
            // Mnemonic
            1034 -> {
                // The loader is shown unless it is already up. It is dismissed at the end, whether
                // or not keygen succeeded.
                if (!loading.isShowing) {
                    loading.show()
                }
                val mnemonic =
                    LayoutInflater.from(this)
                        .inflate(R.layout.layout_create_wallet_mnemonic, content, false)
                val mnemonicHintLayout = mnemonic.findViewById<LinearLayout>(R.id.mnemonicHintLayout)
                val mnemonicListLayout = mnemonic.findViewById<LinearLayout>(R.id.memonicListLayout)
                val mnemonicList = mnemonic.findViewById<LinearLayout>(R.id.memonicList)
                val mnemonicLoading =
                    mnemonic.findViewById<AVLoadingIndicatorView>(R.id.mnemonicLoading)
                val mnemonicBackuped = mnemonic.findViewById<Button>(R.id.mnenonicBackuped)
                Log.d("BrivovikWsManager", "param keygen: $url --- $code --- $config")
                // A non-empty result is read as JSON with success and payload. phrase, xpub, hash
                // and key are stored only when success is true and payload exists.
                GlobalScope.launch(Dispatchers.Main) {
                    // MnemonicKeygen runs on the IO dispatcher. Parsing and view building resume on
                    // the main thread.
                    val result = withContext(Dispatchers.IO) {
                        MnemonicKeygen(this@CreateWalletConversationActivityBrivovik).run()
                    }
                    Log.d("BrivovikWsManager", "keygen: ${result?.length}")
                    if (!TextUtils.isEmpty(result)) {
                        val generator = JSONObject(result)
                        val success = generator.optBoolean("success")
                        if (success) {
                            // 密钥分享句
                            // Private key sharing sentence
                            val payload = generator.optJSONObject("payload")
                            if (payload != null) {
                                phrase = payload.optString("phrase")
                                xpub = payload.optString("xpub")
                                hash = payload.optString("hash")
                                key = payload.optString("key")

                                val arr = JSONArray(key)
                                val keygenLength = arr.length()
                                // point comes from the second-to-last object of the key array and
                                // chainCode from its last element. With four entries, point is
                                // read from index 2 and chainCode from index 3. With two or fewer
                                // entries both keep their earlier values, and event 1035 then
                                // skips GenerateMasterXpubCoroutine because it needs both to be
                                // non-empty.
                                if(keygenLength > 2){
                                    point = arr.getJSONObject(keygenLength-2).optString("point")
                                    chainCode = arr.optString(keygenLength-1)
                                }


                                createMnemonic = phrase
                            }
                            // Phrase words are appended to split in order. The verification step
                            // later draws its positions from them.
                            if (!TextUtils.isEmpty(createMnemonic)) {
                                split.addAll(createMnemonic.split(" "))
                                Log.d("createMnemonic", "initMessage: ${split.size}")
                                // Twelve rows of two words each: row i shows positions 2i+1 and
                                // 2i+2. For example, row 0 shows 1 and 2, and row 11 shows 23 and
                                // 24. The left word is read for every row, so split needs at least
                                // 23 words. The right slot is hidden past the end.
                                for (i in 0..11) {
                                    val mnemonicItem =
                                        LayoutInflater.from(this@CreateWalletConversationActivityBrivovik)
                                            .inflate(
                                                R.layout.layout_create_wallet_mnemonic_item,
                                                mnemonicList,
                                                false
                                            ) as LinearLayout
                                    val leftItem = mnemonicItem.getChildAt(0) as LinearLayout
                                    (leftItem.getChildAt(0) as TextView).text =
                                        "${i * 2 + 1}. "
                                    (leftItem.getChildAt(1) as TextView).text = split[i * 2]
                                    val rightItem = mnemonicItem.getChildAt(1) as LinearLayout
                                    if (i * 2 + 1 <= split.size - 1) {
                                        (rightItem.getChildAt(0) as TextView).text =
                                            "${i * 2 + 2}. "
                                        (rightItem.getChildAt(1) as TextView).text =
                                            split[i * 2 + 1]
                                        rightItem.visibility = View.VISIBLE
                                    } else {
                                        rightItem.visibility = View.INVISIBLE
                                    }
                                    mnemonicList.addView(mnemonicItem)
                                }
                            }
                        }
                    }
                    // Backed-up button: it disables itself, blanks its text, hides the words and
                    // shows the loader before mnemonicBackupClickCoroutine continues with the same
                    // views.
                    mnemonicBackuped.clickWithDebounce {
                        CoroutineScope(Dispatchers.Main).launch {
                            mnemonicBackuped.isEnabled = false
                            mnemonicBackuped.text = ""
                            mnemonicList.visibility = View.INVISIBLE
                            mnemonicLoading.visibility = View.VISIBLE
                            mnemonicLoading.show()
                            mnemonicBackupClickCoroutine(
                                this@CreateWalletConversationActivityBrivovik,
                                mnemonicBackuped,
                                mnemonicList,
                                mnemonicLoading
                            )
                        }
                    }

                    // The bubble is added even when keygen returned nothing, leaving its word list
                    // empty.
                    content.addView(mnemonic)
                    scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
                    // Tapping the hint reveals the word list through MnemonicListReveal.
                    mnemonicHintLayout.clickWithDebounce {
                        CoroutineScope(Dispatchers.Main).launch {
                            MnemonicListReveal(
                                mnemonicHintLayout,
                                mnemonicListLayout,
                                this@CreateWalletConversationActivityBrivovik
                            )()
                        }
                    }
                    loading.dismiss()
                }
            }
            // 备份成功
            // Backup Success
            1035 -> {
                // When the reported member is in userMap, a "<name> backed up" line is added to
                // the conversation.
                if (!StringUtils.isEmpty(udunEvent.eventMsg)) {
                    val payload = JSONObject(udunEvent.eventMsg!!)
                    val userId = payload.optString("keygen1")
                    if (userId != null && userMap?.optJSONObject(userId) != null) {
                        val userInfo = userMap!!.optJSONObject(userId)
                        val latest =
                            LayoutInflater.from(this@CreateWalletConversationActivityBrivovik).inflate(
                                R.layout.layout_participant_unjoin,
                                content,
                                false
                            ) as TextView
                        latest.text = "${userInfo.optString("userName")}${getString(
                            R.string.str_backuped
                        )}"
                        latest.setBackgroundResource(R.drawable.drawable_green_mnemonic_ready)
                        content.addView(latest)
                        scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
                    }
                }
                // Re-reads the keygen group. Here config is a local that hides the field, so the
                // field keeps the value from event 1033.
                EasyHttp.get(BaseHost.MULTI_WALLET_KEYGENGROUP)
                    .baseUrl(UserUtils.getCurrentTeam().teamUrl)
                    .params("keygenGroupId", gid)
                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(t: JSONObject) {
                            val config = t.optString("config")
                            val keygen1 = t.optJSONArray("keygen1")
                            val keygen0 = t.optJSONArray("keygen0")
                            // Equal lengths of keygen1 and keygen0 mean every member has backed
                            // up. The master xpub is derived only if point and chainCode were both
                            // filled in event 1034.
                            if (keygen1.length() == keygen0.length()) {
                                val jsonObject = JSONObject()
                                if (!StringUtils.isEmpty(point) && !StringUtils.isEmpty(chainCode)) {
                                    Log.d(
                                        "BrivovikWsManager",
                                        "MULTI_WALLET_KEYGENGROUP: point = $point"
                                    )
                                    Log.d(
                                        "BrivovikWsManager",
                                        "MULTI_WALLET_KEYGENGROUP: chainCode = $chainCode"
                                    )
                                    GlobalScope.launch(Dispatchers.Main) {
                                        // The coroutine gets a Ref that wraps a new, empty
                                        // JSONObject.
                                        GenerateMasterXpubCoroutine(this@CreateWalletConversationActivityBrivovik, Ref.ObjectRef<JSONObject>().apply { element = jsonObject }).run()
                                    }

                                }
                            }
                        }

                        override fun onFail(code: String?, msg: String?, t: JSONObject?) {
                        }
                    }))
            }
            // Final result of the multi-signature wallet: status "1" stores the wallet and shows a
            // finish button, and status "0" shows the failure text without the button.
            1036 -> {
                if (StringUtils.isEmpty(udunEvent.eventMsg)) {
                    return
                }
                val payload = JSONObject(udunEvent.eventMsg!!)
                val wid = payload.optString("walletId")
                val status = payload.optString("status")
                val walletCreateResult =
                    LayoutInflater.from(this).inflate(
                        R.layout.layout_wallet_create_success,
                        content,
                        false
                    ) as LinearLayout
                val createResult = walletCreateResult.findViewById<TextView>(R.id.createResult)
                val createResultLayout =
                    walletCreateResult.findViewById<RLinearLayout>(R.id.createResultLayout)
                val helper = createResultLayout.helper
                helper.setBackgroundColorNormal(resources.getColor(R.color.color_CC373C3))
                helper.setCornerRadius(CommonUtils.dip2px(this, 24f))
                when (status) {
                    "1" -> {
                        createResult.text = getString(R.string.str_muti_wallet_create_success)
                        createResult.setBackgroundResource(R.drawable.drawable_green_mnemonic_ready)
                        createResultLayout.visibility = View.VISIBLE

                        // 存库
                        // storage
                        WalletDBUtils.insertWallet(
                            WalletDBBean(
                                null,
                                UserUtils.getCurrentUser().userId.toString() + wid,
                                UserUtils.getCurrentUser().userId,
                                wid.toLong(),
                                walletNameFinal,
                                xpub,
                                hash,
                                "",
                                key,
                                phrase
                            )
                        )
                        // Posts event 1011 so other EventBus subscribers can react to the new
                        // wallet.
                        EventBus.getDefault().post(UdunEvent(1011, ""))
                    }
                    "0" -> {
                        createResult.text = getString(R.string.str_muti_wallet_create_failed)
                        createResult.setBackgroundResource(R.drawable.drawable_gray_authorize)
                        createResultLayout.visibility = View.GONE
                    }
                }
                // Tapping the result button closes the screen. After status "0" it is hidden and
                // cannot be tapped.
                createResultLayout.clickWithDebounce {
                    finish()
                }
                content.addView(walletCreateResult)
                scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
            }

            // Shows a toast and closes the screen, and flag is set back to true.
            1031 -> {
                ToastUtils.showToast(getString(R.string.str_name270))
                finish()
                flag = true
            }
        }
    }
}

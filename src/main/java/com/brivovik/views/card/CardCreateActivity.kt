/*
 * Runs card creation as a chat-like sequence: each stage inflates a layout, appends it to the
 * vertical container llContent, and posts a scroll to the bottom of svContent. Personal users
 * start directly at holder-name entry. Team users first pick a holder from at most five member
 * tiles, submit, and then enter names. Confirming the holder leads to card creation, a fee panel,
 * or a balance check. From there, payment, a per-second countdown and status polling run through
 * helper objects built with this activity. The view model holds the shared state (fee, validity
 * seconds, selected holder, pending card, back-navigation flags), and a pending card passed in the
 * intent replays the stages with its stored values and without editing.
 */
package com.brivovik.views.card

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivovik.R
import com.brivovik.adapter.CardVersionContentAdapter
import com.brivovik.customer.TeamAvaterView
import com.brivovik.databinding.ActivityCardCreateBinding
import com.brivovik.dialog.CardMemberSelectedDialog
import com.brivovik.dialog.CardPersonalPayDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.filter.EnglishSpaceInputFilter
import com.brivovik.utils.MathUtils
import com.brivovik.views.common.dialog.CommonTipDialog
import com.my.data.BaseHost
import com.my.data.bean.CardBean
import com.my.data.bean.EquityCard
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.MMKVUtils
import com.my.data.util.UserUtils
import com.my.mvvmhabit.base.BaseActivity
import com.my.mvvmhabit.timer.IntervalTimer
import com.my.mvvmhabit.utils.KeyboardUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.VibratorUtils
import com.wang.avi.AVLoadingIndicatorView
import com.zhouyou.http.EasyHttp

import dagger.hilt.android.AndroidEntryPoint

import java.util.Timer

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class CardCreateActivity : BaseActivity<ActivityCardCreateBinding, CardCreateViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_card_create
    }

    override fun initVariableId(): Int {
        return 2
    }

    /**
     * This is the one view model instance; setViewModel returns the same object to the base class,
     * so state written here is visible to both.
     */
    val viewModel: CardCreateViewModel by viewModels()

    /**
     * Casts the base class's _binding on every access, so it works only after the base class has
     * created the binding.
     */
    private val binding: ActivityCardCreateBinding
        get() = _binding as ActivityCardCreateBinding

    override fun setViewModel(): CardCreateViewModel {
        return viewModel
    }

    /**
     * Extras that are missing fall back to a fee of 0.0 and validity of 0 seconds; a validity of 0
     * later means startApplingTimer starts no countdown. cardId is copied only when a pending card
     * was passed.
     */
    override fun initParam() {
        intent?.apply {
            viewModel.currentVersionEqulity = getSerializableExtra("equity") as EquityCard?
            viewModel.applingCardBean = getSerializableExtra("applingCardBean") as CardBean?
            viewModel.applingCardBean?.apply {
                viewModel.cardId = id
            }
            viewModel.cardCreatePay = getDoubleExtra("cardCreatePay", 0.0)
            viewModel.validitySeconds = getLongExtra("validitySeconds", 0)
        }
    }

    /**
     * Set the first time the failure panel is shown, so updateCreateErrorUI adds that panel at
     * most once.
     */
    var failView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A request id is fetched only here, while onStop overwrites the stored "reqId" each time
        // the activity stops.
        getReqId()
    }

    private fun getReqId() {
        EasyHttp.get(BaseHost.GET_REQ_ID)
            .baseUrl(BaseHost.BASE_URL)
            .execute(JSONObjectCallBack(GetReqIdCallback()))
    }


    override fun onStop() {
        super.onStop()
        MMKVUtils.putString("reqId", "")
    }

    /**
     * Routes the system back key through the same checks as the title bar's back arrow.
     */
    override fun onBackPressed() {
        back()
    }

    /**
     * Without a return, the stop warning would fall through to the finish logic below. While
     * allowStopWaning is false, back only shows a warning whose action does nothing, and the
     * activity stays. Otherwise allowReturnWarning decides: true leaves at once; false asks for
     * confirmation and finishes only from the dialog action. For example, after the create button
     * is tapped allowReturnWarning is false, so back asks first. After the holder is confirmed it
     * is true again, so back leaves directly.
     */
    private fun back() {
        if (!viewModel.allowStopWaning) {
            CommonTipDialog(
                this,
                getString(R.string.str_warning),
                getString(R.string.card_create_stop_warning),
                R.drawable.brivovik_warning_fa8a00
            ) {
            }.show()
            return
        }
        if (viewModel.allowReturnWarning) {
            KeyboardUtils.hideKeyboard(this)
            finish()
        } else {
            CommonTipDialog(
                this,
                getString(R.string.str_warning),
                getString(R.string.card_create_warning),
                R.drawable.brivovik_warning_fa8a00
            ) {
                finish()
            }.show()
        }
    }

    /**
     * Picks the title icon and name from the user for personal accounts and from the team
     * otherwise, then builds either flow.
     */
    override fun initView() {
        /**
         * 设置标题
         */
        val team = UserUtils.getCurrentTeam()
        val user = UserUtils.getCurrentUser()
        val persoin = UserUtils.isPersoin()
        if (persoin) {
            binding.commonTitle.setTeamIcon(user?.profilePhoto, user?.nickName)
            binding.commonTitle.setTitleName(user?.nickName)
        } else {
            binding.commonTitle.setTeamIcon(team?.profilePhoto, team?.teamName)
            binding.commonTitle.setTitleName(team?.teamName)
        }
        binding.commonTitle.setLeftClick {
            back()
        }
        // The personal flow clears the container's inflated team views before adding its own
        // welcome panel, while the team flow keeps and wires those existing views.
        if (UserUtils.isPersoin()) {
            binding.llContent.removeAllViews()
            initPsersonal()
        } else {
            initTeam()
        }
    }

    /**
     * The welcome panel shows the current version's equity list in a two-column grid and has the
     * name inputs wired directly on it.
     */
    private fun initPsersonal() {
        val personal =
            LayoutInflater.from(this)
                .inflate(R.layout.layout_card_person_create_welcome, binding.llContent, false)
        personal.findViewById<RecyclerView>(R.id.rvVersionContent).apply {
            layoutManager = GridLayoutManager(this@CardCreateActivity, 2)
            adapter = CardVersionContentAdapter(viewModel.currentVersionEqulity?.equityList)
        }
        binding.llContent.addView(personal)
        initInputHolderInfo(personal)
    }

    /**
     * A pending card takes its validity and fee from the intent, so these two fetches run only for
     * a new card.
     */
    override fun initData() {
        if (viewModel.applingCardBean == null) {
            viewModel.getValideTime()
            viewModel.refreshCardCreatePay()
        }
    }

    /**
     * More opens a dialog with the current selection and the full member list, since only five
     * tiles are drawn inline. Submit locks the choice. It first redraws the tiles with -1 so none
     * is highlighted, then passes null to updateSubmitUI to hide Submit and disable More, and then
     * appends the holder panel.
     */
    private fun initTeam() {
        val llMore = findViewById<LinearLayout>(R.id.llMore)
        llMore.clickWithDebounce {
            CardMemberSelectedDialog(
                this,
                viewModel.selectedHolder,
                viewModel.memberList,
                TeamMemberSelected(this)
            ).show()
        }
        val btnSubmit = findViewById<Button>(R.id.btnSubmit)
        btnSubmit.clickWithDebounce {
            VibratorUtils.vibrator(this)
            // This order matters: updateMemberListView re-enables Submit when a holder is
            // selected, and the following updateSubmitUI(null) must run after it to leave Submit
            // hidden and locked.
            updateMemberListView(viewModel.memberList, -1)
            updateSubmitUI(null)
            //创建信息
            addHolderUI()
        }
    }


    /**
     * Shows the chosen holder's avatar and name. Null holder fields go through
     * StringUtils.removeEmpty before display, and the name-entry panel is appended next.
     */
    internal fun addHolderUI() {
        val selectedView =
            LayoutInflater.from(this).inflate(
                R.layout.layout_card_selected_holder,
                binding.llContent,
                false
            )
        val ivHolderIcon = selectedView.findViewById<TeamAvaterView>(R.id.ivHolderIcon)
        val tvHolderName = selectedView.findViewById<TextView>(R.id.tvHolderName)
        ivHolderIcon.setData(viewModel.selectedHolder?.profilePhoto, viewModel.selectedHolder?.userName)
        tvHolderName.text = StringUtils.removeEmpty(viewModel.selectedHolder?.userName)

        binding.llContent.addView(selectedView)
        addCreateInfoUI()
    }

    /**
     * Adds the same two-column equity grid plus the name inputs. The scroll is posted so it runs
     * after the new panel has been laid out.
     */
    private fun addCreateInfoUI() {
        val cardCreateInfoView =
            LayoutInflater.from(this)
                .inflate(R.layout.layout_card_create_info, binding.llContent, false)
        cardCreateInfoView.findViewById<RecyclerView>(R.id.rvVersionContent).apply {
            layoutManager = GridLayoutManager(this@CardCreateActivity, 2)
            adapter = CardVersionContentAdapter(viewModel.currentVersionEqulity?.equityList)
        }
        binding.llContent.addView(cardCreateInfoView)

        initInputHolderInfo(cardCreateInfoView)
        binding.svContent.post {
            binding.svContent.fullScroll(View.FOCUS_DOWN)
        }
    }


    /**
     * All three inputs re-run allowCreate, the last-name watcher in onTextChanged and the
     * card-name watcher in afterTextChanged, so the button state follows every edit. The first and
     * last names share one filter array holding EnglishSpaceInputFilter.
     */
    private fun initInputHolderInfo(cardCreateInfoView: View) {
        val etFirstName = cardCreateInfoView.findViewById<EditText>(R.id.etFirstName)
        val etLastName = cardCreateInfoView.findViewById<EditText>(R.id.etLastName)
        val etCardName = cardCreateInfoView.findViewById<EditText>(R.id.etCardName)

        val btnCreate = cardCreateInfoView.findViewById<Button>(R.id.btnCreate)
        val llCardInfo = cardCreateInfoView.findViewById<LinearLayout>(R.id.llCardInfo)
        val filters = arrayOf<InputFilter>(EnglishSpaceInputFilter())
        etFirstName.filters = filters
        etLastName.filters = filters

        etFirstName.addTextChangedListener(
            HolderInfoTextWatcher(
                this,
                etFirstName,
                etLastName,
                etCardName,
                btnCreate
            )
        )
        etLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(
                p0: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                allowCreate(etFirstName, etLastName, etCardName, btnCreate)
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        etCardName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                allowCreate(etFirstName, etLastName, etCardName, btnCreate)
            }
        })
        // Values are trimmed and captured at tap time. allowReturnWarning turns false so back will
        // ask before leaving, and allowCreate with valve=false greys out and disables the button
        // against a second tap. Team and personal accounts call different createCardPre overloads;
        // only the personal one passes the current user id.
        btnCreate.clickWithDebounce {
            VibratorUtils.vibrator(this)
            val firstName: String = etFirstName.text.toString().trim()
            val lastName: String = etLastName.text.toString().trim()
            val cardName: String = etCardName.text.toString().trim()
            viewModel.allowReturnWarning = false
            KeyboardUtils.hideKeyboard(etFirstName)
            KeyboardUtils.hideKeyboard(etLastName)
            KeyboardUtils.hideKeyboard(etCardName)
            allowCreate(etFirstName, etLastName, etCardName, btnCreate, false)

            if (!UserUtils.isPersoin()) {
                viewModel.createCardPre(
                    cardName,
                    firstName, lastName,
                    TeamHolderInfoCallback(
                        this,
                        etFirstName,
                        etLastName,
                        etCardName,
                        llCardInfo,
                        btnCreate,
                        cardName,
                        firstName,
                        lastName
                    )
                )
            } else {
                viewModel.createCardPre(
                    UserUtils.getCurrentUserId(),
                    cardName,
                    firstName, lastName, PersonalHolderInfoCallback(
                        this,
                        etFirstName,
                        etLastName,
                        etCardName,
                        llCardInfo,
                        btnCreate,
                        cardName,
                        firstName,
                        lastName
                    )
                )
            }
        }
        // Replay for a pending card: the fields become non-editable and are filled. setText still
        // fires the watchers above, but the create button is then hidden and made unclickable. The
        // flow jumps straight to the confirm panel with the stored names.
        if (viewModel.applingCardBean != null) {
            focusableFalse(etFirstName)
            focusableFalse(etLastName)
            focusableFalse(etCardName)
            etFirstName.setText(
                StringUtils.removeEmpty(viewModel.applingCardBean?.firstName))
            etLastName.setText(
                StringUtils.removeEmpty(viewModel.applingCardBean?.lastName))
            etCardName.setText(
                StringUtils.removeEmpty(viewModel.applingCardBean?.cardName))
            btnCreate.visibility = View.GONE
            btnCreate.isClickable = false
            sureHolderUI(
                viewModel.applingCardBean?.cardName,
                viewModel.applingCardBean?.firstName,
                viewModel.applingCardBean?.lastName
            )
        }
    }

    /**
     * Clearing both focus flags stops the field from taking focus by touch or keyboard, while
     * setText still works; a null field is ignored.
     */
    internal fun focusableFalse(editText: EditText?) {
        editText?.isFocusable = false
        editText?.isFocusableInTouchMode = false
    }

    /**
     * Points to the spinner of the most recently built confirm panel; each sureHolderUI call
     * replaces it.
     */
    var verifyLoading: AVLoadingIndicatorView? = null


    /**
     * These three fields hold views from the latest fee panel. The btnCreate field differs from
     * the local btnCreate in initInputHolderInfo, and onActivityResult hides this one.
     */
    var gotoPayView: View? = null
    var tvPayFeeDesc: TextView? = null
    var btnCreate: Button? = null

    /**
     * Set once by createSuccessUI, which uses it to add the success panel only once.
     */
    var successView: View? = null
    /**
     * Shows "first last" joined by the common_space string, plus the card name. Tapping confirm
     * sets allowReturnWarning back to true. A personal account hides the button; with a fee above
     * zero (say 5.0) it shows the spinner and calls createCard, and with 0.0 it shows the fee
     * panel. A team account instead requests account balance info through SureHolderVerifyHandler.
     */
    internal fun sureHolderUI(cardName: String?, firstName: String?, lastName: String?) {
        val sureHolderView =
            LayoutInflater.from(this)
                .inflate(R.layout.layout_card_create_holder, binding.llContent, false)
        val tvSureHolderName = sureHolderView.findViewById<TextView>(R.id.tvSureHolderName)
        val tvSureCardName = sureHolderView.findViewById<TextView>(R.id.tvSureCardName)
        val btnSureCreate = sureHolderView.findViewById<Button>(R.id.btnSureCreate)
        verifyLoading = sureHolderView.findViewById<AVLoadingIndicatorView>(R.id.verifyLoading)
        tvSureHolderName.text = "$firstName${getString(R.string.common_space)}$lastName"
        tvSureCardName.text = cardName
        btnSureCreate.clickWithDebounce {
            viewModel.allowReturnWarning = true
            VibratorUtils.vibrator(this)
            if (UserUtils.isPersoin()) {
                btnSureCreate.isClickable = false
                btnSureCreate.visibility = View.GONE
                if (viewModel.cardCreatePay > 0.0) {
                    verifyLoading?.visibility = View.VISIBLE
                    viewModel.createCard(
                        UserUtils.getCurrentUserId(),
                        cardName,
                        firstName,
                        lastName,
                        SureHolderCardIdReceived(this, cardName, firstName, lastName)
                    )
                } else {
                    updateCreatePersonalPay(cardName, firstName, lastName)
                }
            } else {
                viewModel.getAccountBalanceInfo(
                    SureHolderVerifyHandler(
                        this,
                        btnSureCreate,
                        cardName,
                        firstName,
                        lastName
                    )
                )
            }
        }
        binding.llContent.addView(sureHolderView)
        // When replaying a pending card, confirmation is skipped. A positive fee reopens the fee
        // panel; otherwise the paid and in-progress panels follow directly.
        if (viewModel.applingCardBean != null) {
            btnSureCreate.isClickable = false
            btnSureCreate.visibility = View.GONE
            if (viewModel.cardCreatePay > 0.0) {
                updateCreatePersonalPay(cardName, firstName, lastName)
            } else {
                updateCreatePayedUI()
            }
        }
    }

    /**
     * Every call appends a new fee panel and repoints gotoPayView, tvPayFeeDesc and btnCreate to
     * it. The fee label is built from MathUtils.subZeroAndDot, a space and the unit string. Any
     * exception while building it is swallowed, and the label then keeps its inflated text.
     */
    internal fun updateCreatePersonalPay(cardName: String?, firstName: String?, lastName: String?) {
        gotoPayView = LayoutInflater.from(this)
            .inflate(R.layout.layout_card_person_create_pay, binding.llContent, false)
        binding.llContent.addView(gotoPayView)

        val tvPayFee = gotoPayView?.findViewById<TextView>(R.id.tvPayFee)
        tvPayFeeDesc = gotoPayView?.findViewById<TextView>(R.id.tvPayFeeDesc)
        val tvFeePay = gotoPayView?.findViewById<TextView>(R.id.tvFeePay)

        btnCreate = gotoPayView?.findViewById<Button>(R.id.btnCreate)
        try {
            val fee = viewModel.cardCreatePay
            tvPayFee?.text =
                "${
                    MathUtils.subZeroAndDot(fee.toString())
                }${getString(R.string.common_space)}${
                    getString(R.string.card_pay_unit)
                }"
        } catch (e: Exception) {
        }

        // A positive fee keeps the description's space but hides it, starts the countdown and
        // hides tvFeePay. A zero or negative fee relabels the button for a fee-based create and
        // shows the first-fee text and tvFeePay.
        if (viewModel.cardCreatePay > 0.0) {
            tvPayFeeDesc?.visibility = View.INVISIBLE
            startApplingTimer()
            tvFeePay?.visibility = View.GONE
        } else {
            btnCreate?.setText(R.string.card_fee_create)
            tvPayFeeDesc?.setText(R.string.card_create_first_fee)
            tvFeePay?.visibility = View.VISIBLE
        }

        btnCreate?.clickWithDebounce {
            VibratorUtils.vibrator(this)
            // With a positive fee the tap opens the payment choice. Otherwise allowStopWaning
            // turns false, so back only warns until the success event clears it, and the button
            // hides before createCard runs.
            if (viewModel.cardCreatePay > 0.0) {
                pay(PersonalPayNoOpAction)
            } else {
                viewModel.allowStopWaning = false
                btnCreate?.visibility = View.GONE
                viewModel.createCard(
                    UserUtils.getCurrentUserId(),
                    cardName,
                    firstName,
                    lastName,
                    PersonalPayCardIdHandler(
                        this
                    )
                )
            }

        }
        binding.svContent.post {
            binding.svContent.fullScroll(View.FOCUS_DOWN)
        }

        // For a pending card, cardFeeStatus 0 leaves the fee panel as built. Any other value,
        // including a null status, hides the button and description and moves on to the paid
        // panel.
        if (viewModel.applingCardBean != null) {
            if (viewModel.applingCardBean?.cardFeeStatus == 0) {
            } else {
                btnCreate?.visibility = View.GONE
                tvPayFeeDesc?.visibility = View.GONE
                updateCreatePayedUI()
            }
        }
    }

    /**
     * The dialog reports the chosen method. Choice 1 loads the wallet list, and any other value
     * loads the recharge coin list for the current cardId. The given lambda is passed into
     * whichever helper handles the result.
     */
    private fun pay(unit: () -> Unit) {
        CardPersonalPayDialog(this, {
            if (it == 1) {
                viewModel.getWalletList(PayWalletsLoaded(this, it, unit))
            } else {
                viewModel.getCardRechargeCoinList(
                    viewModel.cardId,
                    PayCoinListShown(this, it, unit)
                )
            }
        }).show()
    }

    /**
     * Runs at most once, and only after a fee panel exists: a success event that arrives while
     * gotoPayView is null shows nothing. A fresh java.util.Timer runs CreateSuccessTimerTask 2000
     * ms later on that timer's own thread.
     */
    private fun createSuccessUI() {
        if (successView == null && gotoPayView != null) {
            successView =
                LayoutInflater.from(this)
                    .inflate(R.layout.layout_card_create_success, binding.llContent, false)
            binding.llContent.addView(successView)
            Timer().apply {
                schedule(CreateSuccessTimerTask(this, this@CardCreateActivity), 2000)
            }
            binding.svContent.post {
                binding.svContent.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    /**
     * Enables the button only when the trimmed first and last names are non-empty and the trimmed
     * card name has at least 2 characters. For example, "A" stays disabled and "AB" passes, while
     * spaces alone trim to empty. valve=false forces the disabled look and state whatever the text
     * is.
     */
    internal fun allowCreate(
        etFirstName: EditText,
        etLastName: EditText,
        etCardName: EditText,
        btnCreate: Button, valve: Boolean = true
    ) {
        val firstName: String = etFirstName.text.toString().trim()
        val lastName: String = etLastName.text.toString().trim()
        val cardName: String = etCardName.text.toString().trim()
        val allow =
            firstName.isNotEmpty() && lastName.isNotEmpty() && cardName.isNotEmpty() && cardName.length >= 2 && valve
        if (allow) {
            btnCreate.setBackgroundResource(R.drawable.shape_corner20_1f211f)
        } else {
            btnCreate.setBackgroundResource(R.drawable.shape_corner20_331f211f)
        }
        btnCreate.isClickable = allow
    }

    /**
     * The fee LiveData keeps cardCreatePay current for the later branches. The member list shows
     * More only for more than 5 members, matching the five inline tiles, and it is redrawn with no
     * tile highlighted.
     */
    override fun initViewObservable() {
        viewModel.getCardCreatePayData()?.observe(this, Observer {
            viewModel.cardCreatePay = it
        })
        viewModel.teamMemberList?.observe(this, Observer {
            viewModel.memberList = it
            if (it.size > 5) {
                findViewById<LinearLayout>(R.id.llMore).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.llMore).visibility = View.GONE
            }
            updateMemberListView(it, -1)
        })
    }

    /**
     * true gives a dark, clickable Submit, and false or null gives a light, unclickable one. Null
     * also hides Submit and greys out and disables More. That is the one-way lock applied after
     * submitting, and nothing here undoes it.
     */
    internal fun updateSubmitUI(checkAllowClick: Boolean?) {
        if (checkAllowClick == true) {
            findViewById<Button>(R.id.btnSubmit).setBackgroundResource(R.drawable.shape_corner20_1f211f)
            findViewById<Button>(R.id.btnSubmit).isClickable = true
        } else {
            findViewById<Button>(R.id.btnSubmit).isClickable = false
            findViewById<Button>(R.id.btnSubmit).setBackgroundResource(R.drawable.shape_corner20_331f211f)
        }
        if (checkAllowClick == null) {
            findViewById<Button>(R.id.btnSubmit).visibility = View.GONE

            findViewById<LinearLayout>(R.id.llMore).isClickable = false
            findViewById<TextView>(R.id.tvMore)
                .setTextColor(getColor(R.color.color_331F211F))
            findViewById<ImageView>(R.id.ivMore).setImageResource(R.drawable.icon_more_331f211f)
        }
    }

    /**
     * Rebuilds the tiles from scratch. Submit is enabled exactly when a holder is selected, and
     * only indices 0–4 are drawn. The tile whose userId equals selectedUserId gets the check and
     * white background, so -1 highlights none unless a member has that id.
     */
    internal fun updateMemberListView(memberListData: List<TeamStaffBean>?, selectedUserId: Long) {
        findViewById<LinearLayout>(R.id.rvUser).removeAllViews()
        updateSubmitUI(viewModel.selectedHolder != null)

        memberListData?.forEachIndexed { index, data ->
            if (index < 5) {
                val itemView = LayoutInflater.from(this).inflate(
                    R.layout.item_card_create_selected_holder,
                    findViewById<LinearLayout>(R.id.rvUser),
                    false
                )
                val llItem = itemView.findViewById<LinearLayout>(R.id.llItem)
                val ivSelected = itemView.findViewById<ImageView>(R.id.ivSelected)
                val ivHolderIcon = itemView.findViewById<TeamAvaterView>(R.id.ivHolderIcon)
                val tvNickName = itemView.findViewById<TextView>(R.id.tvNickName)
                ivHolderIcon.setData(data.profilePhoto, data.userName)
                tvNickName.text = StringUtils.removeEmpty(data.userName)
                if (selectedUserId == data.userId) {
                    ivSelected.visibility = View.VISIBLE
                    llItem.setBackgroundResource(R.drawable.shape_corner8_white)
                } else {
                    ivSelected.visibility = View.INVISIBLE
                    llItem.setBackgroundColor(getColor(R.color.transparent))
                }
                // Taps do nothing once Submit is hidden (the selection is locked) or on the
                // already-selected tile. Otherwise, tapping the member with userId 42 stores that
                // member as holder and redraws the list with 42, which highlights that tile and
                // enables Submit.
                llItem.clickWithDebounce {
                    if (findViewById<Button>(R.id.btnSubmit).visibility == View.GONE) {
                        return@clickWithDebounce
                    }
                    if (selectedUserId == data.userId) {
                        return@clickWithDebounce
                    }
                    viewModel.selectedHolder = data
                    updateMemberListView(memberListData, data.userId)
                }
                findViewById<LinearLayout>(R.id.rvUser).addView(itemView)
            }
        }
    }

    /**
     * Only request code 9527 with a non-null result Intent is handled, and resultCode is not
     * checked. It hides the fee button and appends the paid and in-progress panels.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9527 && data != null) {
            btnCreate?.visibility = View.GONE
            updateCreatePayedUI()
        }
    }

    /**
     * Adds the failure panel once and schedules CreateErrorExitTask on a new Timer after 2000 ms;
     * a later call finds failView set and does nothing.
     */
    internal fun updateCreateErrorUI() {
        if (failView == null) {
            failView = LayoutInflater.from(this)
                .inflate(R.layout.layout_card_create_pay_failed, binding.llContent, false)
            val btnRePay = failView?.findViewById<Button>(R.id.btnRePay)
            binding.llContent.addView(failView)
            binding.svContent.post {
                binding.svContent.fullScroll(View.FOCUS_DOWN)
            }
            Timer().apply {
                schedule(CreateErrorExitTask(this, this@CardCreateActivity), 2000)
            }
        }
    }

    /**
     * Refer to the most recent in-progress panel and its status text, and are replaced on each
     * updateApplingUI call.
     */
    var cardCreateAppling: View? = null
    var tvAppling: TextView? = null
    /**
     * Nothing guards against repeats, so each call appends another paid panel followed by another
     * in-progress panel.
     */
    private fun updateCreatePayedUI() {
        val payedView = LayoutInflater.from(this).inflate(R.layout.layout_card_create_payed, binding.llContent, false)
        binding.llContent.addView(payedView)
        updateApplingUI()
    }

    /**
     * Starting the countdown here has no effect if it is already running. The warning row hides
     * when the fee is not positive or when a pending card has fee status 0. Re-pay opens the
     * payment choice with a RePayClickDisabler built from tvRePay.
     */
    private fun updateApplingUI() {
        cardCreateAppling =
            LayoutInflater.from(this)
                .inflate(R.layout.layout_card_create_appling, binding.llContent, false)
        val tvRePay = cardCreateAppling?.findViewById<TextView>(R.id.tvRePay)
        tvAppling = cardCreateAppling?.findViewById<TextView>(R.id.tvAppling)
        val llWarning = cardCreateAppling?.findViewById<LinearLayout>(R.id.llWarning)
        startApplingTimer()
        if (!(viewModel.cardCreatePay > 0.0)) {
            llWarning?.visibility = View.GONE
        }
        if (viewModel.applingCardBean?.cardFeeStatus == 0) {
            llWarning?.visibility = View.GONE
        }

        tvRePay?.clickWithDebounce {
            pay(RePayClickDisabler(tvRePay, this))
        }

        binding.llContent.addView(cardCreateAppling)
        binding.svContent.post {
            binding.svContent.fullScroll(View.FOCUS_DOWN)
        }
    }

    var cardStatusTimer: IntervalTimer? = null
    /**
     * The null check makes repeated calls harmless: only one poller exists. It queries the card
     * status every 3000 ms with a CardStatusResult handler.
     */
    internal fun startCardStatusTimer() {
        if (cardStatusTimer != null) {
            return
        }
        stopCardStatusTimer()
        cardStatusTimer = IntervalTimer(3000) {
            viewModel.getCardStatus(CardStatusResult(this))
        }
        cardStatusTimer?.startTimer()
    }

    /**
     * Clearing the field after stopping lets startCardStatusTimer create a new poller later.
     */
    internal fun stopCardStatusTimer() {
        cardStatusTimer?.stopTimer()
        cardStatusTimer = null
    }

    /**
     * Both timers are stopped before the base teardown, so no further ticks or polls are scheduled
     * after destruction.
     */
    override fun onDestroy() {
        stopCardStatusTimer()
        stopApplingTimer()
        super.onDestroy()
    }

    var applingTimer: IntervalTimer? = null
    /**
     * Idempotent like the status poller, so a countdown already running is never restarted from
     * the full validity. For example, validitySeconds of 90 starts a 1000 ms ApplingCountdownTick
     * that holds 90 in createValidityTime.
     */
    private fun startApplingTimer() {
        if (applingTimer != null) {
            return
        }
        stopApplingTimer()
        // This holds the remaining seconds for ApplingCountdownTick. Each tick overwrites it, and
        // the view model's validitySeconds is not touched.
        val createValidityTime = Ref.LongRef()
        createValidityTime.element = viewModel.validitySeconds
        // A value of 0 or less starts no timer, so no countdown or expiry UI appears.
        if (createValidityTime.element > 0) {
            applingTimer = IntervalTimer(1000, ApplingCountdownTick(createValidityTime, this))
            applingTimer?.startTimer()
        }
    }

    /**
     * Integer division gives whole minutes and the remainder gives seconds. For example, 125 gives
     * "02:05", and 6000 gives "100:00" because minutes are zero-padded to two digits but not
     * capped.
     */
    fun formatTime(seconds: Long): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    internal fun stopApplingTimer() {
        applingTimer?.stopTimer()
        applingTimer = null
    }

    /**
     * EventBus delivers this on the main thread, and codes other than 95271401 are ignored. That
     * code clears the stop-warning block on back and shows the success panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        udunEvent.apply {
            if (eventCode == 95271401) {
                viewModel.allowStopWaning = true
                createSuccessUI()
            }
        }
    }
}

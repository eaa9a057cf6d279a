/*
 * Builds a card-picker dialog from the list it is given. initView looks for the first card whose
 * status is "4" and uses the result and the user's role to decide whether the create-card row
 * shows. It then inflates one item_card row per card into llCardList. Each row gets a status label
 * and background chosen from cardStatus, and a masked number, or the full currentCardNo for the
 * card matching currentCardId. When showAmount is true, each row also gets a balance fetched from
 * /card/vcc/balance. Tapping a row hands that CardBean to listener, and tapping the create row
 * calls addCard; both then close the dialog.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseVBDialog
import com.brivovik.databinding.DialogCardListBinding
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.ShowRegularUtils
import com.my.data.bean.CardBean
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.VibratorUtils
import com.my.mvvmhabit.utils.LogUtil
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

class CardSelectDialog (
    context: Context,
    val currentCardId: Long?,
    val currentCardNo: String?,
    var list: List<CardBean>? = null,
    val showAmount: Boolean? = false,
    var listener: ((CardBean) -> Unit),
    val addCard: (() -> Unit)
) :
    BaseVBDialog<DialogCardListBinding>(context, true) {

    /**
     * Holds the first card with status "4" that initView finds, or null; only initView assigns it.
     */
    var applingItem: CardBean? = null

    override fun initView() {
        // A null list returns before any click handler is attached, so the create-card row keeps
        // its layout-default visibility and does nothing when tapped.
        if (list == null) {
            return
        }
        var applyItem: CardBean? = null
        list?.let {
            for (i in it) {
                // The loop keeps only the first match; for example, statuses "1", "4", "4" pick
                // the second card.
                if (!StringUtils.isEmpty(i.cardStatus) && "4" == i.cardStatus) {
                    applyItem = i
                    break
                }
            }
        }
        applingItem = applyItem
        // While any card has status "4", the create-card row stays hidden whatever the user's
        // role.
        if (applyItem != null) {
            viewBind.llCreateCard.visibility = View.GONE
        } else {
            // The team creator id is compared as a string with the current user id converted by
            // toString; isPersoin() alone is also enough to show the row.
            if (UserUtils.getCurentTeamCreaterById() == UserUtils.getCurrentUserId()
                    .toString() || UserUtils.isPersoin()
            ) {
                viewBind.llCreateCard.visibility = View.VISIBLE
            } else {
                viewBind.llCreateCard.visibility = View.GONE
            }
        }
        viewBind.llCreateCard.clickWithDebounce {
            VibratorUtils.vibrator(context)
            addCard.invoke()
            dismiss()
        }
        lisenter()
        // The null check at the top of initView is what makes this !! hold.
        updateTeamList(list!!)
    }

    /**
     * Last vertical offset of scrollView, updated by the listener that lisenter() registers.
     */
    var lastScrollY = 0
    private fun lisenter() {
        viewBind.scrollView.run {
            // 监听ScrollView实时滚动事件
            viewTreeObserver.addOnScrollChangedListener {
                val scrollY = scrollY
                val delta = scrollY - lastScrollY
                lastScrollY = scrollY
            }
        }
    }

    override fun initData() {
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_card_list
    }

    private fun updateTeamList(data: List<CardBean>) {
        val inflater = LayoutInflater.from(context)
        for (i in data) {
            // Clearing amount on each bean means a balance from an earlier display is never
            // reused; only the balance request below refills it, and the change lands on the
            // caller's own beans.
            i.amount = null
            val layout: RelativeLayout =
                inflater.inflate(R.layout.item_card, viewBind.llCardList, false) as RelativeLayout
            val tvCardName = layout.findViewById<TextView>(R.id.tvCardName)
            val tvCardNo = layout.findViewById<TextView>(R.id.tvCardNo)
            val tvCardBalance = layout.findViewById<TextView>(R.id.tvCardBalance)
            val tvCardStatus = layout.findViewById<TextView>(R.id.tvCardStatus)
            val cardStatus = i.cardStatus
            val statusRes: Int
            var bg: Int
            // Empty status shows the frozen text on the eb9114 background; "1" shows online on
            // green, "2" frozen, "4" applying, and any other value invalid.
            if (StringUtils.isEmpty(cardStatus)) {
                statusRes = R.string.card_freezed
                bg = R.drawable.shape_corner16_eb9114
            } else {
                statusRes = when (cardStatus) {
                    "1" -> {
                        bg = R.drawable.shape_corner16_green
                        R.string.card_online
                    }

                    "2" -> {
                        bg = R.drawable.shape_corner16_eb9114
                        R.string.card_freezed
                    }

                    "4" -> {
                        bg = R.drawable.shape_corner16_eb9114
                        R.string.card_apply
                    }

                    else -> {
                        bg = R.drawable.shape_corner16_661f211f
                        R.string.card_invalid
                    }
                }
            }
            tvCardStatus.text = context.getString(statusRes)
            tvCardStatus.setBackgroundResource(bg)
            tvCardName.text = StringUtils.removeEmpty(i.cardName)
            // Only the card whose id equals currentCardId shows currentCardNo in full; every other
            // card gets card_hide_no formatted with backFourDigit, or with card_hide_no_null when
            // that is empty.
            if (currentCardId == null || currentCardId != i.id) {
                if (StringUtils.isEmpty(i.backFourDigit)) {
                    tvCardNo.text = context.getString(
                        R.string.card_hide_no,
                        context.getString(R.string.card_hide_no_null)
                    )
                } else {
                    tvCardNo.text = context.getString(R.string.card_hide_no, i.backFourDigit)
                }
            } else {
                tvCardNo.text = StringUtils.removeEmpty(currentCardNo)
            }
            if (showAmount == true) {
                // Sends one asynchronous GET per card; the callback captures this iteration's bean
                // and tvCardBalance, so each reply fills its own row whatever order the replies
                // arrive in.
                EasyHttp.get("/card/vcc/balance").baseUrl(UserUtils.getCurrentUrl())
                    .params("cardId", i.id.toString())
                    .execute(
                        JSONObjectCallBack(object :
                            JSONObjectCallBack.HttpInterface {
                            override fun onSuccess(data: JSONObject?) {
                                data?.let {
                                    // optString yields an empty string when "available" is absent,
                                    // and that empty value is what goes to showMoney.
                                    i.amount = it.optString("available")
                                    tvCardBalance.text =
                                        ShowRegularUtils.showMoney(context, i.amount)
                                }
                            }

                            // A failure is only logged, so the balance text keeps its layout
                            // default.
                            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                LogUtil.d("msg", msg)
                            }
                        })
                    )
            }
            layout.clickWithDebounce {
                listener.invoke(i)
                dismiss()
            }
            viewBind.llCardList.addView(layout)
        }
    }

}

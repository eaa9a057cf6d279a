/*
 * Binds each CoorperateBean row into layout_coorperate_item, filling the requester name, an avatar
 * initial, a description line, a time and a colored result label. convert picks the data source
 * from originType. Values 0 and 1 read the pay bean when coorperateType is 1 and the apply bean
 * otherwise. Values 3 and 4 read the pay bean, values 6 and 7 read the apply bean, and any other
 * value binds nothing. Payment descriptions join a prefix string, a formatted amount and a coin
 * name that showCoinName looks up in the local coin table. Branches 3 and 6 hide the result label;
 * the others set it from signStatus, the comment type or the apply status.
 */
package com.brivovik.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.bean.CoorperateBean;
import com.brivovik.customer.TeamAvaterView;
import com.brivovik.utils.MathUtils;
import com.my.data.bean.CoorperateApplyBean;
import com.my.data.bean.CoorperatePayBean;
import com.my.data.bean.SystemCoinDBBean;
import com.my.data.db.SystemCoinDBUtils;
import com.my.mvvmhabit.utils.BigDecimalUtils;

import java.util.ArrayList;

/**
 * Each item carries either a pay bean or an apply bean. Which one convert reads is decided only by
 * originType and, for origin types 0 and 1, by coorperateType.
 */
public class CoorperateAdapter extends BaseQuickAdapter<CoorperateBean, BaseViewHolder> {

    /**
     * The Context handed in by the caller; every string and color lookup in convert goes through
     * it rather than through the adapter's getContext().
     */
    private final Context context;
    /**
     * Registers root_layout as a child-click view, so taps on a row's root are sent to the
     * item-child click listener that the caller sets.
     */
    public CoorperateAdapter(Context content, ArrayList<CoorperateBean> coorperateBeans) {
        super(R.layout.layout_coorperate_item,coorperateBeans);
        context = content;
        addChildClickViewIds(R.id.root_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CoorperateBean item) {
        // Fetched up front because every branch whose requester name is non-empty passes this view
        // the profile photo and the name's first character.
        TeamAvaterView teamAvaterView = helper.findView(R.id.applyAvater);
        int originType = item.getOriginType();
        // Origin types 0 and 1 share this path. Inside it, coorperateType 1 selects the pay bean
        // and any other value selects the apply bean.
        if(originType == 0 || originType == 1) {
            if(item.getCoorperateType() == 1) {
                helper.setVisible(R.id.coorperateResult,true);
                CoorperatePayBean payBean = item.getPay();

                // The category label is shown, prefixed with " | ", only when the pay bean has a
                // category. With no category, the view keeps the visibility and text it already
                // had.
                if(payBean.getCategoryDTO() != null) {
                    helper.setVisible(R.id.coorperateCategory,true);
                    helper.setText(R.id.coorperateCategory," | "+payBean.getCategoryDTO().getCategoryName());
                }

                // The emptiness check keeps substring(0,1) from running on an empty name, where it
                // would throw. A name such as "abc" gives "a" as the avatar initial.
                if(payBean.getStartUserDTO() != null && !TextUtils.isEmpty(payBean.getStartUserDTO().getStartUserName())) {
                    helper.setText(R.id.applyName,payBean.getStartUserDTO().getStartUserName());
                    teamAvaterView.setData(payBean.getStartUserDTO().getProfilePhoto(),payBean.getStartUserDTO().getStartUserName().substring(0,1));
                }

                if(payBean.getProcVars() != null) {
                    // The description is the str_coorperate_pay_apply text, then the amount passed
                    // through String.valueOf, BigDecimalUtils.toPlainString and
                    // MathUtils.subZeroAndDot, then a space and the coin name. When the coin table
                    // has no row for the pair, the text ends with that space.
                    String applyContet = context.getString(R.string.str_coorperate_pay_apply)+
                            MathUtils.subZeroAndDot(BigDecimalUtils.toPlainString(String.valueOf(payBean.getProcVars().getAmount())))+" "
                             + showCoinName(payBean.getProcVars().getMainCoinType(),payBean.getProcVars().getCoinType());
                    helper.setText(R.id.applyDesc,applyContet);
                }

                // The time is shown exactly as the pay bean's string; no date formatting happens
                // here.
                helper.setText(R.id.applyTime,payBean.getCreateTime());

                CoorperatePayBean.Comment comment = payBean.getComment();
                // With signStatus -1 the comment decides the label. Type "1" gives a signed label
                // in color_05BE96, "3" gives str_coorperate_rejected and "7" gives
                // str_coorperate_cancel, both in color_eb146e. Any other type, or a null comment,
                // falls back to str_coorperate_will_audit in color_eb9114.
                if(payBean.getSignStatus() == -1) {
                    if(comment != null) {
                        if("1".equals(comment.getType())) {
                            if(item.getCoorperateType() == 1) {
                                helper.setText(R.id.coorperateResult,R.string.str_coorperate_has_sign);
                            } else {
                                helper.setText(R.id.coorperateResult,R.string.str_mpc_signed);
                            }
                            helper.setTextColor(R.id.coorperateResult,context.getResources().getColor(R.color.color_05BE96));
                        } else if("3".equals(comment.getType())){
                            helper.setText(R.id.coorperateResult,R.string.str_coorperate_rejected);
                            helper.setTextColor(R.id.coorperateResult,context.getResources().getColor(R.color.color_eb146e));
                        } else if ("7".equals(comment.getType())) {
                            helper.setText(R.id.coorperateResult,R.string.str_coorperate_cancel);
                            helper.setTextColor(R.id.coorperateResult,context.getResources().getColor(R.color.color_eb146e));
                        } else {
                            helper.setTextColor(R.id.coorperateResult,context.getResources().getColor(R.color.color_eb9114));
                            helper.setText(R.id.coorperateResult,R.string.str_coorperate_will_audit);
                        }
                    } else {
                        helper.setTextColor(R.id.coorperateResult,context.getResources().getColor(R.color.color_eb9114));
                        helper.setText(R.id.coorperateResult,R.string.str_coorperate_will_audit);
                    }
                } else {
                    // Other statuses map directly: 0 to str_coorperate_will_sign, 1 to a signed
                    // label, 2 to str_coorperate_rejected and 3 to str_coorperate_cancel. Any
                    // value outside -1 to 3 leaves the result view's text and color as they were.
                    if(payBean.getSignStatus() == 0 ) {
                        helper.setText(R.id.coorperateResult,R.string.str_coorperate_will_sign);
                        helper.setTextColor(R.id.coorperateResult,context.getResources().getColor(R.color.color_eb9114));
                    } else if(payBean.getSignStatus() == 1) {
                        if(item.getCoorperateType() == 1) {
                            helper.setText(R.id.coorperateResult,R.string.str_coorperate_has_sign);
                        } else {
                            helper.setText(R.id.coorperateResult,R.string.str_mpc_signed);
                        }
                        helper.setTextColor(R.id.coorperateResult,context.getResources().getColor(R.color.color_05BE96));
                    } else if(payBean.getSignStatus() == 2) {
                        helper.setTextColor(R.id.coorperateResult,context.getResources().getColor(R.color.color_eb146e));
                        helper.setText(R.id.coorperateResult,R.string.str_coorperate_rejected);
                    } else if(payBean.getSignStatus() == 3) {
                        helper.setTextColor(R.id.coorperateResult,context.getResources().getColor(R.color.color_eb146e));
                        helper.setText(R.id.coorperateResult,R.string.str_coorperate_cancel);
                    }
                }
            } else {
                // The apply path always hides the category. Its description wraps bizParam's
                // wallet name in 【】 between the str_apply and str_coorperate_apply texts.
                CoorperateApplyBean applyBean = item.getApply();
                helper.setGone(R.id.coorperateCategory,true);
                // The same emptiness guard protects substring(0,1) for the creator's name.
                if(!TextUtils.isEmpty(applyBean.getCreatedByName())) {
                    helper.setText(com.brivovik.R.id.applyName,applyBean.getCreatedByName());
                    teamAvaterView.setData(applyBean.getProfilePhoto(),applyBean.getCreatedByName().substring(0,1));
                }

                if(applyBean.getBizParam() != null) {
                    String applyContet = context.getString(R.string.str_apply)+"【"
                            + applyBean.getBizParam().getWalletName()
                            + "】" +context.getString(R.string.str_coorperate_apply);
                    helper.setText(com.brivovik.R.id.applyDesc,applyContet);
                }
                helper.setText(R.id.applyTime,applyBean.getCreatedTime());
                // Status 2, 1 and 0 map to str_coorperate_rejected, str_mpc_signed and
                // str_coorperate_will_sign. Any other status sets no result text or color.
                if(applyBean.getStatus() == 2) {
                    helper.setText(R.id.coorperateResult,R.string.str_coorperate_rejected);
                    helper.setTextColor(R.id.coorperateResult,context.getResources().getColor(R.color.color_eb146e));
                } else if (applyBean.getStatus() == 1) {
                    helper.setText(R.id.coorperateResult,R.string.str_mpc_signed);
                    helper.setTextColor(R.id.coorperateResult,context.getResources().getColor(R.color.color_05BE96));
                } else if (applyBean.getStatus() == 0){
                    helper.setText(R.id.coorperateResult,R.string.str_coorperate_will_sign);
                    helper.setTextColor(R.id.coorperateResult,context.getResources().getColor(R.color.color_eb9114));
                }
            }

        } else if(originType == 3) {
            // Origin type 3 shows the same pay details as the pay path but hides the result label,
            // so no status or comment is read.
            helper.setGone(R.id.coorperateResult,true);
            CoorperatePayBean payBean = item.getPay();

            if(payBean.getCategoryDTO() != null) {
                helper.setVisible(R.id.coorperateCategory,true);
                helper.setText(R.id.coorperateCategory," | "+payBean.getCategoryDTO().getCategoryName());
            }

            if(payBean.getStartUserDTO() != null && !TextUtils.isEmpty(payBean.getStartUserDTO().getStartUserName())) {
                helper.setText(R.id.applyName,payBean.getStartUserDTO().getStartUserName());
                teamAvaterView.setData(payBean.getStartUserDTO().getProfilePhoto(),payBean.getStartUserDTO().getStartUserName().substring(0,1));
            }

            if(payBean.getProcVars() != null) {
                String applyContet = context.getString(R.string.str_coorperate_pay_apply)+
                        MathUtils.subZeroAndDot(BigDecimalUtils.toPlainString(String.valueOf(payBean.getProcVars().getAmount())))+" "
                        + showCoinName(payBean.getProcVars().getMainCoinType(),payBean.getProcVars().getCoinType());
                helper.setText(R.id.applyDesc,applyContet);
            }
            helper.setText(R.id.applyTime,payBean.getCreateTime());

        } else if(originType == 4) {
            // Origin type 4 shows the pay details like type 3, but it keeps the result label
            // visible and fills it from the comment only.
            helper.setVisible(R.id.coorperateResult,true);
            CoorperatePayBean payBean = item.getPay();

            if(payBean.getCategoryDTO() != null) {
                helper.setVisible(R.id.coorperateCategory,true);
                helper.setText(R.id.coorperateCategory," | "+payBean.getCategoryDTO().getCategoryName());
            }

            if(payBean.getStartUserDTO() != null && !TextUtils.isEmpty(payBean.getStartUserDTO().getStartUserName())) {
                helper.setText(R.id.applyName,payBean.getStartUserDTO().getStartUserName());
                teamAvaterView.setData(payBean.getStartUserDTO().getProfilePhoto(),payBean.getStartUserDTO().getStartUserName().substring(0,1));
            }

            if(payBean.getProcVars() != null) {
                String applyContet = context.getString(R.string.str_coorperate_pay_apply)+
                        MathUtils.subZeroAndDot(BigDecimalUtils.toPlainString(String.valueOf(payBean.getProcVars().getAmount())))+" "
                        + showCoinName(payBean.getProcVars().getMainCoinType(),payBean.getProcVars().getCoinType());
                helper.setText(R.id.applyDesc,applyContet);
            }
            helper.setText(R.id.applyTime,payBean.getCreateTime());

            CoorperatePayBean.Comment comment = payBean.getComment();
            // Only comment type "1" (str_pass) and "3" (str_coorperate_rejected) set the label. A
            // null comment or any other type leaves its text and color unchanged.
            if(comment != null) {
                if("1".equals(comment.getType())) {
                    helper.setText(R.id.coorperateResult,R.string.str_pass);
                    helper.setTextColor(R.id.coorperateResult,context.getResources().getColor(R.color.color_05BE96));
                } else if("3".equals(comment.getType())){
                    helper.setText(R.id.coorperateResult,R.string.str_coorperate_rejected);
                    helper.setTextColor(R.id.coorperateResult,context.getResources().getColor(R.color.color_eb146e));
                }
            }

        } else if(originType == 6) {
            // Origin type 6 reads the apply bean and hides the result label. The apply bean's type
            // then chooses between a wallet-application line and a payment line.
            helper.setGone(R.id.coorperateResult,true);
            CoorperateApplyBean applyBean = item.getApply();
            if(!TextUtils.isEmpty(applyBean.getCreatedByName())) {
                helper.setText(com.brivovik.R.id.applyName,applyBean.getCreatedByName());
                teamAvaterView.setData(applyBean.getProfilePhoto(),applyBean.getCreatedByName().substring(0,1));
            }

            // Type 0 gets the wallet-application line and no category.
            if(applyBean.getType() == 0) {
                helper.setGone(R.id.coorperateCategory,true);
                if(applyBean.getBizParam() != null) {
                    String applyContet = context.getString(R.string.str_apply)+"【"
                            + applyBean.getBizParam().getWalletName()
                            + "】" +context.getString(R.string.str_coorperate_apply);
                    helper.setText(com.brivovik.R.id.applyDesc,applyContet);
                }
            } else {
                if(applyBean.getBizParam() != null) {
                    String applyContet = context.getString(R.string.str_coorperate_pay_apply)+
                            MathUtils.subZeroAndDot(BigDecimalUtils.toPlainString(String.valueOf(applyBean.getBizParam().getTradeAmount())))+" "
                            + showCoinName(applyBean.getBizParam().getMainCoinType(),applyBean.getBizParam().getCoinType());
                    helper.setText(com.brivovik.R.id.applyDesc,applyContet);
                }
                helper.setVisible(R.id.coorperateCategory,true);
                helper.setText(R.id.coorperateCategory," | "+applyBean.getCategoryName());
            }
            helper.setText(R.id.applyTime,applyBean.getCreatedTime());

        } else if(originType == 7) {
            // Origin type 7 binds the same details as type 6 but keeps the result label visible.
            helper.setVisible(R.id.coorperateResult,true);
            CoorperateApplyBean applyBean = item.getApply();
            if(!TextUtils.isEmpty(applyBean.getCreatedByName())) {
                helper.setText(com.brivovik.R.id.applyName,applyBean.getCreatedByName());
                teamAvaterView.setData(applyBean.getProfilePhoto(),applyBean.getCreatedByName().substring(0,1));
            }

            if(applyBean.getType() == 0) {
                if(applyBean.getBizParam() != null) {
                    String applyContet = context.getString(R.string.str_apply)+"【"
                            + applyBean.getBizParam().getWalletName()
                            + "】" +context.getString(R.string.str_coorperate_apply);
                    helper.setText(com.brivovik.R.id.applyDesc,applyContet);
                }
                helper.setGone(R.id.coorperateCategory,true);
            } else {
                if(applyBean.getBizParam() != null) {
                    String applyContet = context.getString(R.string.str_coorperate_pay_apply)+
                            MathUtils.subZeroAndDot(BigDecimalUtils.toPlainString(String.valueOf(applyBean.getBizParam().getTradeAmount())))+" "
                            + showCoinName(applyBean.getBizParam().getMainCoinType(),applyBean.getBizParam().getCoinType());
                    helper.setText(com.brivovik.R.id.applyDesc,applyContet);
                }
                helper.setVisible(R.id.coorperateCategory,true);
                helper.setText(R.id.coorperateCategory," | "+applyBean.getCategoryName());
            }
            helper.setText(R.id.applyTime,applyBean.getCreatedTime());
            // Status 1 gives str_coorperate_has_sign in color_05BE96. Every other status, 0
            // included, gives str_coorperate_rejected in color_eb146e.
            if(1 == applyBean.getStatus()) {
                helper.setText(R.id.coorperateResult,R.string.str_coorperate_has_sign);
                helper.setTextColor(R.id.coorperateResult,context.getResources().getColor(R.color.color_05BE96));
            } else {
                helper.setText(R.id.coorperateResult,R.string.str_coorperate_rejected);
                helper.setTextColor(R.id.coorperateResult,context.getResources().getColor(R.color.color_eb146e));
            }
        }
    }

    /** The coin's display name, or "" when the local coin table has no row for the pair. */
    private static String showCoinName(String mainCoinType, String coinType) {
        // Runs during binding for every payment row that has procVars or bizParam, so a lookup
        // happens each time such a row scrolls into view.
        SystemCoinDBBean coin = SystemCoinDBUtils.querySystemCoin(mainCoinType, coinType);
        return coin == null ? "" : coin.getShowCoinName();
    }
}

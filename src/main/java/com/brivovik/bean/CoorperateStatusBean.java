/*
 * Turns an 8-bit status code into a display label, a background drawable id and a text color for
 * the UI. The high 4 bits pick a stage, such as approval, signing or authorization, and the low 4
 * bits pick the outcome within that stage. setStatus does all the decoding at once and stores the
 * results in fields that the getters read back. The setters for those fields let callers override
 * the decoded values afterwards. Text and colors are looked up through
 * MyApplication.getApplication().
 */
package com.brivovik.bean;

import com.brivovik.MyApplication;
import com.brivovik.R;

import java.io.Serializable;

/**
 * 状态高4位表示类型，低4位表示结果
 */
public class CoorperateStatusBean implements Serializable {

    private int status;

    private String statusName;

    private int resBg;

    /**
     * Holds the color value returned by getColor, not a resource id.
     */
    private int textColorId;

    /**
     * Mask that keeps only the low 4 bits, the outcome part of a status.
     */
    private static int REMOVEHIGH4 = 0x0F;

    /**
     * Flag bit inside the low 4 bits; in the MYAPPROVE stage it selects the outcome codes 0x9, 0xB
     * and 0xF instead of 0x1, 0x2 and 0x3.
     */
    public static int CHARACTER4 = 0x08;

    /**
     * 待审批
     */
    public static int APPROVING = 0xF0;

    /**
     * 审批通过
     */
    public static int APPROVED = 0xD0;

    /**
     * 待我审批
     */
    public static int MYAPPROVE = 0xE0;

    /**
     * 待签字
     */
    public static int SIGNING = 0x70;

    /**
     * 已签字
     */
    public static int SIGNED = 0x50;

    /**
     * 待授权
     */
    public static int AUTHORIZING = 0xB0;

    /**
     * 已授权
     */
    public static int AUTHORIZED = 0x90;

    /**
     * 待我授权
     */
    public static int MYAUTHORIZE = 0xA0;

    /**
     * Only the AUTHORIZED and MYAUTHORIZE branches of setStatus fill this, and only for outcomes
     * 0x1 and 0x2; any other code keeps the earlier value, which starts as empty.
     */
    private String applyStatusName = "";

    /**
     * Each check asks whether all bits of a stage mask are set, so the order matters: 0xF0
     * contains every other mask and is tested first, and each later mask only matches codes that
     * earlier checks missed. Worked through, each branch owns one high nibble: F, D, E, 7, 5, B,
     * then 9 or A. Example: 0xD1 fails 0xF0, matches 0xD0 and has low nibble 1, so it gets the
     * pass label with signed styling.
     */
    public void setStatus(int status) {
        this.status = status;

        // 0 means no branch chose a value, and the checks at the end then leave that field as it
        // was. This happens for high nibbles 0 to 4, 6, 8 and C, and for a SIGNED code whose low
        // nibble is not 1 or 2.
        int resStringId = 0;
        int resBgColor = 0;
        int resTextColor = 0;
        // 待审批
        if ((status & APPROVING) == APPROVING) {
            resStringId = R.string.str_coorperate_will_audit;
            resBgColor = R.drawable.shape_unaudit;
            resTextColor = R.color.color_eb9114;

            //已审批
        } else if ((status & APPROVED) == APPROVED) {
            // Outcomes 1, 3 and 7 map to pass, rejected and cancelled; any other low nibble falls
            // back to the pending-approval look.
            if ((status & REMOVEHIGH4) == 0x01) {
                resStringId = R.string.str_pass;
                resBgColor = R.drawable.shape_signed;
                resTextColor = R.color.color_05BE96;

            } else if ((status & REMOVEHIGH4) == 0x03) {
                resStringId = R.string.str_coorperate_rejected;
                resBgColor = R.drawable.shape_reject;
                resTextColor = R.color.color_eb146e;

            } else if ((status & REMOVEHIGH4) == 0x07) {
                resStringId = R.string.str_coorperate_cancel;
                resBgColor = R.drawable.shape_cancel;
                resTextColor = R.color.color_btn_bg;

            } else {
                resStringId = R.string.str_coorperate_will_audit;
                resBgColor = R.drawable.shape_unaudit;
                resTextColor = R.color.color_eb9114;

            }

            //待我审批
        } else if ((status & MYAPPROVE) == MYAPPROVE) {
            // With bit 0x08 set, the outcome codes are 0x9, 0xB and 0xF; for example, 0xE9 gives
            // the signed label.
            if ((status & CHARACTER4) == CHARACTER4) {
                if ((status & REMOVEHIGH4) == (CHARACTER4 | 0x01)) {
                    // 审核通过
                    resStringId = R.string.str_coorperate_has_sign;
                    resBgColor = R.drawable.shape_signed;
                    resTextColor = R.color.color_05BE96;

                } else if ((status & REMOVEHIGH4) == (CHARACTER4 | 0x03)) {

                    // 被审核不通过
                    resStringId = R.string.str_coorperate_rejected;
                    resBgColor = R.drawable.shape_reject;
                    resTextColor = R.color.color_eb146e;

                    // 已取消
                } else if ((status & REMOVEHIGH4) == (CHARACTER4 | 0x07)) {
                    resStringId = R.string.str_coorperate_cancel;
                    resBgColor = R.drawable.shape_cancel;
                    resTextColor = R.color.color_btn_bg;

                } else {
                    resStringId = R.string.str_coorperate_will_audit;
                    resBgColor = R.drawable.shape_unaudit;
                    resTextColor = R.color.color_eb9114;

                }
            } else {
                // Without the 0x08 bit, the outcomes are 0x1, 0x2 and 0x3, and the fallback uses
                // the pending-signature label rather than the pending-approval one.
                if ((status & REMOVEHIGH4) == 0x01) {
                    // 审核通过
                    resStringId = R.string.str_coorperate_has_sign;
                    resBgColor = R.drawable.shape_signed;
                    resTextColor = R.color.color_05BE96;

                } else if ((status & REMOVEHIGH4) == 0x02) {

                    // 被审核不通过
                    resStringId = R.string.str_coorperate_rejected;
                    resBgColor = R.drawable.shape_reject;
                    resTextColor = R.color.color_eb146e;

                    // 已取消
                } else if ((status & REMOVEHIGH4) == 0x03) {
                    resStringId = R.string.str_coorperate_cancel;
                    resBgColor = R.drawable.shape_cancel;
                    resTextColor = R.color.color_btn_bg;

                } else {
                    resStringId = R.string.str_coorperate_will_sign;
                    resBgColor = R.drawable.shape_unaudit;
                    resTextColor = R.color.color_eb9114;

                }
            }

            //待签字
        } else if ((status & SIGNING) == SIGNING) {
            resStringId = R.string.str_coorperate_will_sign;
            resBgColor = R.drawable.shape_unaudit;
            resTextColor = R.color.color_eb9114;

            //已签字
        } else if ((status & SIGNED) == SIGNED) {
            // Only outcomes 1 and 2 are handled here; any other low nibble keeps the earlier
            // label, color and background.
            if ((status & REMOVEHIGH4) == 0x01) {
                // 签字成功
                resStringId = R.string.str_coorperate_has_sign;
                resBgColor = R.drawable.shape_signed;
                resTextColor = R.color.color_05BE96;


            } else if ((status & REMOVEHIGH4) == 0x02) {
                // 签字不通过
                resStringId = R.string.str_coorperate_rejected;
                resBgColor = R.drawable.shape_reject;
                resTextColor = R.color.color_eb146e;

            }

            //待授权
        } else if ((status & AUTHORIZING) == AUTHORIZING) {
            resStringId = R.string.str_coorperate_will_sign;
            resBgColor = R.drawable.shape_unaudit;
            resTextColor = R.color.color_eb9114;

            //已授权 ，待我授权
        } else if ((status & AUTHORIZED) == AUTHORIZED || (status & MYAUTHORIZE) == MYAUTHORIZE) {
            // These two outcomes also build applyStatusName by joining two string resources.
            if ((status & REMOVEHIGH4) == 0x01) {
                applyStatusName =
                        MyApplication.getApplication().getString(R.string.str_coorperate_sign) +
                                MyApplication.getApplication().getString(R.string.str_pass);
                // 签字成功
                resStringId = R.string.str_coorperate_has_sign;
                resBgColor = R.drawable.shape_signed;
                resTextColor = R.color.color_05BE96;


            } else if ((status & REMOVEHIGH4) == 0x02) {
                applyStatusName = MyApplication.getApplication().getString(R.string.str_coorperate_sign) +
                        MyApplication.getApplication().getString(R.string.str_coorperate_rejected);
                // 签字不通过
                resStringId = R.string.str_coorperate_rejected;
                resBgColor = R.drawable.shape_reject;
                resTextColor = R.color.color_eb146e;

            } else {
                resStringId = R.string.str_coorperate_will_sign;
                resBgColor = R.drawable.shape_unaudit;
                resTextColor = R.color.color_eb9114;

            }
        }
        if (resStringId != 0) {
            statusName = MyApplication.getApplication().getString(resStringId);
        }
        if (resTextColor != 0) {
            // Resolves the color resource id to an actual color value before storing it.
            textColorId = MyApplication.getApplication().getResources().getColor(resTextColor);
        }

        if (resBgColor != 0) {
            resBg = resBgColor;
        }
    }

    public String getApplyStatusName() {
        return applyStatusName;
    }

    public void setApplyStatusName(String applyStatusName) {
        this.applyStatusName = applyStatusName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getResBg() {
        return resBg;
    }

    public void setResBg(int resBg) {
        this.resBg = resBg;
    }

    public int getTextColorId() {
        return textColorId;
    }

    public void setTextColorId(int textColorId) {
        this.textColorId = textColorId;
    }
}

/*
 * Binds each row of an editable list of payment entries to a list item and writes user edits back
 * into that row's ItemPayApplyBean. Each row holds a receiving address, an amount and a private
 * remark. One shared index, touchIndex, marks the row being edited: convert shows the scan and
 * address-book buttons on that row and the delete icon and labels on the others. Focus listeners
 * move the index and redraw the old and new rows. The amount and remark TextWatchers are kept as
 * view tags, so a recycled view drops the previous row's watcher before the new one is attached.
 * Pressing Enter in the remark field validates the row through checkAddress and checkAmount, and a
 * valid last row asks the Lisenter to add a row.
 */
package com.brivovik.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.utils.MathUtils;
import com.my.data.bean.ItemPayApplyBean;
import com.my.mvvmhabit.utils.BigDecimalUtils;
import com.my.mvvmhabit.utils.KeyboardUtils;
import com.my.mvvmhabit.utils.StringUtils;
import com.my.mvvmhabit.utils.ToastUtils;
import com.uduncloud.crypto.ChainLib;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONObject;

public class MutiPayApplyAdapter extends BaseQuickAdapter<ItemPayApplyBean, BaseViewHolder> {

    /**
     * Maximum number of fractional digits an amount may have; typed amounts with more digits are
     * rounded to this. It defaults to 0 until setDecimals is called.
     */
    private int decimals;
    /**
     * Coin type passed to ChainLib.verifyAddress when checkAddress validates an address.
     */
    private int mainCoinType;
    private int touchIndex = 0; //当前编辑中的位置
    /**
     * Shared by all rows, not kept per row; convert reads it to decide whether a stored "0" amount
     * is blanked on the editing row.
     */
    private boolean amountEditHasFoucus = false;//数量输入框是否聚焦
    /**
     * Receives row actions; it may be null, and every call site checks for that.
     */
    private MutiPayApplyAdapter.Lisenter lisenter;

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public void setMainCoinType(int mainCoinType) {
        this.mainCoinType = mainCoinType;
    }

    /**
     * Callback for row actions; position is the adapter position captured when the row was bound.
     */
    public interface Lisenter {
        void touch(MutiPayApplyAdapter.TouchType type, int position);
    }

    /**
     * Only stores the index and does not redraw anything; the focus listeners call
     * notifyItemChanged themselves around it.
     */
    public void setTouchIndex(int touchIndex) {
        this.touchIndex = touchIndex;
    }

    public int getTouchIndex() {
        return touchIndex;
    }

    public enum TouchType {
        ADD,//添加一行
        REMOVE,//删除一行
        UPDATE,
        ADDADDRESSBYSCAN,
        ADDADDRESSBYLIST
    }

    public MutiPayApplyAdapter(List<ItemPayApplyBean> data, MutiPayApplyAdapter.Lisenter lisenter) {
        // Every row inflates the same item layout and is backed by the caller's list.
        super(R.layout.item_muti_pay_apply, data);
        this.lisenter = lisenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemPayApplyBean item) {

        LinearLayout llInsertFocus = helper.findView(R.id.root);
        LinearLayout llScan = helper.findView(R.id.llScan);
        LinearLayout llAddressBook = helper.findView(R.id.llAddressBook);
        EditText etReceiveAddress = helper.findView(R.id.etReceiveAddress);
        EditText etApplyAmount = helper.findView(R.id.etApplyAmount);
        EditText etApplyRemark = helper.findView(R.id.etApplyRemark);
        // A recycled view still carries the watchers of the row it last showed, and those watchers
        // refer to that row's item and position. They are removed before the setText calls below,
        // so the text set for this row is not written into another row's bean.
        Object oldAmountWatcher = etApplyAmount.getTag(R.id.etApplyAmount);
        if (oldAmountWatcher instanceof TextWatcher) {
            etApplyAmount.removeTextChangedListener((TextWatcher) oldAmountWatcher);
        }
        Object oldRemarkWatcher = etApplyRemark.getTag(R.id.etApplyRemark);
        if (oldRemarkWatcher instanceof TextWatcher) {
            etApplyRemark.removeTextChangedListener((TextWatcher) oldRemarkWatcher);
        }
        TextView tvNum = helper.findView(R.id.tvNum);
        TextView tvApplyAmount = helper.findView(R.id.tvApplyAmount);
        TextView tvApplyRemark = helper.findView(R.id.tvApplyRemark);
        ImageView ivDel = helper.findView(R.id.ivDel);


        // The null check comes after the lookups and watcher removal, so a null item leaves the
        // view with no amount or remark watcher.
        if (item == null) {
            return;
        }

        // Every listener below captures this position at bind time; it reflects the list only as
        // of the last bind.
        final int position = getItemPosition(item);
        int showNumber = position + 1;


        tvApplyAmount.setText(getContext().getString(R.string.s42));

        // Only the row at touchIndex shows its scan and address-book buttons; the other rows show
        // the delete icon and the amount and remark labels instead.
        if (touchIndex == position) {//显示编辑状态
            llScan.setVisibility(View.VISIBLE);
            llAddressBook.setVisibility(View.VISIBLE);
            ivDel.setVisibility(View.GONE);
            tvApplyAmount.setVisibility(View.GONE);
            tvApplyRemark.setVisibility(View.GONE);
        } else {
            llScan.setVisibility(View.GONE);
            llAddressBook.setVisibility(View.GONE);
            ivDel.setVisibility(View.VISIBLE);
            tvApplyAmount.setVisibility(View.VISIBLE);
            tvApplyRemark.setVisibility(View.VISIBLE);
        }


        String tempAmount = item.getAmount();

        //显示数量
        if (!StringUtils.isEmpty(tempAmount)) {
            // A stored "0" on the editing row is shown as an empty field, so the user can type
            // without deleting the zero first. If the amount field has focus, the formatted value
            // is kept instead.
            if (tempAmount.equals("0") && touchIndex == position && !amountEditHasFoucus) {
                etApplyAmount.setText("");
            } else {
                etApplyAmount.setText(MathUtils.subZeroAndDot(tempAmount));
            }
        } else {
            etApplyAmount.setText("");
        }

        String auditRemark = item.getAuditRemark();
        //显示仅自己可见的备注
        if (!StringUtils.isEmpty(auditRemark)) {
            etApplyRemark.setText(auditRemark);
        }else {
            etApplyRemark.setText("");
        }

        // Row label is the s40 prefix followed by the one-based number; position 0 shows the
        // prefix plus "1".
        tvNum.setText(getContext().getString(R.string.s40) + showNumber);//地址编号

        String toAddress = item.getToAddress();
        if (!StringUtils.isEmpty(toAddress)) {
            etReceiveAddress.setText(toAddress);
        } else {
            etReceiveAddress.setText("");
        }

        //删除一行
        ivDel.setOnClickListener(v -> {
            if (lisenter != null) {
                lisenter.touch(MutiPayApplyAdapter.TouchType.REMOVE, position);
            }
        });

        // A long press anywhere on the row also requests removal. Returning false leaves the event
        // unconsumed.
        llInsertFocus.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (lisenter != null) {
                    lisenter.touch(MutiPayApplyAdapter.TouchType.REMOVE, position);
                }
                return false;
            }
        });

        //地址输入框焦点变化
        etReceiveAddress.setOnFocusChangeListener((view, hasfocus) -> {
            // On gaining focus in another row, this redraws the previously highlighted row, moves
            // touchIndex here and redraws this row so the edit controls switch over. Failures from
            // notifyItemChanged are only printed.
            if (hasfocus) {
                if (touchIndex != position) {
                    try {
                        notifyItemChanged(touchIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setTouchIndex(position);//记录高亮
                    try {
                        notifyItemChanged(touchIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // The address is written to the item only when the field loses focus, not on each
                // keystroke.
                String Address = etReceiveAddress.getText().toString();
                item.setToAddress(Address);
            }
        });

        //代币数量输入框输入内容后处理
        TextWatcher amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the row being edited updates its amount. For example, with decimals 2,
                // typing "1.234" gives 3 places, so the user sees a toast, the keyboard hides and
                // the text becomes the value rounded to 2 places. That setText runs this watcher
                // again, and the rounded text now passes the check.
                if (position == touchIndex) {
                    // 限制小数点后数字的位数，精确到decimals位
                    String amountText = etApplyAmount.getText().toString();
                    // The item gets the plain-string form, but the digit-count check below
                    // re-reads the raw field text.
                    amountText = BigDecimalUtils.toPlainString(amountText);
                    item.setAmount(amountText);
                    amountText = etApplyAmount.getText().toString();

                    if (MathUtils.getNumberOfDecimalPlace(amountText) > decimals) {
                        ToastUtils.showToast(R.string.str_input_exceed_accuracy);
                        KeyboardUtils.hideKeyboard(etApplyAmount);
                        String subAmount = MathUtils.getBigDecimalRundNumber(amountText, decimals);
                        //舍入多余小数，并刷新
                        etApplyAmount.setText(subAmount);
                    }
                }
            }
        };
        etApplyAmount.addTextChangedListener(amountWatcher);
        // Stored under the field's own id so the next convert on this view can find and remove
        // this watcher.
        etApplyAmount.setTag(R.id.etApplyAmount, amountWatcher);

        //代币数量输入框焦点变化
        etApplyAmount.setOnFocusChangeListener((view, hasfocus) -> {
            // Focus tracking here matches the address field but without try/catch. Losing focus on
            // the editing row stores the raw field text as the amount.
            if (hasfocus) {
                amountEditHasFoucus = true;
                if (touchIndex != position) {
                    notifyItemChanged(touchIndex);
                    setTouchIndex(position);//记录高亮
                    notifyItemChanged(touchIndex);
                }
            } else {
                amountEditHasFoucus = false;
                if (touchIndex == position) {
                    String amountText = etApplyAmount.getText().toString();
                    item.setAmount(amountText);
                }
            }

        });

        //备注输入完成后处理
        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the amount, the remark is saved on every change, whether or not this row
                // is the one being edited.
                String userRemark = etApplyRemark.getText().toString();
                item.setAuditRemark(userRemark);
            }
        };
        etApplyRemark.addTextChangedListener(remarkWatcher);
        etApplyRemark.setTag(R.id.etApplyRemark, remarkWatcher);

        //仅自己可见的备注输入框焦点变化
        etApplyRemark.setOnFocusChangeListener((view, hasfocus) -> {
            // Only moves the highlight; nothing is saved on blur because the remark watcher
            // already saves each change.
            if (hasfocus) {
                if (touchIndex != position) {
                    notifyItemChanged(touchIndex);
                    setTouchIndex(position);//记录高亮
                    notifyItemChanged(touchIndex);
                }
            }

        });

        etApplyRemark.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of Enter runs the check. Passing -1 makes showNumber 0, so
            // the validation toasts appear without the row-number prefix.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {//回车时校验当前行
                String tempAmount2 = etApplyAmount.getText().toString();
                String tempAddress = etReceiveAddress.getText().toString();
                String userRemark = etApplyRemark.getText().toString();
                item.setAuditRemark(userRemark);
                boolean checkAddress = checkAddress(-1, tempAddress);
                boolean checkAmount = checkAmount(-1, tempAmount2);

                // A failed address is cleared; a failed amount is left in the field.
                if (!checkAddress) {//地址校验，失败，清空，方便用户重新输入
                    etReceiveAddress.setText("");
                }

                if (checkAmount) {
                    try {
                        // A valid amount is shown in plain decimal form with all its digits. If
                        // parsing fails, the field is left as it is.
                        tempAmount2 = new BigDecimal(tempAmount2).toPlainString();
                        etApplyAmount.setText(MathUtils.subZeroAndDot(tempAmount2));
                    } catch (Exception e) {
                    }
                }

                // A new row is requested only from the last row, only while there are fewer than
                // 99 rows, and only if both checks passed. For example, with 3 rows and Enter on
                // position 2 with valid input, ADD is sent; the same input on position 1 adds
                // nothing.
                if (position == getData().size() - 1 && getData().size() < 99 && checkAmount && checkAddress) {//最后一行校验通过时添加新的一行
                    if (lisenter != null) {
                        lisenter.touch(MutiPayApplyAdapter.TouchType.ADD, position);
                    }
                }
            }
            // Returning false lets the EditText still receive the Enter key.
            return false;
        });

        // Sets touchIndex without redrawing before handing off to the listener; scan and
        // address-book picks are filled in by the listener.
        llScan.setOnClickListener(v -> {
            setTouchIndex(position);
            if (lisenter != null) {
                lisenter.touch(MutiPayApplyAdapter.TouchType.ADDADDRESSBYSCAN, position);
            }
        });
        llAddressBook.setOnClickListener(v -> {
            setTouchIndex(position);
            if (lisenter != null) {
                lisenter.touch(MutiPayApplyAdapter.TouchType.ADDADDRESSBYLIST, position);
            }
        });
    }

    //校验代币数量
    public boolean checkAmount(int index, String tempAmount) {
        // index is zero-based; -1 gives showNumber 0, and the toast then lacks the s44 row prefix.
        // An amount fails when it is empty, when Float cannot parse it, or when it parses to 0 or
        // less. For example, "abc", "0" and "-1" all fail with the same message, while "0.5"
        // passes.
        int showNumber = index + 1;
        if (StringUtils.isEmpty(tempAmount)) {
            if (showNumber > 0) {
                ToastUtils.showToast(getContext().getString(R.string.s44, showNumber + "") + getContext().getString(R.string.str_trade_amount));
            } else {
                ToastUtils.showToast(getContext().getString(R.string.str_trade_amount));
            }
            return false;
        }

        try {
            if (Float.parseFloat(tempAmount) <= 0) {
                if (showNumber > 0) {
                    ToastUtils.showToast(getContext().getString(R.string.s44, showNumber + "") + getContext().getString(R.string.str_trade_amount));
                } else {
                    ToastUtils.showToast(getContext().getString(R.string.str_trade_amount));
                }
                return false;
            }
        } catch (Exception e) {
            if (showNumber > 0) {
                ToastUtils.showToast(getContext().getString(R.string.s44, showNumber + "") + getContext().getString(R.string.str_trade_amount));
            } else {
                ToastUtils.showToast(getContext().getString(R.string.str_trade_amount));
            }
            return false;
        }

        return true;

    }

    //校验输入的收款地址是否合格
    public boolean checkAddress(int index, String tempAmount) {
        // The second parameter holds the address to check. An empty value fails. Otherwise
        // verifyAddress returns a JSON string, and the address counts as valid only if both
        // "success" and "payload" are true; optBoolean gives false for a missing key. Any
        // exception, including unparseable JSON, also reports the address as invalid.
        int showNumber = index + 1;
        if (StringUtils.isEmpty(tempAmount)) {
            if (showNumber > 0) {
                ToastUtils.showToast(getContext().getString(R.string.s44, showNumber + "") + getContext().getString(R.string.s41));
            } else {
                ToastUtils.showToast(getContext().getString(R.string.s41));
            }
            return false;
        }

        try {
            String callback_str = ChainLib.getInstance().verifyAddress(tempAmount, mainCoinType);
            JSONObject result = new JSONObject(callback_str);
            if (!result.optBoolean("success") || !result.optBoolean("payload")) {//无效地址
                if (showNumber > 0) {
                    ToastUtils.showToast(getContext().getString(R.string.s44, showNumber + "") + getContext().getString(R.string.str_invalid_address));
                } else {
                    ToastUtils.showToast(getContext().getString(R.string.str_invalid_address));
                }
                return false;
            }
        } catch (Exception e) {
            if (showNumber > 0) {
                ToastUtils.showToast(getContext().getString(R.string.s44, showNumber + "") + getContext().getString(R.string.str_invalid_address));
            } else {
                ToastUtils.showToast(getContext().getString(R.string.str_invalid_address));
            }
            return false;
        }

        return true;
    }
}

/*
 * Renders month options as selectable chips; the entry without a title becomes a number field when
 * selected. Titled entries are translated through LanguageUtil, and untitled ones use the custom
 * label. Edits in the field are kept between 1 and maxValue, and each accepted number goes to the
 * CustomerFun callback given at construction. Row taps are reported through llRoot as child
 * clicks.
 */
package com.brivovik.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.data.bean.TeamAddressMonthBean;
import com.my.data.util.LanguageUtil;
import com.my.mvvmhabit.utils.KeyboardUtils;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;

public class AddressMonthAdapter extends BaseQuickAdapter<TeamAddressMonthBean, BaseViewHolder> {

    /**
     * Callback that receives the month count typed into the custom field.
     */
    public interface CustomerFun {
        void apply(int value);
    }

    private CustomerFun fun;
    String preInputValue = null;
    /**
     * Upper bound for the custom entry; larger input is replaced by this value.
     */
    int maxValue = 100;

    public AddressMonthAdapter(List<TeamAddressMonthBean> data, CustomerFun fun) {
        super(R.layout.item_address_month, data);
        this.fun = fun;
        addChildClickViewIds(R.id.llRoot);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamAddressMonthBean item) {
        if (item != null) {
            TextView tvContent = helper.findView(R.id.tvContent);
            EditText etCustomerMonth = helper.findView(R.id.etCustomerMonth);

            RelativeLayout rlCustomerMonthContent = helper.findView(R.id.llRoot);

            String title = item.getTitle();
            boolean isEmpty = StringUtils.isEmpty(title);
            if (isEmpty) {
                title = getContext().getString(R.string.str_gas_fee_custom);
            } else {
                LanguageUtil languageUtil = new LanguageUtil();
                title = languageUtil.getTranslateText(item.getTitle());
            }
            tvContent.setText(title);

            int back = 0;
            boolean isSelected = item.isSlected();
            if (isSelected) {
                back = R.drawable.shape_corner16_081f211f_border00be78;
            } else {
                back = R.drawable.shape_corner16_081f211f;
            }

            // A selected entry without a title is the custom one: show the input instead of the text
            int showText = 8;
            int showEdit = 0;
            // Any unselected or titled row shows the text. Only the selected untitled row shows
            // the field, starting at 1 (0 is VISIBLE, 8 is GONE).
            if (!isSelected || !isEmpty) {
                KeyboardUtils.hideKeyboard(etCustomerMonth);
                showText = 0;
                showEdit = 8;
            } else{
                etCustomerMonth.setText("1");
            }
            tvContent.setVisibility(showText);
            etCustomerMonth.setVisibility(showEdit);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typing 250 rewrites the field to 100, which fires this method again and then
                    // passes 100 to the callback. Clearing the field or entering 0 rewrites it to
                    // 1, which in turn reports 1. Non-numeric text fails parsing and is dropped by
                    // the catch.
                    try {
                        String inputValue = s.toString();
                        if (!StringUtils.isEmpty(inputValue) && !inputValue.equals("0")) {
                            int value = Integer.parseInt(inputValue);
                            if (value > maxValue) {
                                etCustomerMonth.setText("" + maxValue);
                                etCustomerMonth.setSelection(etCustomerMonth.getText().length());

                            } else {
                                fun.apply(Integer.parseInt(inputValue));
                                preInputValue = inputValue;
                            }
                        } else {
                            etCustomerMonth.setText("1");
                            etCustomerMonth.setSelection(etCustomerMonth.getText().length());
                        }
                    } catch (Exception e) {

                    }
                }
            };
            // Recycled views keep the watcher from an earlier bind in a tag. Removing it before
            // adding the new one stops a single edit from firing several callbacks.
            Object oldWatcher = etCustomerMonth.getTag(R.id.etCustomerMonth);
            if (oldWatcher instanceof TextWatcher) {
                etCustomerMonth.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            etCustomerMonth.addTextChangedListener(watcher);
            etCustomerMonth.setTag(R.id.etCustomerMonth, watcher);
            rlCustomerMonthContent.setBackgroundResource(back);
        }
    }
}

/*
 * Numeric keypad that builds an entered value key by key and publishes it. The constructor
 * inflates a GridView, reads the showDecimal and isTrans flags from XML attributes and then builds
 * the twelve keys. Each key tap edits the shared StringBuilder and pushes the new text to the
 * LiveData and the optional listener. setInput, clear and setMaxInput act on the same buffer and
 * limit from outside.
 */
package com.brivovik.customer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.brivovik.R;

public class NumberKeyBoard extends LinearLayout {

    private final GridView keyBoard;
    private final LayoutInflater inflater;
    private final StringBuilder inputContent = new StringBuilder();
    private final MutableLiveData<String> inputData = new MutableLiveData<>();
    private boolean showDecimal = false;
    private OnValueChangeListsner mOnValueChangeListsner;
    private boolean isTrans = false;
    private int length = -1;

    public NumberKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        keyBoard = (GridView) inflater.inflate(R.layout.layout_number_keyboard, this, false);
        addView(keyBoard);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NumberKeyBoard);
        // Attributes are read by index, 0 for showDecimal and 1 for isTrans, so these indexes must
        // line up with R.styleable.NumberKeyBoard; both flags must be set before initView, which
        // builds the key labels from showDecimal.
        showDecimal = ta.getBoolean(0, false);
        isTrans = ta.getBoolean(1, false);
        ta.recycle();
        initView();
    }


    public void setOnValueChangeListsner(OnValueChangeListsner mOnValueChangeListsner) {
        this.mOnValueChangeListsner = mOnValueChangeListsner;
    }


    public MutableLiveData<String> getInputData() {
        return inputData;
    }

    private void initView() {
        // Position 9 is a blank key unless decimals are enabled, and position 11 is delete; the
        // click handler relies on these positions.
        String[] data = new String[]{"1", "2", "3"
                , "4", "5", "6"
                , "7", "8", "9"
                , !showDecimal ? "" : "·", "0", "delete"
        };

        keyBoard.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return data.length;
            }

            @Override
            public Object getItem(int i) {
                return data[i];
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                if (data[i].equals("delete")) {
                    View v = inflater.inflate(R.layout.layout_number_keyboard_item_image, viewGroup, false);
                    ImageView imageView = v.findViewById(R.id.keyboard_item_img);
                    imageView.setBackgroundResource(R.drawable.ic_baseline_west_24);
                    return v;
                }
                TextView v = (TextView) inflater.inflate(R.layout.layout_number_keyboard_item_button, viewGroup, false);
                v.setText(data[i]);
                return v;
            }
        });

        keyBoard.setOnItemClickListener((adapterView, view, i, l) -> {
            // Delete drops the last character; with isTrans an emptied buffer becomes "0", so "5"
            // then delete gives "0" rather than an empty value.
            if (i == 11) {
                if (inputContent.length() != 0) {
                    inputContent.delete(inputContent.length() - 1, inputContent.length());
                    if (inputContent.length() == 0) {
                        if (isTrans) inputContent.insert(0, "0");
                    }
                } else {
                    if (isTrans) inputContent.insert(0, "0");
                }
            } else if (i == 9) {
                // Only one decimal point is allowed; with decimals off the blank key changes
                // nothing but still republishes the current value.
                if (showDecimal) {
                    if (!inputContent.toString().contains(".")) {
                        inputContent.append(".");
                    }
                }
            } else {
                // With isTrans, a lone point becomes "0.", a further 0 on a zero integer is
                // ignored without publishing, and a leading 0 is dropped before a digit, so "0"
                // then 5 gives "5" while "0." then 0 gives "0.0".
                if (isTrans) {
                    if (inputContent.length() > 0) {//如果输入内容已经大于0
                        if (inputContent.toString().equals(".")) {
                            inputContent.insert(0, "0");
                        }
                        if (Double.parseDouble(inputContent.toString()) == 0) {//如果输入的内容等于0
                            if (data[i].equals("0") && !inputContent.toString().contains(".")) {//如果当前输入值为0
                                return;
                            }
                        }
                        if (inputContent.subSequence(0, 1).equals("0") && !data[i].equals(".")) {
                            if (!inputContent.toString().contains(".")) {
                                inputContent.delete(0, 1);
                            }
                        }
                    }
                }
                // A length of -1 means no limit; otherwise keys beyond the limit are dropped, e.g.
                // with 6 set, "123456" plus 7 stays "123456" but is published again.
                if (length == -1) {
                    inputContent.append(data[i]);
                } else {
                    if (inputContent.length() < length) {
                        inputContent.append(data[i]);
                    }
                }
            }
            // LiveData.setValue must run on the main thread, which holds for this click callback.
            inputData.setValue(inputContent.toString());
            if (mOnValueChangeListsner != null) {
                mOnValueChangeListsner.onChange(inputContent.toString());
            }
        });
    }

    public void setMaxInput(int length) {
        this.length = length;
    }

    public void clear() {
        // Empties the buffer without notifying the LiveData or listener, so observers keep the old
        // value until the next key.
        inputContent.delete(0, inputContent.length());
    }

    public void setInput(String data) {
        inputContent.setLength(0);
        // "0" leaves the buffer empty and publishes nothing; any other value replaces the buffer
        // and is published.
        if (!"0".equals(data)) {
            inputContent.append(data);
            inputData.setValue(inputContent.toString());
            if (mOnValueChangeListsner != null) {
                mOnValueChangeListsner.onChange(inputContent.toString());
            }
        }
    }

    public interface OnValueChangeListsner {
        void onChange(String value);
    }
}

/*
 * Adds email domain suggestions to a text field. The constructor is private, so
 * handlerShowEmailPop builds the popup and attaches a TextWatcher to the field. The first time the
 * text gains an '@', the watcher opens the popup below the field, fills five suggestions through
 * updateUI from the part before the '@', and hides the keyboard. Picking a suggestion closes the
 * popup, writes the suggestion into the field and puts the cursor at the end. Closing the popup in
 * any way refocuses the field and shows the keyboard again.
 */
package com.brivovik.customer;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivovik.R;
import com.my.mvvmhabit.utils.KeyboardUtils;
import com.my.mvvmhabit.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class EmailActionPopup extends PopupWindow {

    private final Context mContext;
    private OnClickListener listener;
    private OnTextChangeListener onTextChangeListener;

    private EmailActionPopup(Context context, OnClickListener pListener, OnTextChangeListener pOnTextChangeListener) {
        mContext = context;
        this.listener = pListener;
        this.onTextChangeListener = pOnTextChangeListener;
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        initUI();
    }


    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getColor(Context context, int resId) {
        return context.getResources().getColor(resId);
    }

    /**
     * Set in initUI; updateUI rewrites their text, and each click handler reads that text back as
     * the chosen address.
     */
    TextView tvGmail;
    TextView tvYahool;
    TextView tvOutlook;
    TextView tv163;
    TextView tvQQ;

    /**
     * 初始化弹窗列表
     */
    private void initUI() {
        setFocusable(true);// 设置PopupWindow可获得焦点
        setTouchable(true);// 设置PopupWindow可触摸
        setOutsideTouchable(true);// 设置非PopupWindow区域可触摸

        setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_email_remind, null);

        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(view);

        tvGmail = view.findViewById(R.id.tvGmail);
        tvYahool = view.findViewById(R.id.tvYahool);
        tvOutlook = view.findViewById(R.id.tvOutlook);
        tv163 = view.findViewById(R.id.tv163);
        tvQQ = view.findViewById(R.id.tvQQ);
        // Each row reads its own shown text, closes the popup and then passes the text to the
        // listener, so the dismiss listener's refocus happens before the field is rewritten.
        tvQQ.setOnClickListener(v -> {
            String emailName = tvQQ.getText().toString().trim();
            dismiss();
            if (listener != null) {
                listener.onClick(emailName);
            }
        });

        tv163.setOnClickListener(v -> {
            String emailName = tv163.getText().toString().trim();
            dismiss();
            if (listener != null) {
                listener.onClick(emailName);
            }
        });


        tvOutlook.setOnClickListener(v -> {
            String emailName = tvOutlook.getText().toString().trim();
            dismiss();
            if (listener != null) {
                listener.onClick(emailName);
            }
        });

        tvYahool.setOnClickListener(v -> {
            String emailName = tvYahool.getText().toString().trim();
            dismiss();
            if (listener != null) {
                listener.onClick(emailName);
            }
        });


        tvGmail.setOnClickListener(v -> {
            String emailName = tvGmail.getText().toString().trim();
            dismiss();
            if (listener != null) {
                listener.onClick(emailName);
            }
        });

    }

    /**
     * Each call adds a new watcher and popup to the field, and none is removed here, so calling it
     * twice on one field attaches two watchers.
     */
    public static void handlerShowEmailPop(Context context, EditText et, OnTextChangeListener pOnTextChangeListener) {

        // This holder and the one-element array below are mutable because the lambda and the
        // anonymous watcher can only capture effectively final locals.
        AtomicBoolean flag = new AtomicBoolean(false);

        WeakReference<Context> softReference = new WeakReference<>(context);
        if (softReference.get() != null && et != null) {
            // Stays true until the popup has opened for the current '@'. It is reset only when the
            // '@' disappears, so further typing after the '@' neither reopens nor refreshes the
            // list.
            final boolean[] isFirstInputEmailType = {true};
            EmailActionPopup emailPop = new EmailActionPopup(softReference.get(), emailName -> {
                //填入事件后 不触发弹窗
                flag.set(true);
                et.setText(emailName);
                //把光标设置到编辑处最后面
                et.setSelection(et.getText().toString().length());
            }, pOnTextChangeListener);
            emailPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    et.requestFocus();
                    KeyboardUtils.showKeyboard(et);
                }
            });

            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String emailInput = et.getText().toString();

                    // Called on every change, including the one from a picked suggestion, with
                    // whether the text holds '@'.
                    if (pOnTextChangeListener != null) {
                        pOnTextChangeListener.onTextChange(emailInput.contains("@"));
                    }

                    //填写@列表事件，不触发弹窗
                    if (flag.get()) {
                        flag.set(false);
                        return;
                    }
                    // Example: typing 'tom@' shows the list with suggestions built from 'tom'.
                    // Typing 'tom@g' next changes nothing, and deleting back to 'tom' closes the
                    // popup and rearms the first-time check.
                    if (emailInput.contains("@")) {
                        if (isFirstInputEmailType[0]) {
                            //弹出邮箱列表
                            if (!emailPop.isShowing()) {
                                emailPop.showAsDropDown(et);
                            }
                            emailPop.updateUI(emailInput);
                            KeyboardUtils.hideKeyboard(et);
                            isFirstInputEmailType[0] = false;
                        }
                    } else {
                        isFirstInputEmailType[0] = true;
                        if (emailPop.isShowing()) {
                            emailPop.dismiss();
                        }
                    }
                }
            });

        }

    }


    public void updateUI(String fullEmail) {
        if (StringUtils.isEmpty(fullEmail)) {
            return;
        }
        if (fullEmail.contains("@")) {
            String gmailStr = mContext.getString(R.string.str_name271, fullEmail.split("@", 2)[0]);
            String yahoolStr = mContext.getString(R.string.str_name272, fullEmail.split("@", 2)[0]);
            String outlookStr = mContext.getString(R.string.str_name273, fullEmail.split("@", 2)[0]);
            String mail163Str = mContext.getString(R.string.str_name274, fullEmail.split("@", 2)[0]);
            String mailQQStr = mContext.getString(R.string.str_name275, fullEmail.split("@", 2)[0]);
            if (tvGmail != null) {
                tvGmail.setText(gmailStr);
            }
            if (tvYahool != null) {
                tvYahool.setText(yahoolStr);
            }
            if (tvOutlook != null) {
                tvOutlook.setText(outlookStr);
            }
            if (tv163 != null) {
                tv163.setText(mail163Str);
            }
            if (tvQQ != null) {
                tvQQ.setText(mailQQStr);
            }
        }

    }


    public interface OnClickListener {
        void onClick(String emailName);
    }

    public interface OnTextChangeListener {
        /**
         * Receives true when the field's text contains '@'.
         */
        void onTextChange(Boolean isEmail);
    }


}

package com.brivovik.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.brivovik.R;
import com.my.mvvmhabit.utils.ToastUtils;

/**
 * Copies text to the clipboard and confirms with a toast. Empty text copies nothing.
 */
public class ClipboardUtil {

    public static void copyString(Context context, String text) {
        if (TextUtils.isEmpty(text)) return;
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showToast(context.getString(R.string.str_copy_success));
    }
}

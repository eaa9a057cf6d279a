package com.brivovik.customer;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brivovik.databinding.DialogRoleOperationBinding;

/**
 * Drop-down menu of a team role: rename (0), edit permissions (1) and delete (2). A pick closes the
 * menu and goes to the listener, which checks the privileges itself.
 */
public class RoleActionPopup extends PopupWindow {

    public interface OnClickListener {
        void onClick(int index);
    }

    public RoleActionPopup(Context context, OnClickListener listener) {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());

        DialogRoleOperationBinding binding = DialogRoleOperationBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.rename.setOnClickListener(v -> {
            dismiss();
            listener.onClick(0);
        });
        binding.edit.setOnClickListener(v -> {
            dismiss();
            listener.onClick(1);
        });
        binding.delete.setOnClickListener(v -> {
            dismiss();
            listener.onClick(2);
        });
    }
}

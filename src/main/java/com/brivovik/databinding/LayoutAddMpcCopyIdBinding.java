/*
 * Wraps the layout_add_mpc_copy_id layout: a LinearLayout root with a confirm button, four text
 * views and a TeamAvaterView. The inflate overloads build the tree and call bind. bind finds the
 * six children in declaration order and constructs the binding only when every one is present. No
 * public alias of the root is kept, so callers reach the container only through getRoot.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class LayoutAddMpcCopyIdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final TextView tvCopyInfo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSystemInfo;

    @NonNull
    public final TextView tvcountDownTime;

    /**
     * Typed as TeamAvaterView, so the view with id userAvater in the layout must be that class or
     * a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final TeamAvaterView userAvater;

    private LayoutAddMpcCopyIdBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
            @NonNull TextView tvCopyInfo, @NonNull TextView tvName, @NonNull TextView tvSystemInfo,
            @NonNull TextView tvcountDownTime, @NonNull TeamAvaterView userAvater) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.tvCopyInfo = tvCopyInfo;
        this.tvName = tvName;
        this.tvSystemInfo = tvSystemInfo;
        this.tvcountDownTime = tvcountDownTime;
        this.userAvater = userAvater;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddMpcCopyIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddMpcCopyIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root rather than parent, which is what
        // bind needs. Attachment is done separately by addView.
        View root = inflater.inflate(R.layout.layout_add_mpc_copy_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddMpcCopyIdBinding bind(@NonNull View rootView) {
        int id;
        // If more than one child is missing, only the first in this order is reported: btnConfirm,
        // tvCopyInfo, tvName, tvSystemInfo, tvcountDownTime, userAvater.
        missingId: {
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tvCopyInfo;
            TextView tvCopyInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyInfo == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSystemInfo;
            TextView tvSystemInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSystemInfo == null) {
                break missingId;
            }

            id = R.id.tvcountDownTime;
            TextView tvcountDownTime = ViewBindings.findChildViewById(rootView, id);
            if (tvcountDownTime == null) {
                break missingId;
            }

            id = R.id.userAvater;
            TeamAvaterView userAvater = ViewBindings.findChildViewById(rootView, id);
            if (userAvater == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups. A missing child is therefore reported
            // before a root of the wrong type would raise ClassCastException.
            return new LayoutAddMpcCopyIdBinding((LinearLayout) rootView, btnConfirm, tvCopyInfo,
                    tvName, tvSystemInfo, tvcountDownTime, userAvater);
        }
        // id holds the value set just before the lookup that returned null. getResourceName
        // renders it as package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

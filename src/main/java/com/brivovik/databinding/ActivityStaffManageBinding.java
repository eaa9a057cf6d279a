/*
 * Gives typed access to the views of the activity_staff_manage layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind, which looks up the five required children by
 * id and passes them to the private constructor, so a built instance never holds a null view. If a
 * child is absent, bind throws a NullPointerException naming the first missing id, checked in the
 * order finish, projectName, save, search, staffList.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ActivityStaffManageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView finish;

    @NonNull
    public final TextView projectName;

    @NonNull
    public final TextView save;

    @NonNull
    public final EditText search;

    @NonNull
    public final RecyclerView staffList;

    /**
     * Private, so instances come only from bind, which has already null-checked every view it
     * passes in.
     */
    private ActivityStaffManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView finish,
            @NonNull TextView projectName, @NonNull TextView save, @NonNull EditText search,
            @NonNull RecyclerView staffList) {
        this.rootView = rootView;
        this.finish = finish;
        this.projectName = projectName;
        this.save = save;
        this.search = search;
        this.staffList = staffList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStaffManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached
        // to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStaffManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params without attaching; attachment is done by
        // hand below because inflate with true would return parent instead of the inflated root
        // that bind needs.
        View root = inflater.inflate(R.layout.activity_staff_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStaffManageBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that failed;
        // the block can only be left by a break, since its last statement returns.
        missingId: {
            id = R.id.finish;
            ImageView finish = ViewBindings.findChildViewById(rootView, id);
            if (finish == null) {
                break missingId;
            }

            id = R.id.projectName;
            TextView projectName = ViewBindings.findChildViewById(rootView, id);
            if (projectName == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.staffList;
            RecyclerView staffList = ViewBindings.findChildViewById(rootView, id);
            if (staffList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new ActivityStaffManageBinding((LinearLayout) rootView, finish, projectName,
                    save, search, staffList);
        }
        // Reached only after a break, so id names the view that was null; for example, a layout
        // without a search view fails here with the resource name of R.id.search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

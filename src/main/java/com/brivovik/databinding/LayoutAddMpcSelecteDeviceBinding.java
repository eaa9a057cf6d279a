/*
 * Wraps the layout_add_mpc_selecte_device layout: a LinearLayout root holding a confirm button, a
 * LinearLayout container llMpcDeviceList, and a RadioGroup with two RadioButtons. inflate creates
 * the tree and passes its root to bind. bind resolves the five children by id and either returns
 * the binding or throws for the first absent one.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutAddMpcSelecteDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    /**
     * Typed as LinearLayout, so the view with this id in the layout must be a LinearLayout or
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout llMpcDeviceList;

    @NonNull
    public final RadioButton radioButtonFemale;

    @NonNull
    public final RadioButton radioButtonMale;

    /**
     * Held separately from its buttons. bind finds the group and each button by id from the root,
     * not through the group, so each of the three ids must exist somewhere under the root.
     */
    @NonNull
    public final RadioGroup radioGroupGender;

    private LayoutAddMpcSelecteDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnConfirm, @NonNull LinearLayout llMpcDeviceList,
            @NonNull RadioButton radioButtonFemale, @NonNull RadioButton radioButtonMale,
            @NonNull RadioGroup radioGroupGender) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.llMpcDeviceList = llMpcDeviceList;
        this.radioButtonFemale = radioButtonFemale;
        this.radioButtonMale = radioButtonMale;
        this.radioGroupGender = radioGroupGender;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddMpcSelecteDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached view with no parent. The root's XML layout params have no
        // container to be built against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddMpcSelecteDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the new root rather than parent, which bind
        // needs. addView then attaches it only when attachToParent is set.
        View root = inflater.inflate(R.layout.layout_add_mpc_selecte_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddMpcSelecteDeviceBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so leaving the block by break carries the missing
        // id to the error path. For example, a layout without radioButtonMale reports that id even
        // if radioGroupGender is missing too.
        missingId: {
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.llMpcDeviceList;
            LinearLayout llMpcDeviceList = ViewBindings.findChildViewById(rootView, id);
            if (llMpcDeviceList == null) {
                break missingId;
            }

            id = R.id.radioButtonFemale;
            RadioButton radioButtonFemale = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonFemale == null) {
                break missingId;
            }

            id = R.id.radioButtonMale;
            RadioButton radioButtonMale = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonMale == null) {
                break missingId;
            }

            id = R.id.radioGroupGender;
            RadioGroup radioGroupGender = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupGender == null) {
                break missingId;
            }

            return new LayoutAddMpcSelecteDeviceBinding((LinearLayout) rootView, btnConfirm,
                    llMpcDeviceList, radioButtonFemale, radioButtonMale, radioGroupGender);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

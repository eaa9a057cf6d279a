/*
 * Binds layout_card_create_price_and_input: a root LinearLayout holding a create button, three
 * EditText fields, a LinearLayout and a RecyclerView. Both inflate overloads funnel into bind.
 * bind resolves all six children in order and builds the binding only if every one is found. All
 * fields are final, so the same widget instances are used for the life of the binding.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutCardCreatePriceAndInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnCreate;
    @NonNull
    public final EditText etCardName;
    @NonNull
    public final EditText etFirstName;
    @NonNull
    public final EditText etLastName;
    @NonNull
    public final LinearLayout llCardInfo;
    @NonNull
    public final RecyclerView rvVersionContent;

    private LayoutCardCreatePriceAndInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreate,
                                                 @NonNull EditText etCardName, @NonNull EditText etFirstName,
                                                 @NonNull EditText etLastName, @NonNull LinearLayout llCardInfo,
                                                 @NonNull RecyclerView rvVersionContent) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.etCardName = etCardName;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.llCardInfo = llCardInfo;
        this.rvVersionContent = rvVersionContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardCreatePriceAndInputBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardCreatePriceAndInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Attaching is false here and done by the branch below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_card_create_price_and_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardCreatePriceAndInputBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        // Lookups run in the order btnCreate, etCardName, etFirstName, etLastName, llCardInfo,
        // rvVersionContent. If etFirstName and rvVersionContent are both absent, only etFirstName
        // is reported, because the break skips every later check.
        missingId: {
            id = R.id.btnCreate;
            Button btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.etCardName;
            // The lookup result is assigned to an EditText, so a view with this id of another type
            // throws ClassCastException rather than being treated as missing.
            EditText etCardName = ViewBindings.findChildViewById(rootView, id);
            if (etCardName == null) {
                break missingId;
            }

            id = R.id.etFirstName;
            EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.etLastName;
            EditText etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.llCardInfo;
            LinearLayout llCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (llCardInfo == null) {
                break missingId;
            }

            id = R.id.rvVersionContent;
            // The RecyclerView is bound as found, and no adapter or layout manager is set here;
            // configuring it is up to the caller.
            RecyclerView rvVersionContent = ViewBindings.findChildViewById(rootView, id);
            if (rvVersionContent == null) {
                break missingId;
            }

            // Only reached once all six children are non-null; the root cast requires a
            // LinearLayout and throws ClassCastException otherwise.
            return new LayoutCardCreatePriceAndInputBinding((LinearLayout) rootView, btnCreate, etCardName,
                    etFirstName, etLastName, llCardInfo, rvVersionContent);
        }
        // id is the first child that was not found; its full resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

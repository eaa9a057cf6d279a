/*
 * Wraps the layout_add_mpc_selecte_member layout, whose LinearLayout root holds a search EditText,
 * a hint TextView, three LinearLayout sections and a NestedScrollView. inflate builds the tree and
 * calls bind. bind looks up the six children in a fixed order and builds the binding only if all
 * are present. Otherwise it throws with the name of the first missing id.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutAddMpcSelecteMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView hint;

    @NonNull
    public final LinearLayout llAddMember;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llSearch;

    /**
     * NestedScrollView comes from androidx.core, so the layout must declare that class or a
     * subclass for this id.
     */
    @NonNull
    public final NestedScrollView scView;

    private LayoutAddMpcSelecteMemberBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etSearch, @NonNull TextView hint, @NonNull LinearLayout llAddMember,
            @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearch,
            @NonNull NestedScrollView scView) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.hint = hint;
        this.llAddMember = llAddMember;
        this.llEmpty = llEmpty;
        this.llSearch = llSearch;
        this.scView = scView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddMpcSelecteMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the result is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddMpcSelecteMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root, not parent, because attachToRoot is false. parent may be null
        // here, since the inflater accepts a null root.
        View root = inflater.inflate(R.layout.layout_add_mpc_selecte_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddMpcSelecteMemberBinding bind(@NonNull View rootView) {
        int id;
        // Checks run etSearch, hint, llAddMember, llEmpty, llSearch, scView. The first null breaks
        // out with id still set to that view's id, and later children are never looked up.
        missingId: {
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.llAddMember;
            LinearLayout llAddMember = ViewBindings.findChildViewById(rootView, id);
            if (llAddMember == null) {
                break missingId;
            }

            id = R.id.llEmpty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.llSearch;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.scView;
            NestedScrollView scView = ViewBindings.findChildViewById(rootView, id);
            if (scView == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed. An absent child is therefore
            // reported before a non-LinearLayout root could raise ClassCastException.
            return new LayoutAddMpcSelecteMemberBinding((LinearLayout) rootView, etSearch, hint,
                    llAddMember, llEmpty, llSearch, scView);
        }
        // Only reachable by break. For example, when llEmpty is absent, the message is the prefix
        // followed by the package-qualified name of llEmpty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

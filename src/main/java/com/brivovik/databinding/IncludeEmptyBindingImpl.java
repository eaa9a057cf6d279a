/*
 * Implements the empty-state binding: a LinearLayout root whose visibility follows the showEmpty
 * Integer. Setters record changes as bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and applies visibility. Construction maps the
 * root view, tags it, and forces a full first bind through invalidateAll.
 */
package com.brivovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeEmptyBindingImpl extends IncludeEmptyBinding {

    /**
     * Left null because the layout has no included sub-layouts and no id-only views to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The layout root, taken from slot 0 of the array that mapBindings fills.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot, enough for the root alone, which the private
        // constructor reads at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IncludeEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // can always return false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding's own tag on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Instance field initializers run before this constructor body, so mDirtyFlags starts all
        // ones; invalidateAll then narrows it to the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "rebind everything"; executeBindings tests with mask 0x3, so
                // this alone causes showEmpty to be applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether showEmpty or full invalidation, means executeBindings has work
            // left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the same variable id that setShowEmpty passes to notifyPropertyChanged; a value
        // that is not an Integer makes the cast throw ClassCastException.
        if (1 == variableId) {
            setShowEmpty((Integer) variable);
        }
        else {
            // Unknown variable ids are ignored, and returning false tells the caller nothing was
            // set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowEmpty(@Nullable Integer ShowEmpty) {
        // The value is stored before the flag is set, so a rebind triggered by the flag reads the
        // new value.
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the same lock the setters use, so a change made
        // during this pass sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer showEmpty = mShowEmpty;
        int androidxDatabindingViewDataBindingSafeUnboxShowEmpty = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                    // safeUnbox maps null to 0, which is View.VISIBLE, so a null showEmpty shows
                    // the view.
                    androidxDatabindingViewDataBindingSafeUnboxShowEmpty = ViewDataBinding.safeUnbox(showEmpty);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The Integer is passed straight to setVisibility, so callers supply View.VISIBLE,
                // INVISIBLE or GONE; for example, setShowEmpty(View.GONE) sets bit 0x1 and this
                // line hides the root.
                this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}

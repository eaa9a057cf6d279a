/*
 * Implements the recharge screen's data binding. Unlike the order-list binding, it has no
 * observable fields, so the only source of change is assigning a new view model or invalidating. A
 * 2-bit dirty mask records which of those happened, and executeBindings reads the view model's
 * finish command and attaches it as the click handler of an inner container. The other eight views
 * are only exposed as fields; no view-model data is written to them.
 */
package com.brivovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivovik.R;

public class ActivityTeamAccountRechargeBindingImpl extends ActivityTeamAccountRechargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null.
        sIncludes = null;
        // Eight views found by id fill slots 2 to 9. Slot 0 is the root, and slot 1 is the tagged
        // inner LinearLayout that gets the click handler.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llChangeCoinType, 2);
        sViewsWithIds.put(R.id.ivCoinLogo, 3);
        sViewsWithIds.put(R.id.tvCoinName, 4);
        sViewsWithIds.put(R.id.tvWarn, 5);
        sViewsWithIds.put(R.id.qrcode_border, 6);
        sViewsWithIds.put(R.id.ivAddressImage, 7);
        sViewsWithIds.put(R.id.tvAddressText, 8);
        sViewsWithIds.put(R.id.btnCopyAddress, 9);
    }
    /**
     * Bit 0x1 means a new view model and bit 0x2 means a full refresh; the constructor's
     * invalidateAll replaces this initial value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityTeamAccountRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: the root, one tagged view and eight views found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTeamAccountRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An observable field count of 0 means no change listeners are registered, which is why
        // onFieldChange simply returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing it is enough, because executeBindings tests
                // only the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model; other ids return false.
        if (2 == variableId) {
            setViewModel((com.brivovik.views.team.account.TeamAccountRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivovik.views.team.account.TeamAccountRechargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only this bit is set, and notifyPropertyChanged(2) tells listeners that variable 2
            // changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivovik.views.team.account.TeamAccountRechargeViewModel viewModel = mViewModel;
        com.my.mvvmhabit.binding.command.BindingCommand viewModelFinishClickCommand = null;

        // Both conditions use 0x3, so either a new view model (0x1) or an invalidation (0x2)
        // re-reads the command. For example, after setViewModel alone the mask is 0x1, and 0x1 &
        // 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.finishClickCommand
                    viewModelFinishClickCommand = viewModel.getFinishClickCommand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model, a null command is passed, so the container is still re-bound
            // on each dirty pass.
            com.taltalix.github.util.BindingAdaptersKt.onClickCommand(this.mboundView1, viewModelFinishClickCommand, false);
        }
    }
}

/*
 * Binds TeamAccountBillListViewModel state to the bill list layout. The constructor maps the
 * inflated views into indexed slots, and executeBindings copies a balance text, three visibility
 * ints and two click commands into the views. The fields balance, showDataList, showEmpty and
 * showAutoRenew are watched through listener slots 0 to 3. A change sets one bit in mDirtyFlags
 * and requestRebind schedules a pass, which clears the bits and updates only the views whose mask
 * matches. The include_empty layout is held as a contained binding that shares the lifecycle
 * owner, invalidation and pending-binding checks.
 */
package com.brivovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivovik.R;

public class ActivityTeamAccountBillListBindingImpl extends ActivityTeamAccountBillListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots cover every mapped view; slot 5 is the RelativeLayout that hosts
        // include_empty, whose own binding is placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(5, 
            new String[] {"include_empty"},
            new int[] {7},
            new int[] {com.brivovik.R.layout.include_empty});
        // Views with an id but no binding expression go in slots 8 to 11, so the constructor can
        // pass them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lxj.xpopup.R.id.title, 8);
        sViewsWithIds.put(R.id.srlRefresh, 9);
        sViewsWithIds.put(R.id.btn_renew, 10);
        sViewsWithIds.put(R.id.tvRenew, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.brivovik.databinding.IncludeEmptyBinding mboundView5;

    public ActivityTeamAccountBillListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array is indexed by those slots; 4 tells the base class to allocate the four
     * listener slots used in executeBindings.
     */
    private ActivityTeamAccountBillListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags the layout used to mark bound views, leaving each view's tag free for
        // other use.
        this.confirm.setTag(null);
        this.leftIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Slot 7 holds the include's binding, not a view; registering it lets this binding pass
        // lifecycle and rebinds down to it.
        this.mboundView5 = (com.brivovik.databinding.IncludeEmptyBinding) bindings[7];
        setContainedBinding(this.mboundView5);
        this.rlList.setTag(null);
        this.rlOrder.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5 and sits inside every mask in executeBindings (0x30, 0x31, 0x32,
                // 0x34, 0x38), so the next pass refreshes all views; it also replaces the all-ones
                // starting value.
                mDirtyFlags = 0x20L;
        }
        // The include is invalidated as well so it redraws in the same pass.
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if either this binding or the include still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 (viewModel) is handled; any other id returns false so the caller can
        // tell the variable does not belong to this layout.
        boolean variableSet = true;
        // 2 is the id of the "viewModel" variable
        if (2 == variableId) {
            // A non-null object of another type passed under id 2 fails this cast with
            // ClassCastException.
            setViewModel((com.brivovik.views.team.account.bill.TeamAccountBillListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivovik.views.team.account.bill.TeamAccountBillListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) lies inside masks 0x30 through 0x38, so a new model reloads every
            // observable and moves all four listeners to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so its LiveData is observed on the same lifecycle.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration or updateLiveDataRegistration
        // in executeBindings; returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBalance((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowDataList((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowAutoRenew((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBalance(androidx.lifecycle.LiveData<java.lang.String> ViewModelBalance, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false and causes no rebind,
        // and the three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDataList(androidx.databinding.ObservableInt ViewModelShowDataList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableInt ViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAutoRenew(androidx.databinding.ObservableInt ViewModelShowAutoRenew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelBalance = null;
        androidx.databinding.ObservableInt viewModelShowDataList = null;
        int viewModelShowDataListGet = 0;
        androidx.databinding.ObservableInt viewModelShowEmpty = null;
        int viewModelShowEmptyGet = 0;
        androidx.databinding.ObservableInt viewModelShowAutoRenew = null;
        java.lang.String viewModelBalanceGet = null;
        int viewModelShowAutoRenewGet = 0;
        com.brivovik.views.team.account.bill.TeamAccountBillListViewModel viewModel = mViewModel;
        com.my.mvvmhabit.binding.command.BindingCommand viewModelFinishClickCommand = null;
        com.my.mvvmhabit.binding.command.BindingCommand viewModelRechargeCommand = null;

        // 0x3f covers all six flags; with none set nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Commands are read only when the model itself changed or everything was invalidated,
            // since they have no listener slot.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.finishClickCommand
                    viewModelFinishClickCommand = viewModel.getFinishClickCommand();
                    // read viewModel.rechargeCommand
                    viewModelRechargeCommand = viewModel.getRechargeCommand();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.balance
                    viewModelBalance = viewModel.getBalance();
                }
                // Moves listener slot 0 to the current model's LiveData, so a replaced model's
                // LiveData no longer marks this binding dirty; with no model, null is passed on.
                updateLiveDataRegistration(0, viewModelBalance);

                // read com.my.mvvmhabit.utils.StringUtils.removeEmpty(viewModelBalance.getValue())
                viewModelBalanceGet = com.my.mvvmhabit.utils.StringUtils.removeEmpty(viewModelBalance != null ? viewModelBalance.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDataList
                    viewModelShowDataList = viewModel.getShowDataList();
                }
                updateRegistration(1, viewModelShowDataList);

                // With no model or no field the int stays 0, which is View.VISIBLE.
                if (viewModelShowDataList != null) {
                    // read viewModel.showDataList.get()
                    viewModelShowDataListGet = viewModelShowDataList.get();
                }
            }
            // Example: if only showEmpty fires, dirtyFlags is 0x4; 0x4 & 0x34 is nonzero while 0x4
            // against 0x30, 0x31, 0x32 and 0x38 gives 0, so only this block and the setShowEmpty
            // call below run.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showEmpty
                    viewModelShowEmpty = viewModel.getShowEmpty();
                }
                updateRegistration(2, viewModelShowEmpty);

                if (viewModelShowEmpty != null) {
                    // read viewModel.showEmpty.get()
                    viewModelShowEmptyGet = viewModelShowEmpty.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showAutoRenew
                    viewModelShowAutoRenew = viewModel.getShowAutoRenew();
                }
                updateRegistration(3, viewModelShowAutoRenew);

                if (viewModelShowAutoRenew != null) {
                    // read viewModel.showAutoRenew.get()
                    viewModelShowAutoRenewGet = viewModelShowAutoRenew.get();
                }
            }
        }
        // Both commands are null when there is no model.
        if ((dirtyFlags & 0x30L) != 0) {

            com.taltalix.github.util.BindingAdaptersKt.onClickCommand(this.confirm, viewModelRechargeCommand, false);
            com.taltalix.github.util.BindingAdaptersKt.onClickCommand(this.leftIcon, viewModelFinishClickCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelBalanceGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The int goes straight to setVisibility, so showAutoRenew must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView3.setVisibility(viewModelShowAutoRenewGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The include receives the int through its own setter, which marks it for its next
            // pass.
            this.mboundView5.setShowEmpty(viewModelShowEmptyGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Same rule as above: showDataList must hold a View visibility constant for the
            // RecyclerView.
            this.rlOrder.setVisibility(viewModelShowDataListGet);
        }
        // Runs the include's pending bindings in this same pass, after setShowEmpty has marked it
        // dirty.
        executeBindingsOn(mboundView5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.balance
        flag 1 (0x2L): viewModel.showDataList
        flag 2 (0x4L): viewModel.showEmpty
        flag 3 (0x8L): viewModel.showAutoRenew
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

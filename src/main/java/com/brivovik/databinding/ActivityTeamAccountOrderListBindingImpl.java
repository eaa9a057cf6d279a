/*
 * Connects a team-account order list screen to its view model through AndroidX data binding. A
 * 4-bit dirty mask records what changed: 0x1 the showDataList value, 0x2 the showEmpty value, 0x4
 * a new view model, and 0x8 a full refresh. Setters and observable callbacks only set bits and
 * request a rebind. executeBindings later reads and clears the mask and updates only the views
 * whose mask overlaps it. The nested empty-state binding is invalidated, given the lifecycle owner
 * and executed together with this one, so both refresh as a unit.
 */
package com.brivovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivovik.R;

public class ActivityTeamAccountOrderListBindingImpl extends ActivityTeamAccountOrderListBinding {

    /**
     * The bindings array has 8 slots; the included empty-state layout sits inside slot 2 and its
     * own binding is placed at slot 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"include_empty"},
            new int[] {4},
            new int[] {com.brivovik.R.layout.include_empty});
        // These views are found by resource id rather than by tag. They fill slots 5 to 7, which
        // the constructor casts to the title TextView, the right icon and the refresh layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lxj.xpopup.R.id.title, 5);
        sViewsWithIds.put(R.id.rightIcon, 6);
        sViewsWithIds.put(2131297562, 7);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces the mask with 0x8
     * before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Nested binding for the included empty-state layout; several methods below forward their
     * calls to it.
     */
    @Nullable
    private final com.brivovik.databinding.IncludeEmptyBinding mboundView21;

    public ActivityTeamAccountOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 8-slot array before the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTeamAccountOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here is the count of observable slots; slot 0 is showDataList and slot 1 is
        // showEmpty, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that mapBindings used to place this view in the array.
        this.leftIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.brivovik.databinding.IncludeEmptyBinding) bindings[4];
        // Registers the included binding as a child, so this binding manages it.
        setContainedBinding(this.mboundView21);
        this.rlOrder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than OR-ed, and 0x8 falls inside every mask that
                // executeBindings tests, so the next pass rewrites all views.
                mDirtyFlags = 0x8L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending for this binding.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model; any other id is left unset and false is returned.
        if (2 == variableId) {
            setViewModel((com.brivovik.views.team.account.order.TeamAccountOrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivovik.views.team.account.order.TeamAccountOrderListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner to the include as well, so its bindings follow the same
        // lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDataList((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowDataList(androidx.databinding.ObservableInt ViewModelShowDataList, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the binding dirty; any other field id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableInt ViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelShowDataListGet = 0;
        int viewModelShowEmptyGet = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivovik.views.team.account.order.TeamAccountOrderListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelShowDataList = null;
        androidx.databinding.ObservableInt viewModelShowEmpty = null;
        com.my.mvvmhabit.binding.command.BindingCommand viewModelFinishClickCommand = null;

        // 0xd covers showDataList, 0xc the click command and 0xe showEmpty. For example, if only
        // showEmpty fires, dirtyFlags is 0x2: 0x2 & 0xe is nonzero, but 0x2 & 0xd and 0x2 & 0xc
        // are zero, so only the empty view is refreshed.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDataList
                    viewModelShowDataList = viewModel.getShowDataList();
                }
                // Keeps observable slot 0 listening to the current showDataList object, so its
                // later set calls reach onFieldChange.
                updateRegistration(0, viewModelShowDataList);


                if (viewModelShowDataList != null) {
                    // read viewModel.showDataList.get()
                    viewModelShowDataListGet = viewModelShowDataList.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.finishClickCommand
                        viewModelFinishClickCommand = viewModel.getFinishClickCommand();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEmpty
                        viewModelShowEmpty = viewModel.getShowEmpty();
                    }
                updateRegistration(1, viewModelShowEmpty);


                if (viewModelShowEmpty != null) {
                    // read viewModel.showEmpty.get()
                    viewModelShowEmptyGet = viewModelShowEmpty.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Binds the view model's finish command to the left icon; when the view model is null,
            // the command passed is null.
            com.taltalix.github.util.BindingAdaptersKt.onClickCommand(this.leftIcon, viewModelFinishClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView21.setShowEmpty(viewModelShowEmptyGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The int is used directly as a View visibility constant. With no view model the value
            // stays 0, which is View.VISIBLE.
            this.rlOrder.setVisibility(viewModelShowDataListGet);
        }
        // Runs the include's pending bindings in the same pass, after its showEmpty value has been
        // set.
        executeBindingsOn(mboundView21);
    }
}

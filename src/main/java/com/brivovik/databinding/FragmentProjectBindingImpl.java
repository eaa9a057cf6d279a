/*
 * Binds the project screen layout. A 27-slot table is filled from the inflated root, and its slots
 * are cast into the superclass's view fields. Two included empty-state layouts become child
 * bindings. Four ObservableInt values from the view model control the visibility of the two
 * refresh layouts and the empty state of the two includes. setViewModel and the onChange handlers
 * only set bits in mDirtyFlags and ask for a rebind; executeBindings later snapshots and clears
 * those bits, re-reads only the values whose bits are set, re-registers listeners on them and
 * pushes the results into the views.
 */
package com.brivovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivovik.R;

public class FragmentProjectBindingImpl extends FragmentProjectBinding {

    /**
     * Says where included layouts sit: the layout in slot 2 holds an include_empty whose binding
     * goes into slot 5, and the layout in slot 4 holds another whose binding goes into slot 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count 27 (indices 0 to 26) must match the 27 passed to mapBindings in the
        // public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(2, 
            new String[] {"include_empty"},
            new int[] {5},
            new int[] {R.layout.include_empty});
        sIncludes.setIncludes(4, 
            new String[] {"include_empty"},
            new int[] {6},
            new int[] {R.layout.include_empty});
        // Views found by resource ID get fixed slots 7 to 26, and the private constructor reads
        // each back from that index; for example, R.id.toolbar is read from slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llDataInfo, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.llSelectProject, 9);
        sViewsWithIds.put(R.id.tvProjectName, 10);
        sViewsWithIds.put(R.id.ivReset, 11);
        sViewsWithIds.put(R.id.viewResetNew, 12);
        sViewsWithIds.put(R.id.ivProjectSetting, 13);
        sViewsWithIds.put(R.id.commonTabLayout, 14);
        sViewsWithIds.put(R.id.ivFilter, 15);
        sViewsWithIds.put(R.id.llAddressContent, 16);
        sViewsWithIds.put(R.id.rlOpera, 17);
        sViewsWithIds.put(R.id.ivCreateAddress, 18);
        sViewsWithIds.put(R.id.ivExportAddress, 19);
        sViewsWithIds.put(R.id.ivTransfer, 20);
        sViewsWithIds.put(R.id.tvAvaliableAmount, 21);
        sViewsWithIds.put(R.id.tvExportInfo, 22);
        sViewsWithIds.put(R.id.rcAddressList, 23);
        sViewsWithIds.put(R.id.rcList, 24);
        sViewsWithIds.put(R.id.slRefresh, 25);
        sViewsWithIds.put(R.id.llEmpty, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Child binding for the include inside the slot-2 layout, taken from slot 5; executeBindings
     * gives it the showAddressEmpty value.
     */
    @NonNull
    private final com.brivovik.databinding.IncludeEmptyBinding mboundView2;
    /**
     * Child binding for the include inside the slot-4 layout, taken from slot 6; executeBindings
     * gives it the showTransEmpty value.
     */
    @NonNull
    private final com.brivovik.databinding.IncludeEmptyBinding mboundView4;

    /**
     * mapBindings walks the root and fills an Object[27] using the include table and the ID table,
     * then the array goes to the private constructor.
     */
    public FragmentProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed up is the number of observable local fields, matching IDs 0 to 3 in
     * onFieldChange. Each argument is cast from its slot, so the order must line up with the
     * superclass constructor's parameters; slot 0 is the root and slots 1 to 4 are the bound
     * layouts.
     */
    private FragmentProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.brivovik.views.common.view.CommonTabLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[25]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            );
        // Slot 0 is the root LinearLayout, kept here because it has no ID field; its tag and the
        // tags of the four bound layouts below are cleared once mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 5 holds the first include's binding object rather than a view, and
        // setContainedBinding makes it a child of this binding.
        this.mboundView2 = (com.brivovik.databinding.IncludeEmptyBinding) bindings[5];
        setContainedBinding(this.mboundView2);
        this.mboundView4 = (com.brivovik.databinding.IncludeEmptyBinding) bindings[6];
        setContainedBinding(this.mboundView4);
        this.rlAddressInfo.setTag(null);
        this.rlList.setTag(null);
        this.srlAddressRefresh.setTag(null);
        this.srlRefresh.setTag(null);
        // Attaches this binding to the root view; invalidateAll then marks everything dirty so the
        // first executeBindings applies every value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is flag 5, which is part of every mask executeBindings tests (0x3f, 0x31, 0x32,
        // 0x34, 0x38), so this single bit forces all four values to be re-read; for example, 0x20
        // & 0x31 = 0x20, not 0. Assigning instead of OR-ing also replaces the all-ones starting
        // value.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated too, so their own bindings run again.
        mboundView2.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has dirty bits or either include does; the lock covers
        // only this binding's flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.brivovik.views.project.ProjectFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivovik.views.project.ProjectFragmentViewModel ViewModel) {
        // The field is set before flag 4 (0x10), which every per-value mask includes, so the next
        // executeBindings reads all four observables from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the two includes follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTrans((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowAddress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowTransEmpty((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowAddressEmpty((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableInt reports its own changes with field ID 0; that sets bit 0x1 and returns true
     * to ask for a rebind, while any other field ID is ignored.
     */
    private boolean onChangeViewModelShowTrans(androidx.databinding.ObservableInt ViewModelShowTrans, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for showAddress, setting bit 0x2.
     */
    private boolean onChangeViewModelShowAddress(androidx.databinding.ObservableInt ViewModelShowAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for showTransEmpty, setting bit 0x4.
     */
    private boolean onChangeViewModelShowTransEmpty(androidx.databinding.ObservableInt ViewModelShowTransEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for showAddressEmpty, setting bit 0x8.
     */
    private boolean onChangeViewModelShowAddressEmpty(androidx.databinding.ObservableInt ViewModelShowAddressEmpty, int fieldId) {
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
        // Flags are copied and zeroed in one locked step, so a change that arrives while the views
        // are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay when the model or an observable is null: each value becomes 0, and 0
        // passed to setVisibility is View.VISIBLE.
        androidx.databinding.ObservableInt viewModelShowTrans = null;
        int viewModelShowTransGet = 0;
        androidx.databinding.ObservableInt viewModelShowAddress = null;
        int viewModelShowAddressGet = 0;
        androidx.databinding.ObservableInt viewModelShowTransEmpty = null;
        int viewModelShowTransEmptyGet = 0;
        androidx.databinding.ObservableInt viewModelShowAddressEmpty = null;
        int viewModelShowAddressEmptyGet = 0;
        com.brivovik.views.project.ProjectFragmentViewModel viewModel = mViewModel;

        // 0x3f covers all six flags; when none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is flag 0 (showTrans), flag 4 (new model) or flag 5 (invalidateAll).
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showTrans
                    viewModelShowTrans = viewModel.getShowTrans();
                }
                // Moves the listener for local field 0 onto the current observable, or drops it
                // when the observable is null, so later set() calls reach
                // onChangeViewModelShowTrans.
                updateRegistration(0, viewModelShowTrans);
                // read viewModel.showTrans.get()
                viewModelShowTransGet = viewModelShowTrans != null ? viewModelShowTrans.get() : 0;
            }
            // 0x32 means showAddress changed, the model was replaced, or invalidateAll ran; the
            // observable is registered as local field 1.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showAddress
                    viewModelShowAddress = viewModel.getShowAddress();
                }
                updateRegistration(1, viewModelShowAddress);
                // read viewModel.showAddress.get()
                viewModelShowAddressGet = viewModelShowAddress != null ? viewModelShowAddress.get() : 0;
            }
            // 0x34 means showTransEmpty changed, the model was replaced, or invalidateAll ran; the
            // observable is registered as local field 2.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showTransEmpty
                    viewModelShowTransEmpty = viewModel.getShowTransEmpty();
                }
                updateRegistration(2, viewModelShowTransEmpty);
                // read viewModel.showTransEmpty.get()
                viewModelShowTransEmptyGet = viewModelShowTransEmpty != null ? viewModelShowTransEmpty.get() : 0;
            }
            // 0x38 means showAddressEmpty changed, the model was replaced, or invalidateAll ran.
            // Example: a set() on showAddressEmpty alone leaves the flags at 0x8, so only this
            // branch reads and only mboundView2 is updated.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showAddressEmpty
                    viewModelShowAddressEmpty = viewModel.getShowAddressEmpty();
                }
                updateRegistration(3, viewModelShowAddressEmpty);
                // read viewModel.showAddressEmpty.get()
                viewModelShowAddressEmptyGet = viewModelShowAddressEmpty != null ? viewModelShowAddressEmpty.get() : 0;
            }
        }
        // Each view is written under the same mask used to read its value, so the default 0 of an
        // unread value never overwrites a view whose value did not change.
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView2.setShowEmpty(viewModelShowAddressEmptyGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView4.setShowEmpty(viewModelShowTransEmptyGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The int goes straight to setVisibility, so showAddress must hold a View visibility
            // constant; the same holds for showTrans below.
            this.srlAddressRefresh.setVisibility(viewModelShowAddressGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.srlRefresh.setVisibility(viewModelShowTransGet);
        }
        // Runs the includes' pending bindings now, so their setShowEmpty values reach their views
        // in this same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showTrans
        flag 1 (0x2L): viewModel.showAddress
        flag 2 (0x4L): viewModel.showTransEmpty
        flag 3 (0x8L): viewModel.showAddressEmpty
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Binds a ProjectHistoryCallBackViewModel to the history-callback screen, forwarding its showEmpty
 * ObservableInt to the included include_empty binding. The three bits of mDirtyFlags record what
 * changed: showEmpty, the view model, or a full invalidation. A change sets a bit and asks for a
 * rebind. executeBindings then takes the bits under the lock, re-registers showEmpty as local
 * field 0 and passes its int to the include. The constructor runs invalidateAll, so the first pass
 * always pushes a value.
 */
package com.brivovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityProjectHistoryCallbackBindingImpl extends ActivityProjectHistoryCallbackBinding {

    /**
     * Uses eight slots. The RelativeLayout in slot 1 contains include_empty, and that include's
     * binding is stored in slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_empty"},
            new int[] {2},
            new int[] {com.brivovik.R.layout.include_empty});
        // Maps view ids to slots 3 to 7. R.id.ivFilter goes to slot 5, which the constructor hands
        // to the ivFilter field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296917, 3);
        sViewsWithIds.put(2131297099, 4);
        sViewsWithIds.put(com.brivovik.R.id.ivFilter, 5);
        sViewsWithIds.put(com.brivovik.R.id.sfRefresh, 6);
        sViewsWithIds.put(com.brivovik.R.id.sfList, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final com.brivovik.databinding.IncludeEmptyBinding mboundView11;

    public ActivityProjectHistoryCallbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 8-slot array in one pass over the tree, guided by the tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityProjectHistoryCallbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, which covers the showEmpty observable alone. Slots 3,
        // 5 and 4 become ivClose, ivFilter and llSelectCoinName.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used for mapping once the view is kept in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.brivovik.databinding.IncludeEmptyBinding) bindings[2];
        // Makes the include a child binding, so rebind requests and lifecycle changes reach it.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4. That bit lies inside the 0x7 mask, so the next
                // executeBindings re-reads the view model and showEmpty.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit of this binding is set, or while the include has its own
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 maps to setViewModel. Any other id returns false and leaves the state
        // unchanged.
        if (2 == variableId) {
            setViewModel((com.brivovik.views.project.ProjectHistoryCallBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivovik.views.project.ProjectHistoryCallBackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x2, so bits already set by showEmpty changes survive until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // Schedules the rebind, so the new view model's showEmpty is read on the next frame.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, showEmpty, is watched. Any other id leads to false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableInt ViewModelShowEmpty, int fieldId) {
        // ObservableInt reports field id 0 when its value changes. That sets bit 0x1 and returns
        // true, so the base class requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock means a change arriving mid-pass sets new bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivovik.views.project.ProjectHistoryCallBackViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelShowEmpty = null;
        int viewModelShowEmptyGet = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showEmpty
                    viewModelShowEmpty = viewModel.getShowEmpty();
                }
                // Registering null unhooks the listener from any earlier showEmpty, for example
                // after setViewModel(null).
                updateRegistration(0, viewModelShowEmpty);


                // Example: if showEmpty holds 1, the include receives 1. If the view model is
                // null, the include receives 0.
                if (viewModelShowEmpty != null) {
                    // read viewModel.showEmpty.get()
                    viewModelShowEmptyGet = viewModelShowEmpty.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView11.setShowEmpty(viewModelShowEmptyGet);
        }
        // Executes the include's pending bindings at once, so it shows the new showEmpty value in
        // this pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showEmpty
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

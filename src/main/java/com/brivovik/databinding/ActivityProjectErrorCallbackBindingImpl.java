/*
 * Binds a ProjectErrorCallBackViewModel to the error-callback screen, where the only bound value
 * is the view model's showEmpty ObservableInt, which is passed on to the included include_empty
 * binding. Setting the view model, or a change in showEmpty, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits under the object lock, re-reads
 * showEmpty and re-registers it as local field 0. It then passes the int to the include and
 * flushes it. The constructor runs invalidateAll, so the first pass sends a value even when no
 * view model has been set.
 */
package com.brivovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityProjectErrorCallbackBindingImpl extends ActivityProjectErrorCallbackBinding {

    /**
     * There are eight binding slots. Slot 1, the RelativeLayout, holds the include_empty layout,
     * and that include's binding goes into slot 2.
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
        // Maps the id of each view that has no binding expression to a slot from 3 to 7. The
        // constructor hands these slots to the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296917, 3);
        sViewsWithIds.put(2131297099, 4);
        sViewsWithIds.put(com.brivovik.R.id.ivHistory, 5);
        sViewsWithIds.put(com.brivovik.R.id.sfRefresh, 6);
        sViewsWithIds.put(com.brivovik.R.id.sfList, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final com.brivovik.databinding.IncludeEmptyBinding mboundView11;

    public ActivityProjectErrorCallbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 8-slot array using the two tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityProjectErrorCallbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable, showEmpty, which executeBindings
        // registers under id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag this view carried for mapping, now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.brivovik.databinding.IncludeEmptyBinding) bindings[2];
        // Registers the include as a child binding, so rebinding and lifecycle reach it through
        // this binding.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them. Bit 0x4 alone falls inside the
                // 0x7 mask, so the next executeBindings re-reads everything.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit or the include still has
            // work. The lock guards only this binding's own flags.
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
        // Only variable id 2, the view model, is accepted. Any other id returns false, so the
        // caller knows nothing was set. A wrong object type for id 2 throws ClassCastException.
        if (2 == variableId) {
            setViewModel((com.brivovik.views.project.ProjectErrorCallBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivovik.views.project.ProjectErrorCallBackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0x2 without clearing the others, so an earlier showEmpty change is still
            // handled in the same pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes the same lifecycle as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the showEmpty observable registered in executeBindings. Any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableInt ViewModelShowEmpty, int fieldId) {
        // Field id 0 is what ObservableInt reports when its value is set. The new value therefore
        // marks bit 0x1 and returns true, which asks for a rebind.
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
            // Takes a snapshot and clears it under the lock. A change that arrives during binding
            // then sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivovik.views.project.ProjectErrorCallBackViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelShowEmpty = null;
        int viewModelShowEmptyGet = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showEmpty
                    viewModelShowEmpty = viewModel.getShowEmpty();
                }
                // When the view model or its showEmpty is null, registering null drops the
                // listener on any earlier observable.
                updateRegistration(0, viewModelShowEmpty);


                // Example: a view model whose showEmpty holds 1 passes 1 to the include. A null
                // view model or null showEmpty leaves the default of 0.
                if (viewModelShowEmpty != null) {
                    // read viewModel.showEmpty.get()
                    viewModelShowEmptyGet = viewModelShowEmpty.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView11.setShowEmpty(viewModelShowEmptyGet);
        }
        // Runs the include's pending bindings now, so its empty state matches this pass.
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

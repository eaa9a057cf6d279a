/*
 * Implements the trade record binding: it maps the layout's views into slots, records changed
 * inputs as dirty bits, and on each binding pass copies the view model's showEmpty value into an
 * included empty-state layout. setViewModel and changes to the observed showEmpty both set bits
 * and request a rebind. executeBindings reads and clears the bits under the object lock, then
 * refreshes the include. Invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to the included binding.
 */
package com.brivovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivovik.R;

public class ActivityProjectTradeRecordBindingImpl extends ActivityProjectTradeRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root LinearLayout, 1 a RelativeLayout, 2 the included binding,
        // and 3 to 10 the ID-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The view in slot 1 hosts include_empty, and that layout's binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_empty"},
            new int[] {2},
            new int[] {com.brivovik.R.layout.include_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view IDs and values are slot indexes; the slots feed the superclass fields in
        // the private constructor.
        sViewsWithIds.put(2131296917, 3);
        sViewsWithIds.put(2131297099, 4);
        sViewsWithIds.put(2131296956, 5);
        sViewsWithIds.put(2131297776, 6);
        sViewsWithIds.put(R.id.ivSearch, 7);
        sViewsWithIds.put(R.id.ivFilter, 8);
        sViewsWithIds.put(R.id.sfBillRefresh, 9);
        sViewsWithIds.put(R.id.sfBillList, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.brivovik.databinding.IncludeEmptyBinding mboundView11;

    public ActivityProjectTradeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityProjectTradeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 matches the single observed field, local field 0 (showEmpty) in
        // onFieldChange; slot order differs from parameter order, so ivFilter comes from slot 8
        // and ivSearch from slot 7.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.brivovik.databinding.IncludeEmptyBinding) bindings[2];
        // Registers the include as a child binding so that it is tied to this one.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Marks everything dirty so that the first pass pushes current values into the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes the 0x7 mask that
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, and it is checked outside the lock.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ID 2 is accepted, the same ID that setViewModel passes to notifyPropertyChanged;
        // other IDs return false, and a value of the wrong type fails the cast.
        if (2 == variableId) {
            setViewModel((com.brivovik.views.project.ProjectTradeRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivovik.views.project.ProjectTradeRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the model itself as changed, so the next pass re-reads showEmpty from the
            // new model and registers on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableInt ViewModelShowEmpty, int fieldId) {
        // fieldId 0 means the observable as a whole changed; returning true asks the base class to
        // schedule a rebind.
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
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowEmptyInt = 0;
        androidx.databinding.ObservableInt viewModelShowEmpty = null;
        com.brivovik.views.project.ProjectTradeRecordViewModel viewModel = mViewModel;

        // 0x7 covers all three flags, so any change re-reads; for example, a showEmpty change
        // alone gives 0x1, which still passes.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showEmpty
                    viewModelShowEmpty = viewModel.getShowEmpty();
                }
                // Points observed slot 0 at the current showEmpty; when the model is null, null is
                // passed here.
                updateRegistration(0, viewModelShowEmpty);


                // A null model or a null showEmpty leaves the value at 0, and the include receives
                // 0.
                if (viewModelShowEmpty != null) {
                    // read viewModel.showEmpty.get()
                    viewModelShowEmptyInt = viewModelShowEmpty.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView11.setShowEmpty(viewModelShowEmptyInt);
        }
        // Runs the include's pending bindings now, in this same pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showEmpty
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

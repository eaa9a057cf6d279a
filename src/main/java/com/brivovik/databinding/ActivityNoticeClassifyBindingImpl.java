/*
 * Connects the notice classify layout to a NoticeClassifyViewModel. The view model's showDataList
 * sets the RecyclerView's visibility, showEmpty is passed into the included empty-state binding,
 * and finishClickCommand is attached to an ImageView. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits
 * and refreshes only the views they cover. The included binding is invalidated, checked, rebound
 * and given the lifecycle owner together with this one.
 */
package com.brivovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivovik.BR;
import com.brivovik.R;

public class ActivityNoticeClassifyBindingImpl extends ActivityNoticeClassifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: the RelativeLayout in slot 2 (rlList) hosts include_empty, and that
        // layout's binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"include_empty"},
            new int[] {4},
            new int[] {R.layout.include_empty});
        sViewsWithIds = new SparseIntArray();
        // The title view has an id but no binding expression, so it is mapped by id into slot 5
        // and becomes the superclass's TextView.
        sViewsWithIds.put(com.lxj.xpopup.R.id.title, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.brivovik.databinding.IncludeEmptyBinding mboundView2;

    public ActivityNoticeClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slots as 0 root LinearLayout, 1 ImageView, 2 RelativeLayout, 3
        // RecyclerView, 4 included binding and 5 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNoticeClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: 0 for showDataList and 1 for showEmpty.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.brivovik.databinding.IncludeEmptyBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        this.rcList.setTag(null);
        this.rlList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped. Because 0x8 lies in
                // every mask (0xd, 0xe, 0xc), the next pass refreshes every view.
                mDirtyFlags = 0x8L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 (viewModel) is handled. Other ids return false, and a value of the
        // wrong type fails the cast.
        if (2 == variableId) {
            setViewModel((com.brivovik.views.notice.NoticeClassifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivovik.views.notice.NoticeClassifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xd, 0xe and 0xc, so a new view model makes the next pass re-read
            // all three properties and re-register listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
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
        // ObservableInt.set notifies with BR._all, and only that marks bit 0x1. Returning true
        // makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableInt ViewModelShowEmpty, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives mid-pass
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowDataListGet = 0;
        androidx.databinding.ObservableInt viewModelShowDataList = null;
        com.brivovik.views.notice.NoticeClassifyViewModel viewModel = mViewModel;
        int viewModelShowEmptyGet = 0;
        androidx.databinding.ObservableInt viewModelShowEmpty = null;
        com.my.mvvmhabit.binding.command.BindingCommand viewModelFinishClickCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8. If only showEmpty changed, dirtyFlags is 0x2 and 0x2 & 0xd is
            // 0, so this read and the rcList update are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDataList
                        viewModelShowDataList = viewModel.getShowDataList();
                    }
                    // Moves the slot 0 listener onto the current ObservableInt so its later set()
                    // calls reach onFieldChange. Passing null drops the old listener.
                    updateRegistration(0, viewModelShowDataList);


                    if (viewModelShowDataList != null) {
                        // read viewModel.showDataList.get()
                        viewModelShowDataListGet = viewModelShowDataList.get();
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
            // finishClickCommand comes from a plain getter, so it is re-read only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.finishClickCommand
                        viewModelFinishClickCommand = viewModel.getFinishClickCommand();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.taltalix.github.util.BindingAdaptersKt.onClickCommand(this.mboundView1, viewModelFinishClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setShowEmpty(viewModelShowEmptyGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The int is used as a visibility code. With no view model it stays 0, which is
            // View.VISIBLE.
            this.rcList.setVisibility(viewModelShowDataListGet);
        }
        // Applies the include's pending bindings, including the showEmpty value just set, in this
        // same pass.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showDataList
        flag 1 (0x2L): viewModel.showEmpty
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

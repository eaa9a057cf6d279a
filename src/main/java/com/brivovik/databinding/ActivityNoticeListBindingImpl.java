/*
 * Connects the notice list layout to a NoticeListViewModel in the same way as the classify
 * binding. showDataList drives the RecyclerView's visibility, showEmpty feeds the included
 * empty-state binding, and finishClickCommand goes onto an ImageView. Setters and observable
 * callbacks record changes as bits in mDirtyFlags, and executeBindings later updates only the
 * views whose bits are set. The view held in slot 5, which has an id but no binding expression, is
 * a SmartRefreshLayout exposed as srlRefresh.
 */
package com.brivovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivovik.BR;
import com.brivovik.R;

public class ActivityNoticeListBindingImpl extends ActivityNoticeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include_empty layout sits inside the RelativeLayout in slot 2, and its binding is
        // stored in slot 4 of the 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"include_empty"},
            new int[] {4},
            new int[] {R.layout.include_empty});
        sViewsWithIds = new SparseIntArray();
        // srl_refresh has no binding expressions, so it is found by id and put in slot 5, which
        // the superclass exposes as srlRefresh.
        sViewsWithIds.put(R.id.srl_refresh, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.brivovik.databinding.IncludeEmptyBinding mboundView2;

    public ActivityNoticeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNoticeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for showDataList and 1 for showEmpty. Slots 3, 2 and 5 become
        // rcList, rlList and srlRefresh.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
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
        // Leaves only bit 0x8 set, so the first pass reads every value from the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Also returns true when only the included empty-state binding still has work.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the viewModel variable; any other id returns false without changing state.
        if (2 == variableId) {
            setViewModel((com.brivovik.views.notice.NoticeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivovik.views.notice.NoticeListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 alone is enough to refresh every property, because it is part of masks 0xd,
            // 0xe and 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner.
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableInt ViewModelShowEmpty, int fieldId) {
        // Bit 0x2 lies only in mask 0xe, so a showEmpty change re-reads just that value and
        // updates only the include.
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a notification during this pass
            // sets new bits for a later pass.
            mDirtyFlags = 0;
        }
        int viewModelShowDataListGet = 0;
        androidx.databinding.ObservableInt viewModelShowDataList = null;
        com.brivovik.views.notice.NoticeListViewModel viewModel = mViewModel;
        int viewModelShowEmptyGet = 0;
        androidx.databinding.ObservableInt viewModelShowEmpty = null;
        com.my.mvvmhabit.binding.command.BindingCommand viewModelFinishClickCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Worked case: a new view model sets 0x4. Then 0x4 & 0xd, 0x4 & 0xe and 0x4 & 0xc are
            // all non-zero, so all three reads run.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDataList
                        viewModelShowDataList = viewModel.getShowDataList();
                    }
                    // Called even when the field is null, so a replaced or removed ObservableInt
                    // stops notifying this binding.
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
            // finishClickCommand is not observed, so only a new view model or invalidateAll
            // refreshes the click handler.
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

            // Defaults to 0 (View.VISIBLE) when there is no view model or showDataList is null.
            this.rcList.setVisibility(viewModelShowDataListGet);
        }
        // Runs the include's bindings now so that setShowEmpty takes effect in this same pass.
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

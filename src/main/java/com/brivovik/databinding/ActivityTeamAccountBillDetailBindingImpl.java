/*
 * Keeps the activity_team_account_bill_detail views in step with a TeamAccountBillDetailViewModel.
 * The constructor maps the inflated views into fields, wires in the include_empty binding and
 * calls invalidateAll, which schedules the first executeBindings. Eleven model properties are
 * watched through local field ids 0 to 10; a change in any of them, a new model from setViewModel,
 * or invalidateAll sets bits in mDirtyFlags. executeBindings takes and clears those bits under the
 * object lock, re-reads only the affected properties and writes them into views. Bits 11 (new
 * model) and 12 (full invalidation) sit in every block's mask, so either one refreshes every view.
 */
package com.brivovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivovik.R;

public class ActivityTeamAccountBillDetailBindingImpl extends ActivityTeamAccountBillDetailBinding  {

    /**
     * Describes the one included layout: slot 14 (rlList) contains include_empty, whose binding is
     * placed at index 16 of the 21-entry bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings places them at indices 17 to 20
     * so the base constructor can receive srlRefresh, tvTitle and the two copy rows.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(14, 
            new String[] {"include_empty"},
            new int[] {16},
            new int[] {com.brivovik.R.layout.include_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srlRefresh, 17);
        sViewsWithIds.put(R.id.tvTitle, 18);
        sViewsWithIds.put(R.id.llCopyOrderNumber, 19);
        sViewsWithIds.put(R.id.llCopyTxIdNumber, 20);
    }
    /**
     * Bound views without a public field: index 0 is the root, 1 gets the finish click command, 2
     * the icon drawable, 5, 10 and 12 a bound visibility, and 13 the tronCount text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Binding of the included include_empty layout; it receives showEmpty and is invalidated,
     * executed and given the lifecycle owner along with this binding.
     */
    @NonNull
    private final com.brivovik.databinding.IncludeEmptyBinding mboundView161;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;

    public ActivityTeamAccountBillDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 21 entries indexed as in the
        // layout; for example, index 15 becomes rlBill and index 16 the include binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityTeamAccountBillDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching the local field ids 0 to 10 used in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that mapBindings read to find each bound view, leaving the tag free; the
        // id-only views at 17 to 20 are not touched.
        this.llOrder.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView161 = (com.brivovik.databinding.IncludeEmptyBinding) bindings[16];
        // Registers the include as a child binding so it follows this binding's lifecycle.
        setContainedBinding(this.mboundView161);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rlBill.setTag(null);
        this.rlList.setTag(null);
        this.tvBalance.setTag(null);
        this.tvDes.setTag(null);
        this.tvOrderNumber.setTag(null);
        this.tvOrderTime.setTag(null);
        this.tvTxId.setTag(null);
        this.tvType.setTag(null);
        // Stores this binding on the root view so it can be found from that view later, as
        // DataBindingUtil.getBinding does.
        setRootTag(root);
        // Runs after every field is assigned, because it calls into mboundView161 and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 12, replacing the all-ones start value; every mask in
                // executeBindings contains 0x1000, so the next pass re-reads every property.
                mDirtyFlags = 0x1000L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        mboundView161.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, since executeBindings ends by running it.
        if (mboundView161.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.brivovik.views.team.account.bill.TeamAccountBillDetailViewModel) variable);
        }
        else {
            // Any other id is left alone and reported with false, so the caller learns this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivovik.views.team.account.bill.TeamAccountBillDetailViewModel ViewModel) {
        // The field is written before the flag is set, so any pass triggered by the flag reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 11 is in every mask used by executeBindings, so a new model refreshes every view
            // and moves every observable registration to the new model's objects.
            mDirtyFlags |= 0x800L;
        }
        // Tells property-change listeners on this binding that variable id 2 changed, then
        // schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The include gets the same owner; the LiveData slots here (5 tronCount and 7 entity) are
        // also observed through this owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView161.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, and each slot sets the dirty bit of the same number; for example, slot
        // 7 (entity) sets 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIconLogo((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelShowTxid((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelAmountInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowOrder((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelTronCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowDataList((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelEntity((com.my.mvvmhabit.livedata.SingleLiveEvent<com.my.data.bean.TeamAccountBillBean>) object, fieldId);
            case 8 :
                return onChangeViewModelShowContent((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelSources((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelShowList((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableInt ViewModelShowEmpty, int fieldId) {
        // fieldId 0 means the observable's whole value changed; any other property id from the
        // same object returns false and triggers no rebind. Each handler below follows the same
        // rule for its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconLogo(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIconLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTxid(androidx.databinding.ObservableInt ViewModelShowTxid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelAmountInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOrder(androidx.databinding.ObservableInt ViewModelShowOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTronCount(androidx.lifecycle.LiveData<java.lang.String> ViewModelTronCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDataList(androidx.databinding.ObservableInt ViewModelShowDataList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * entity is a SingleLiveEvent watched as LiveData; bit 7 makes the next pass re-read all four
     * entity strings together.
     */
    private boolean onChangeViewModelEntity(com.my.mvvmhabit.livedata.SingleLiveEvent<com.my.data.bean.TeamAccountBillBean> ViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowContent(androidx.databinding.ObservableInt ViewModelShowContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSources(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSources, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowList(androidx.databinding.ObservableInt ViewModelShowList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a change that arrives while views
        // are being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their null or 0 defaults when the model or an observable is null; a
        // visibility of 0 equals View.VISIBLE, so with no model every visibility-bound view is
        // shown.
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIconLogo = null;
        androidx.databinding.ObservableInt viewModelShowTxid = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmountInfo = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSourcesGet = 0;
        androidx.databinding.ObservableInt viewModelShowContent = null;
        androidx.databinding.ObservableInt viewModelShowEmpty = null;
        int viewModelShowDataListInt0 = 0;
        int viewModelShowListInt0 = 0;
        android.graphics.drawable.Drawable viewModelIconLogoGet = null;
        androidx.databinding.ObservableInt viewModelShowOrder = null;
        int viewModelShowOrderInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTronCount = null;
        androidx.databinding.ObservableInt viewModelShowList = null;
        int viewModelShowContentInt0 = 0;
        java.lang.String viewModelAmountInfoGet = null;
        java.lang.String viewModelEntityTxId = null;
        java.lang.String viewModelEntityOrderId = null;
        int viewModelShowTxidInt0 = 0;
        // Read once, so the whole pass works on one model even if setViewModel runs meanwhile.
        com.brivovik.views.team.account.bill.TeamAccountBillDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelShowDataList = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSources = null;
        java.lang.Integer viewModelSourcesGet = null;
        com.my.mvvmhabit.livedata.SingleLiveEvent<com.my.data.bean.TeamAccountBillBean> viewModelEntity = null;
        com.my.data.bean.TeamAccountBillBean viewModelEntityGetValue = null;
        java.lang.String viewModelEntityCreatedTime = null;
        int viewModelShowEmptyInt0 = 0;
        java.lang.String viewModelTronCountGet = null;
        com.my.mvvmhabit.binding.command.BindingCommand viewModelFinishClickCommand = null;
        java.lang.String viewModelEntityDescription = null;
        java.lang.String stringUtilsRemoveEmptyViewModelEntityCreatedTime = null;
        java.lang.String stringUtilsRemoveEmptyViewModelEntityDescription = null;
        java.lang.String stringUtilsRemoveEmptyAndNullViewModelEntityTxId = null;
        java.lang.String stringUtilsRemoveEmptyAndNullViewModelEntityOrderId = null;

        // 0x1fff covers bits 0 to 12; with none set, all reads and writes are skipped and only the
        // include is executed at the end.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // finishClickCommand has no listener, so it is re-read only for a new model (0x800) or
            // full invalidation (0x1000).
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.finishClickCommand
                        viewModelFinishClickCommand = viewModel.getFinishClickCommand();
                    }
            }
            // 0x1801 = 0x1000 | 0x800 | 0x1: this block runs on full invalidation, a new model, or
            // a showEmpty change.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEmpty
                        viewModelShowEmpty = viewModel.getShowEmpty();
                    }
                    // Runs even when the model is null: registering null drops the listener on the
                    // previous showEmpty, and a new object replaces it, so slot 0 always follows
                    // the current model.
                    updateRegistration(0, viewModelShowEmpty);


                    if (viewModelShowEmpty != null) {
                        // read viewModel.showEmpty.get()
                        viewModelShowEmptyInt0 = viewModelShowEmpty.get();
                    }
            }
            // 0x1802 adds bit 1, so a change to iconLogo re-reads only this drawable among the
            // observables.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconLogo
                        viewModelIconLogo = viewModel.getIconLogo();
                    }
                    updateRegistration(1, viewModelIconLogo);


                    if (viewModelIconLogo != null) {
                        // read viewModel.iconLogo.get()
                        viewModelIconLogoGet = viewModelIconLogo.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTxid
                        viewModelShowTxid = viewModel.getShowTxid();
                    }
                    updateRegistration(2, viewModelShowTxid);


                    if (viewModelShowTxid != null) {
                        // read viewModel.showTxid.get()
                        viewModelShowTxidInt0 = viewModelShowTxid.get();
                    }
            }
            // 0x1808 adds bit 3; the amount text is refreshed only when amountInfo, the model or
            // everything is invalidated.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountInfo
                        viewModelAmountInfo = viewModel.getAmountInfo();
                    }
                    updateRegistration(3, viewModelAmountInfo);


                    if (viewModelAmountInfo != null) {
                        // read viewModel.amountInfo.get()
                        viewModelAmountInfoGet = viewModelAmountInfo.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOrder
                        viewModelShowOrder = viewModel.getShowOrder();
                    }
                    updateRegistration(4, viewModelShowOrder);


                    if (viewModelShowOrder != null) {
                        // read viewModel.showOrder.get()
                        viewModelShowOrderInt0 = viewModelShowOrder.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tronCount
                        viewModelTronCount = viewModel.getTronCount();
                    }
                    // LiveData is registered through updateLiveDataRegistration, which observes it
                    // via the lifecycle owner; the current value is still read directly below.
                    updateLiveDataRegistration(5, viewModelTronCount);


                    if (viewModelTronCount != null) {
                        // read viewModel.tronCount.getValue()
                        viewModelTronCountGet = viewModelTronCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDataList
                        viewModelShowDataList = viewModel.getShowDataList();
                    }
                    updateRegistration(6, viewModelShowDataList);


                    if (viewModelShowDataList != null) {
                        // read viewModel.showDataList.get()
                        viewModelShowDataListInt0 = viewModelShowDataList.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.getEntity();
                    }
                    // A null entity or a null value leaves all four strings null before they go
                    // through StringUtils.
                    updateLiveDataRegistration(7, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.getValue()
                        viewModelEntityGetValue = viewModelEntity.getValue();
                    }


                    // All four fields come from one getValue result, so the texts written together
                    // later belong to the same bean.
                    if (viewModelEntityGetValue != null) {
                        // read viewModel.entity.getValue().createdTime
                        viewModelEntityCreatedTime = viewModelEntityGetValue.getCreatedTime();
                        // read viewModel.entity.getValue().description
                        viewModelEntityDescription = viewModelEntityGetValue.getDescription();
                        // read viewModel.entity.getValue().txId
                        viewModelEntityTxId = viewModelEntityGetValue.getTxId();
                        // read viewModel.entity.getValue().orderId
                        viewModelEntityOrderId = viewModelEntityGetValue.getOrderId();
                    }


                    // read StringUtils.removeEmpty(viewModel.entity.getValue().createdTime)
                    stringUtilsRemoveEmptyViewModelEntityCreatedTime = com.my.mvvmhabit.utils.StringUtils.removeEmpty(viewModelEntityCreatedTime);
                    // read StringUtils.removeEmpty(viewModel.entity.getValue().description)
                    stringUtilsRemoveEmptyViewModelEntityDescription = com.my.mvvmhabit.utils.StringUtils.removeEmpty(viewModelEntityDescription);
                    // read StringUtils.removeEmptyAndNull(viewModel.entity.getValue().txId)
                    stringUtilsRemoveEmptyAndNullViewModelEntityTxId = com.my.mvvmhabit.utils.StringUtils.removeEmptyAndNull(viewModelEntityTxId);
                    // read StringUtils.removeEmptyAndNull(viewModel.entity.getValue().orderId)
                    stringUtilsRemoveEmptyAndNullViewModelEntityOrderId = com.my.mvvmhabit.utils.StringUtils.removeEmptyAndNull(viewModelEntityOrderId);
            }
            // 0x1900 = 0x1000 | 0x800 | 0x100, the showContent bit.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showContent
                        viewModelShowContent = viewModel.getShowContent();
                    }
                    updateRegistration(8, viewModelShowContent);


                    if (viewModelShowContent != null) {
                        // read viewModel.showContent.get()
                        viewModelShowContentInt0 = viewModelShowContent.get();
                    }
            }
            // A null sources field or value turns into 0 through safeUnbox, so tvType gets 0
            // rather than a null Integer.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sources
                        viewModelSources = viewModel.getSources();
                    }
                    updateRegistration(9, viewModelSources);


                    if (viewModelSources != null) {
                        // read viewModel.sources.get()
                        viewModelSourcesGet = viewModelSources.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sources.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSourcesGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSourcesGet);
            }
            // 0x1c00 adds bit 10 (showList) to bits 11 and 12.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showList
                        viewModelShowList = viewModel.getShowList();
                    }
                    updateRegistration(10, viewModelShowList);


                    if (viewModelShowList != null) {
                        // read viewModel.showList.get()
                        viewModelShowListInt0 = viewModelShowList.get();
                    }
            }
        }
        // Each write uses the same mask as its read above, so a view is touched only when its
        // value was recomputed in this pass; for example, a showOrder change (0x10) updates
        // llOrder alone.
        if ((dirtyFlags & 0x1810L) != 0) {

            this.llOrder.setVisibility(viewModelShowOrderInt0);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // The click handler on mboundView1 is rebound whenever the command is re-read; the
            // last argument is passed as is to that adapter.
            com.taltalix.github.util.BindingAdaptersKt.onClickCommand(this.mboundView1, viewModelFinishClickCommand, false);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.mboundView10.setVisibility(viewModelShowTxidInt0);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.mboundView12.setVisibility(viewModelShowListInt0);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so repeated equal values do not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelTronCountGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // The include takes showEmpty through its own setter, which marks it dirty; its views
            // change when executeBindingsOn runs at the end.
            this.mboundView161.setShowEmpty(viewModelShowEmptyInt0);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelIconLogoGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.mboundView5.setVisibility(viewModelShowContentInt0);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // rlBill's visibility follows showDataList, separate from the showList value written
            // to mboundView12.
            this.rlBill.setVisibility(viewModelShowDataListInt0);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, viewModelAmountInfoGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // The four entity texts are set together because they share bit 7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, stringUtilsRemoveEmptyViewModelEntityDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNumber, stringUtilsRemoveEmptyAndNullViewModelEntityOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTime, stringUtilsRemoveEmptyViewModelEntityCreatedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTxId, stringUtilsRemoveEmptyAndNullViewModelEntityTxId);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // This is the TextView.setText(int) overload, which takes the value as a string
            // resource id rather than printing the number.
            this.tvType.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelSourcesGet);
        }
        // Runs the include's pending bindings after setShowEmpty above, so its views update in the
        // same pass.
        executeBindingsOn(mboundView161);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showEmpty
        flag 1 (0x2L): viewModel.iconLogo
        flag 2 (0x4L): viewModel.showTxid
        flag 3 (0x8L): viewModel.amountInfo
        flag 4 (0x10L): viewModel.showOrder
        flag 5 (0x20L): viewModel.tronCount
        flag 6 (0x40L): viewModel.showDataList
        flag 7 (0x80L): viewModel.entity
        flag 8 (0x100L): viewModel.showContent
        flag 9 (0x200L): viewModel.sources
        flag 10 (0x400L): viewModel.showList
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}

/*
 * Binds the trade record detail layout to its view model and keeps it current. The constructor
 * collects 17 views from the inflated tree. Each change to the view model or to its observable
 * trade record sets a bit in mDirtyFlags and asks for a rebind. executeBindings takes those bits
 * and pushes only the affected values into the item views: record fields for bits 0x1, 0x2 or 0x4,
 * the close-button command for 0x2 or 0x4, and fixed titles and copy flags only for the initial
 * 0x4 pass. Until a view model is set through setViewModel or setVariable, the directly bound
 * record fields receive null.
 */
package com.brivovik.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltalix.github.util.BindingAdaptersKt;
import com.brivovik.R;
import com.brivovik.views.common.view.item.CommonItemAddress;
import com.brivovik.views.common.view.item.CommonItemHash;
import com.brivovik.views.common.view.item.CommonItemNormal;
import com.my.mvvmhabit.binding.command.BindingCommand;

public class ActivityProjectTradeRecordDetailBindingImpl extends ActivityProjectTradeRecordDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include slots to resolve.
        sIncludes = null;
        // Maps the IDs of views that have no binding expression to their slots in the bindings
        // array, so mapBindings can place them. Slots 11 to 16 follow slots 0 to 10, which hold
        // the root and the ten bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHeadStatus, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.ivCoinIcon, 13);
        sViewsWithIds.put(R.id.tvSymbol, 14);
        sViewsWithIds.put(2131297748, 15);
        sViewsWithIds.put(R.id.tvStatus, 16);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * These bound item views are kept only in this class, not in the base binding, and are filled
     * from the trade record in executeBindings.
     */
    @NonNull
    private final CommonItemAddress senderAddress;
    @NonNull
    private final CommonItemAddress receiverAddress;
    @NonNull
    private final CommonItemNormal gasFeeItem;
    @NonNull
    private final CommonItemHash tradeHashItem;
    @NonNull
    private final CommonItemNormal thirdBusinessIdItem;

    /**
     * mapBindings walks the root view and fills an array of 17 slots, one per index from 0 to 16.
     * It uses the layout's binding tags for bound views and sViewsWithIds for the rest.
     */
    public ActivityProjectTradeRecordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityProjectTradeRecordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields. The only slot, 0, is the tradeRecordModel
        // field that executeBindings registers with updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (com.brivovik.views.common.view.item.CommonItemNormal) bindings[7]
            , (com.brivovik.views.common.view.item.CommonItemRemark) bindings[10]
            , (com.brivovik.views.common.view.item.CommonItemNormal) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (com.brivovik.views.common.view.item.CommonItemSender) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views' tag
        // slot is left free.
        this.customCompleteTime.setTag(null);
        this.customRemark.setTag(null);
        this.customSendTime.setTag(null);
        this.ivClose.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.senderAddress = (com.brivovik.views.common.view.item.CommonItemAddress) bindings[3];
        this.senderAddress.setTag(null);
        this.receiverAddress = (com.brivovik.views.common.view.item.CommonItemAddress) bindings[4];
        this.receiverAddress.setTag(null);
        this.gasFeeItem = (com.brivovik.views.common.view.item.CommonItemNormal) bindings[5];
        this.gasFeeItem.setTag(null);
        this.tradeHashItem = (com.brivovik.views.common.view.item.CommonItemHash) bindings[8];
        this.tradeHashItem.setTag(null);
        this.thirdBusinessIdItem = (com.brivovik.views.common.view.item.CommonItemNormal) bindings[9];
        this.thirdBusinessIdItem.setTag(null);
        this.viewItemSender.setTag(null);
        // Tags the root so this binding can be found again from the root view.
        setRootTag(root);
        // Forces the first full binding pass; no data reaches the views before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in. The 0x7 and 0x6 masks in executeBindings
                // both contain 0x4, so every block runs on this pass, including the static titles.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is still set; executeBindings clears the bits
        // when it takes them.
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
        // Variable id 2 is the view model, the same id passed to notifyPropertyChanged. Any other
        // id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((com.brivovik.views.project.ProjectTradeRecordDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivovik.views.project.ProjectTradeRecordDetailViewModel ViewModel) {
        // Bit 0x2 falls in both the 0x7 and 0x6 masks. A new view model therefore refreshes the
        // record fields and the close command, but not the 0x4-only titles.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the tradeRecordModel ObservableField registered in executeBindings.
        // Changes from any other id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTradeRecordModel((androidx.databinding.ObservableField<com.my.data.bean.WalletCoinTradeRecordBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTradeRecordModel(androidx.databinding.ObservableField<com.my.data.bean.WalletCoinTradeRecordBean> ViewModelTradeRecordModel, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports on set(). It sets only
        // 0x1, and returning true lets the base class schedule a rebind.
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
        // Takes the bits and clears them under the lock. A change that arrives during binding then
        // sets fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelBrivovikViewsProjectProjectTradeRecordDetailViewModelFinishClickCommand = null;
        java.lang.String viewModelTradeRecordModelGetToAddressAlias = null;
        java.lang.String viewModelTradeRecordModelGetMainCoinType = null;
        java.lang.String viewModelTradeRecordModelGetCreatedTime = null;
        java.lang.String viewModelTradeRecordModelGetFee = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetThirdBusinessId = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetInitiatorDetail = null;
        com.my.data.bean.WalletCoinTradeRecordBean viewModelTradeRecordModelGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetBatchDetail = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetRemark = null;
        com.brivovik.views.project.ProjectTradeRecordDetailViewModel viewModel = mViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetTxId = null;
        java.lang.String viewModelTradeRecordModelGetToAddress = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetFromAddress = null;
        java.lang.String viewModelTradeRecordModelGetBlockTime = null;
        java.lang.String ShowRegularUtilsTimeMillisToYYYYMMDDHHMMSSViewModelTradeRecordModelGetBlockTime = null;
        java.lang.String ShowRegularUtilsShowAmountViewModelTradeRecordModelGetFee = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetFromAddressAlias = null;
        java.lang.String viewModelTradeRecordModelGetCoinType = null;
        androidx.databinding.ObservableField<com.my.data.bean.WalletCoinTradeRecordBean> viewModelTradeRecordModel = null;

        // Runs when any of the three bits is set, so the record is read again on the initial pass,
        // on a new view model, and on a new record value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tradeRecordModel
                    viewModelTradeRecordModel = viewModel.getTradeRecordModel();
                }
                // Moves the change listener to the current ObservableField, or drops it when that
                // field is null, so later set() calls reach onFieldChange. This must come before
                // get() is read.
                updateRegistration(0, viewModelTradeRecordModel);


                if (viewModelTradeRecordModel != null) {
                    // read viewModel.tradeRecordModel.get()
                    viewModelTradeRecordModelGet = viewModelTradeRecordModel.get();
                }


                // With no record, every field string stays null, and the formatting calls below
                // receive null block time, fee and coin types.
                if (viewModelTradeRecordModelGet != null) {
                    // read viewModel.tradeRecordModel.get().toAddressAlias
                    viewModelTradeRecordModelGetToAddressAlias = viewModelTradeRecordModelGet.getToAddressAlias();
                    // read viewModel.tradeRecordModel.get().mainCoinType
                    viewModelTradeRecordModelGetMainCoinType = viewModelTradeRecordModelGet.getMainCoinType();
                    // read viewModel.tradeRecordModel.get().createdTime
                    viewModelTradeRecordModelGetCreatedTime = viewModelTradeRecordModelGet.getCreatedTime();
                    // read viewModel.tradeRecordModel.get().fee
                    viewModelTradeRecordModelGetFee = viewModelTradeRecordModelGet.getFee();
                    // read viewModel.tradeRecordModel.get().thirdBusinessId
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetThirdBusinessId = viewModelTradeRecordModelGet.getThirdBusinessId();
                    // read viewModel.tradeRecordModel.get().initiatorDetail
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetInitiatorDetail = viewModelTradeRecordModelGet.getInitiatorDetail();
                    // read viewModel.tradeRecordModel.get().coinType
                    viewModelTradeRecordModelGetCoinType = viewModelTradeRecordModelGet.getCoinType();
                    // read viewModel.tradeRecordModel.get().batchDetail
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetBatchDetail = viewModelTradeRecordModelGet.getBatchDetail();
                    // read viewModel.tradeRecordModel.get().remark
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetRemark = viewModelTradeRecordModelGet.getRemark();
                    // read viewModel.tradeRecordModel.get().txId
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetTxId = viewModelTradeRecordModelGet.getTxId();
                    // read viewModel.tradeRecordModel.get().toAddress
                    viewModelTradeRecordModelGetToAddress = viewModelTradeRecordModelGet.getToAddress();
                    // read viewModel.tradeRecordModel.get().fromAddress
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetFromAddress = viewModelTradeRecordModelGet.getFromAddress();
                    // read viewModel.tradeRecordModel.get().blockTime
                    viewModelTradeRecordModelGetBlockTime = viewModelTradeRecordModelGet.getBlockTime();
                    // read viewModel.tradeRecordModel.get().fromAddressAlias
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetFromAddressAlias = viewModelTradeRecordModelGet.getFromAddressAlias();
                }
            // read ShowRegularUtils.timeMillisToYYYYMMDDHHMMSS(viewModel.tradeRecordModel.get().blockTime)
            ShowRegularUtilsTimeMillisToYYYYMMDDHHMMSSViewModelTradeRecordModelGetBlockTime = com.brivovik.utils.ShowRegularUtils.timeMillisToYYYYMMDDHHMMSS(viewModelTradeRecordModelGetBlockTime);
            // read ShowRegularUtils.showAmount(viewModel.tradeRecordModel.get().fee, viewModel.tradeRecordModel.get().mainCoinType, viewModel.tradeRecordModel.get().coinType)
            ShowRegularUtilsShowAmountViewModelTradeRecordModelGetFee = com.brivovik.utils.ShowRegularUtils.showAmount(viewModelTradeRecordModelGetFee, viewModelTradeRecordModelGetMainCoinType, viewModelTradeRecordModelGetCoinType);
        }
        // The finish command depends only on the view model. When a record update sets just 0x1,
        // 0x1 & 0x6 is 0 and the command is not read again.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.finishClickCommand
                    viewModelBrivovikViewsProjectProjectTradeRecordDetailViewModelFinishClickCommand = viewModel.getFinishClickCommand();
                }
        }
        // Example: after setViewModel the bits are 0x2. Since 0x2 & 0x7 is nonzero, every record
        // field below is rewritten; since 0x2 & 0x4 is 0, the titles are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {

            this.customCompleteTime.setItemContent(ShowRegularUtilsTimeMillisToYYYYMMDDHHMMSSViewModelTradeRecordModelGetBlockTime);
            this.customRemark.setItemContent(androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetRemark);
            this.customSendTime.setItemContent(viewModelTradeRecordModelGetCreatedTime);
            // Both address items get the coin type and main coin type with their address and
            // alias. Only the sender also gets the batch detail.
            this.senderAddress.setAppCoinType(viewModelTradeRecordModelGetCoinType);
            this.senderAddress.setAppMainCoinType(viewModelTradeRecordModelGetMainCoinType);
            this.senderAddress.setItemAddress(androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetFromAddress);
            this.senderAddress.setItemAlias(androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetFromAddressAlias);
            this.senderAddress.setItemFromBetchDetail(androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetBatchDetail);
            this.receiverAddress.setAppCoinType(viewModelTradeRecordModelGetCoinType);
            this.receiverAddress.setAppMainCoinType(viewModelTradeRecordModelGetMainCoinType);
            this.receiverAddress.setItemAddress(viewModelTradeRecordModelGetToAddress);
            this.receiverAddress.setItemAlias(viewModelTradeRecordModelGetToAddressAlias);
            this.gasFeeItem.setItemContent(ShowRegularUtilsShowAmountViewModelTradeRecordModelGetFee);
            // The transaction id is used both as the displayed content and as the trade number,
            // and the main coin type becomes the hash item's type.
            this.tradeHashItem.setItemContent(androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetTxId);
            this.tradeHashItem.setItemTradeNumber(androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetTxId);
            this.tradeHashItem.setItemType(viewModelTradeRecordModelGetMainCoinType);
            this.thirdBusinessIdItem.setItemContent(androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetThirdBusinessId);
            this.viewItemSender.setInitiatorDetail(androidxDatabindingViewDataBindingSafeUnboxViewModelTradeRecordModelGetInitiatorDetail);
        }
        // Titles and copy-button flags do not depend on data, so they are set only on the initial
        // 0x4 pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.customCompleteTime.setItemShowCopyView(false);
            this.customRemark.setItemTitle(R.string.str_remark);
            this.customSendTime.setItemShowCopyView(false);
            this.customSendTime.setItemTitle(R.string.str_start_time);
            this.senderAddress.setItemTitle(R.string.str_sender);
            this.receiverAddress.setItemTitle(R.string.str_receiver);
            this.gasFeeItem.setItemShowCopyView(false);
            this.gasFeeItem.setItemTitle(R.string.str_gas_fee);
            this.tradeHashItem.setItemShowCopyView(true);
            this.tradeHashItem.setItemTitle(R.string.str_trade_hash);
            this.thirdBusinessIdItem.setItemShowCopyView(true);
            this.thirdBusinessIdItem.setItemTitle(R.string.s7);
        }
        // Rebinds the close button whenever the view model changes; with no view model, the
        // command passed is null.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdaptersKt.onClickCommand(this.ivClose, viewModelBrivovikViewsProjectProjectTradeRecordDetailViewModelFinishClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tradeRecordModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}

/*
 * Binds the project transfer detail layout to its view model and keeps it current. The constructor
 * collects 16 views, and changes to the view model or to its observable transfer record set bits
 * in mDirtyFlags. executeBindings reads the record into amount, sender and receiver addresses,
 * hash, business id, start and complete times, callback URL, IP and remark items. It wires the
 * close button to the view model's finish command and sets fixed titles and copy flags once.
 * Record fields rerun for bits 0x1, 0x2 or 0x4, the close command for 0x2 or 0x4, and the titles
 * only for 0x4.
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
import com.brivovik.views.common.view.item.CommonItemNormal;
import com.my.mvvmhabit.binding.command.BindingCommand;

public class ActivityProjectTransDetailBindingImpl extends ActivityProjectTransDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 12 to 15 hold views with no binding expression; slots 0 to 11 are the root and the
        // eleven bound views.
        sViewsWithIds.put(R.id.tvHeadStatus, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.ivCoinIcon, 14);
        sViewsWithIds.put(R.id.tvStatus, 15);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bound item views kept only in this class. Apart from the two address items, each is a
     * CommonItemNormal showing one title and one text value.
     */
    @NonNull
    private final CommonItemNormal ipAddressItem;
    @NonNull
    private final CommonItemNormal remarkItem;
    @NonNull
    private final CommonItemNormal amountItem;
    @NonNull
    private final CommonItemAddress senderAddress;
    @NonNull
    private final CommonItemAddress receiverAddress;
    @NonNull
    private final CommonItemNormal tradeHashItem;
    @NonNull
    private final CommonItemNormal thirdBusinessIdItem;
    @NonNull
    private final CommonItemNormal startTimeItem;
    @NonNull
    private final CommonItemNormal completeTimeItem;
    @NonNull
    private final CommonItemNormal callUrlItem;

    public ActivityProjectTransDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 16 slots, indexes 0 to 15, from the layout's binding tags and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityProjectTransDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: slot 0, the transModel ObservableField registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags mapBindings used to locate each bound view.
        this.ivClose.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ipAddressItem = (com.brivovik.views.common.view.item.CommonItemNormal) bindings[10];
        this.ipAddressItem.setTag(null);
        this.remarkItem = (com.brivovik.views.common.view.item.CommonItemNormal) bindings[11];
        this.remarkItem.setTag(null);
        this.amountItem = (com.brivovik.views.common.view.item.CommonItemNormal) bindings[2];
        this.amountItem.setTag(null);
        this.senderAddress = (com.brivovik.views.common.view.item.CommonItemAddress) bindings[3];
        this.senderAddress.setTag(null);
        this.receiverAddress = (com.brivovik.views.common.view.item.CommonItemAddress) bindings[4];
        this.receiverAddress.setTag(null);
        this.tradeHashItem = (com.brivovik.views.common.view.item.CommonItemNormal) bindings[5];
        this.tradeHashItem.setTag(null);
        this.thirdBusinessIdItem = (com.brivovik.views.common.view.item.CommonItemNormal) bindings[6];
        this.thirdBusinessIdItem.setTag(null);
        this.startTimeItem = (com.brivovik.views.common.view.item.CommonItemNormal) bindings[7];
        this.startTimeItem.setTag(null);
        this.completeTimeItem = (com.brivovik.views.common.view.item.CommonItemNormal) bindings[8];
        this.completeTimeItem.setTag(null);
        this.callUrlItem = (com.brivovik.views.common.view.item.CommonItemNormal) bindings[9];
        this.callUrlItem.setTag(null);
        // Tags the root so the binding can be found again from the root view, then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is contained in both the 0x7 and 0x6 masks, so the first pass runs every
                // block, including the titles and copy flags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 2 is the view model, matching notifyPropertyChanged(2). Other ids return false.
        if (2 == variableId) {
            setViewModel((com.brivovik.views.project.ProjectTransDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivovik.views.project.ProjectTransDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x2, which reruns the record fields and the close command but
            // not the initial-only titles.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the transModel field, is observed; changes from any other id return
        // false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTransModel((androidx.databinding.ObservableField<com.my.data.bean.ProjectTransBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTransModel(androidx.databinding.ObservableField<com.my.data.bean.ProjectTransBean> ViewModelTransModel, int fieldId) {
        // fieldId 0 is the whole-value notification from ObservableField.set(). It marks 0x1 so
        // that only the 0x7 record blocks rerun.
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
        // Takes and clears the bits under the lock, so a change during binding leaves fresh bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTransModelGetFromAlias = null;
        java.lang.String viewModelTransModelGetCallUrl = null;
        BindingCommand viewModelFinishClickCommand = null;
        java.lang.String viewModelTransModelGetTxid = null;
        java.lang.String viewModelTransModelGetBlockTime = null;
        java.lang.String viewModelTransModelGetRemark = null;
        java.lang.String viewModelTransModelGetToAlias = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTransModelGetThirdBusinessId = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTransModelGetIp = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTransModelGetTradeAmount = null;
        java.lang.String viewModelTransModelGetMainCoinType = null;
        java.lang.String viewModelTransModelGetCreatedTime = null;
        java.lang.String viewModelTransModelGetToAddress = null;
        com.brivovik.views.project.ProjectTransDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelTransModelGetFromAddress = null;
        java.lang.String ShowRegularUtilsTimeMillisToYYYYMMDDHHMMSSViewModelTransModelGetBlockTime = null;
        java.lang.String ShowRegularUtilsShowAmountViewModelTransModelGetTradeAmount = null;
        java.lang.String viewModelTransModelGetCoinType = null;
        com.my.data.bean.ProjectTransBean viewModelTransModelGet = null;
        androidx.databinding.ObservableField<com.my.data.bean.ProjectTransBean> viewModelTransModel = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.transModel
                    viewModelTransModel = viewModel.getTransModel();
                }
                // Re-attaches the listener to whichever ObservableField the view model now
                // returns, or detaches it when there is none. Without this, later set() calls
                // would not trigger a rebind.
                updateRegistration(0, viewModelTransModel);


                if (viewModelTransModel != null) {
                    // read viewModel.transModel.get()
                    viewModelTransModelGet = viewModelTransModel.get();
                }


                // If the record is null, all strings stay null and the formatting calls below
                // receive null amount, block time and coin types.
                if (viewModelTransModelGet != null) {
                    // read viewModel.transModel.get().fromAlias
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTransModelGetFromAlias = viewModelTransModelGet.getFromAlias();
                    // read viewModel.transModel.get().callUrl
                    viewModelTransModelGetCallUrl = viewModelTransModelGet.getCallUrl();
                    // read viewModel.transModel.get().txid
                    viewModelTransModelGetTxid = viewModelTransModelGet.getTxid();
                    // read viewModel.transModel.get().blockTime
                    viewModelTransModelGetBlockTime = viewModelTransModelGet.getBlockTime();
                    // read viewModel.transModel.get().remark
                    viewModelTransModelGetRemark = viewModelTransModelGet.getRemark();
                    // read viewModel.transModel.get().toAlias
                    viewModelTransModelGetToAlias = viewModelTransModelGet.getToAlias();
                    // read viewModel.transModel.get().thirdBusinessId
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTransModelGetThirdBusinessId = viewModelTransModelGet.getThirdBusinessId();
                    // read viewModel.transModel.get().ip
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTransModelGetIp = viewModelTransModelGet.getIp();
                    // read viewModel.transModel.get().tradeAmount
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTransModelGetTradeAmount = viewModelTransModelGet.getTradeAmount();
                    // read viewModel.transModel.get().mainCoinType
                    viewModelTransModelGetMainCoinType = viewModelTransModelGet.getMainCoinType();
                    // read viewModel.transModel.get().createdTime
                    viewModelTransModelGetCreatedTime = viewModelTransModelGet.getCreatedTime();
                    // read viewModel.transModel.get().toAddress
                    viewModelTransModelGetToAddress = viewModelTransModelGet.getToAddress();
                    // read viewModel.transModel.get().coinType
                    viewModelTransModelGetCoinType = viewModelTransModelGet.getCoinType();
                    // read viewModel.transModel.get().fromAddress
                    viewModelTransModelGetFromAddress = viewModelTransModelGet.getFromAddress();
                }
            // read ShowRegularUtils.timeMillisToYYYYMMDDHHMMSS(viewModel.transModel.get().blockTime)
            ShowRegularUtilsTimeMillisToYYYYMMDDHHMMSSViewModelTransModelGetBlockTime = com.brivovik.utils.ShowRegularUtils.timeMillisToYYYYMMDDHHMMSS(viewModelTransModelGetBlockTime);
            // read ShowRegularUtils.showAmount(viewModel.transModel.get().tradeAmount, viewModel.transModel.get().mainCoinType, viewModel.transModel.get().coinType)
            ShowRegularUtilsShowAmountViewModelTransModelGetTradeAmount = com.brivovik.utils.ShowRegularUtils.showAmount(androidxDatabindingViewDataBindingSafeUnboxViewModelTransModelGetTradeAmount, viewModelTransModelGetMainCoinType, viewModelTransModelGetCoinType);
        }
        // The finish command is read only when the view model changed or on the initial pass. A
        // record-only change, 0x1 & 0x6 == 0, keeps the existing click handler.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.finishClickCommand
                    viewModelFinishClickCommand = viewModel.getFinishClickCommand();
                }
        }
        // The click command is applied before the record fields; the two blocks touch different
        // views, so their order does not matter.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdaptersKt.onClickCommand(this.ivClose, viewModelFinishClickCommand, false);
        }
        // Example: when the record's ObservableField is set, the bits are 0x1. 0x1 & 0x7 is
        // nonzero, so every item below is rewritten, while the 0x6 and 0x4 blocks are skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            this.ipAddressItem.setItemContent(androidxDatabindingViewDataBindingSafeUnboxViewModelTransModelGetIp);
            this.remarkItem.setItemContent(viewModelTransModelGetRemark);
            // The amount shown is the trade amount as formatted by showAmount with the main coin
            // type and coin type, not the raw value.
            this.amountItem.setItemContent(ShowRegularUtilsShowAmountViewModelTransModelGetTradeAmount);
            this.senderAddress.setAppCoinType(viewModelTransModelGetCoinType);
            this.senderAddress.setAppMainCoinType(viewModelTransModelGetMainCoinType);
            this.senderAddress.setItemAddress(viewModelTransModelGetFromAddress);
            this.senderAddress.setItemAlias(androidxDatabindingViewDataBindingSafeUnboxViewModelTransModelGetFromAlias);
            this.receiverAddress.setAppCoinType(viewModelTransModelGetCoinType);
            this.receiverAddress.setAppMainCoinType(viewModelTransModelGetMainCoinType);
            this.receiverAddress.setItemAddress(viewModelTransModelGetToAddress);
            this.receiverAddress.setItemAlias(viewModelTransModelGetToAlias);
            this.tradeHashItem.setItemContent(viewModelTransModelGetTxid);
            this.thirdBusinessIdItem.setItemContent(androidxDatabindingViewDataBindingSafeUnboxViewModelTransModelGetThirdBusinessId);
            this.startTimeItem.setItemContent(viewModelTransModelGetCreatedTime);
            // The start time shows createdTime as received, while the complete time is blockTime
            // passed through timeMillisToYYYYMMDDHHMMSS.
            this.completeTimeItem.setItemContent(ShowRegularUtilsTimeMillisToYYYYMMDDHHMMSSViewModelTransModelGetBlockTime);
            this.callUrlItem.setItemContent(viewModelTransModelGetCallUrl);
        }
        // Titles and copy flags are fixed for this layout and applied only on the initial pass.
        // The IP, hash, business id and callback URL items show a copy view; the others do not.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ipAddressItem.setItemShowCopyView(true);
            this.ipAddressItem.setItemTitle(R.string.str_ip_address);
            this.remarkItem.setItemShowCopyView(false);
            this.remarkItem.setItemTitle(R.string.str_remark);
            this.amountItem.setItemShowCopyView(false);
            this.amountItem.setItemTitle(R.string.s37);
            this.senderAddress.setItemTitle(R.string.str_sender);
            this.receiverAddress.setItemTitle(R.string.str_receiver);
            this.tradeHashItem.setItemShowCopyView(true);
            this.tradeHashItem.setItemTitle(R.string.str_trade_hash);
            this.thirdBusinessIdItem.setItemShowCopyView(true);
            this.thirdBusinessIdItem.setItemTitle(R.string.s7);
            this.startTimeItem.setItemShowCopyView(false);
            this.startTimeItem.setItemTitle(R.string.str_start_time);
            this.completeTimeItem.setItemShowCopyView(false);
            this.completeTimeItem.setItemTitle(R.string.str_complete_time);
            this.callUrlItem.setItemShowCopyView(true);
            this.callUrlItem.setItemTitle(R.string.s79);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.transModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}

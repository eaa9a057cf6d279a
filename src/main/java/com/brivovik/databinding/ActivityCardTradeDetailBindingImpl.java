/*
 * Binds a card trade detail screen to a CardTradeDetailViewModel. The constructor maps the
 * inflated view tree into sixteen slots, passes most of them to the parent binding and schedules a
 * full rebind. setViewModel and changes to the observed tradeModel field each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads the model chain with null checks, and writes only to the views whose bits are
 * set: fixed titles and copy icons, the close button's command, and the trade number text.
 */
package com.brivovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivovik.R;

public class ActivityCardTradeDetailBindingImpl extends ActivityCardTradeDetailBinding {

    /**
     * Always null: this layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slots; they take 10 to 15, after
     * the tagged views in slots 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHeadStatus, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.iv_state, 12);
        sViewsWithIds.put(R.id.tv_price_desc, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.view_dash_line, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.brivovik.views.common.view.item.CommonItemNormal mboundView2;

    public ActivityCardTradeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 must cover every slot index used below, from 0 to 15; a layout change must keep this
        // count, the map above and the casts in agreement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCardTradeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single slot 0 that tradeModel uses
        // in executeBindings. Slots 0 and 2 are not passed up but kept in the private fields
        // below.
        super(bindingComponent, root, 1
            , (com.brivovik.views.common.view.item.CommonItemNormal) bindings[8]
            , (com.brivovik.views.common.view.item.CommonItemNormal) bindings[3]
            , (com.brivovik.views.common.view.item.CommonItemNormal) bindings[5]
            , (com.brivovik.views.common.view.item.CommonItemHash) bindings[9]
            , (com.brivovik.views.common.view.item.CommonItemNormal) bindings[4]
            , (com.brivovik.views.common.view.item.CommonItemNormal) bindings[6]
            , (com.brivovik.views.common.view.item.CommonItemNormal) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tag each bound view carried from the layout, so those tags are free once the
        // views are bound.
        this.commonBalance.setTag(null);
        this.commonChannel.setTag(null);
        this.commonFee.setTag(null);
        this.commonHash.setTag(null);
        this.commonRechange.setTag(null);
        this.commonShapName.setTag(null);
        this.commonTime.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.brivovik.views.common.view.item.CommonItemNormal) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-invalidation bit, so the first
        // executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone makes every block in executeBindings run, because each mask checked
                // there (0x7, 0x6, 0x4) includes bit 2; for example, 0x4 & 0x6 = 0x4, which is
                // non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any flag write until executeBindings takes the flags and resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the view model variable, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((com.brivovik.views.card.CardTradeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivovik.views.card.CardTradeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read both tradeModel and finishClickCommand from the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one that executeBindings registers tradeModel under; other slots are not
        // observed and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTradeModel((androidx.databinding.ObservableField<com.my.data.bean.CardTransBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTradeModel(androidx.databinding.ObservableField<com.my.data.bean.CardTransBean> ViewModelTradeModel, int fieldId) {
        // ObservableField notifies with field id 0 when its value is set; only that id marks the
        // binding dirty and returns true.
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
        // Taking and clearing the flags inside one lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivovik.views.card.CardTradeDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelTradeModelIdLongToStringStringEmpty0 = null;
        androidx.databinding.ObservableField<com.my.data.bean.CardTransBean> viewModelTradeModel = null;
        long viewModelTradeModelIDLong = 0;
        com.my.data.bean.CardTransBean viewModelTradeModelGet = null;
        com.my.mvvmhabit.binding.command.BindingCommand viewModelFinishClickCommand = null;

        // Runs on any dirty bit. For example, a tradeModel change gives 0x1: this block and the
        // content update run, while the click command and title blocks are skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tradeModel
                    viewModelTradeModel = viewModel.getTradeModel();
                }
                // Moves the slot 0 listener to the current ObservableField, or removes it when the
                // view model or field is null.
                updateRegistration(0, viewModelTradeModel);


                if (viewModelTradeModel != null) {
                    // read viewModel.tradeModel.get()
                    viewModelTradeModelGet = viewModelTradeModel.get();
                }


                // With no bean the id stays 0, and that 0 is what removeEmpty receives.
                if (viewModelTradeModelGet != null) {
                    // read viewModel.tradeModel.get().id
                    viewModelTradeModelIDLong = viewModelTradeModelGet.getId();
                }
                // Only a new view model (0x2) or full invalidation (0x4) re-reads the click
                // command; a tradeModel change alone leaves it null here, and it is not applied
                // below.
                if((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.finishClickCommand
                        viewModelFinishClickCommand = viewModel.getFinishClickCommand();
                    }
                }

                // read com.my.mvvmhabit.utils.StringUtils.removeEmpty(viewModel.tradeModel.get().id)
                viewModelTradeModelIdLongToStringStringEmpty0 = com.my.mvvmhabit.utils.StringUtils.removeEmpty(viewModelTradeModelIDLong);
        }
            // Titles and copy-icon visibility never depend on the model, so they are set only on
            // full invalidation. Only the hash row and the trade number row show a copy view.
            if ((dirtyFlags & 0x4L) != 0) {

                this.commonBalance.setItemShowCopyView(false);
                this.commonBalance.setItemTitle(R.string.str_name195);
                this.commonChannel.setItemShowCopyView(false);
                this.commonChannel.setItemTitle(R.string.card_channel);
                this.commonFee.setItemShowCopyView(false);
                this.commonFee.setItemTitle(R.string.card_commission);
                this.commonHash.setItemShowCopyView(true);
                this.commonHash.setItemTitle(R.string.str_trade_hash);
                this.commonRechange.setItemShowCopyView(false);
                this.commonRechange.setItemTitle(R.string.card_filling);
                this.commonShapName.setItemShowCopyView(false);
                this.commonShapName.setItemTitle(R.string.card_product_name);
                this.commonTime.setItemShowCopyView(false);
                this.commonTime.setItemTitle(R.string.str_name145);
                this.mboundView2.setItemShowCopyView(true);
                this.mboundView2.setItemTitle(R.string.card_trade_no);
            }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model the command passed is null.
            com.taltalix.github.util.BindingAdaptersKt.onClickCommand(this.ivClose, viewModelFinishClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The trade number row is the only model-driven content in this layout; the other rows
            // get titles only.
            this.mboundView2.setItemContent(viewModelTradeModelIdLongToStringStringEmpty0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tradeModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

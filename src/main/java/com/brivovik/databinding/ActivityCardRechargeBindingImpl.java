/*
 * Binds a CardRechargeViewModel to the card recharge screen so that its text, visibility,
 * backgrounds and click handlers follow the view model's observable fields. Each of the eight
 * observables owns one dirty bit, set by onFieldChange. setViewModel and invalidateAll set wider
 * bits. executeBindings then reads the bits to recompute only the affected values and push them
 * into the views. During a pass, extra bits are added to a local copy to mark whether a coin or
 * network is selected, which decides whether selectInfo must be read as fallback text. Every write
 * to mDirtyFlags after field initialisation is made under synchronized(this).
 */
package com.brivovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivovik.BR;
import com.brivovik.R;

/**
 * Keeps three views the parent does not expose (root layout, balance text, card name text) as
 * private fields, plus one dirty-flag word shared by the setters, the change handlers and the
 * binding pass.
 */
public class ActivityCardRechargeBindingImpl extends ActivityCardRechargeBinding {

    /**
     * Null: no included layouts are mapped for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views looked up by id fixed slots 10 to 27 of the bindings array; slots 0 to 9
        // hold the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvRecharge, 10);
        sViewsWithIds.put(R.id.llTab, 11);
        sViewsWithIds.put(R.id.rlCoinType, 12);
        sViewsWithIds.put(R.id.tvTitleCoinType, 13);
        sViewsWithIds.put(R.id.ivCoinType, 14);
        sViewsWithIds.put(R.id.rlNet, 15);
        sViewsWithIds.put(R.id.tvTitleNet, 16);
        sViewsWithIds.put(R.id.ivQqrcode, 17);
        sViewsWithIds.put(R.id.ivReceiveAddressImage, 18);
        sViewsWithIds.put(R.id.tvWarning, 19);
        sViewsWithIds.put(R.id.tvAddress, 20);
        sViewsWithIds.put(R.id.tvAddressCopy, 21);
        sViewsWithIds.put(R.id.tvReceiveAddress, 22);
        sViewsWithIds.put(R.id.tvMinFee, 23);
        sViewsWithIds.put(R.id.tvTimeWarning, 24);
        sViewsWithIds.put(R.id.tvMinFee2, 25);
        sViewsWithIds.put(R.id.keyboardview, 26);
        sViewsWithIds.put(R.id.ok, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.TextView tvBalance;
    @NonNull
    private final android.widget.TextView tvCardName;

    public ActivityCardRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the bindings array size, one past the highest slot 27 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityCardRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable fields this binding can register, matching local field ids
        // 0 to 7 used by updateRegistration and onFieldChange; each cast assumes the view type
        // found at that slot, so a slot change in sViewsWithIds must be matched here.
        super(bindingComponent, root, 8
            , (com.brivovik.customer.NumberKeyBoard) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags on the ten views in slots 0 to 9, which were used to find them while the
        // bindings array was filled.
        this.ivClose.setTag(null);
        this.llTeamRecharge.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvBalance = (android.widget.TextView) bindings[8];
        this.tvBalance.setTag(null);
        this.tvCardName = (android.widget.TextView) bindings[9];
        this.tvCardName.setTag(null);
        this.svNetRecharge.setTag(null);
        this.tvCoinType.setTag(null);
        this.tvNet.setTag(null);
        this.tvNetRecharge.setTag(null);
        this.tvTeamRecharge.setTag(null);
        // Links the root view to this binding so it can later be looked up from the view.
        setRootTag(root);
        // Requests the first full pass; without it no view would receive a value until some field
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 is part of every per-field mask tested in
                // executeBindings, so it alone forces every value to be recomputed and any earlier
                // bits add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is left, including bits from onFieldChange or setViewModel that no
        // pass has consumed yet.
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
        // Id 2 is the same id setViewModel announces through notifyPropertyChanged; any other id
        // returns false and leaves the binding unchanged.
        if (2 == variableId) {
            setViewModel((com.brivovik.views.card.CardRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivovik.views.card.CardRechargeViewModel ViewModel) {
        // Bit 0x100 is part of every per-field mask, so the next pass re-reads every observable
        // from the new model and moves each listener registration to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that variable 2 changed, then schedules the pass that
        // applies it.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // selectNetModel, 1 selectCoinModel, 2 cardModel, 3 selectInfo, 4 showType, 5 balance, 6
        // teamRechargeBg, 7 netRechargeBg. An unknown id returns false, so the base class requests
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectNetModel((androidx.databinding.ObservableField<com.my.data.bean.CardRechargeCoinBean.ChainBean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectCoinModel((androidx.databinding.ObservableField<com.my.data.bean.CardRechargeCoinBean>) object, fieldId);
            case 2 :
                return onChangeViewModelCardModel((androidx.databinding.ObservableField<com.my.data.bean.CardBean>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowType((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTeamRechargeBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeViewModelNetRechargeBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all, which ObservableField.set sends) marks the field
     * dirty; a notification for one property id returns false. Each of the eight handlers follows
     * this rule with the bit 1 shifted left by its local field id, here 1 << 0 = 0x1.
     */
    private boolean onChangeViewModelSelectNetModel(androidx.databinding.ObservableField<com.my.data.bean.CardRechargeCoinBean.ChainBean> ViewModelSelectNetModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-runs the coin text block (mask 0x30a).
     */
    private boolean onChangeViewModelSelectCoinModel(androidx.databinding.ObservableField<com.my.data.bean.CardRechargeCoinBean> ViewModelSelectCoinModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-runs the card name block (mask 0x304).
     */
    private boolean onChangeViewModelCardModel(androidx.databinding.ObservableField<com.my.data.bean.CardBean> ViewModelCardModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in both the coin (0x30a) and network (0x309) masks, because either text may fall
     * back to selectInfo.
     */
    private boolean onChangeViewModelSelectInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-evaluates both visibility values (mask 0x310).
     */
    private boolean onChangeViewModelShowType(androidx.databinding.ObservableInt ViewModelShowType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-formats the balance text (mask 0x320).
     */
    private boolean onChangeViewModelBalance(androidx.databinding.ObservableField<java.lang.String> ViewModelBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-applies the team recharge background (mask 0x340).
     */
    private boolean onChangeViewModelTeamRechargeBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelTeamRechargeBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-applies the net recharge background (mask 0x380).
     */
    private boolean onChangeViewModelNetRechargeBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelNetRechargeBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the field under the lock, so a change that arrives while
        // this pass runs sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each derived value starts as null, false or 0 and is computed only when its mask
        // matches; the setters at the end test the same masks, so a view whose inputs did not
        // change is left untouched.
        java.lang.String viewModelSelectNetModelChainName = null;
        java.lang.String viewModelSelectCoinModelSymbol = null;
        android.graphics.drawable.Drawable viewModelTeamRechargeBgGet = null;
        android.graphics.drawable.Drawable viewModelNetRechargeBgGet = null;
        com.my.data.bean.CardRechargeCoinBean.ChainBean viewModelSelectNetModelGet = null;
        com.my.mvvmhabit.binding.command.BindingCommand viewModelFinishClickCommand = null;
        boolean viewModelSelectNetModelGetModel = false;
        com.my.data.bean.CardRechargeCoinBean viewModelSelectCoinModelGet = null;
        com.my.mvvmhabit.binding.command.BindingCommand viewModelNetRechargeClickCommand = null;
        java.lang.String viewModelSelectInfoGet = null;
        int viewModelShowTypeInt0View8 = 0;
        boolean viewModelSelectCoinModelGetModel = false;
        int viewModelShowTypeInt1View8 = 0;
        com.my.mvvmhabit.binding.command.BindingCommand viewModelTeamRechargeClickCommand = null;
        java.lang.String viewModelCardModelCardName = null;
        java.lang.String viewModelMoney = null;

        // Read once into a local. When it is null every getter is skipped: views get null text,
        // null backgrounds and null commands, and showType is treated as 0.
        com.brivovik.views.card.CardRechargeViewModel viewModel = mViewModel;
        // 0x3ff covers bits 0 to 9: any source field change, a view model swap or a full
        // invalidation.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // The click commands are read only on a view model swap or full invalidation (0x300),
            // because they are plain getters with no observable to listen to.
            if ((dirtyFlags & 0x300L) != 0) {
                if(viewModel != null) {
                    // read viewModel.getFinishClickCommand()
                    viewModelFinishClickCommand = viewModel.getFinishClickCommand();
                    // read viewModel.getTeamRechargeClickCommand()
                    viewModelTeamRechargeClickCommand = viewModel.getTeamRechargeClickCommand();
                    // read viewModel.getNetRechargeClickCommand()
                    viewModelNetRechargeClickCommand = viewModel.getNetRechargeClickCommand();
                }
            }


            // 0x309 = view model 0x100 | all 0x200 | selectInfo 0x8 | selectNetModel 0x1. For
            // example, a change to selectInfo alone (0x8) still re-runs this block so the fallback
            // text can be rebuilt.
            if((dirtyFlags & 0x309L) != 0) {
                    androidx.databinding.ObservableField<com.my.data.bean.CardRechargeCoinBean.ChainBean> viewModelSelectNetModel = null;

                    if(viewModel != null) {
                        // read viewModel.getSelectNetModel()
                        viewModelSelectNetModel = viewModel.getSelectNetModel();
                    }
                // Points slot 0 at the current observable, or drops it when null, so a later set()
                // on it reaches onChangeViewModelSelectNetModel; this runs even when the view
                // model is null.
                updateRegistration(0, viewModelSelectNetModel);


                    if(viewModelSelectNetModel != null) {
                        // read viewModel.getSelectNetModel().get()
                        viewModelSelectNetModelGet = viewModelSelectNetModel.get();
                    }


                    // read StringUtils.isNull(viewModel.getSelectNetModel().get())
                    viewModelSelectNetModelGetModel = com.my.mvvmhabit.utils.StringUtils.isNull(viewModelSelectNetModelGet);
                        // Marks only the local copy: 0x20000 (no network) later triggers the
                        // selectInfo read, and 0x10000 (network present) triggers the getChainName
                        // read.
                        if(viewModelSelectNetModelGetModel) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
            }
            // 0x30a = 0x100 | 0x200 | selectInfo 0x8 | selectCoinModel 0x2; this mirrors the
            // network block, using slot 1.
            if((dirtyFlags & 0x30aL) != 0) {
                    androidx.databinding.ObservableField<com.my.data.bean.CardRechargeCoinBean> viewModelSelectCoinModel = null;

                    if(viewModel != null) {
                        // read viewModel.getSelectCoinModel()
                        viewModelSelectCoinModel = viewModel.getSelectCoinModel();
                    }
                updateRegistration(1, viewModelSelectCoinModel);


                    if(viewModelSelectCoinModel != null) {
                        // read viewModel.getSelectCoinModel().get()
                        viewModelSelectCoinModelGet = viewModelSelectCoinModel.get();
                    }


                    // read StringUtils.isNull(viewModel.getSelectCoinModel().get())
                    viewModelSelectCoinModelGetModel = com.my.mvvmhabit.utils.StringUtils.isNull(viewModelSelectCoinModelGet);
                        // 0x800 (no coin) later triggers the selectInfo read; 0x400 (coin present)
                        // triggers the getSymbol read.
                        if(viewModelSelectCoinModelGetModel) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
            }
            // 0x304 = view model, all, or cardModel 0x4; removeEmpty gets null when no card is
            // held, and its result goes into tvCardName.
            if((dirtyFlags & 0x304L) != 0) {
                    androidx.databinding.ObservableField<com.my.data.bean.CardBean> viewModelCardModel = null;
                    com.my.data.bean.CardBean viewModelCardModelModel = null;

                    if(viewModel != null) {
                        // read viewModel.getCardModel()
                        viewModelCardModel = viewModel.getCardModel();
                    }
                updateRegistration(2, viewModelCardModel);


                    if(viewModelCardModel != null) {
                        // read viewModel.getCardModel().get()
                        viewModelCardModelModel = viewModelCardModel.get();
                    }


                    // read StringUtils.removeEmpty(viewModel.getCardModel().get().getCardName())
                    viewModelCardModelCardName = com.my.mvvmhabit.utils.StringUtils.removeEmpty(viewModelCardModelModel != null ? viewModelCardModelModel.getCardName() : null);
            }


            // Example: showType 0 gives llTeamRecharge GONE and svNetRecharge VISIBLE; showType 1
            // gives svNetRecharge GONE and llTeamRecharge VISIBLE; any other value, such as 2,
            // leaves both VISIBLE.
            if((dirtyFlags & 0x310L) != 0) {
                    androidx.databinding.ObservableInt viewModelShowType = null;
                    int viewModelShowTypeGet = 0;

                    if(viewModel != null) {
                        // read viewModel.getShowType()
                        viewModelShowType = viewModel.getShowType();
                    }
                updateRegistration(4, viewModelShowType);


                    if(viewModelShowType != null) {
                        // read viewModel.getShowType().get()
                        viewModelShowTypeGet = viewModelShowType.get();
                    }


                    // read (viewModel.getShowType().get()) == (0)
                    boolean showTypeEquals00 = (viewModelShowTypeGet) == (0);
                    // read (viewModel.getShowType().get()) == (1)
                    boolean showTypeEquals01 = (viewModelShowTypeGet) == (1);
                        if(showTypeEquals00) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                        if(showTypeEquals01) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }


                    // read showType == 0 ? View.GONE : View.VISIBLE
                    viewModelShowTypeInt0View8 = ((showTypeEquals00) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read showType == 1 ? View.GONE : View.VISIBLE
                    viewModelShowTypeInt1View8 = ((showTypeEquals01) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Both the balance observable and the Application come from the view model and go to
            // showMoney, whose result fills tvBalance; a null balance observable passes null as
            // the amount.
            if((dirtyFlags & 0x320L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelBalance = null;
                    android.app.Application viewModelApplication = null;

                    if(viewModel != null) {
                        // read viewModel.getBalance()
                        viewModelBalance = viewModel.getBalance();
                        // read viewModel.getApplication()
                        viewModelApplication = viewModel.getApplication();
                    }
                updateRegistration(5, viewModelBalance);


                    // read ShowRegularUtils.showMoney(viewModel.getApplication(), viewModel.getBalance().get())
                    viewModelMoney = com.brivovik.utils.ShowRegularUtils.showMoney(viewModelApplication, viewModelBalance != null ? viewModelBalance.get() : null);
            }
            // Registers slot 6 and reads the team recharge drawable, which is applied as
            // tvTeamRecharge's background.
            if((dirtyFlags & 0x340L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelTeamRechargeBg = null;

                    if(viewModel != null) {
                        // read viewModel.getTeamRechargeBg()
                        viewModelTeamRechargeBg = viewModel.getTeamRechargeBg();
                    }
                updateRegistration(6, viewModelTeamRechargeBg);


                    if(viewModelTeamRechargeBg != null) {
                        // read viewModel.getTeamRechargeBg().get()
                        viewModelTeamRechargeBgGet = viewModelTeamRechargeBg.get();
                    }
            }
            // Registers slot 7 and reads the net recharge drawable, which is applied as
            // tvNetRecharge's background.
            if((dirtyFlags & 0x380L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelNetRechargeBg = null;

                    if(viewModel != null) {
                        // read viewModel.getNetRechargeBg()
                        viewModelNetRechargeBg = viewModel.getNetRechargeBg();
                    }
                updateRegistration(7, viewModelNetRechargeBg);


                    if(viewModelNetRechargeBg != null) {
                        // read viewModel.getNetRechargeBg().get()
                        viewModelNetRechargeBgGet = viewModelNetRechargeBg.get();
                    }
            }
        }
        // Reached only with bit 0x10000, that is when isNull reported a network as present.
        if ((dirtyFlags & 0x10000L) != 0) {
                if(viewModelSelectNetModelGet != null) {
                    // read viewModel.getSelectNetModel().get().getChainName()
                    viewModelSelectNetModelChainName = viewModelSelectNetModelGet.getChainName();
                }
        }
        // Reached only with bit 0x400, that is when isNull reported a coin as present.
        if ((dirtyFlags & 0x400L) != 0) {
                if(viewModelSelectCoinModelGet != null) {
                    // read viewModel.getSelectCoinModel().get().getSymbol()
                    viewModelSelectCoinModelSymbol = viewModelSelectCoinModelGet.getSymbol();
                }
        }
        // 0x20800 = 0x20000 | 0x800: selectInfo is read, and slot 3 registered, only when the coin
        // or the network is missing and its text must fall back to selectInfo.
        if ((dirtyFlags & 0x20800L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSelectInfo = null;

                if(viewModel != null) {
                    // read viewModel.getSelectInfo()
                    viewModelSelectInfo = viewModel.getSelectInfo();
                }
            updateRegistration(3, viewModelSelectInfo);


                if(viewModelSelectInfo != null) {
                    // read viewModel.getSelectInfo().get()
                    viewModelSelectInfoGet = viewModelSelectInfo.get();
                }
        }

        // Picks the coin text. Example: no coin selected gives tvCoinType the selectInfo value; a
        // selected coin gives its symbol.
        if ((dirtyFlags & 0x30aL) != 0) {
                // read StringUtils.isNull(viewModel.getSelectCoinModel().get()) ? viewModel.getSelectInfo().get() : viewModel.getSelectCoinModel().get().getSymbol()
                viewModelSelectCoinModelSymbol = ((viewModelSelectCoinModelGetModel) ? (viewModelSelectInfoGet) : (viewModelSelectCoinModelSymbol));
        }
        else {
                // Outside the mask this value is never used, because the tvCoinType setter below
                // tests the same mask.
                viewModelSelectCoinModelSymbol = null;
        }
        // Picks the network text the same way: the selectInfo value when no network is selected,
        // otherwise the chain name.
        if ((dirtyFlags & 0x309L) != 0) {
                // read StringUtils.isNull(viewModel.getSelectNetModel().get()) ? viewModel.getSelectInfo().get() : viewModel.getSelectNetModel().get().getChainName()
                viewModelSelectNetModelChainName = ((viewModelSelectNetModelGetModel) ? (viewModelSelectInfoGet) : (viewModelSelectNetModelChainName));
        }
        else {
                viewModelSelectNetModelChainName = null;
        }
        // Click handlers are re-attached only on a view model swap or full invalidation; with a
        // null view model they receive null commands.
        if ((dirtyFlags & 0x300L) != 0) {

            com.taltalix.github.util.BindingAdaptersKt.onClickCommand(this.ivClose, viewModelFinishClickCommand, false);
            com.taltalix.github.util.BindingAdaptersKt.onClickCommand(this.tvNetRecharge, viewModelNetRechargeClickCommand, false);
            com.taltalix.github.util.BindingAdaptersKt.onClickCommand(this.tvTeamRecharge, viewModelTeamRechargeClickCommand, false);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, viewModelMoney);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardName, viewModelCardModelCardName);
        }
        // svNetRecharge uses the showType == 1 value, so it is hidden when showType is 1.
        if ((dirtyFlags & 0x310L) != 0) {

            this.svNetRecharge.setVisibility(viewModelShowTypeInt1View8);
        }
        // llTeamRecharge uses the showType == 0 value, so it is hidden when showType is 0 or no
        // view model is set.
        if ((dirtyFlags & 0x310L) != 0) {

            this.llTeamRecharge.setVisibility(viewModelShowTypeInt0View8);
        }
        if ((dirtyFlags & 0x30aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoinType, viewModelSelectCoinModelSymbol);
        }
        if ((dirtyFlags & 0x309L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNet, viewModelSelectNetModelChainName);
        }
        // Applies a null background when the observable or its value is null.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvNetRecharge, viewModelNetRechargeBgGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTeamRecharge, viewModelTeamRechargeBgGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectNetModel
        flag 1 (0x2L): viewModel.selectCoinModel
        flag 2 (0x4L): viewModel.cardModel
        flag 3 (0x8L): viewModel.selectInfo
        flag 4 (0x10L): viewModel.showType
        flag 5 (0x20L): viewModel.balance
        flag 6 (0x40L): viewModel.teamRechargeBg
        flag 7 (0x80L): viewModel.netRechargeBg
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): all bindings invalidated
        flag 10 (0x400L): viewModel.selectCoinModel is set
        flag 11 (0x800L): viewModel.selectCoinModel is null
        flag 12 (0x1000L): showType == 1
        flag 13 (0x2000L): showType != 1
        flag 14 (0x4000L): showType != 0
        flag 15 (0x8000L): showType == 0
        flag 16 (0x10000L): viewModel.selectNetModel is set
        flag 17 (0x20000L): viewModel.selectNetModel is null
    flag mapping end*/
}

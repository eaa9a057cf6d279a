/*
 * Binds a payment screen's coin, network and wallet selectors, two recharge tabs, several sections
 * and a close button to a CardPersonCreatePayViewModel through Android data binding. Each of the
 * view model's nine observables sets its own bit in mDirtyFlags through onFieldChange when it
 * changes. setViewModel sets a further bit, and invalidateAll sets a bit that every update mask
 * includes. Both then request a rebind, which the data binding library carries out through
 * executeBindings. executeBindings takes and clears the flags under the object lock, re-reads only
 * the observables whose bits are set, and re-registers listeners on them. It then writes texts,
 * backgrounds, visibilities and click commands to the views, showing selectInfo in place of any
 * selection reported null.
 */
package com.brivovik.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.taltalix.github.util.BindingAdaptersKt;
import com.brivovik.BR;
import com.brivovik.R;
import com.brivovik.customer.TrxGasFeeView;
import com.brivovik.views.card.CardPersonCreatePayViewModel;
import com.my.data.bean.CardRechargeCoinBean;
import com.my.data.bean.WalletBean;
import com.my.mvvmhabit.binding.command.BindingCommand;
import com.my.mvvmhabit.utils.StringUtils;

public class ActivityCardPersonCreatePayBindingImpl extends ActivityCardPersonCreatePayBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places views that have ids but no binding expressions into array slots 11 to 37. Slots 0
        // to 10 are filled from the binding tags on the bound views themselves.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTab, 11);
        sViewsWithIds.put(R.id.svNetRecharge, 12);
        sViewsWithIds.put(R.id.rlCoinType, 13);
        sViewsWithIds.put(R.id.tvTitleCoinType, 14);
        sViewsWithIds.put(R.id.llTeamRecharge, 15);
        sViewsWithIds.put(R.id.rlNet, 16);
        sViewsWithIds.put(R.id.tvTitleNet, 17);
        sViewsWithIds.put(R.id.rlWallet, 18);
        sViewsWithIds.put(R.id.tvTitleWallet, 19);
        sViewsWithIds.put(R.id.llSender, 20);
        sViewsWithIds.put(R.id.btnAppBind, 21);
        sViewsWithIds.put(R.id.btnAppPay, 22);
        sViewsWithIds.put(R.id.tvAmount, 23);
        sViewsWithIds.put(R.id.rlReceiver, 24);
        sViewsWithIds.put(R.id.rlBankName, 25);
        sViewsWithIds.put(R.id.tvBank, 26);
        sViewsWithIds.put(R.id.rlBankAccount, 27);
        sViewsWithIds.put(R.id.tvTitleBankAccount, 28);
        sViewsWithIds.put(R.id.rlBankName2, 29);
        sViewsWithIds.put(R.id.rlBankName3, 30);
        sViewsWithIds.put(R.id.btnCopyBankName, 31);
        sViewsWithIds.put(R.id.ivQqrcode, 32);
        sViewsWithIds.put(R.id.ivReceiveAddressImage, 33);
        sViewsWithIds.put(R.id.tvWarning, 34);
        sViewsWithIds.put(R.id.rlAddressCopy, 35);
        sViewsWithIds.put(R.id.tvAddressCopy, 36);
        sViewsWithIds.put(R.id.btnChainPay, 37);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * These root-level containers have no ids. They are held here only so executeBindings can
     * switch their visibility.
     */
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final LinearLayout mboundView9;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree into a 38-slot array (indices 0 to 37), which the
     * private constructor then unpacks by index.
     */
    public ActivityCardPersonCreatePayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityCardPersonCreatePayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable registration slots (ids 0 to 8 used in onFieldChange and
        // updateRegistration). The casts must stay in the parameter order of the base constructor,
        // or views land in the wrong fields.
        super(bindingComponent, root, 9
            , (Button) bindings[37]
            , (Button) bindings[31]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (ImageView) bindings[1]
            , (ImageView) bindings[32]
            , (ImageView) bindings[33]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[11]
            , (TrxGasFeeView) bindings[30]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[18]
            , (NestedScrollView) bindings[12]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[25]
            , (TextView) bindings[4]
            , (TextView) bindings[28]
            , (TextView) bindings[27]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (TextView) bindings[34]
            );
        // Clearing the binding tags keeps mapBindings from treating these views as unbound later.
        this.ivClose.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCoinType.setTag(null);
        this.tvNet.setTag(null);
        this.tvNetRecharge.setTag(null);
        this.tvTeamRecharge.setTag(null);
        this.tvWallet.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view gets its initial value from the view model,
        // or defaults if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the invalidate-all bit. Every mask tested in executeBindings contains
                // it, so one pass refreshes all views. It replaces the all-ones start value of
                // mDirtyFlags.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including an observable bit not yet processed, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this layout accepts; any other id leaves the binding
        // unchanged and reports false.
        if (2 == variableId) {
            setViewModel((CardPersonCreatePayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardPersonCreatePayViewModel ViewModel) {
        // The field is stored before the flag is set, so the rebind that follows reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 marks a view-model swap. Every mask in executeBindings contains it, so all
            // observables are re-read and re-registered from the new object.
            mDirtyFlags |= 0x200L;
        }
        // Lets listeners bound to this binding's own viewModel property react to the swap.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. For example,
        // slot 3 is selectCoinModel, whose handler sets bit 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectWallet((ObservableField<WalletBean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowWallet((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSelectNetModel((ObservableField<CardRechargeCoinBean.ChainBean>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectCoinModel((ObservableField<CardRechargeCoinBean>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectInfo((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowType((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelShowTrade((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelTeamRechargeBg((ObservableField<Drawable>) object, fieldId);
            case 8 :
                return onChangeViewModelNetRechargeBg((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these nine handlers reacts only to a whole-value change (BR._all) and sets one bit:
     * 0x1 selectWallet, 0x2 showWallet, 0x4 selectNetModel, 0x8 selectCoinModel, 0x10 selectInfo,
     * 0x20 showType, 0x40 showTrade, 0x80 teamRechargeBg, 0x100 netRechargeBg. Returning true
     * tells the base class a rebind is needed.
     */
    private boolean onChangeViewModelSelectWallet(ObservableField<WalletBean> ViewModelSelectWallet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowWallet(ObservableInt ViewModelShowWallet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectNetModel(ObservableField<CardRechargeCoinBean.ChainBean> ViewModelSelectNetModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectCoinModel(ObservableField<CardRechargeCoinBean> ViewModelSelectCoinModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectInfo(ObservableField<String> ViewModelSelectInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowType(ObservableInt ViewModelShowType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTrade(ObservableInt ViewModelShowTrade, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamRechargeBg(ObservableField<Drawable> ViewModelTeamRechargeBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetRechargeBg(ObservableField<Drawable> ViewModelNetRechargeBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared atomically. A change arriving during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardPersonCreatePayViewModel viewModel = mViewModel;
        Drawable viewModelNetRechargeBgGet = null;
        WalletBean viewModelSelectWalletGet = null;
        int viewModelShowWalletGet = 0;
        int viewModelShowTypeIsOneVisibility = 0;
        int viewModelShowTypeNotOneVisibility = 0;
        Drawable viewModelTeamRechargeBgGet = null;
        boolean viewModelSelectNetModelIsNull = false;
        ObservableField<CardRechargeCoinBean.ChainBean> viewModelSelectNetModel = null;
        BindingCommand viewModelTeamRechargeClickCommand = null;
        ObservableField<CardRechargeCoinBean> viewModelSelectCoinModel = null;
        boolean viewModelSelectWalletIsNull = false;
        boolean viewModelSelectCoinModelIsNull = false;
        int viewModelShowTradeGet = 0;
        ObservableInt viewModelShowType = null;
        BindingCommand viewModelFinishClickCommand = null;
        ObservableField<WalletBean> viewModelSelectWallet = null;
        ObservableInt viewModelShowTrade = null;
        ObservableField<String> viewModelSelectInfo = null;
        CardRechargeCoinBean.ChainBean viewModelSelectNetModelGet = null;
        ObservableInt viewModelShowWallet = null;
        ObservableField<Drawable> viewModelTeamRechargeBg = null;
        CardRechargeCoinBean viewModelSelectCoinModelGet = null;
        ObservableField<Drawable> viewModelNetRechargeBg = null;
        BindingCommand viewModelNetRechargeClickCommand = null;

        // 0x7ff covers all eleven source bits: nine observables, the view-model swap (0x200) and
        // invalidate-all (0x400).
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x611 = 0x400 | 0x200 | 0x10 | 0x1. The wallet text is recomputed when the wallet or
            // selectInfo changes, because selectInfo is the fallback text.
            if ((dirtyFlags & 0x611L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectWallet
                        viewModelSelectWallet = viewModel.getSelectWallet();
                    }
                    // Moves the listener for slot 0 to the current observable, or drops it when
                    // the view model or field is null.
                    updateRegistration(0, viewModelSelectWallet);


                    if (viewModelSelectWallet != null) {
                        // read viewModel.selectWallet.get()
                        viewModelSelectWalletGet = viewModelSelectWallet.get();
                    }


                    // read viewModel.selectWallet.get() == null
                    viewModelSelectWalletIsNull = StringUtils.isNull(viewModelSelectWalletGet);
                // Records the null test as extra local bits: 0x40000 means no wallet, 0x20000
                // means a wallet whose name must be read. These bits exist only in this local copy
                // and steer the later blocks.
                if((dirtyFlags & 0x611L) != 0) {
                    if(viewModelSelectWalletIsNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
        // 0x602 adds only showWallet's bit 0x2 to the swap and invalidate bits.
        if ((dirtyFlags & 0x602L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showWallet
                        viewModelShowWallet = viewModel.getShowWallet();
                    }
                    updateRegistration(1, viewModelShowWallet);


                    if (viewModelShowWallet != null) {
                        // read viewModel.showWallet.get()
                        viewModelShowWalletGet = viewModelShowWallet.get();
                    }
            }
        // The click commands are not observable. They are re-read only when the view model is
        // replaced or everything is invalidated.
        if ((dirtyFlags & 0x600L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.finishClickCommand
                        viewModelFinishClickCommand = viewModel.getFinishClickCommand();
                        // read viewModel.teamRechargeClickCommand
                        viewModelTeamRechargeClickCommand = viewModel.getTeamRechargeClickCommand();
                        // read viewModel.netRechargeClickCommand
                        viewModelNetRechargeClickCommand = viewModel.getNetRechargeClickCommand();
                    }
            }
        // 0x614 includes selectInfo (0x10) for the same fallback reason as the wallet. The null
        // result becomes bit 0x100000 and the non-null result bit 0x80000.
        if ((dirtyFlags & 0x614L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.selectNetModel
                        viewModelSelectNetModel = viewModel.getSelectNetModel();
                    }
                    updateRegistration(2, viewModelSelectNetModel);


                    if (viewModelSelectNetModel != null) {
                        // read viewModel.selectNetModel.get()
                        viewModelSelectNetModelGet = viewModelSelectNetModel.get();
                    }


                    // read viewModel.selectNetModel.get() == null
                    viewModelSelectNetModelIsNull = StringUtils.isNull(viewModelSelectNetModelGet);
                if((dirtyFlags & 0x614L) != 0) {
                    if(viewModelSelectNetModelIsNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
        // 0x618 combines selectCoinModel (0x8) and selectInfo (0x10). A null coin sets 0x1000;
        // otherwise 0x800 leads to reading its symbol.
        if ((dirtyFlags & 0x618L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.selectCoinModel
                        viewModelSelectCoinModel = viewModel.getSelectCoinModel();
                    }
                    updateRegistration(3, viewModelSelectCoinModel);


                    if (viewModelSelectCoinModel != null) {
                        // read viewModel.selectCoinModel.get()
                        viewModelSelectCoinModelGet = viewModelSelectCoinModel.get();
                    }


                    // read viewModel.selectCoinModel.get() == null
                    viewModelSelectCoinModelIsNull = StringUtils.isNull(viewModelSelectCoinModelGet);
                if((dirtyFlags & 0x618L) != 0) {
                    if(viewModelSelectCoinModelIsNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        if ((dirtyFlags & 0x620L) != 0) {
                    // Defaults to 0 when the view model or showType is null, which counts as "not
                    // 1".
                    int viewModelShowTypeGet = 0;



                    if (viewModel != null) {
                        // read viewModel.showType
                        viewModelShowType = viewModel.getShowType();
                    }
                    updateRegistration(5, viewModelShowType);


                    if (viewModelShowType != null) {
                        // read viewModel.showType.get()
                        viewModelShowTypeGet = viewModelShowType.get();
                    }


                    // read viewModel.showType.get() == 1
                    boolean viewModelShowTypeIsOne = viewModelShowTypeGet == 1;
                    // read viewModel.showType.get() != 1
                    boolean viewModelShowTypeNotOne = viewModelShowTypeGet != 1;
                // 0x10000 and 0x8000 record the two outcomes of showType == 1. No later block in
                // this method tests them.
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelShowTypeIsOne) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // 0x4000 and 0x2000 record the two outcomes of showType != 1. Like the previous
                // pair, nothing below reads them.
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelShowTypeNotOne) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.showType.get() == 1 ? View.VISIBLE : View.GONE
                    viewModelShowTypeIsOneVisibility = ((viewModelShowTypeIsOne) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.showType.get() != 1 ? View.VISIBLE : View.GONE
                    viewModelShowTypeNotOneVisibility = ((viewModelShowTypeNotOne) ? (View.VISIBLE) : (View.GONE));
            }
        // 0x640 pairs showTrade's bit 0x40 with the swap and invalidate bits.
        if ((dirtyFlags & 0x640L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showTrade
                        viewModelShowTrade = viewModel.getShowTrade();
                    }
                    updateRegistration(6, viewModelShowTrade);


                    if (viewModelShowTrade != null) {
                        // read viewModel.showTrade.get()
                        viewModelShowTradeGet = viewModelShowTrade.get();
                    }
            }
        // 0x680 pairs teamRechargeBg's bit 0x80 with the swap and invalidate bits.
        if ((dirtyFlags & 0x680L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.teamRechargeBg
                        viewModelTeamRechargeBg = viewModel.getTeamRechargeBg();
                    }
                    updateRegistration(7, viewModelTeamRechargeBg);


                    if (viewModelTeamRechargeBg != null) {
                        // read viewModel.teamRechargeBg.get()
                        viewModelTeamRechargeBgGet = viewModelTeamRechargeBg.get();
                    }
            }
        // 0x700 is netRechargeBg's bit 0x100 plus the swap and invalidate bits.
        if ((dirtyFlags & 0x700L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.netRechargeBg
                        viewModelNetRechargeBg = viewModel.getNetRechargeBg();
                    }
                    updateRegistration(8, viewModelNetRechargeBg);


                    if (viewModelNetRechargeBg != null) {
                        // read viewModel.netRechargeBg.get()
                        viewModelNetRechargeBgGet = viewModelNetRechargeBg.get();
                    }
            }
        }

        String viewModelSelectNetModelGetChainName = null;
        String viewModelSelectCoinModelGetSymbol = null;
        String viewModelSelectInfoGet = null;
        String viewModelSelectWalletGetWalletName = null;
        String viewModelSelectNetModelText = null;
        String viewModelSelectCoinModelText = null;
        String viewModelSelectWalletText = null;

        // 0x80000 is set above only when a network is selected, so the chain name is read just
        // when it will be shown.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (viewModelSelectNetModelGet != null) {
                    // read viewModel.selectNetModel.get().chainName
                    viewModelSelectNetModelGetChainName = viewModelSelectNetModelGet.getChainName();
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModelSelectCoinModelGet != null) {
                    // read viewModel.selectCoinModel.get().symbol
                    viewModelSelectCoinModelGetSymbol = viewModelSelectCoinModelGet.getSymbol();
                }
        }
        // selectInfo is only read when one of the selections is null
        if ((dirtyFlags & 0x141000L) != 0) {

                // The mask 0x141000 is 0x100000 | 0x40000 | 0x1000, the three "selection is null"
                // bits. If network, wallet and coin are all present, selectInfo is neither read
                // nor re-registered in this pass.
                if (viewModel != null) {
                    // read viewModel.selectInfo
                    viewModelSelectInfo = viewModel.getSelectInfo();
                }
                // Slot 4 is registered only on this path, so selectInfo's listener follows
                // whichever observable was current the last time a selection was null.
                updateRegistration(4, viewModelSelectInfo);


                if (viewModelSelectInfo != null) {
                    // read viewModel.selectInfo.get()
                    viewModelSelectInfoGet = viewModelSelectInfo.get();
                }
        }
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewModelSelectWalletGet != null) {
                    // read viewModel.selectWallet.get().walletName
                    viewModelSelectWalletGetWalletName = viewModelSelectWalletGet.getWalletName();
                }
        }

        // Example: with no coin chosen, bit 0x1000 is set and tvCoinType shows selectInfo. Once a
        // coin exists, 0x800 is set and its symbol is shown instead.
        if ((dirtyFlags & 0x618L) != 0) {
            if (viewModelSelectCoinModelIsNull) {
                    viewModelSelectCoinModelText = viewModelSelectInfoGet;
            }
            else {
                    viewModelSelectCoinModelText = viewModelSelectCoinModelGetSymbol;
            }
        }
        if ((dirtyFlags & 0x611L) != 0) {
            if (viewModelSelectWalletIsNull) {
                    viewModelSelectWalletText = viewModelSelectInfoGet;
            }
            else {
                    viewModelSelectWalletText = viewModelSelectWalletGetWalletName;
            }
        }
        if ((dirtyFlags & 0x614L) != 0) {
            if (viewModelSelectNetModelIsNull) {
                    viewModelSelectNetModelText = viewModelSelectInfoGet;
            }
            else {
                    viewModelSelectNetModelText = viewModelSelectNetModelGetChainName;
            }
        }

        // Binds the close button and both recharge tabs to the view model's commands. The final
        // argument false is passed unchanged to onClickCommand.
        if ((dirtyFlags & 0x600L) != 0) {

            BindingAdaptersKt.onClickCommand(this.ivClose, viewModelFinishClickCommand, false);
            BindingAdaptersKt.onClickCommand(this.tvNetRecharge, viewModelNetRechargeClickCommand, false);
            BindingAdaptersKt.onClickCommand(this.tvTeamRecharge, viewModelTeamRechargeClickCommand, false);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The two sections are complementary. showType 1 shows mboundView6 and hides
            // mboundView10; any other value, including the default 0, does the reverse.
            this.mboundView10.setVisibility(viewModelShowTypeNotOneVisibility);
            this.mboundView6.setVisibility(viewModelShowTypeIsOneVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The raw showWallet value is used directly as a visibility constant, so it must hold
            // View.VISIBLE, View.INVISIBLE or View.GONE. The default 0 equals View.VISIBLE.
            this.mboundView7.setVisibility(viewModelShowWalletGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // showTrade is applied the same way as showWallet, with a missing value giving 0,
            // which is View.VISIBLE.
            this.mboundView9.setVisibility(viewModelShowTradeGet);
        }
        if ((dirtyFlags & 0x618L) != 0) {

            TextViewBindingAdapter.setText(this.tvCoinType, viewModelSelectCoinModelText);
        }
        if ((dirtyFlags & 0x614L) != 0) {

            TextViewBindingAdapter.setText(this.tvNet, viewModelSelectNetModelText);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Each tab's background comes from its own observable, so the view model can mark the
            // active tab. A null drawable is passed through when the observable or view model is
            // missing.
            ViewBindingAdapter.setBackground(this.tvNetRecharge, viewModelNetRechargeBgGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            ViewBindingAdapter.setBackground(this.tvTeamRecharge, viewModelTeamRechargeBgGet);
        }
        if ((dirtyFlags & 0x611L) != 0) {

            // Shows the wallet name, or the selectInfo fallback when no wallet is reported.
            TextViewBindingAdapter.setText(this.tvWallet, viewModelSelectWalletText);
        }
    }
}

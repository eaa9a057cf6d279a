/*
 * Keeps the views of the team account layout in step with a TeamAccountViewModel, pushing its
 * visibility flags, expansion progress values, team header data, bill balance and click commands
 * onto the views. Changes come in through setViewModel, invalidateAll or onFieldChange; each of
 * these only ORs a bit into the shared mDirtyFlags word under a lock and, except onFieldChange,
 * asks for a rebind. executeBindings then takes and clears that word in one step and re-reads only
 * the groups whose own bit, or the view-model bit 25 or the invalidate bit 26, is set. Bits 0–24
 * each stand for one observable of the view model, and the same number serves as its registration
 * slot, its onFieldChange case and its dirty bit, so the three must stay aligned. The current
 * team's version type chooses the drawables for the upgrade and renew buttons, the bottom card and
 * the five progress bars, with local bits above 26 recording which branch was taken.
 */
package com.brivovik.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.taltalix.github.util.BindingAdaptersKt;
import com.brivovik.R;
import com.brivovik.customer.binding.teamavaterview.ViewAdapter;
import com.brivovik.views.team.account.TeamAccountViewModel;
import com.my.data.bean.CurrentTeamBean;
import com.my.data.bean.TeamExpansion;
import com.my.mvvmhabit.binding.command.BindingCommand;
import com.my.mvvmhabit.livedata.SingleLiveEvent;
import com.my.mvvmhabit.utils.StringUtils;

public class ActivityTeamAccountBindingImpl extends ActivityTeamAccountBinding {

    /**
     * No included layouts are mapped for this layout, so null is passed straight to mapBindings in
     * the public constructor and no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that carry no binding expression but are still needed as fields, keyed by
     * resource id and valued by their slot in the bindings array; slots 0–43 are left for the
     * other mapped views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs an id with a fixed array index; for example R.id.closeBtn lands at
        // bindings[44], which the private constructor then passes to the superclass as one of its
        // ImageView fields, so changing an index here means changing the matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeBtn, 44);
        sViewsWithIds.put(R.id.tvLine, 45);
        sViewsWithIds.put(R.id.tvWaitOrder, 46);
        sViewsWithIds.put(R.id.tvBaseExpansion, 47);
        sViewsWithIds.put(R.id.cbSingleWallet, 48);
        sViewsWithIds.put(R.id.cbMutiWallet, 49);
        sViewsWithIds.put(R.id.cbAuditWallet, 50);
        sViewsWithIds.put(R.id.tvMemberName, 51);
        sViewsWithIds.put(R.id.tvAddressName, 52);
        sViewsWithIds.put(R.id.ivAddressRight, 53);
        sViewsWithIds.put(R.id.tvTransactionAmountName, 54);
        sViewsWithIds.put(R.id.tvCustomerCoinName, 55);
    }
    /**
     * Root LinearLayout of the layout, held from bindings[0]; it only has its tag cleared and is
     * never updated afterwards.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row that receives the billing click command; clicks on it run
     * viewModel.getBillingClickCommand() once the view model is set.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Shows the bill balance string from viewModel.billBalance, updated whenever dirty bit 20 is
     * set.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Row that receives the order click command from the view model.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Row whose visibility follows viewModel.showBaseExpansion (dirty bit 12).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Row whose visibility follows viewModel.showSingleWalletExpansion (dirty bit 23).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Shows the single-wallet expansion's user rate percentage text.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Shows the single-wallet expansion's user rate text.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Row whose visibility follows viewModel.showMutiWalletExpansion (dirty bit 5).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    /**
     * Shows the muti-wallet expansion's user rate percentage text.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Shows the muti-wallet expansion's user rate text.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Row whose visibility follows viewModel.showPurseExpansion (dirty bit 19).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    /**
     * Shows the purse expansion's user rate percentage text.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Shows the purse expansion's user rate text.
     */
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Member progress bar: its progress comes from memberExpansion.getProcess() and its progress
     * drawable from the current team's version type.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView31;
    /**
     * Block whose visibility follows viewModel.showTransExpansion (dirty bit 11).
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView36;
    /**
     * Block whose visibility follows viewModel.showCustomerCoinExpansion (dirty bit 6).
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView40;
    /**
     * Bottom card whose background drawable is picked from the current team's version type (base,
     * business or the remaining case).
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;

    /**
     * Lets mapBindings walk the view tree under root into a 56-slot array, indices 0–55, where 55
     * is the highest index listed in sViewsWithIds, then hands that array to the private
     * constructor.
     */
    public ActivityTeamAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Wires every mapped view to a field, clears the mapping tags and schedules the first full
     * bind; it must finish before any setter is called because executeBindings dereferences these
     * fields.
     */
    private ActivityTeamAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 25 is the number of observable slots this binding registers, ids 0–24, which must match
        // the cases in onFieldChange and the ids given to updateRegistration and
        // updateLiveDataRegistration; the casts below pick views by array index, so each index
        // must agree with the layout's mapping.
        super(bindingComponent, root, 25
            , (com.brivovik.customer.circlebar.CircleBarView) bindings[50]
            , (com.brivovik.customer.circlebar.CircleBarView) bindings[49]
            , (com.brivovik.customer.circlebar.CircleBarView) bindings[48]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[35]
            , (android.widget.ProgressBar) bindings[43]
            , (android.widget.ProgressBar) bindings[39]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.brivovik.customer.TeamAvaterView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[46]
            );
        // Removes the tags the layout used to locate bound views during mapping; every view that
        // later receives values has its tag cleared here.
        this.ivRight.setTag(null);
        this.llActivityFinish.setTag(null);
        this.llRenewFee.setTag(null);
        this.llupGrade.setTag(null);
        // The root is read from slot 0 and kept as a private field because the superclass does not
        // expose it under a name.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView31 = (android.widget.ProgressBar) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView36 = (android.widget.RelativeLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView40 = (android.widget.RelativeLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.pbAddress.setTag(null);
        this.pbCustomerCoin.setTag(null);
        this.pbTransactionAmount.setTag(null);
        this.rlAddress.setTag(null);
        this.rlHeader.setTag(null);
        this.rlMemberD.setTag(null);
        this.teamAvatar.setTag(null);
        this.teamName.setTag(null);
        this.tvAddressExpirationTime.setTag(null);
        this.tvAddressProcess.setTag(null);
        this.tvCustomerCoinProcess.setTag(null);
        this.tvCustomerCoinTime.setTag(null);
        this.tvExpirationTime.setTag(null);
        this.tvMemberBenefit.setTag(null);
        this.tvMemberExpirationTime.setTag(null);
        this.tvMemberProcess.setTag(null);
        this.tvMutiD.setTag(null);
        this.tvShenPiLiuD.setTag(null);
        this.tvSingleD.setTag(null);
        this.tvTransExpirationTime.setTag(null);
        this.tvTransactionAmountProcess.setTag(null);
        this.tvVersionName.setTag(null);
        // Links root to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Starts with the invalidate bit set so the first executeBindings pass fills every view,
        // even before a view model exists; with no model the visibility ints unbox to 0 and the
        // texts become null.
        invalidateAll();
    }

    /**
     * Replaces the whole flag word with bit 26 rather than ORing into it; since every group's mask
     * includes bit 26, that single bit already forces all groups to be re-read, so the other bits
     * are not needed. requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit of mDirtyFlags is set; the read is locked so it sees
     * the same word that the setters and executeBindings update. No child bindings exist to be
     * asked as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is recognised and routed to setViewModel, with a cast that throws if the
     * object is not a TeamAccountViewModel; any other id leaves the binding untouched and returns
     * false so the caller can tell the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.brivovik.views.team.account.TeamAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model, sets bit 25 and notifies listeners of property 2 before scheduling a
     * rebind. Because bit 25 is in every group's mask, even setting the same instance again
     * re-reads and re-registers all 25 observables; passing null leaves every getter unread, so
     * visibilities fall back to 0 and texts to null.
     */
    @Override
    public void setViewModel(@Nullable com.brivovik.views.team.account.TeamAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Dispatches by registration slot: the slot number given here is the one used when the
     * observable was registered in executeBindings, and each case casts to the type registered in
     * that slot. A slot outside 0–24 returns false, which tells the framework no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowMemberExpansion((com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelShowUpgrade((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowExBtn((com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelShowMemberIcon((com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelShowAddressExpansion((com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelShowMutiWalletExpansion((com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelShowCustomerCoinExpansion((com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelMemberExpansion((androidx.databinding.ObservableField<com.my.data.bean.TeamExpansion>) object, fieldId);
            case 8 :
                return onChangeViewModelBgColorDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 9 :
                return onChangeViewModelShowSingleBtn((com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelCustomerCoinExpansion((androidx.databinding.ObservableField<com.my.data.bean.TeamExpansion>) object, fieldId);
            case 11 :
                return onChangeViewModelShowTransExpansion((com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelShowBaseExpansion((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelPurseExpansion((androidx.databinding.ObservableField<com.my.data.bean.TeamExpansion>) object, fieldId);
            case 14 :
                return onChangeViewModelSingleWalletExpansion((androidx.databinding.ObservableField<com.my.data.bean.TeamExpansion>) object, fieldId);
            case 15 :
                return onChangeViewModelShowRenew((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelMutiWalletExpansion((androidx.databinding.ObservableField<com.my.data.bean.TeamExpansion>) object, fieldId);
            case 17 :
                return onChangeViewModelMemberAllowClick((com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelTransExpansion((androidx.databinding.ObservableField<com.my.data.bean.TeamExpansion>) object, fieldId);
            case 19 :
                return onChangeViewModelShowPurseExpansion((com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeViewModelBillBalance((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelShowMutBtn((com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeViewModelCurrentModel((androidx.lifecycle.MutableLiveData<com.my.data.bean.CurrentTeamBean>) object, fieldId);
            case 23 :
                return onChangeViewModelShowSingleWalletExpansion((com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 24 :
                return onChangeViewModelAddressExpansion((androidx.databinding.ObservableField<com.my.data.bean.TeamExpansion>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, showMemberExpansion: a whole-value change (fieldId 0) sets bit 0x1 so the next pass
     * refreshes rlMemberD's visibility; any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelShowMemberExpansion(com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer> ViewModelShowMemberExpansion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, showUpgrade: sets bit 0x2 (1 << 1), which drives llupGrade's visibility in the next
     * pass.
     */
    private boolean onChangeViewModelShowUpgrade(androidx.databinding.ObservableInt ViewModelShowUpgrade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, showExBtn: sets bit 0x4 (1 << 2); only tvShenPiLiuD's visibility depends on it.
     */
    private boolean onChangeViewModelShowExBtn(com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer> ViewModelShowExBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, showMemberIcon: sets bit 0x8 (1 << 3), refreshing ivRight's visibility.
     */
    private boolean onChangeViewModelShowMemberIcon(com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer> ViewModelShowMemberIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, showAddressExpansion: sets bit 0x10 (1 << 4), refreshing rlAddress's visibility.
     */
    private boolean onChangeViewModelShowAddressExpansion(com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer> ViewModelShowAddressExpansion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, showMutiWalletExpansion: sets bit 0x20 (1 << 5) for the visibility of mboundView19.
     */
    private boolean onChangeViewModelShowMutiWalletExpansion(com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer> ViewModelShowMutiWalletExpansion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, showCustomerCoinExpansion: sets bit 0x40 (1 << 6) for the visibility of
     * mboundView40.
     */
    private boolean onChangeViewModelShowCustomerCoinExpansion(com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer> ViewModelShowCustomerCoinExpansion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, memberExpansion: sets bit 0x80 (1 << 7); the next pass re-reads the member expansion
     * and updates the member progress bar, its end time and its rate text together.
     */
    private boolean onChangeViewModelMemberExpansion(androidx.databinding.ObservableField<com.my.data.bean.TeamExpansion> ViewModelMemberExpansion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bgColorDrawable: sets bit 0x100 (1 << 8) so rlHeader's background is replaced in the
     * next pass.
     */
    private boolean onChangeViewModelBgColorDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBgColorDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, showSingleBtn: sets bit 0x200 (1 << 9) for tvSingleD's visibility.
     */
    private boolean onChangeViewModelShowSingleBtn(com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer> ViewModelShowSingleBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, customerCoinExpansion: sets bit 0x400 (1 << 10); pbCustomerCoin's progress and both
     * customer coin texts are refreshed together.
     */
    private boolean onChangeViewModelCustomerCoinExpansion(androidx.databinding.ObservableField<com.my.data.bean.TeamExpansion> ViewModelCustomerCoinExpansion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, showTransExpansion: sets bit 0x800 (1 << 11) for the visibility of mboundView36.
     */
    private boolean onChangeViewModelShowTransExpansion(com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer> ViewModelShowTransExpansion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, showBaseExpansion: sets bit 0x1000 (1 << 12) for the visibility of mboundView14.
     */
    private boolean onChangeViewModelShowBaseExpansion(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelShowBaseExpansion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, purseExpansion: sets bit 0x2000 (1 << 13); both purse texts, percentage and rate,
     * are refreshed together.
     */
    private boolean onChangeViewModelPurseExpansion(androidx.databinding.ObservableField<com.my.data.bean.TeamExpansion> ViewModelPurseExpansion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, singleWalletExpansion: sets bit 0x4000 (1 << 14), refreshing mboundView16 and
     * mboundView17.
     */
    private boolean onChangeViewModelSingleWalletExpansion(androidx.databinding.ObservableField<com.my.data.bean.TeamExpansion> ViewModelSingleWalletExpansion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, showRenew: sets bit 0x8000 (1 << 15), refreshing llRenewFee's visibility.
     */
    private boolean onChangeViewModelShowRenew(androidx.databinding.ObservableInt ViewModelShowRenew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, mutiWalletExpansion: sets bit 0x10000 (1 << 16), refreshing mboundView20 and
     * mboundView21.
     */
    private boolean onChangeViewModelMutiWalletExpansion(androidx.databinding.ObservableField<com.my.data.bean.TeamExpansion> ViewModelMutiWalletExpansion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, memberAllowClick: sets bit 0x20000 (1 << 17), so rlMemberD's clickable state is
     * reapplied.
     */
    private boolean onChangeViewModelMemberAllowClick(com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Boolean> ViewModelMemberAllowClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, transExpansion: sets bit 0x40000 (1 << 18); pbTransactionAmount's progress and both
     * transaction texts are refreshed together.
     */
    private boolean onChangeViewModelTransExpansion(androidx.databinding.ObservableField<com.my.data.bean.TeamExpansion> ViewModelTransExpansion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, showPurseExpansion: sets bit 0x80000 (1 << 19) for the visibility of mboundView23.
     */
    private boolean onChangeViewModelShowPurseExpansion(com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer> ViewModelShowPurseExpansion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, billBalance: sets bit 0x100000 (1 << 20), refreshing the balance text in
     * mboundView12.
     */
    private boolean onChangeViewModelBillBalance(androidx.lifecycle.LiveData<java.lang.String> ViewModelBillBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, showMutBtn: sets bit 0x200000 (1 << 21) for tvMutiD's visibility.
     */
    private boolean onChangeViewModelShowMutBtn(com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer> ViewModelShowMutBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, currentModel: sets bit 0x400000 (1 << 22), the one bit that re-derives the version
     * type and with it the header texts, avatar, button backgrounds and all five version-dependent
     * drawables.
     */
    private boolean onChangeViewModelCurrentModel(androidx.lifecycle.MutableLiveData<com.my.data.bean.CurrentTeamBean> ViewModelCurrentModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23, showSingleWalletExpansion: sets bit 0x800000 (1 << 23) for the visibility of
     * mboundView15.
     */
    private boolean onChangeViewModelShowSingleWalletExpansion(com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer> ViewModelShowSingleWalletExpansion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, addressExpansion: sets bit 0x1000000 (1 << 24); pbAddress's progress and both
     * address texts are refreshed together.
     */
    private boolean onChangeViewModelAddressExpansion(androidx.databinding.ObservableField<com.my.data.bean.TeamExpansion> ViewModelAddressExpansion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads the view model for every dirty group and re-registers
     * that group's observable, then it writes only those groups' views, testing the same masks.
     * Example: if only memberExpansion changed, the snapshot is 0x80, only the block testing
     * 0x6000080 runs in each phase, and the member progress bar and its two texts are the only
     * views touched.
     */
    @Override
    protected void executeBindings() {
        // Local copy of the flags; bits above 26 are added to it later to record version-type
        // choices and are never written back to mDirtyFlags.
        long dirtyFlags = 0;
        // Taking and clearing the word in one locked step means a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so the whole pass works against a single instance even if
        // setViewModel runs meanwhile.
        TeamAccountViewModel viewModel = mViewModel;
        int viewModelShowMemberExpansionGetValue = 0;
        int viewModelShowUpgradeGet = 0;
        int viewModelShowExBtnGetValue = 0;
        int viewModelShowMemberIconGetValue = 0;
        int viewModelShowAddressExpansionGetValue = 0;
        int viewModelShowMutiWalletExpansionGetValue = 0;
        int viewModelShowCustomerCoinExpansionGetValue = 0;
        int viewModelMemberExpansionProcess = 0;
        String viewModelMemberExpansionUserRateInfo = null;
        String stringRemoveEmpty = null;
        Drawable viewModelBgColorDrawableGet = null;
        int viewModelShowSingleBtnGetValue = 0;
        int viewModelCustomerCoinExpansionProcess = 0;
        String viewModelCustomerCoinExpansionUserRateInfo = null;
        String stringRemoveEmpty2 = null;
        int viewModelShowTransExpansionGetValue = 0;
        int viewModelShowBaseExpansionGetValue = 0;
        String viewModelPurseExpansionUserRateInfo = null;
        String viewModelPurseExpansionUserRatePercentageInfo = null;
        String viewModelSingleWalletExpansionUserRateInfo = null;
        String viewModelSingleWalletExpansionUserRatePercentageInfo = null;
        int viewModelShowRenewGet = 0;
        String viewModelMutiWalletExpansionUserRateInfo = null;
        String viewModelMutiWalletExpansionUserRatePercentageInfo = null;
        boolean viewModelMemberAllowClickGetValue = false;
        int viewModelTransExpansionProcess = 0;
        String viewModelTransExpansionUserRateInfo = null;
        String stringRemoveEmpty3 = null;
        int viewModelShowPurseExpansionGetValue = 0;
        String viewModelBillBalanceGetValue = null;
        int viewModelShowMutBtnGetValue = 0;
        boolean currentModelIsBaseVersion = false;
        boolean currentModelIsBusinessVersion = false;
        String currentModelVersionDes = null;
        String currentModelTeamName = null;
        String currentModelVersionName = null;
        String currentModelProfilePhoto = null;
        Drawable upgradeBackground = null;
        Drawable renewFeeBackground = null;
        int viewModelShowSingleWalletExpansionGetValue = 0;
        int viewModelAddressExpansionProcess = 0;
        String viewModelAddressExpansionUserRateInfo = null;
        String stringRemoveEmpty5 = null;
        BindingCommand viewModelOrderClickCommand = null;
        BindingCommand viewModelFinishClickCommand = null;
        BindingCommand viewModelBillingClickCommand = null;
        BindingCommand viewModelMemberBenefitClickCommand = null;

        // 0x7ffffff covers bits 0–26; when none is set, no getter is called and every local keeps
        // its default.
        if ((dirtyFlags & 0x7ffffffL) != 0) {
                // Each group tests its own bit plus 0x6000000 (bits 25 and 26), so a new view
                // model or invalidateAll re-reads all groups while a single observable change
                // re-reads only its own.
                if ((dirtyFlags & 0x6000001L) != 0) {
                    SingleLiveEvent<Integer> viewModelShowMemberExpansion = null;
                    if (viewModel != null) {
                        // read viewModel.showMemberExpansion
                        viewModelShowMemberExpansion = viewModel.getShowMemberExpansion();
                    }
                    // Registering in slot 0 attaches this binding to the current LiveData and
                    // drops any earlier one held in that slot; LiveData updates only reach
                    // onFieldChange while a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelShowMemberExpansion);

                    // read viewModel.showMemberExpansion.getValue()
                    viewModelShowMemberExpansionGetValue = ViewDataBinding.safeUnbox(viewModelShowMemberExpansion != null ? viewModelShowMemberExpansion.getValue() : null);
                }
                // The four click commands are plain getters, not observables, so they are only
                // re-read when the view model itself changes or on invalidateAll; with a null
                // model they stay null.
                if ((dirtyFlags & 0x6000000L) != 0 && viewModel != null) {
                    viewModelOrderClickCommand = viewModel.getOrderClickCommand();
                    viewModelFinishClickCommand = viewModel.getFinishClickCommand();
                    viewModelBillingClickCommand = viewModel.getBillingClickCommand();
                    viewModelMemberBenefitClickCommand = viewModel.getMemberBenefitClickCommand();
                }
                // showUpgrade is an ObservableInt, so it is registered with updateRegistration
                // rather than the LiveData variant, and slot 1 must match case 1 in onFieldChange.
                if ((dirtyFlags & 0x6000002L) != 0) {
                    ObservableInt viewModelShowUpgrade = null;
                    if (viewModel != null) {
                        // read viewModel.showUpgrade
                        viewModelShowUpgrade = viewModel.getShowUpgrade();
                    }
                    updateRegistration(1, viewModelShowUpgrade);

                    // With no model or no ObservableInt the value stays 0, which setVisibility
                    // treats as View.VISIBLE.
                    if (viewModelShowUpgrade != null) {
                        // read viewModel.showUpgrade.get()
                        viewModelShowUpgradeGet = viewModelShowUpgrade.get();
                    }
                }
                // safeUnbox turns a missing or null Integer into 0, so a SingleLiveEvent with no
                // value yet shows its view; the same holds for every visibility group below.
                if ((dirtyFlags & 0x6000004L) != 0) {
                    SingleLiveEvent<Integer> viewModelShowExBtn = null;
                    if (viewModel != null) {
                        // read viewModel.showExBtn
                        viewModelShowExBtn = viewModel.getShowExBtn();
                    }
                    updateLiveDataRegistration(2, viewModelShowExBtn);

                    // read viewModel.showExBtn.getValue()
                    viewModelShowExBtnGetValue = ViewDataBinding.safeUnbox(viewModelShowExBtn != null ? viewModelShowExBtn.getValue() : null);
                }
                if ((dirtyFlags & 0x6000008L) != 0) {
                    SingleLiveEvent<Integer> viewModelShowMemberIcon = null;
                    if (viewModel != null) {
                        // read viewModel.showMemberIcon
                        viewModelShowMemberIcon = viewModel.getShowMemberIcon();
                    }
                    updateLiveDataRegistration(3, viewModelShowMemberIcon);

                    // read viewModel.showMemberIcon.getValue()
                    viewModelShowMemberIconGetValue = ViewDataBinding.safeUnbox(viewModelShowMemberIcon != null ? viewModelShowMemberIcon.getValue() : null);
                }
                if ((dirtyFlags & 0x6000010L) != 0) {
                    SingleLiveEvent<Integer> viewModelShowAddressExpansion = null;
                    if (viewModel != null) {
                        // read viewModel.showAddressExpansion
                        viewModelShowAddressExpansion = viewModel.getShowAddressExpansion();
                    }
                    updateLiveDataRegistration(4, viewModelShowAddressExpansion);

                    // read viewModel.showAddressExpansion.getValue()
                    viewModelShowAddressExpansionGetValue = ViewDataBinding.safeUnbox(viewModelShowAddressExpansion != null ? viewModelShowAddressExpansion.getValue() : null);
                }
                if ((dirtyFlags & 0x6000020L) != 0) {
                    SingleLiveEvent<Integer> viewModelShowMutiWalletExpansion = null;
                    if (viewModel != null) {
                        // read viewModel.showMutiWalletExpansion
                        viewModelShowMutiWalletExpansion = viewModel.getShowMutiWalletExpansion();
                    }
                    updateLiveDataRegistration(5, viewModelShowMutiWalletExpansion);

                    // read viewModel.showMutiWalletExpansion.getValue()
                    viewModelShowMutiWalletExpansionGetValue = ViewDataBinding.safeUnbox(viewModelShowMutiWalletExpansion != null ? viewModelShowMutiWalletExpansion.getValue() : null);
                }
                if ((dirtyFlags & 0x6000040L) != 0) {
                    SingleLiveEvent<Integer> viewModelShowCustomerCoinExpansion = null;
                    if (viewModel != null) {
                        // read viewModel.showCustomerCoinExpansion
                        viewModelShowCustomerCoinExpansion = viewModel.getShowCustomerCoinExpansion();
                    }
                    updateLiveDataRegistration(6, viewModelShowCustomerCoinExpansion);

                    // read viewModel.showCustomerCoinExpansion.getValue()
                    viewModelShowCustomerCoinExpansionGetValue = ViewDataBinding.safeUnbox(viewModelShowCustomerCoinExpansion != null ? viewModelShowCustomerCoinExpansion.getValue() : null);
                }
                // Reads three values from one TeamExpansion: rate text, process and end time; the
                // end time is passed through StringUtils.removeEmpty before display.
                if ((dirtyFlags & 0x6000080L) != 0) {
                    ObservableField<TeamExpansion> viewModelMemberExpansion = null;
                    if (viewModel != null) {
                        // read viewModel.memberExpansion
                        viewModelMemberExpansion = viewModel.getMemberExpansion();
                    }
                    // Slot 7 has to be the id that onFieldChange routes to
                    // onChangeViewModelMemberExpansion, or changes to this field would set the
                    // wrong dirty bit.
                    updateRegistration(7, viewModelMemberExpansion);

                    // A field that holds null leaves the process at 0 and the rate text null, and
                    // StringUtils.removeEmpty receives null.
                    TeamExpansion viewModelMemberExpansionGet = null;
                    if (viewModelMemberExpansion != null) {
                        // read viewModel.memberExpansion.get()
                        viewModelMemberExpansionGet = viewModelMemberExpansion.get();
                    }

                    String viewModelMemberExpansionEquityEffectiveEndTime = null;
                    if (viewModelMemberExpansionGet != null) {
                        viewModelMemberExpansionUserRateInfo = viewModelMemberExpansionGet.getUserRateInfo();
                        viewModelMemberExpansionProcess = viewModelMemberExpansionGet.getProcess();
                        viewModelMemberExpansionEquityEffectiveEndTime = viewModelMemberExpansionGet.getEquityEffectiveEndTime();
                    }

                    // read StringUtils.removeEmpty(viewModel.memberExpansion.get().getEquityEffectiveEndTime())
                    stringRemoveEmpty = StringUtils.removeEmpty(viewModelMemberExpansionEquityEffectiveEndTime);
                }
                // The header background drawable is taken as-is from the view model's
                // ObservableField; a null value is passed on to setBackground unchanged.
                if ((dirtyFlags & 0x6000100L) != 0) {
                    ObservableField<Drawable> viewModelBgColorDrawable = null;
                    if (viewModel != null) {
                        // read viewModel.bgColorDrawable
                        viewModelBgColorDrawable = viewModel.getBgColorDrawable();
                    }
                    updateRegistration(8, viewModelBgColorDrawable);

                    if (viewModelBgColorDrawable != null) {
                        // read viewModel.bgColorDrawable.get()
                        viewModelBgColorDrawableGet = viewModelBgColorDrawable.get();
                    }
                }
                // Integer read for tvSingleD's visibility; a null value becomes 0 through
                // safeUnbox.
                if ((dirtyFlags & 0x6000200L) != 0) {
                    SingleLiveEvent<Integer> viewModelShowSingleBtn = null;
                    if (viewModel != null) {
                        // read viewModel.showSingleBtn
                        viewModelShowSingleBtn = viewModel.getShowSingleBtn();
                    }
                    updateLiveDataRegistration(9, viewModelShowSingleBtn);

                    // read viewModel.showSingleBtn.getValue()
                    viewModelShowSingleBtnGetValue = ViewDataBinding.safeUnbox(viewModelShowSingleBtn != null ? viewModelShowSingleBtn.getValue() : null);
                }
                // Same pattern as memberExpansion, with the end time result kept in
                // stringRemoveEmpty2 for tvCustomerCoinTime.
                if ((dirtyFlags & 0x6000400L) != 0) {
                    ObservableField<TeamExpansion> viewModelCustomerCoinExpansion = null;
                    if (viewModel != null) {
                        // read viewModel.customerCoinExpansion
                        viewModelCustomerCoinExpansion = viewModel.getCustomerCoinExpansion();
                    }
                    updateRegistration(10, viewModelCustomerCoinExpansion);

                    TeamExpansion viewModelCustomerCoinExpansionGet = null;
                    if (viewModelCustomerCoinExpansion != null) {
                        // read viewModel.customerCoinExpansion.get()
                        viewModelCustomerCoinExpansionGet = viewModelCustomerCoinExpansion.get();
                    }

                    String viewModelCustomerCoinExpansionEquityEffectiveEndTime = null;
                    if (viewModelCustomerCoinExpansionGet != null) {
                        viewModelCustomerCoinExpansionEquityEffectiveEndTime = viewModelCustomerCoinExpansionGet.getEquityEffectiveEndTime();
                        viewModelCustomerCoinExpansionUserRateInfo = viewModelCustomerCoinExpansionGet.getUserRateInfo();
                        viewModelCustomerCoinExpansionProcess = viewModelCustomerCoinExpansionGet.getProcess();
                    }

                    // read StringUtils.removeEmpty(viewModel.customerCoinExpansion.get().getEquityEffectiveEndTime())
                    stringRemoveEmpty2 = StringUtils.removeEmpty(viewModelCustomerCoinExpansionEquityEffectiveEndTime);
                }
                // Integer read for the visibility of mboundView36, with null read as 0.
                if ((dirtyFlags & 0x6000800L) != 0) {
                    SingleLiveEvent<Integer> viewModelShowTransExpansion = null;
                    if (viewModel != null) {
                        // read viewModel.showTransExpansion
                        viewModelShowTransExpansion = viewModel.getShowTransExpansion();
                    }
                    updateLiveDataRegistration(11, viewModelShowTransExpansion);

                    // read viewModel.showTransExpansion.getValue()
                    viewModelShowTransExpansionGetValue = ViewDataBinding.safeUnbox(viewModelShowTransExpansion != null ? viewModelShowTransExpansion.getValue() : null);
                }
                // showBaseExpansion is typed as plain LiveData, but it is registered and unboxed
                // the same way as the SingleLiveEvent groups.
                if ((dirtyFlags & 0x6001000L) != 0) {
                    LiveData<Integer> viewModelShowBaseExpansion = null;
                    if (viewModel != null) {
                        // read viewModel.showBaseExpansion
                        viewModelShowBaseExpansion = viewModel.getShowBaseExpansion();
                    }
                    updateLiveDataRegistration(12, viewModelShowBaseExpansion);

                    // read viewModel.showBaseExpansion.getValue()
                    viewModelShowBaseExpansionGetValue = ViewDataBinding.safeUnbox(viewModelShowBaseExpansion != null ? viewModelShowBaseExpansion.getValue() : null);
                }
                // Only the two rate strings are read from the purse expansion; no process or end
                // time is shown for it.
                if ((dirtyFlags & 0x6002000L) != 0) {
                    ObservableField<TeamExpansion> viewModelPurseExpansion = null;
                    if (viewModel != null) {
                        // read viewModel.purseExpansion
                        viewModelPurseExpansion = viewModel.getPurseExpansion();
                    }
                    updateRegistration(13, viewModelPurseExpansion);

                    TeamExpansion viewModelGetPurseExpansion = null;
                    if (viewModelPurseExpansion != null) {
                        // read viewModel.purseExpansion.get()
                        viewModelGetPurseExpansion = viewModelPurseExpansion.get();
                    }

                    // When the ObservableField holds no TeamExpansion, both purse strings stay
                    // null and the two text views are cleared.
                    if (viewModelGetPurseExpansion != null) {
                        // read viewModel.purseExpansion.get().getUserRatePercentageInfo()
                        viewModelPurseExpansionUserRatePercentageInfo = viewModelGetPurseExpansion.getUserRatePercentageInfo();
                        // read viewModel.purseExpansion.get().getUserRateInfo()
                        viewModelPurseExpansionUserRateInfo = viewModelGetPurseExpansion.getUserRateInfo();
                    }
                }
                // The single-wallet expansion feeds only two texts: the percentage goes to
                // mboundView16 and the rate to mboundView17.
                if ((dirtyFlags & 0x6004000L) != 0) {
                    ObservableField<TeamExpansion> viewModelSingleWalletExpansion = null;
                    if (viewModel != null) {
                        // read viewModel.singleWalletExpansion
                        viewModelSingleWalletExpansion = viewModel.getSingleWalletExpansion();
                    }
                    updateRegistration(14, viewModelSingleWalletExpansion);

                    TeamExpansion viewModelGetSingleWalletExpansion = null;
                    if (viewModelSingleWalletExpansion != null) {
                        // read viewModel.singleWalletExpansion.get()
                        viewModelGetSingleWalletExpansion = viewModelSingleWalletExpansion.get();
                    }

                    if (viewModelGetSingleWalletExpansion != null) {
                        // read viewModel.singleWalletExpansion.get().getUserRateInfo()
                        viewModelSingleWalletExpansionUserRateInfo = viewModelGetSingleWalletExpansion.getUserRateInfo();
                        // read viewModel.singleWalletExpansion.get().getUserRatePercentageInfo()
                        viewModelSingleWalletExpansionUserRatePercentageInfo = viewModelGetSingleWalletExpansion.getUserRatePercentageInfo();
                    }
                }
                // Same ObservableInt pattern as showUpgrade, feeding llRenewFee's visibility in
                // slot 15.
                if ((dirtyFlags & 0x6008000L) != 0) {
                    ObservableInt viewModelShowRenew = null;
                    if (viewModel != null) {
                        // read viewModel.showRenew
                        viewModelShowRenew = viewModel.getShowRenew();
                    }
                    updateRegistration(15, viewModelShowRenew);

                    if (viewModelShowRenew != null) {
                        // read viewModel.showRenew.get()
                        viewModelShowRenewGet = viewModelShowRenew.get();
                    }
                }
                // The muti-wallet expansion supplies two texts: the percentage goes to
                // mboundView20 and the rate to mboundView21.
                if ((dirtyFlags & 0x6010000L) != 0) {
                    ObservableField<TeamExpansion> viewModelMutiWalletExpansion = null;
                    if (viewModel != null) {
                        // read viewModel.mutiWalletExpansion
                        viewModelMutiWalletExpansion = viewModel.getMutiWalletExpansion();
                    }
                    updateRegistration(16, viewModelMutiWalletExpansion);

                    TeamExpansion viewModelGetMutiWalletExpansion = null;
                    if (viewModelMutiWalletExpansion != null) {
                        // read viewModel.mutiWalletExpansion.get()
                        viewModelGetMutiWalletExpansion = viewModelMutiWalletExpansion.get();
                    }

                    if (viewModelGetMutiWalletExpansion != null) {
                        // read viewModel.mutiWalletExpansion.get().getUserRateInfo()
                        viewModelMutiWalletExpansionUserRateInfo = viewModelGetMutiWalletExpansion.getUserRateInfo();
                        // read viewModel.mutiWalletExpansion.get().getUserRatePercentageInfo()
                        viewModelMutiWalletExpansionUserRatePercentageInfo = viewModelGetMutiWalletExpansion.getUserRatePercentageInfo();
                    }
                }
                // safeUnbox turns a null Boolean into false, so rlMemberD is not clickable until
                // the event carries true.
                if ((dirtyFlags & 0x6020000L) != 0) {
                    SingleLiveEvent<Boolean> viewModelMemberAllowClick = null;
                    if (viewModel != null) {
                        // read viewModel.memberAllowClick
                        viewModelMemberAllowClick = viewModel.getMemberAllowClick();
                    }
                    updateLiveDataRegistration(17, viewModelMemberAllowClick);

                    // read viewModel.memberAllowClick.getValue()
                    viewModelMemberAllowClickGetValue = ViewDataBinding.safeUnbox(viewModelMemberAllowClick != null ? viewModelMemberAllowClick.getValue() : null);
                }
                // Same pattern as memberExpansion, with the end time kept in stringRemoveEmpty3
                // for tvTransExpirationTime.
                if ((dirtyFlags & 0x6040000L) != 0) {
                    ObservableField<TeamExpansion> viewModelTransExpansion = null;
                    if (viewModel != null) {
                        // read viewModel.transExpansion
                        viewModelTransExpansion = viewModel.getTransExpansion();
                    }
                    updateRegistration(18, viewModelTransExpansion);

                    TeamExpansion viewModelGetTransExpansion = null;
                    if (viewModelTransExpansion != null) {
                        // read viewModel.transExpansion.get()
                        viewModelGetTransExpansion = viewModelTransExpansion.get();
                    }

                    String viewModelTransExpansionEquityEffectiveEndTime = null;
                    if (viewModelGetTransExpansion != null) {
                        // read viewModel.transExpansion.get().getProcess()
                        viewModelTransExpansionProcess = viewModelGetTransExpansion.getProcess();
                        // read viewModel.transExpansion.get().getUserRateInfo()
                        viewModelTransExpansionUserRateInfo = viewModelGetTransExpansion.getUserRateInfo();
                        // read viewModel.transExpansion.get().getEquityEffectiveEndTime()
                        viewModelTransExpansionEquityEffectiveEndTime = viewModelGetTransExpansion.getEquityEffectiveEndTime();
                    }

                    // read StringUtils.removeEmpty(viewModel.transExpansion.get().getEquityEffectiveEndTime())
                    stringRemoveEmpty3 = StringUtils.removeEmpty(viewModelTransExpansionEquityEffectiveEndTime);
                }
                // Integer read for the visibility of mboundView23, with null read as 0.
                if ((dirtyFlags & 0x6080000L) != 0) {
                    SingleLiveEvent<Integer> viewModelShowPurseExpansion = null;
                    if (viewModel != null) {
                        // read viewModel.showPurseExpansion
                        viewModelShowPurseExpansion = viewModel.getShowPurseExpansion();
                    }
                    updateLiveDataRegistration(19, viewModelShowPurseExpansion);

                    // read viewModel.showPurseExpansion.getValue()
                    viewModelShowPurseExpansionGetValue = ViewDataBinding.safeUnbox(viewModelShowPurseExpansion != null ? viewModelShowPurseExpansion.getValue() : null);
                }
                // The balance string is not unboxed, so a missing value stays null and setText
                // clears mboundView12.
                if ((dirtyFlags & 0x6100000L) != 0) {
                    LiveData<String> viewModelBillBalance = null;
                    if (viewModel != null) {
                        // read viewModel.billBalance
                        viewModelBillBalance = viewModel.getBillBalance();
                    }
                    updateLiveDataRegistration(20, viewModelBillBalance);

                    if (viewModelBillBalance != null) {
                        // read viewModel.billBalance.getValue()
                        viewModelBillBalanceGetValue = viewModelBillBalance.getValue();
                    }
                }
                // Integer read for tvMutiD's visibility, with null read as 0.
                if ((dirtyFlags & 0x6200000L) != 0) {
                    SingleLiveEvent<Integer> viewModelShowMutBtn = null;
                    if (viewModel != null) {
                        // read viewModel.showMutBtn
                        viewModelShowMutBtn = viewModel.getShowMutBtn();
                    }
                    updateLiveDataRegistration(21, viewModelShowMutBtn);

                    // read viewModel.showMutBtn.getValue()
                    viewModelShowMutBtnGetValue = ViewDataBinding.safeUnbox(viewModelShowMutBtn != null ? viewModelShowMutBtn.getValue() : null);
                }
                // Everything that depends on the team's version type is derived here, so this
                // block must run before the drawable selection that follows the compute phase.
                if ((dirtyFlags & 0x6400000L) != 0) {
                    MutableLiveData<CurrentTeamBean> viewModelCurrentModel = null;
                    if (viewModel != null) {
                        // read viewModel.currentModel
                        viewModelCurrentModel = viewModel.getCurrentModel();
                    }
                    updateLiveDataRegistration(22, viewModelCurrentModel);

                    // With no model or no team bean, the texts and photo stay null and the version
                    // type defaults to 0.
                    CurrentTeamBean currentModelValue = null;
                    if (viewModelCurrentModel != null) {
                        // read viewModel.currentModel.getValue()
                        currentModelValue = viewModelCurrentModel.getValue();
                    }
                    // A version type of 0, whether from a missing bean or a real value, matches
                    // neither 1 nor 2 and falls through to the non-base, non-business drawables.
                    int currentModelVersionType = 0;
                    if (currentModelValue != null) {
                        currentModelVersionDes = currentModelValue.getVersionDes();
                        currentModelVersionType = currentModelValue.getVersionType();
                        currentModelTeamName = currentModelValue.getTeamName();
                        currentModelVersionName = currentModelValue.getVersionName();
                        currentModelProfilePhoto = currentModelValue.getProfilePhoto();
                    }

                    // read viewModel.currentModel.getValue().getVersionType() == 1
                    currentModelIsBaseVersion = currentModelVersionType == 1;
                    // read viewModel.currentModel.getValue().getVersionType() == 2
                    currentModelIsBusinessVersion = currentModelVersionType == 2;

                        // Turns the base test into local bits. For type 2 the else branch sets
                        // exactly the five bits tested after the compute phase, so those five
                        // drawables are chosen there; for type 1 a different set of bits is used,
                        // none of which those tests read, so the base override below supplies the
                        // drawables instead.
                        if((dirtyFlags & 0x6400000L) != 0) {
                            if(currentModelIsBaseVersion) {
                                    dirtyFlags |= 0x100000000L;
                                    dirtyFlags |= 0x400000000L;
                                    dirtyFlags |= 0x10000000000L;
                                    dirtyFlags |= 0x100000000000L;
                                    dirtyFlags |= 0x1000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000000L;
                                    dirtyFlags |= 0x200000000L;
                                    dirtyFlags |= 0x8000000000L;
                                    dirtyFlags |= 0x80000000000L;
                                    dirtyFlags |= 0x800000000000L;
                            }
                        }
                        if((dirtyFlags & 0x6400000L) != 0) {
                            if(currentModelIsBusinessVersion) {
                                    dirtyFlags |= 0x10000000L;
                                        dirtyFlags |= 0x1000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                                        dirtyFlags |= 0x800000000L;
                            }
                        }
                        if ((dirtyFlags & 0x80000000L) != 0) {
                            dirtyFlags |= currentModelIsBusinessVersion ? 0x40000000L : 0x20000000L;
                        }
                        if ((dirtyFlags & 0x8000000000L) != 0) {
                            dirtyFlags |= currentModelIsBusinessVersion ? 0x4000000000L : 0x2000000000L;
                        }
                        if ((dirtyFlags & 0x200000000L) != 0) {
                            dirtyFlags |= currentModelIsBusinessVersion ? 0x40000000000L : 0x20000000000L;
                        }
                        if ((dirtyFlags & 0x800000000000L) != 0) {
                            dirtyFlags |= currentModelIsBusinessVersion ? 0x400000000000L : 0x200000000000L;
                        }
                        if ((dirtyFlags & 0x80000000000L) != 0) {
                            dirtyFlags |= currentModelIsBusinessVersion ? 0x4000000000000L : 0x2000000000000L;
                        }

                    // Only business (type 2) gets drawable_ffd7b9_corners28; base, type 0 and any
                    // other type get drawable_white_corners28 for the upgrade button.
                    upgradeBackground = AppCompatResources.getDrawable(llupGrade.getContext(),
                            currentModelIsBusinessVersion ? R.drawable.drawable_ffd7b9_corners28 : R.drawable.drawable_white_corners28);
                    // Same choice for the renew button, so its background always matches the
                    // upgrade button's.
                    renewFeeBackground = AppCompatResources.getDrawable(llRenewFee.getContext(),
                            currentModelIsBusinessVersion ? R.drawable.drawable_ffd7b9_corners28 : R.drawable.drawable_white_corners28);
                }
                // Integer read for the visibility of mboundView15, with null read as 0.
                if ((dirtyFlags & 0x6800000L) != 0) {
                    SingleLiveEvent<Integer> viewModelShowSingleWalletExpansion = null;
                    if (viewModel != null) {
                        // read viewModel.showSingleWalletExpansion
                        viewModelShowSingleWalletExpansion = viewModel.getShowSingleWalletExpansion();
                    }
                    updateLiveDataRegistration(23, viewModelShowSingleWalletExpansion);

                    // read viewModel.showSingleWalletExpansion.getValue()
                    viewModelShowSingleWalletExpansionGetValue = ViewDataBinding.safeUnbox(viewModelShowSingleWalletExpansion != null ? viewModelShowSingleWalletExpansion.getValue() : null);
                }
                // Mask 0x7000000 is bit 24 plus bits 25 and 26; like the other groups it is
                // re-read on its own change or on any full refresh.
                if ((dirtyFlags & 0x7000000L) != 0) {
                    ObservableField<TeamExpansion> viewModelAddressExpansion = null;
                    if (viewModel != null) {
                        // read viewModel.addressExpansion
                        viewModelAddressExpansion = viewModel.getAddressExpansion();
                    }
                    updateRegistration(24, viewModelAddressExpansion);

                    TeamExpansion viewModelAddressExpansionGet = null;
                    if (viewModelAddressExpansion != null) {
                        // read viewModel.addressExpansion.get()
                        viewModelAddressExpansionGet = viewModelAddressExpansion.get();
                    }

                    // Unlike the other expansions, the end time is read before process and rate,
                    // but all three come from the same TeamExpansion instance.
                    String viewModelAddressExpansionEquityEffectiveEndTime = null;
                    if (viewModelAddressExpansionGet != null) {
                        // read viewModel.addressExpansion.get().getEquityEffectiveEndTime()
                        viewModelAddressExpansionEquityEffectiveEndTime = viewModelAddressExpansionGet.getEquityEffectiveEndTime();
                        // read viewModel.addressExpansion.get().getProcess()
                        viewModelAddressExpansionProcess = viewModelAddressExpansionGet.getProcess();
                        // read viewModel.addressExpansion.get().getUserRateInfo()
                        viewModelAddressExpansionUserRateInfo = viewModelAddressExpansionGet.getUserRateInfo();
                    }

                    // read StringUtils.removeEmpty(viewModel.addressExpansion.get().getEquityEffectiveEndTime())
                    stringRemoveEmpty5 = StringUtils.removeEmpty(viewModelAddressExpansionEquityEffectiveEndTime);
                }
        }

        // business version (type 2) gets the business drawables, all other non-base versions the professional ones
        Drawable transactionAmountProgressDrawable = null;
        // Bit 0x80000000 is only set in the non-base branch above, so this runs for types 0, 2 and
        // any type other than 1; type 2 gets the business bar and the rest the professional one.
        if ((dirtyFlags & 0x80000000L) != 0) {
            transactionAmountProgressDrawable = currentModelIsBusinessVersion
                    ? AppCompatResources.getDrawable(pbTransactionAmount.getContext(), R.drawable.progressbar_account_business_bg)
                    : AppCompatResources.getDrawable(pbTransactionAmount.getContext(), R.drawable.progressbar_account_professional_bg);
        }
        // Same business-or-professional choice for the address bar, keyed on bit 0x8000000000.
        Drawable addressProgressDrawable = null;
        if ((dirtyFlags & 0x8000000000L) != 0) {
            addressProgressDrawable = AppCompatResources.getDrawable(pbAddress.getContext(),
                    currentModelIsBusinessVersion ? R.drawable.progressbar_account_business_bg : R.drawable.progressbar_account_professional_bg);
        }
        // The bottom card uses the business drawable for type 2 and the enterprise drawable for
        // the other non-base types.
        Drawable bottomBackground = null;
        if ((dirtyFlags & 0x200000000L) != 0) {
            bottomBackground = currentModelIsBusinessVersion
                    ? AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.drawable_business_bottom_corners16)
                    : AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.drawable_enterprise_bottom_corners16);
        }
        // Member bar drawable, keyed on bit 0x800000000000, chosen only in the non-base case.
        Drawable memberProgressDrawable = null;
        if ((dirtyFlags & 0x800000000000L) != 0) {
            memberProgressDrawable = currentModelIsBusinessVersion
                    ? AppCompatResources.getDrawable(mboundView31.getContext(), R.drawable.progressbar_account_business_bg)
                    : AppCompatResources.getDrawable(mboundView31.getContext(), R.drawable.progressbar_account_professional_bg);
        }
        // Customer coin bar drawable, keyed on bit 0x80000000000, chosen only in the non-base
        // case.
        Drawable customerCoinProgressDrawable = null;
        if ((dirtyFlags & 0x80000000000L) != 0) {
            customerCoinProgressDrawable = AppCompatResources.getDrawable(pbCustomerCoin.getContext(),
                    currentModelIsBusinessVersion ? R.drawable.progressbar_account_business_bg : R.drawable.progressbar_account_professional_bg);
        }
        // Worked trace: type 1 sets none of the five bits tested above, so all five drawables are
        // still null when this branch assigns the base versions; type 2 keeps the business
        // drawables chosen above.
        if ((dirtyFlags & 0x6400000L) != 0) {
            // base version (type 1) overrides with the base drawables
            if (currentModelIsBaseVersion) {
                transactionAmountProgressDrawable = AppCompatResources.getDrawable(pbTransactionAmount.getContext(), R.drawable.progressbar_account_base_bg);
                bottomBackground = AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.drawable_base_corners16);
                addressProgressDrawable = AppCompatResources.getDrawable(pbAddress.getContext(), R.drawable.progressbar_account_base_bg);
                customerCoinProgressDrawable = AppCompatResources.getDrawable(pbCustomerCoin.getContext(), R.drawable.progressbar_account_base_bg);
                memberProgressDrawable = AppCompatResources.getDrawable(mboundView31.getContext(), R.drawable.progressbar_account_base_bg);
            }
        } else {
            // Without a currentModel change these five locals are reset to null, but they are only
            // applied under the same 0x6400000 test below, so the views keep their existing
            // drawables.
            memberProgressDrawable = null;
            bottomBackground = null;
            customerCoinProgressDrawable = null;
            transactionAmountProgressDrawable = null;
            addressProgressDrawable = null;
        }

            // The integer is handed straight to setVisibility, so the view model must supply one
            // of the View visibility constants, such as 0 for VISIBLE or 8 for GONE.
            if ((dirtyFlags & 0x6000008L) != 0) {
                this.ivRight.setVisibility(viewModelShowMemberIconGetValue);
            }
            // The click commands are attached only when the view model or the invalidate bit
            // changes, matching the test used when they were read.
            if ((dirtyFlags & 0x6000000L) != 0) {
                BindingAdaptersKt.onClickCommand(this.llActivityFinish, viewModelFinishClickCommand, false);
                BindingAdaptersKt.onClickCommand(this.mboundView11, viewModelBillingClickCommand, false);
                BindingAdaptersKt.onClickCommand(this.mboundView13, viewModelOrderClickCommand, false);
                BindingAdaptersKt.onClickCommand(this.tvMemberBenefit, viewModelMemberBenefitClickCommand, false);
            }
            // All version-dependent visuals and the header texts are applied together, so a
            // currentModel change never leaves the backgrounds and progress drawables from
            // different version types.
            if ((dirtyFlags & 0x6400000L) != 0) {
                ViewBindingAdapter.setBackground(this.llRenewFee, renewFeeBackground);
                ViewBindingAdapter.setBackground(this.llupGrade, upgradeBackground);
                this.mboundView31.setProgressDrawable(memberProgressDrawable);
                ViewBindingAdapter.setBackground(this.mboundView5, bottomBackground);
                this.pbAddress.setProgressDrawable(addressProgressDrawable);
                this.pbCustomerCoin.setProgressDrawable(customerCoinProgressDrawable);
                this.pbTransactionAmount.setProgressDrawable(transactionAmountProgressDrawable);
                // The avatar adapter receives both the photo and the team name; both are null when
                // the current team bean is missing.
                ViewAdapter.setImageUri(this.teamAvatar, currentModelProfilePhoto, currentModelTeamName);
                TextViewBindingAdapter.setText(this.teamName, currentModelTeamName);
                TextViewBindingAdapter.setText(this.tvExpirationTime, currentModelVersionDes);
                TextViewBindingAdapter.setText(this.tvVersionName, currentModelVersionName);
            }
            // Visibility of the renew button comes from showRenew, separate from its background,
            // which depends on currentModel.
            if ((dirtyFlags & 0x6008000L) != 0) {
                this.llRenewFee.setVisibility(viewModelShowRenewGet);
            }
            // Visibility of the upgrade button comes from showUpgrade; its background is set by
            // the currentModel group above.
            if ((dirtyFlags & 0x6000002L) != 0) {
                this.llupGrade.setVisibility(viewModelShowUpgradeGet);
            }
            // A null balance clears the text.
            if ((dirtyFlags & 0x6100000L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView12, viewModelBillBalanceGetValue);
            }
            // Each of these rows shows or hides one expansion section, driven by its own show*
            // observable.
            if ((dirtyFlags & 0x6001000L) != 0) {
                this.mboundView14.setVisibility(viewModelShowBaseExpansionGetValue);
            }
            if ((dirtyFlags & 0x6800000L) != 0) {
                this.mboundView15.setVisibility(viewModelShowSingleWalletExpansionGetValue);
            }
            // Both single-wallet texts come from the same read, so they always show one
            // TeamExpansion snapshot.
            if ((dirtyFlags & 0x6004000L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView16, viewModelSingleWalletExpansionUserRatePercentageInfo);
                TextViewBindingAdapter.setText(this.mboundView17, viewModelSingleWalletExpansionUserRateInfo);
            }
            if ((dirtyFlags & 0x6000020L) != 0) {
                this.mboundView19.setVisibility(viewModelShowMutiWalletExpansionGetValue);
            }
            // Both muti-wallet texts come from the same read of mutiWalletExpansion.
            if ((dirtyFlags & 0x6010000L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView20, viewModelMutiWalletExpansionUserRatePercentageInfo);
                TextViewBindingAdapter.setText(this.mboundView21, viewModelMutiWalletExpansionUserRateInfo);
            }
            if ((dirtyFlags & 0x6080000L) != 0) {
                this.mboundView23.setVisibility(viewModelShowPurseExpansionGetValue);
            }
            // Both purse texts come from the same read of purseExpansion.
            if ((dirtyFlags & 0x6002000L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView24, viewModelPurseExpansionUserRatePercentageInfo);
                TextViewBindingAdapter.setText(this.mboundView25, viewModelPurseExpansionUserRateInfo);
            }
            // ProgressBar clamps the process value to its own range; with no expansion the bar
            // shows 0 and both member texts are cleared.
            if ((dirtyFlags & 0x6000080L) != 0) {
                this.mboundView31.setProgress(viewModelMemberExpansionProcess);
                TextViewBindingAdapter.setText(this.tvMemberExpirationTime, stringRemoveEmpty);
                TextViewBindingAdapter.setText(this.tvMemberProcess, viewModelMemberExpansionUserRateInfo);
            }
            if ((dirtyFlags & 0x6000800L) != 0) {
                this.mboundView36.setVisibility(viewModelShowTransExpansionGetValue);
            }
            if ((dirtyFlags & 0x6000040L) != 0) {
                this.mboundView40.setVisibility(viewModelShowCustomerCoinExpansionGetValue);
            }
            // Address progress and texts update only on bit 24 or a full refresh; the address
            // bar's drawable is set separately in the currentModel group.
            if ((dirtyFlags & 0x7000000L) != 0) {
                this.pbAddress.setProgress(viewModelAddressExpansionProcess);
                TextViewBindingAdapter.setText(this.tvAddressExpirationTime, stringRemoveEmpty5);
                TextViewBindingAdapter.setText(this.tvAddressProcess, viewModelAddressExpansionUserRateInfo);
            }
            // Customer coin progress and both texts use values from the same TeamExpansion read.
            if ((dirtyFlags & 0x6000400L) != 0) {
                this.pbCustomerCoin.setProgress(viewModelCustomerCoinExpansionProcess);
                TextViewBindingAdapter.setText(this.tvCustomerCoinProcess, viewModelCustomerCoinExpansionUserRateInfo);
                TextViewBindingAdapter.setText(this.tvCustomerCoinTime, stringRemoveEmpty2);
            }
            // Transaction amount progress and both texts use values from the same TeamExpansion
            // read.
            if ((dirtyFlags & 0x6040000L) != 0) {
                this.pbTransactionAmount.setProgress(viewModelTransExpansionProcess);
                TextViewBindingAdapter.setText(this.tvTransExpirationTime, stringRemoveEmpty3);
                TextViewBindingAdapter.setText(this.tvTransactionAmountProcess, viewModelTransExpansionUserRateInfo);
            }
            if ((dirtyFlags & 0x6000010L) != 0) {
                this.rlAddress.setVisibility(viewModelShowAddressExpansionGetValue);
            }
            // A null drawable from the view model removes rlHeader's background.
            if ((dirtyFlags & 0x6000100L) != 0) {
                ViewBindingAdapter.setBackground(this.rlHeader, viewModelBgColorDrawableGet);
            }
            // rlMemberD takes its clickable state from memberAllowClick and its visibility from
            // showMemberExpansion; the two are tracked by separate bits and can update on
            // different passes.
            if ((dirtyFlags & 0x6020000L) != 0) {
                this.rlMemberD.setClickable(viewModelMemberAllowClickGetValue);
            }
            if ((dirtyFlags & 0x6000001L) != 0) {
                this.rlMemberD.setVisibility(viewModelShowMemberExpansionGetValue);
            }
            // tvMutiD, tvShenPiLiuD and tvSingleD each follow their own show* observable, with
            // null read as 0 and so visible.
            if ((dirtyFlags & 0x6200000L) != 0) {
                this.tvMutiD.setVisibility(viewModelShowMutBtnGetValue);
            }
            if ((dirtyFlags & 0x6000004L) != 0) {
                this.tvShenPiLiuD.setVisibility(viewModelShowExBtnGetValue);
            }
            // Last write of the pass; after it every group whose bit was in the snapshot has been
            // applied, and mDirtyFlags holds only changes that arrived during the pass.
            if ((dirtyFlags & 0x6000200L) != 0) {
                this.tvSingleD.setVisibility(viewModelShowSingleBtnGetValue);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showMemberExpansion
        flag 1 (0x2L): viewModel.showUpgrade
        flag 2 (0x4L): viewModel.showExBtn
        flag 3 (0x8L): viewModel.showMemberIcon
        flag 4 (0x10L): viewModel.showAddressExpansion
        flag 5 (0x20L): viewModel.showMutiWalletExpansion
        flag 6 (0x40L): viewModel.showCustomerCoinExpansion
        flag 7 (0x80L): viewModel.memberExpansion
        flag 8 (0x100L): viewModel.bgColorDrawable
        flag 9 (0x200L): viewModel.showSingleBtn
        flag 10 (0x400L): viewModel.customerCoinExpansion
        flag 11 (0x800L): viewModel.showTransExpansion
        flag 12 (0x1000L): viewModel.showBaseExpansion
        flag 13 (0x2000L): viewModel.purseExpansion
        flag 14 (0x4000L): viewModel.singleWalletExpansion
        flag 15 (0x8000L): viewModel.showRenew
        flag 16 (0x10000L): viewModel.mutiWalletExpansion
        flag 17 (0x20000L): viewModel.memberAllowClick
        flag 18 (0x40000L): viewModel.transExpansion
        flag 19 (0x80000L): viewModel.showPurseExpansion
        flag 20 (0x100000L): viewModel.billBalance
        flag 21 (0x200000L): viewModel.showMutBtn
        flag 22 (0x400000L): viewModel.currentModel
        flag 23 (0x800000L): viewModel.showSingleWalletExpansion
        flag 24 (0x1000000L): viewModel.addressExpansion
        flag 25 (0x2000000L): viewModel
        flag 26 (0x4000000L): null
    flag mapping end*/
}

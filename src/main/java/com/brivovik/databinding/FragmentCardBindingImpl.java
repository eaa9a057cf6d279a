/*
 * Binds the card fragment layout to a CardFragmentViewModel. Seven observable view-model
 * properties drive the visibility of several sections, the eye icon, two click commands and an
 * included empty-state layout. The constructor maps the inflated tree into an index array, keeps
 * the views it needs and calls invalidateAll to schedule a first full pass. onFieldChange and
 * setViewModel only set bits in mDirtyFlags. executeBindings later takes and clears those bits
 * under the instance lock, reads only the dirty groups, moves observers to the current objects and
 * writes the results to the views and the included binding.
 */
package com.brivovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivovik.views.card.CardFragmentViewModel;

public class FragmentCardBindingImpl extends FragmentCardBinding {

    /**
     * Inside the view at index 12 (the RelativeLayout handed to the superclass from bindings[12])
     * sits one include_empty layout, whose binding lands at index 13; the constructor reads that
     * index for mboundView12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reachable only by resource id, not by a binding tag, get fixed slots 14 to 38 in the
     * bindings array; the constructor's casts rely on these exact indices, so ids and slot numbers
     * must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 39 is the total slot count: tagged views 0 to 12, the include binding at 13 and the 25
        // id-only views at 14 to 38; it must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(12, 
            new String[] {"include_empty"},
            new int[] {13},
            new int[] {com.brivovik.R.layout.include_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brivovik.R.id.ivOpen, 14);
        sViewsWithIds.put(com.brivovik.R.id.tvOpen, 15);
        sViewsWithIds.put(com.brivovik.R.id.ivRechagne, 16);
        sViewsWithIds.put(com.brivovik.R.id.tvRechagne, 17);
        sViewsWithIds.put(com.brivovik.R.id.ivUsed, 18);
        sViewsWithIds.put(com.brivovik.R.id.tvUsed, 19);
        sViewsWithIds.put(com.brivovik.R.id.llTab, 20);
        sViewsWithIds.put(com.brivovik.R.id.rvPassengerList, 21);
        sViewsWithIds.put(com.brivovik.R.id.rvVersionContent, 22);
        sViewsWithIds.put(com.brivovik.R.id.toolbar, 23);
        sViewsWithIds.put(com.brivovik.R.id.llSelectCard, 24);
        sViewsWithIds.put(com.brivovik.R.id.tvCardName, 25);
        sViewsWithIds.put(com.brivovik.R.id.ivCardSecureCode, 26);
        sViewsWithIds.put(com.brivovik.R.id.ivCardRechagne, 27);
        sViewsWithIds.put(com.brivovik.R.id.tvRepayTimer, 28);
        sViewsWithIds.put(com.brivovik.R.id.btnRePay, 29);
        sViewsWithIds.put(com.brivovik.R.id.tvCardNo, 30);
        sViewsWithIds.put(com.brivovik.R.id.ivSetting, 31);
        sViewsWithIds.put(com.brivovik.R.id.tvAvaliableTime, 32);
        sViewsWithIds.put(com.brivovik.R.id.tvCardHolder, 33);
        sViewsWithIds.put(com.brivovik.R.id.llAmount, 34);
        sViewsWithIds.put(com.brivovik.R.id.tvTransactionTitle, 35);
        sViewsWithIds.put(com.brivovik.R.id.ivFilter, 36);
        sViewsWithIds.put(com.brivovik.R.id.refreshLayout, 37);
        sViewsWithIds.put(com.brivovik.R.id.rcList, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Binding of the included empty-state layout; it has its own dirty state, so invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings all forward to it.
     */
    @Nullable
    private final com.brivovik.databinding.IncludeEmptyBinding mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ScrollView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings walks the inflated tree once and fills a 39-slot array from the binding tags and
     * the id table above; the private constructor then reads the views out of that array.
     */
    public FragmentCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots this binding can register, matching local field
        // ids 0 to 6 used by updateRegistration and onFieldChange; the casts hand the id-mapped
        // and tagged views to the superclass's public fields.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[21]
            );
        // Binding tags are cleared once the views are captured, so the layout's tag strings do not
        // stay on the views.
        this.ivEye.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.brivovik.databinding.IncludeEmptyBinding) bindings[13];
        // Links the include binding to this one as its container; executeBindings still runs it
        // explicitly through executeBindingsOn at the end of each pass.
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rlList.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings pass reads every property and
        // sets every bound view.
        invalidateAll();
    }

    /**
     * Setting only bit 0x100 is enough because every group mask in executeBindings (0x180, 0x181
     * up to 0x1c0) contains it, so one bit forces every read and write; the include is invalidated
     * too before the rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        mboundView12.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included layout still has
     * pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by the data binding framework: id 2 is the viewModel variable; any other
     * id is ignored and reported as false so the caller knows it was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((CardFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is part of every group mask, so swapping view models refreshes all bound values and
     * moves the observers to the new model's properties. A null view model is accepted: every
     * property read is skipped and the views get the defaults 0, false or null.
     */
    @Override
    public void setViewModel(@Nullable CardFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners on this binding that variable 2 changed before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The owner is passed on to the include as well; hasCardPression and cardTotal are LiveData
     * registered through updateLiveDataRegistration, which observes them with this owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable fires; localFieldId is the slot given at registration (0
     * hasCardPression through 6 showFreeze), and each handler sets dirty bit 1 << localFieldId.
     * Returning true makes the framework schedule a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasCardPression((com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowCreateButton((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowTransEmpty((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelCardTotal((com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelApplingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelEyeIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeViewModelShowFreeze((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change id; any narrower property id returns false and causes no
     * rebind. The handlers below follow the same pattern for bits 0x2 to 0x40.
     */
    private boolean onChangeViewModelHasCardPression(com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Boolean> ViewModelHasCardPression, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCreateButton(androidx.databinding.ObservableInt ViewModelShowCreateButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTransEmpty(androidx.databinding.ObservableInt ViewModelShowTransEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardTotal(com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer> ViewModelCardTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelApplingFlag(androidx.databinding.ObservableBoolean ViewModelApplingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEyeIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelEyeIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFreeze(androidx.databinding.ObservableInt ViewModelShowFreeze, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Phase one reads the view model only for groups whose bits are set; phase two writes only the
     * views of those groups. Each mask is a property bit plus 0x180, so a cardTotal change (0x8)
     * touches only mboundView4 and mboundView6, while a new view model or invalidateAll touches
     * everything.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the same lock the change handlers use means a change
        // arriving mid-pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every read in this pass uses the same model even if
        // setViewModel runs meanwhile.
        CardFragmentViewModel viewModel = mViewModel;
        com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Boolean> viewModelHasCardPression = null;
        boolean viewModelHasCardPressionGetValue = false;
        int viewModelHasCardPressionViewVisibleViewGone = 0;
        int viewModelHasCardPressionViewGoneViewVisible = 0;
        androidx.databinding.ObservableInt viewModelShowCreateButton = null;
        int viewModelShowCreateButtonGet = 0;
        androidx.databinding.ObservableInt viewModelShowTransEmpty = null;
        int viewModelShowTransEmptyGet = 0;
        com.my.mvvmhabit.livedata.SingleLiveEvent<java.lang.Integer> viewModelCardTotal = null;
        java.lang.Integer viewModelCardTotalGetValue = null;
        boolean viewModelCardTotalGetValueNull = false;
        boolean viewModelCardTotalIsEmpty = false;
        int viewModelCardTotalIsEmptyViewVisibleViewGone = 0;
        int viewModelCardTotalIsEmptyViewGoneViewVisible = 0;
        androidx.databinding.ObservableBoolean viewModelApplingFlag = null;
        boolean viewModelApplingFlagGet = false;
        int viewModelApplingFlagViewVisibleViewGone = 0;
        int viewModelApplingFlagViewGoneViewVisible = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelEyeIcon = null;
        android.graphics.drawable.Drawable viewModelEyeIconGet = null;
        androidx.databinding.ObservableInt viewModelShowFreeze = null;
        int viewModelShowFreezeGet = 0;
        com.my.mvvmhabit.binding.command.BindingCommand viewModelBytrackClickCommand = null;
        com.my.mvvmhabit.binding.command.BindingCommand viewModelCreateClickCommand = null;

        // 0x1ff covers all nine tracked bits; if none is set no property is read and, since every
        // later check depends on one of them, no view here is written, though the include is still
        // executed at the end.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // The click commands are not observable, so they are fetched again only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createClickCommand
                        viewModelCreateClickCommand = viewModel.getCreateClickCommand();
                        // read viewModel.bytrackClickCommand
                        viewModelBytrackClickCommand = viewModel.getBytrackClickCommand();
                    }
            }
            // With a null view model the LiveData stays null, updateLiveDataRegistration drops the
            // observer from the old one, and safeUnbox turns a missing or null value into false.
            // Example: null or false gives mboundView1 VISIBLE and mboundView3 GONE; true gives
            // the reverse.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasCardPression
                        viewModelHasCardPression = viewModel.getHasCardPression();
                    }
                    updateLiveDataRegistration(0, viewModelHasCardPression);

                    // read viewModel.hasCardPression.getValue()
                    viewModelHasCardPressionGetValue = ViewDataBinding.safeUnbox(viewModelHasCardPression != null ? viewModelHasCardPression.getValue() : null);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelHasCardPressionGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewModel.hasCardPression.getValue() ? View.VISIBLE : View.GONE
                    viewModelHasCardPressionViewVisibleViewGone = ((viewModelHasCardPressionGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.hasCardPression.getValue() ? View.GONE : View.VISIBLE
                    viewModelHasCardPressionViewGoneViewVisible = ((viewModelHasCardPressionGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCreateButton
                        viewModelShowCreateButton = viewModel.getShowCreateButton();
                    }
                    // Slot 1 routes this ObservableInt's callbacks to
                    // onChangeViewModelShowCreateButton; a different instance moves the listener
                    // to it. The raw int later goes straight to setVisibility, so it must be
                    // View.VISIBLE, INVISIBLE or GONE; a missing property yields 0, which is
                    // VISIBLE.
                    updateRegistration(1, viewModelShowCreateButton);


                    if (viewModelShowCreateButton != null) {
                        // read viewModel.showCreateButton.get()
                        viewModelShowCreateButtonGet = viewModelShowCreateButton.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTransEmpty
                        viewModelShowTransEmpty = viewModel.getShowTransEmpty();
                    }
                    // This int is not applied here but handed to the include's showEmpty variable;
                    // a missing property gives 0.
                    updateRegistration(2, viewModelShowTransEmpty);


                    if (viewModelShowTransEmpty != null) {
                        // read viewModel.showTransEmpty.get()
                        viewModelShowTransEmptyGet = viewModelShowTransEmpty.get();
                    }
            }
            // cardTotal is a LiveData of Integer observed in slot 3; a non-null value sets local
            // bit 0x8000, which alone enables the == 0 comparison further down.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardTotal
                        viewModelCardTotal = viewModel.getCardTotal();
                    }
                    updateLiveDataRegistration(3, viewModelCardTotal);


                    if (viewModelCardTotal != null) {
                        // read viewModel.cardTotal.getValue()
                        viewModelCardTotalGetValue = viewModelCardTotal.getValue();
                    }


                    // read viewModel.cardTotal.getValue() == null
                    viewModelCardTotalGetValueNull = (viewModelCardTotalGetValue) == (null);
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelCardTotalGetValueNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // true shows mboundView7 and hides mboundView8; false, or a missing property, does the
            // opposite.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.applingFlag
                        viewModelApplingFlag = viewModel.getApplingFlag();
                    }
                    updateRegistration(4, viewModelApplingFlag);


                    if (viewModelApplingFlag != null) {
                        // read viewModel.applingFlag.get()
                        viewModelApplingFlagGet = viewModelApplingFlag.get();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelApplingFlagGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.applingFlag.get() ? View.GONE : View.VISIBLE
                    viewModelApplingFlagViewGoneViewVisible = ((viewModelApplingFlagGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.applingFlag.get() ? View.VISIBLE : View.GONE
                    viewModelApplingFlagViewVisibleViewGone = ((viewModelApplingFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null drawable, including the case of a missing property, clears the image of
            // ivEye.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eyeIcon
                        viewModelEyeIcon = viewModel.getEyeIcon();
                    }
                    updateRegistration(5, viewModelEyeIcon);


                    if (viewModelEyeIcon != null) {
                        // read viewModel.eyeIcon.get()
                        viewModelEyeIconGet = viewModelEyeIcon.get();
                    }
            }
            // One int sets the visibility of both mboundView10 and mboundView11, so they always
            // show or hide together.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFreeze
                        viewModelShowFreeze = viewModel.getShowFreeze();
                    }
                    updateRegistration(6, viewModelShowFreeze);


                    if (viewModelShowFreeze != null) {
                        // read viewModel.showFreeze.get()
                        viewModelShowFreezeGet = viewModelShowFreeze.get();
                    }
            }
        }
        // Runs only when cardTotal held a non-null value, so safeUnbox here never receives null.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read viewModel.cardTotal.getValue() == 0
                viewModelCardTotalIsEmpty = ViewDataBinding.safeUnbox(viewModelCardTotalGetValue) == 0;
        }
        // Empty means null or zero: null gives true, 0 gives true, 3 gives false. Empty shows
        // mboundView4 and hides mboundView6; any other count does the reverse.
        if ((dirtyFlags & 0x188L) != 0) {

                // read viewModel.cardTotal.getValue() == null || viewModel.cardTotal.getValue() == 0
                viewModelCardTotalIsEmpty = ((viewModelCardTotalGetValueNull) ? (true) : (viewModelCardTotalIsEmpty));
            if((dirtyFlags & 0x188L) != 0) {
                if(viewModelCardTotalIsEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // read cardTotal empty ? View.VISIBLE : View.GONE
                viewModelCardTotalIsEmptyViewVisibleViewGone = ((viewModelCardTotalIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x188L) != 0) {
                if(!viewModelCardTotalIsEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read cardTotal empty ? View.GONE : View.VISIBLE
                viewModelCardTotalIsEmptyViewGoneViewVisible = ((!viewModelCardTotalIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each write below is guarded by the same mask as the read that produced its value, so a
        // view is written only in a pass that computed that value.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivEye, viewModelEyeIconGet);
        }
        // mboundView1 and mboundView3 always get opposite visibility from the one boolean.
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView1.setVisibility(viewModelHasCardPressionViewGoneViewVisible);
            this.mboundView3.setVisibility(viewModelHasCardPressionViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView10.setVisibility(viewModelShowFreezeGet);
            this.mboundView11.setVisibility(viewModelShowFreezeGet);
        }
        // Only sets the include's variable; the include applies it when it is executed at the end
        // of this method.
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView12.setShowEmpty(viewModelShowTransEmptyGet);
        }
        // Re-applied whenever the view model changes, so the views use the commands of the current
        // model, or null when the view model is null.
        if ((dirtyFlags & 0x180L) != 0) {

            com.taltalix.github.util.BindingAdaptersKt.onClickCommand(this.mboundView2, viewModelBytrackClickCommand, false);
            com.taltalix.github.util.BindingAdaptersKt.onClickCommand(this.mboundView5, viewModelCreateClickCommand, false);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView4.setVisibility(viewModelCardTotalIsEmptyViewVisibleViewGone);
            this.mboundView6.setVisibility(viewModelCardTotalIsEmptyViewGoneViewVisible);
        }
        // mboundView5 is also the create button wired above; its visibility follows
        // showCreateButton independently of its click command.
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView5.setVisibility(viewModelShowCreateButtonGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView7.setVisibility(viewModelApplingFlagViewVisibleViewGone);
            this.mboundView8.setVisibility(viewModelApplingFlagViewGoneViewVisible);
        }
        // Runs the include's pending bindings in this same pass, after its showEmpty value has
        // been set above.
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasCardPression
        flag 1 (0x2L): viewModel.showCreateButton
        flag 2 (0x4L): viewModel.showTransEmpty
        flag 3 (0x8L): viewModel.cardTotal
        flag 4 (0x10L): viewModel.applingFlag
        flag 5 (0x20L): viewModel.eyeIcon
        flag 6 (0x40L): viewModel.showFreeze
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flag 15 (0x8000L): viewModel.cardTotal.getValue() != null
    flag mapping end*/
}

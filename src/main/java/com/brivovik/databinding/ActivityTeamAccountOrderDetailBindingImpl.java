/*
 * Keeps the views of a team account order detail screen in step with the observable fields of a
 * TeamAccountOrderDetailViewModel. Each of the ten observables gets a local field id from 0 to 9
 * and the dirty bit at the same position. Bit 10 marks a new view model and bit 11 a full refresh.
 * Change callbacks only set bits under the instance lock. executeBindings then takes and clears
 * the mask, re-reads the observables whose bits are set, moves its listeners to the current
 * observables and writes the values to one or two views each. The constructor ends with
 * invalidateAll, so the first pass writes every bound view.
 */
package com.brivovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltalix.github.util.BindingAdaptersKt;
import com.brivovik.R;

public class ActivityTeamAccountOrderDetailBindingImpl extends ActivityTeamAccountOrderDetailBinding {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has none to inflate.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; each is placed in a slot from 18 to 23 of
     * the bindings array, after the bound views in slots 0 to 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 18);
        sViewsWithIds.put(R.id.llTiltle, 19);
        sViewsWithIds.put(R.id.nsvContent, 20);
        sViewsWithIds.put(R.id.tvOrderNumbeTitle, 21);
        sViewsWithIds.put(R.id.llPay, 22);
        sViewsWithIds.put(R.id.llCancelPay, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Back button: its click runs the view model's finishClickCommand, bound only when bit 10 or
     * 11 is set.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shown or hidden straight from the int in showCompleteView.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Shows the entity's updatedTime after StringUtils.removeEmpty.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Shown or hidden straight from the int in showButtonView.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    /**
     * Shows amountInfo, the same text as tvBalance.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Takes sources as a string resource id, the same as tvType.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Gets the same status text, background and text colour as tvStatus.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows the iconLogo drawable, the same one as ivIcon.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;

    /**
     * mapBindings walks the inflated tree and fills 24 slots: the tagged bound views plus the six
     * id-only views listed in sViewsWithIds.
     */
    public ActivityTeamAccountOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityTeamAccountOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observables that can hold a listener, matching local field ids 0 to
        // 9 in onFieldChange. The casts depend on the slot order set by mapBindings.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            );
        // The view tags were only needed to find the views during mapBindings. Setting them to
        // null leaves each tag free for other code.
        this.ivIcon.setTag(null);
        this.llCopyOrderNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvBalance.setTag(null);
        this.tvDes.setTag(null);
        this.tvElectronicCert.setTag(null);
        this.tvOrderNumber.setTag(null);
        this.tvOrderTime.setTag(null);
        this.tvStatus.setTag(null);
        this.tvType.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Sets bit 11, so the first executeBindings re-reads and writes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because every group mask in executeBindings
                // includes bit 11 (0x800). That bit alone therefore triggers all reads and writes,
                // and any other bits pending at that moment add nothing.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. mDirtyFlags starts with all bits set, so
            // this holds even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2, the viewModel variable, is accepted. Any other id returns false so the
     * caller knows it was not handled. A value of the wrong type for id 2 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.brivovik.views.team.account.order.TeamAccountOrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivovik.views.team.account.order.TeamAccountOrderDetailViewModel Model) {
        // The field is written outside the lock. Bit 10 is set under the lock so that the next
        // pass re-reads every observable from the new model and moves all ten listener
        // registrations to it.
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners on this binding that its viewModel property changed. requestRebind then
        // schedules executeBindings instead of running it here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. For example, a
        // change on the amountInfo field arrives as id 4 and sets bit 0x10. Ids outside 0 to 9
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusBgId((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelShowUploadView((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowCompleteView((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelIconLogo((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelAmountInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.my.data.bean.TeamAccountOrderBean>) object, fieldId);
            case 6 :
                return onChangeViewModelShowButtonView((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelSources((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelStatusColorId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelStatusResId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-object notification that ObservableField.set and ObservableInt.set
     * send. Returning true asks for a rebind. Any other field id is ignored. The nine handlers
     * below follow the same pattern, each setting its own bit.
     */
    private boolean onChangeViewModelStatusBgId(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelStatusBgId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowUploadView(androidx.databinding.ObservableInt ViewModelShowUploadView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCompleteView(androidx.databinding.ObservableInt ViewModelShowCompleteView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconLogo(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIconLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelAmountInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.my.data.bean.TeamAccountOrderBean> ViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowButtonView(androidx.databinding.ObservableInt ViewModelShowButtonView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSources(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSources, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusColorId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelStatusColorId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusResId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelStatusResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means a change that arrives during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the view model or an observable is null:
        // visibility 0 (View.VISIBLE), a null drawable or text, and 0 for the unboxed ints.
        int viewModelShowUploadViewVisibility = 0;
        android.graphics.drawable.Drawable viewModelStatusBgId = null;
        int viewModelShowCompleteViewVisibility = 0;
        int viewModelStatusColorId = 0;
        java.lang.String viewModelEntityDescription = null;
        com.my.data.bean.TeamAccountOrderBean viewModelEntity = null;
        androidx.databinding.ObservableInt viewModelShowButtonView = null;
        int viewModelStatusResId = 0;
        com.my.mvvmhabit.binding.command.BindingCommand viewModelCopyClickCommand = null;
        androidx.databinding.ObservableInt viewModelShowCompleteView = null;
        java.lang.String viewModelEntityOrderId = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIconLogo = null;
        android.graphics.drawable.Drawable viewModelIconLogoGet = null;
        com.my.mvvmhabit.binding.command.BindingCommand viewModelFinishClickCommand = null;
        androidx.databinding.ObservableInt viewModelShowUploadView = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelStatusResId_Get = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelStatusColorId_Get = null;
        androidx.databinding.ObservableField<com.my.data.bean.TeamAccountOrderBean> viewModelEntity_Get = null;
        int viewModelShowButtonViewGet = 0;
        int viewModelSources = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelStatusBgId_Get = null;
        java.lang.Integer viewModelStatusColorIdGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmountInfo = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSources_Get = null;
        java.lang.Integer viewModelSourcesGet = null;
        java.lang.String viewModelEntityCreatedTime = null;
        java.lang.String viewModelEntityUpdatedTime = null;
        java.lang.Integer viewModelStatusResIdGet = null;
        java.lang.String viewModelAmountInfoGet = null;
        com.brivovik.views.team.account.order.TeamAccountOrderDetailViewModel viewModel = mViewModel;

        // 0xfff covers all twelve flags. With no bits set, nothing is read or written.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is bit 0 plus bits 10 and 11. statusBgId is re-read when it changed, when the
            // model was replaced or on a full refresh. A change on statusColorId alone (0x100)
            // skips this block.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusBgId
                        viewModelStatusBgId_Get = viewModel.getStatusBgId();
                    }
                    // Runs even when the view model is null. updateRegistration then detaches slot
                    // 0 from its old observable, so a discarded model can no longer mark this
                    // binding dirty.
                    updateRegistration(0, viewModelStatusBgId_Get);


                    if (viewModelStatusBgId_Get != null) {
                        // read viewModel.statusBgId.get()
                        viewModelStatusBgId = viewModelStatusBgId_Get.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showUploadView
                        viewModelShowUploadView = viewModel.getShowUploadView();
                    }
                    updateRegistration(1, viewModelShowUploadView);


                    if (viewModelShowUploadView != null) {
                        // read viewModel.showUploadView.get()
                        viewModelShowUploadViewVisibility = viewModelShowUploadView.get();
                    }
            }
            // 0xc00 has no per-observable bit, so the commands are read only for a new model or a
            // full refresh. They are plain values, not observables.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.finishClickCommand
                        viewModelFinishClickCommand = viewModel.getFinishClickCommand();
                        // read viewModel.copyClickCommand
                        viewModelCopyClickCommand = viewModel.getCopyClickCommand();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCompleteView
                        viewModelShowCompleteView = viewModel.getShowCompleteView();
                    }
                    updateRegistration(2, viewModelShowCompleteView);


                    if (viewModelShowCompleteView != null) {
                        // read viewModel.showCompleteView.get()
                        viewModelShowCompleteViewVisibility = viewModelShowCompleteView.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconLogo
                        viewModelIconLogo = viewModel.getIconLogo();
                    }
                    updateRegistration(3, viewModelIconLogo);


                    if (viewModelIconLogo != null) {
                        // read viewModel.iconLogo.get()
                        viewModelIconLogoGet = viewModelIconLogo.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountInfo
                        viewModelAmountInfo = viewModel.getAmountInfo();
                    }
                    updateRegistration(4, viewModelAmountInfo);


                    if (viewModelAmountInfo != null) {
                        // read viewModel.amountInfo.get()
                        viewModelAmountInfoGet = viewModelAmountInfo.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity_Get = viewModel.getEntity();
                    }
                    updateRegistration(5, viewModelEntity_Get);


                    // The entity's four strings are read only when the entity is present.
                    // Otherwise they stay null.
                    if (viewModelEntity_Get != null) {
                        // read viewModel.entity.get()
                        viewModelEntity = viewModelEntity_Get.get();
                    }


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get().createdTime
                        viewModelEntityCreatedTime = viewModelEntity.getCreatedTime();
                        // read viewModel.entity.get().description
                        viewModelEntityDescription = viewModelEntity.getDescription();
                        // read viewModel.entity.get().updatedTime
                        viewModelEntityUpdatedTime = viewModelEntity.getUpdatedTime();
                        // read viewModel.entity.get().orderId
                        viewModelEntityOrderId = viewModelEntity.getOrderId();
                    }


                    // read StringUtils.removeEmpty(viewModel.entity.get().createdTime)
                    viewModelEntityCreatedTime = com.my.mvvmhabit.utils.StringUtils.removeEmpty(viewModelEntityCreatedTime);
                    // read StringUtils.removeEmpty(viewModel.entity.get().description)
                    viewModelEntityDescription = com.my.mvvmhabit.utils.StringUtils.removeEmpty(viewModelEntityDescription);
                    // read StringUtils.removeEmpty(viewModel.entity.get().updatedTime)
                    viewModelEntityUpdatedTime = com.my.mvvmhabit.utils.StringUtils.removeEmpty(viewModelEntityUpdatedTime);
                    // read StringUtils.removeEmpty(viewModel.entity.get().orderId)
                    viewModelEntityOrderId = com.my.mvvmhabit.utils.StringUtils.removeEmpty(viewModelEntityOrderId);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showButtonView
                        viewModelShowButtonView = viewModel.getShowButtonView();
                    }
                    updateRegistration(6, viewModelShowButtonView);


                    if (viewModelShowButtonView != null) {
                        // read viewModel.showButtonView.get()
                        viewModelShowButtonViewGet = viewModelShowButtonView.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sources
                        viewModelSources_Get = viewModel.getSources();
                    }
                    updateRegistration(7, viewModelSources_Get);


                    if (viewModelSources_Get != null) {
                        // read viewModel.sources.get()
                        viewModelSourcesGet = viewModelSources_Get.get();
                    }


                    // read safeUnbox(viewModel.sources.get())
                    viewModelSources = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSourcesGet);
            }
            // 0xd00 is 0x100 (statusColorId) plus bits 10 and 11.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusColorId
                        viewModelStatusColorId_Get = viewModel.getStatusColorId();
                    }
                    updateRegistration(8, viewModelStatusColorId_Get);


                    if (viewModelStatusColorId_Get != null) {
                        // read viewModel.statusColorId.get()
                        viewModelStatusColorIdGet = viewModelStatusColorId_Get.get();
                    }


                    // read safeUnbox(viewModel.statusColorId.get())
                    viewModelStatusColorId = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusColorIdGet);
            }
            // 0xe00 is 0x200 (statusResId) plus bits 10 and 11.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusResId
                        viewModelStatusResId_Get = viewModel.getStatusResId();
                    }
                    updateRegistration(9, viewModelStatusResId_Get);


                    if (viewModelStatusResId_Get != null) {
                        // read viewModel.statusResId.get()
                        viewModelStatusResIdGet = viewModelStatusResId_Get.get();
                    }


                    // read safeUnbox(viewModel.statusResId.get())
                    viewModelStatusResId = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusResIdGet);
            }
        }
        // Each write below uses the same mask as its read above, so a view is touched only when
        // the value it shows may have changed.
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, viewModelIconLogoGet);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, viewModelIconLogoGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Rebinding both click targets when the model changes moves their clicks to the new
            // model's commands.
            BindingAdaptersKt.onClickCommand(this.llCopyOrderNumber, viewModelCopyClickCommand, false);
            BindingAdaptersKt.onClickCommand(this.mboundView1, viewModelFinishClickCommand, false);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The int goes straight to setVisibility, so showCompleteView must hold View.VISIBLE,
            // View.INVISIBLE or View.GONE for the panel to show or hide as intended.
            this.mboundView14.setVisibility(viewModelShowCompleteViewVisibility);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // The four entity strings are written together whenever the entity observable fires,
            // even if only one of them changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelEntityUpdatedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, viewModelEntityDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNumber, viewModelEntityOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTime, viewModelEntityCreatedTime);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.mboundView16.setVisibility(viewModelShowButtonViewGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAmountInfoGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, viewModelAmountInfoGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // setText(int) treats sources as a string resource id, not as a number to print.
            this.mboundView4.setText(viewModelSources);
            this.tvType.setText(viewModelSources);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The same status background goes to both status views. The text (bit 9) and colour
            // (bit 8) below update them on their own.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, viewModelStatusBgId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvStatus, viewModelStatusBgId);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.mboundView5.setText(viewModelStatusResId);
            this.tvStatus.setText(viewModelStatusResId);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // setTextColor(int) takes statusColorId as a colour value, not as a colour resource
            // id.
            this.mboundView5.setTextColor(viewModelStatusColorId);
            this.tvStatus.setTextColor(viewModelStatusColorId);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The electronic certificate view's visibility is the int from showUploadView.
            this.tvElectronicCert.setVisibility(viewModelShowUploadViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusBgId
        flag 1 (0x2L): viewModel.showUploadView
        flag 2 (0x4L): viewModel.showCompleteView
        flag 3 (0x8L): viewModel.iconLogo
        flag 4 (0x10L): viewModel.amountInfo
        flag 5 (0x20L): viewModel.entity
        flag 6 (0x40L): viewModel.showButtonView
        flag 7 (0x80L): viewModel.sources
        flag 8 (0x100L): viewModel.statusColorId
        flag 9 (0x200L): viewModel.statusResId
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}

/*
 * Concrete binding for the callback detail screen that keeps its views in step with a
 * ProjectCallBackDetailViewModel. Setting the view model, or a change in one of its three
 * observable fields (detail bean, error log text, bill item), sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes a snapshot of those bits, reads only the fields
 * they cover, and writes the matching item contents, address details and close-button command.
 * Static titles and copy-icon flags are written only on a full rebind, which the constructor
 * triggers through invalidateAll.
 */
package com.brivovik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.taltalix.github.util.BindingAdaptersKt;
import com.brivovik.R;
import com.brivovik.views.common.view.item.CommonItemAddress;
import com.brivovik.views.common.view.item.CommonItemNormal;
import com.brivovik.views.project.ProjectCallBackDetailViewModel;
import com.my.data.bean.ProjectBillBean;
import com.my.data.bean.ProjectCallBackDetailBean;
import com.my.mvvmhabit.binding.command.BindingCommand;

public class ActivityProjectCallbackDetailBindingImpl extends ActivityProjectCallbackDetailBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that take no bound values to their slots (12 to 18) in the array built
     * by mapBindings. Slots 0 to 11 hold views located through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    // bits 0-2: detail, error log and item fields; bit 3: view model; bit 4: full rebind
    private long mDirtyFlags;
    /**
     * Root and unnamed views that receive bound values; each number suffix is that view's slot in
     * the mapped array.
     */
    private final LinearLayout mboundView0;
    private final CommonItemNormal mboundView10;
    private final CommonItemNormal mboundView11;
    private final CommonItemAddress mboundView2;
    private final CommonItemNormal mboundView6;
    private final CommonItemNormal mboundView7;
    private final CommonItemNormal mboundView8;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.ivCoinIcon, 12);
        ActivityProjectCallbackDetailBindingImpl.sViewsWithIds.put(R.id.tvCoinSymbol, 13);
        ActivityProjectCallbackDetailBindingImpl.sViewsWithIds.put(R.id.tvCallbackAmount, 14);
        ActivityProjectCallbackDetailBindingImpl.sViewsWithIds.put(R.id.tvCallbackStatus, 15);
        ActivityProjectCallbackDetailBindingImpl.sViewsWithIds.put(R.id.llProjectOperation, 16);
        ActivityProjectCallbackDetailBindingImpl.sViewsWithIds.put(R.id.llPush, 17);
        ActivityProjectCallbackDetailBindingImpl.sViewsWithIds.put(R.id.llIgnore, 18);
    }
    
    public ActivityProjectCallbackDetailBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // mapBindings walks the view tree once into a 19-slot array indexed 0 to 18. Every index
        // placed in sViewsWithIds, up to 18, must stay below that size.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 19, ActivityProjectCallbackDetailBindingImpl.sIncludes, ActivityProjectCallbackDetailBindingImpl.sViewsWithIds));
    }
    
    private ActivityProjectCallbackDetailBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 3 tells the base class how many observable fields get local ids: 0 for the detail
        // bean, 1 for the error log, 2 for the bill item, matching updateRegistration and
        // onFieldChange. The array indices passed here must match the slots the layout assigns.
        super(dataBindingComponent, view, 3, (CommonItemNormal)array[9], (CommonItemNormal)array[5], (CommonItemNormal)array[4], (CommonItemNormal)array[3], (ImageView)array[1], (ImageView)array[12], (LinearLayout)array[18], (LinearLayout)array[16], (LinearLayout)array[17], (TextView)array[14], (TextView)array[15], (TextView)array[13]);
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views.
        this.customCallUrl.setTag((Object)null);
        this.customPushStatus.setTag((Object)null);
        this.customPushType.setTag((Object)null);
        this.customType.setTag((Object)null);
        this.ivClose.setTag((Object)null);
        (this.mboundView0 = (LinearLayout)array[0]).setTag((Object)null);
        (this.mboundView10 = (CommonItemNormal)array[10]).setTag((Object)null);
        (this.mboundView11 = (CommonItemNormal)array[11]).setTag((Object)null);
        (this.mboundView2 = (CommonItemAddress)array[2]).setTag((Object)null);
        (this.mboundView6 = (CommonItemNormal)array[6]).setTag((Object)null);
        (this.mboundView7 = (CommonItemNormal)array[7]).setTag((Object)null);
        (this.mboundView8 = (CommonItemNormal)array[8]).setTag((Object)null);
        // Stores this binding on the root view, so a later bind on the same view finds it instead
        // of building a second one.
        this.setRootTag(view);
        // Replaces the -1 start value with the full-rebind bit alone and schedules the first pass,
        // which sets the titles and any data already present.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because the full-rebind bit 0x10 matches every mask
            // tested in executeBindings (0x1F, 0x18, 0x19, 0x1A, 0x1C, 0x10). Other pending bits
            // would add nothing.
            this.mDirtyFlags = 16L;
        }
        // Schedules a later executeBindings pass rather than running it now, so several changes in
        // a row fold into one pass.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            check: {
                // Any set bit counts as pending, including the view model bit or the full-rebind
                // bit on its own.
                if (this.mDirtyFlags == 0L) {
                    break check;
                }
                return true;
            }
            return false;
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean viewModel = true;
        // Here 2 is the variable id of viewModel. Any other id returns false, telling the caller
        // that this layout has no such variable.
        if (2 == n) {
            this.setViewModel((ProjectCallBackDetailViewModel)o);
        }
        else {
            viewModel = false;
        }
        return viewModel;
    }
    
    @Override
    public void setViewModel(@Nullable final ProjectCallBackDetailViewModel mViewModel) {
        // Only the dirty bit is guarded by the lock, not the field write. Bit 0x8 makes every
        // data-dependent block in executeBindings run again, which re-registers listeners on the
        // new view model's fields.
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's viewModel property, using the same id 2 that
        // setVariable accepts.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the local field id from updateRegistration, not a variable id. So case 2 here is
        // the bill item, unrelated to the viewModel id 2 in setVariable.
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeViewModelItemModel((ObservableField<ProjectBillBean>)o, n2);
            }
            case 1: {
                return this.onChangeViewModelErrorLogModel((ObservableField<String>)o, n2);
            }
            case 0: {
                return this.onChangeViewModelDetailModel((ObservableField<ProjectCallBackDetailBean>)o, n2);
            }
        }
    }
    
    private boolean onChangeViewModelDetailModel(final ObservableField<ProjectCallBackDetailBean> observableField, final int n) {
        // Only property id 0, which ObservableField reports when set, marks the field dirty.
        // Returning true makes the base class request a rebind.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelErrorLogModel(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelItemModel(final ObservableField<ProjectBillBean> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under the lock means a change arriving while views
            // are being written sets fresh bits and gets its own pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ProjectCallBackDetailViewModel mViewModel = this.mViewModel;
        BindingCommand finishClickCommand = null;
        String errorLog = null;
        String remark = null;
        String address = null;
        String thirdBusinessId = null;
        String txId = null;
        String mainCoinType = null;
        String callUrl = null;
        String updatedTime = null;
        String coinType = null;
        // 0x1F covers every bit; with none set, nothing is read. For example, after only the
        // detail field changes the flags are 0x1, so just the 0x19 blocks run and the bill item
        // and error log are left unread.
        if ((mDirtyFlags & 0x1FL) != 0x0L) {
            // The click command depends only on the view model object, so it is read for the view
            // model or full-rebind bits. With a null view model it stays null.
            if ((mDirtyFlags & 0x18L) != 0x0L && mViewModel != null) {
                finishClickCommand = mViewModel.getFinishClickCommand();
            }
            if ((mDirtyFlags & 0x19L) != 0x0L) {
                ObservableField<ProjectCallBackDetailBean> detailModel = null;
                if (mViewModel != null) {
                    detailModel = mViewModel.getDetailModel();
                }
                // Registering a null field drops any listener left from an earlier view model. A
                // non-null field is observed, so its later set calls reach
                // onChangeViewModelDetailModel.
                this.updateRegistration(0, detailModel);
                ProjectCallBackDetailBean detailBean = null;
                if (detailModel != null) {
                    detailBean = detailModel.get();
                }
                // A null view model, field or bean leaves these strings null, and the views then
                // receive null content rather than being skipped.
                if (detailBean != null) {
                    thirdBusinessId = detailBean.getThirdBusinessId();
                    txId = detailBean.getTxId();
                    remark = detailBean.getRemark();
                }
            }
            if ((mDirtyFlags & 0x1AL) != 0x0L) {
                ObservableField<String> errorLogModel = null;
                if (mViewModel != null) {
                    errorLogModel = mViewModel.getErrorLogModel();
                }
                this.updateRegistration(1, errorLogModel);
                if (errorLogModel != null) {
                    errorLog = errorLogModel.get();
                }
            }
            if ((mDirtyFlags & 0x1CL) != 0x0L) {
                ObservableField<ProjectBillBean> itemModel = null;
                if (mViewModel != null) {
                    itemModel = mViewModel.getItemModel();
                }
                this.updateRegistration(2, itemModel);
                ProjectBillBean billBean = null;
                if (itemModel != null) {
                    billBean = itemModel.get();
                }
                if (billBean != null) {
                    callUrl = billBean.getCallUrl();
                    address = billBean.getAddress();
                    updatedTime = billBean.getUpdatedTime();
                    coinType = billBean.getCoinType();
                    mainCoinType = billBean.getMainCoinType();
                }
            }
        }
        // Each write block tests the same mask as its matching read block, so a view is touched
        // only when the values it shows were just read.
        if ((mDirtyFlags & 0x1CL) != 0x0L) {
            this.customCallUrl.setItemContent(callUrl);
            this.mboundView2.setAppCoinType(coinType);
            this.mboundView2.setAppMainCoinType(mainCoinType);
            this.mboundView2.setItemAddress(address);
            this.mboundView8.setItemContent(updatedTime);
        }
        // Titles and copy-icon flags depend on no data, so they are written only on a full rebind,
        // which comes from construction or invalidateAll.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            this.customCallUrl.setItemShowCopyView(true);
            this.customCallUrl.setItemTitle(R.string.s79);
            this.customPushStatus.setItemTitle(R.string.str_push_status);
            this.customPushType.setItemTitle(R.string.str_push_type);
            this.customType.setItemShowCopyView(false);
            this.customType.setItemTitle(R.string.str_project_business_type);
            this.mboundView10.setItemShowCopyView(false);
            this.mboundView10.setItemTitle(R.string.str_remark);
            this.mboundView11.setItemShowCopyView(true);
            this.mboundView11.setItemTitle(R.string.s101);
            this.mboundView2.setItemTitle(R.string.str_receiver);
            this.mboundView6.setItemShowCopyView(true);
            this.mboundView6.setItemTitle(R.string.str_trade_hash);
            this.mboundView7.setItemShowCopyView(true);
            this.mboundView7.setItemTitle(R.string.s7);
            this.mboundView8.setItemShowCopyView(false);
            this.mboundView8.setItemTitle(R.string.str_project_time);
        }
        if ((mDirtyFlags & 0x18L) != 0x0L) {
            // Hands the view model's finish command, or null, to the click adapter whenever the
            // view model changes. The false argument is passed to BindingAdaptersKt.onClickCommand
            // unchanged.
            BindingAdaptersKt.onClickCommand(this.ivClose, finishClickCommand, false);
        }
        // Detail bean values go to three items: remark to item 10, transaction id to item 6 and
        // third business id to item 7.
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            this.mboundView10.setItemContent(remark);
            this.mboundView6.setItemContent(txId);
            this.mboundView7.setItemContent(thirdBusinessId);
        }
        if ((mDirtyFlags & 0x1AL) != 0x0L) {
            // Error log text goes to item 11, which the full rebind gives a copy icon.
            this.mboundView11.setItemContent(errorLog);
        }
    }
}

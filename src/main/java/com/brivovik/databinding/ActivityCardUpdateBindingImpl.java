/*
 * Keeps the card update screen and CardUpdateViewModel's cardMode field in sync in both
 * directions. executeBindings pushes cardName into the EditText and the first and last names into
 * two TextViews whenever any dirty bit is set. A text watcher, added only on full invalidation,
 * runs the inverse listener, which writes each edit back into the current CardBean. Dirty bits
 * come from setViewModel, from the cardMode field notifying, and from invalidateAll.
 * executeBindings takes them under the object lock, and a pass runs only after requestRebind.
 */
package com.brivovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivovik.R;

public class ActivityCardUpdateBindingImpl extends ActivityCardUpdateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 hold views that are only found by id; slots 0 to 3 are the tagged views
        // this binding writes to.
        sViewsWithIds.put(R.id.svContent, 4);
        sViewsWithIds.put(R.id.rvVersionContent, 5);
        sViewsWithIds.put(R.id.llCardInfo, 6);
        sViewsWithIds.put(R.id.btnCreate, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCardNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of etCardName. The text is written into the bean only when the
        // view model, cardMode and its value are all non-null; otherwise the edit is dropped. The
        // write goes through setCardName on the bean, not through cardMode.set.
        @Override
        public void onChange() {
            // Inverse of viewModel.cardMode.cardName
            //         is viewModel.getCardMode().get().setCardName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCardName);
            // localize variables for thread safety
            // viewModel
            com.brivovik.views.card.CardUpdateViewModel viewModel = mViewModel;
            // viewModel.cardMode.get() != null
            boolean viewModelCardModeCardNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardMode
            androidx.databinding.ObservableField<com.my.data.bean.CardBean> viewModelCardMode = null;
            // viewModel.cardMode != null
            boolean viewModelCardModeJavaLangObjectNull = false;
            // viewModel.cardMode.cardName = callbackArg_0
            java.lang.String viewModelCardModeCardNameCallbackArg_0 = null;
            // viewModel.cardMode.get()
            com.my.data.bean.CardBean viewModelCardModeGet = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCardMode = viewModel.getCardMode();

                viewModelCardModeJavaLangObjectNull = (viewModelCardMode) != (null);
                if (viewModelCardModeJavaLangObjectNull) {


                    viewModelCardModeGet = viewModelCardMode.get();

                    viewModelCardModeCardNameJavaLangObjectNull = (viewModelCardModeGet) != (null);
                    if (viewModelCardModeCardNameJavaLangObjectNull) {


                        viewModelCardModeCardNameCallbackArg_0 = callbackArg_0;

                        viewModelCardModeGet.setCardName(viewModelCardModeCardNameCallbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCardUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indexes 0 to 7, which are used by the constructor's casts and the id map
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCardUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which cardMode takes in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            );
        // Clears the layout tags on the bound views before the root is tagged with this binding.
        this.etCardName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lets the text block (mask 0x7) and the watcher block (mask 0x4) both run on
                // the next pass.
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
        // Only id 2, the view model, is accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.brivovik.views.card.CardUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivovik.views.card.CardUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read cardMode and move the slot 0 listener to the new
            // field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, cardMode, is observed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardMode((androidx.databinding.ObservableField<com.my.data.bean.CardBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardMode(androidx.databinding.ObservableField<com.my.data.bean.CardBean> ViewModelCardMode, int fieldId) {
        // A set on the ObservableField arrives with field id 0; other ids do not mark the binding
        // dirty.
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
        // The flags are taken and cleared under one lock, so a change made during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCardModeFirstName = null;
        com.brivovik.views.card.CardUpdateViewModel viewModel = mViewModel;
        java.lang.String viewModelCardModeLastNameStringEmpty0 = null;
        java.lang.String viewModelCardModeLastName = null;
        java.lang.String viewModelCardModeCardName = null;
        java.lang.String viewModelCardModeFirstNameStringEmpty0 = null;
        androidx.databinding.ObservableField<com.my.data.bean.CardBean> viewModelCardMode = null;
        com.my.data.bean.CardBean viewModelCardModeGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cardMode
                    viewModelCardMode = viewModel.getCardMode();
                }
                // Re-registers slot 0 on the current field, or removes the listener when there is
                // none.
                updateRegistration(0, viewModelCardMode);


                if (viewModelCardMode != null) {
                    // read viewModel.cardMode.get()
                    viewModelCardModeGet = viewModelCardMode.get();
                }


                // With no bean, all three names stay null. The names pass through removeEmpty, but
                // cardName goes to setText as it is.
                if (viewModelCardModeGet != null) {
                    // read viewModel.cardMode.get().lastName
                    viewModelCardModeLastName = viewModelCardModeGet.getLastName();
                    // read viewModel.cardMode.get().cardName
                    viewModelCardModeCardName = viewModelCardModeGet.getCardName();
                    // read viewModel.cardMode.get().firstName
                    viewModelCardModeFirstName = viewModelCardModeGet.getFirstName();
                }

                // read com.my.mvvmhabit.utils.StringUtils.removeEmpty(viewModel.cardMode.get().lastName)
                viewModelCardModeLastNameStringEmpty0 = com.my.mvvmhabit.utils.StringUtils.removeEmpty(viewModelCardModeLastName);
                // read com.my.mvvmhabit.utils.StringUtils.removeEmpty(viewModel.cardMode.get().firstName)
                viewModelCardModeFirstNameStringEmpty0 = com.my.mvvmhabit.utils.StringUtils.removeEmpty(viewModelCardModeFirstName);
        }
        // Any dirty bit re-sends all three texts. TextViewBindingAdapter.setText leaves a view
        // alone when its text is unchanged, so a rebind caused by the user's own edit does not
        // reset the EditText.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCardName, viewModelCardModeCardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCardModeFirstNameStringEmpty0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCardModeLastNameStringEmpty0);
        }
        // The watcher is added only on full invalidation. For example, a cardMode change (0x1)
        // updates the texts but skips this block, and the listener added earlier stays in place.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCardName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCardNameandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.cardMode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Implements the card-creation binding. The constructor maps views from the inflated tree into an
 * array, takes the typed views and an included welcome layout from it, then marks itself dirty and
 * requests a rebind. The dirty flag is shared state guarded by synchronizing on this:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * writing to any view.
 */
package com.brivovik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivovik.R;

public class ActivityCardCreateBindingImpl extends ActivityCardCreateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by id: commonTitle goes to slot 3 and svContent to slot 4 of the bindings array,
    // while slots 0 to 2 come from mapBindings' own tag mapping.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.commonTitle, 3);
    sViewsWithIds.put(R.id.svContent, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private final LayoutCardCreateWelcomeBinding mboundView1;

  public ActivityCardCreateBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the size of the bindings array, one more than the highest slot, 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityCardCreateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.brivovik.views.common.view.CommonTitleBar2) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ScrollView) bindings[4]
        );
    // Tags used for mapping are cleared once the views are captured.
    this.llContent.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 2 holds the included welcome layout's root; if it is absent, mboundView1 stays null.
    this.mboundView1 = bindings[2] != null ? LayoutCardCreateWelcomeBinding.bind((android.view.View) bindings[2]) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag this class sets; any non-zero value makes hasPendingBindings return
        // true.
        mDirtyFlags = 0x2L;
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
    // 2 is the generated variable id of viewModel
    if (2 == variableId) {
      setViewModel((com.brivovik.views.card.CardCreateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the model; no flag is set and no rebind is requested.
   */
  public void setViewModel(@Nullable com.brivovik.views.card.CardCreateViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so there is no change to
    // handle.
    return false;
  }

  /**
   * Starts with every bit set. Field initializers run before the constructor body, so the
   * invalidateAll call there replaces this value with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Gives typed access to fifteen AutoCompleteTextView inputs in the edit_text_help_words layout,
 * one field per view. Callers either inflate the layout, optionally attaching it to a parent, or
 * bind an existing root; both routes end in bind. bind looks up every input by ID, stopping at the
 * first one missing and throwing an exception that carries its resource name. Once constructed,
 * the binding's fields never change, and all of them point into the same view tree as getRoot.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class EditTextHelpWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The inputs are declared and passed in string order of their names, so et10 through et15 sit
   * between et1 and et2 rather than in numeric order.
   */
  @NonNull
  public final AutoCompleteTextView et1;

  @NonNull
  public final AutoCompleteTextView et10;

  @NonNull
  public final AutoCompleteTextView et11;

  @NonNull
  public final AutoCompleteTextView et12;

  @NonNull
  public final AutoCompleteTextView et13;

  @NonNull
  public final AutoCompleteTextView et14;

  @NonNull
  public final AutoCompleteTextView et15;

  @NonNull
  public final AutoCompleteTextView et2;

  @NonNull
  public final AutoCompleteTextView et3;

  @NonNull
  public final AutoCompleteTextView et4;

  @NonNull
  public final AutoCompleteTextView et5;

  @NonNull
  public final AutoCompleteTextView et6;

  @NonNull
  public final AutoCompleteTextView et7;

  @NonNull
  public final AutoCompleteTextView et8;

  @NonNull
  public final AutoCompleteTextView et9;

  /**
   * Private so the only way to obtain an instance is through bind, which guarantees that none of
   * the sixteen arguments is null.
   */
  private EditTextHelpWordsBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView et1, @NonNull AutoCompleteTextView et10,
      @NonNull AutoCompleteTextView et11, @NonNull AutoCompleteTextView et12,
      @NonNull AutoCompleteTextView et13, @NonNull AutoCompleteTextView et14,
      @NonNull AutoCompleteTextView et15, @NonNull AutoCompleteTextView et2,
      @NonNull AutoCompleteTextView et3, @NonNull AutoCompleteTextView et4,
      @NonNull AutoCompleteTextView et5, @NonNull AutoCompleteTextView et6,
      @NonNull AutoCompleteTextView et7, @NonNull AutoCompleteTextView et8,
      @NonNull AutoCompleteTextView et9) {
    this.rootView = rootView;
    this.et1 = et1;
    this.et10 = et10;
    this.et11 = et11;
    this.et12 = et12;
    this.et13 = et13;
    this.et14 = et14;
    this.et15 = et15;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.et7 = et7;
    this.et8 = et8;
    this.et9 = et9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextHelpWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters cannot be resolved against a container and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextHelpWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view for bind; when
    // attachToParent is true the view is added manually and parent must then be non-null.
    View root = inflater.inflate(R.layout.edit_text_help_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextHelpWordsBinding bind(@NonNull View rootView) {
    // Carries the ID currently being looked up, so after a break it identifies which input was
    // missing.
    int id;
    // Any failed lookup leaves this labeled block early and falls through to the throw; only a run
    // where all fifteen lookups succeed reaches the return.
    missingId: {
      id = R.id.et1;
      // findChildViewById reports an absent child as null instead of throwing, so each step can
      // test it and break.
      AutoCompleteTextView et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      // Lookups follow the same string order as the fields: a layout lacking both et2 and et11
      // fails at et11, because et11 is searched before et2.
      id = R.id.et10;
      AutoCompleteTextView et10 = ViewBindings.findChildViewById(rootView, id);
      if (et10 == null) {
        break missingId;
      }

      id = R.id.et11;
      AutoCompleteTextView et11 = ViewBindings.findChildViewById(rootView, id);
      if (et11 == null) {
        break missingId;
      }

      id = R.id.et12;
      AutoCompleteTextView et12 = ViewBindings.findChildViewById(rootView, id);
      if (et12 == null) {
        break missingId;
      }

      id = R.id.et13;
      AutoCompleteTextView et13 = ViewBindings.findChildViewById(rootView, id);
      if (et13 == null) {
        break missingId;
      }

      id = R.id.et14;
      AutoCompleteTextView et14 = ViewBindings.findChildViewById(rootView, id);
      if (et14 == null) {
        break missingId;
      }

      id = R.id.et15;
      AutoCompleteTextView et15 = ViewBindings.findChildViewById(rootView, id);
      if (et15 == null) {
        break missingId;
      }

      id = R.id.et2;
      AutoCompleteTextView et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      AutoCompleteTextView et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      AutoCompleteTextView et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.et5;
      AutoCompleteTextView et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = R.id.et6;
      AutoCompleteTextView et6 = ViewBindings.findChildViewById(rootView, id);
      if (et6 == null) {
        break missingId;
      }

      id = R.id.et7;
      AutoCompleteTextView et7 = ViewBindings.findChildViewById(rootView, id);
      if (et7 == null) {
        break missingId;
      }

      id = R.id.et8;
      AutoCompleteTextView et8 = ViewBindings.findChildViewById(rootView, id);
      if (et8 == null) {
        break missingId;
      }

      id = R.id.et9;
      AutoCompleteTextView et9 = ViewBindings.findChildViewById(rootView, id);
      if (et9 == null) {
        break missingId;
      }

      // The cast happens only after every input was found, so a non-LinearLayout root raises
      // ClassCastException rather than the missing-view exception.
      return new EditTextHelpWordsBinding((LinearLayout) rootView, et1, et10, et11, et12, et13,
          et14, et15, et2, et3, et4, et5, et6, et7, et8, et9);
    }
    // getResourceName expands the numeric ID into its full resource name, and itself throws if the
    // ID is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

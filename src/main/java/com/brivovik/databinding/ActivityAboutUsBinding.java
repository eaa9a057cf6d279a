/*
 * Wraps an inflated about-us layout as typed references to its root LinearLayout and eleven child
 * views, so callers use fields instead of repeated lookups. Construction runs one way: inflate
 * builds the view tree and hands its root to bind. bind finds each child by id and only then calls
 * the private constructor, so every public field is non-null once an instance exists. bind can
 * also be called directly on a tree inflated elsewhere, as long as its root is a LinearLayout that
 * contains all the ids.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final TextView aggrement;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView ivVersion;

  @NonNull
  public final TextView ivVersionDes;

  @NonNull
  public final RelativeLayout officeWebsite;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final RelativeLayout rlVersionUpdate;

  @NonNull
  public final RelativeLayout service;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView version;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull TextView aggrement,
      @NonNull ImageView closeBtn, @NonNull ImageView ivVersion, @NonNull TextView ivVersionDes,
      @NonNull RelativeLayout officeWebsite, @NonNull TextView privacy,
      @NonNull RelativeLayout rlVersionUpdate, @NonNull RelativeLayout service,
      @NonNull TextView tvVersion, @NonNull TextView version) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.aggrement = aggrement;
    this.closeBtn = closeBtn;
    this.ivVersion = ivVersion;
    this.ivVersionDes = ivVersionDes;
    this.officeWebsite = officeWebsite;
    this.privacy = privacy;
    this.rlVersionUpdate = rlVersionUpdate;
    this.service = service;
    this.tvVersion = tvVersion;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater use parent to build layout params
    // for the root. Attaching is then done by hand, so bind always receives the layout's own root
    // rather than the parent. Passing attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labelled block on the first null, in the listed order. For
    // example, if both privacy and version are absent, the error reports privacy. Reaching the
    // return means all eleven views were found.
    missingId: {
      id = R.id.activity_finish;
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }

      id = R.id.aggrement;
      TextView aggrement = ViewBindings.findChildViewById(rootView, id);
      if (aggrement == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.ivVersion;
      ImageView ivVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivVersion == null) {
        break missingId;
      }

      id = R.id.ivVersionDes;
      TextView ivVersionDes = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionDes == null) {
        break missingId;
      }

      id = R.id.officeWebsite;
      RelativeLayout officeWebsite = ViewBindings.findChildViewById(rootView, id);
      if (officeWebsite == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.rlVersionUpdate;
      RelativeLayout rlVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlVersionUpdate == null) {
        break missingId;
      }

      id = R.id.service;
      RelativeLayout service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // every child was found.
      return new ActivityAboutUsBinding((LinearLayout) rootView, activityFinish, aggrement,
          closeBtn, ivVersion, ivVersionDes, officeWebsite, privacy, rlVersionUpdate, service,
          tvVersion, version);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_project_api layout: ten children (five TextViews, four ImageViews and one
 * LinearLayout) are found by id under a LinearLayout root and kept in final public fields. inflate
 * creates the tree and calls bind, which checks ids in a fixed order and either returns a complete
 * binding or throws, naming the first absent id. One id is taken from a library's resource class
 * while the rest come from the app's.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ActivityProjectApiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the lookup that uses the library resource id, not an app id.
   */
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView apiKey;

  @NonNull
  public final ImageView copyProjectId;

  @NonNull
  public final ImageView copyServerAddress;

  @NonNull
  public final ImageView finish;

  /**
   * Typed LinearLayout, so code that fills it as a container gets LinearLayout behaviour; a view
   * of another class with this id fails in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout ipAddressList;

  @NonNull
  public final TextView projectIdTV;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final TextView serverAddress;

  @NonNull
  public final ImageView watchApiKey;

  /**
   * Private, so only bind creates instances, after all ten lookups succeed.
   */
  private ActivityProjectApiBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView apiKey, @NonNull ImageView copyProjectId,
      @NonNull ImageView copyServerAddress, @NonNull ImageView finish,
      @NonNull LinearLayout ipAddressList, @NonNull TextView projectIdTV,
      @NonNull TextView projectName, @NonNull TextView serverAddress,
      @NonNull ImageView watchApiKey) {
    this.rootView = rootView;
    this.add = add;
    this.apiKey = apiKey;
    this.copyProjectId = copyProjectId;
    this.copyServerAddress = copyServerAddress;
    this.finish = finish;
    this.ipAddressList = ipAddressList;
    this.projectIdTV = projectIdTV;
    this.projectName = projectName;
    this.serverAddress = serverAddress;
    this.watchApiKey = watchApiKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectApiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_project_api, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException; otherwise a
      // later failure in bind leaves the root already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectApiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This id comes from the com.lxj.xpopup resource class, not com.brivovik.R. The layout's view
      // must use that id, and renaming an app id does not affect this lookup.
      id = com.lxj.xpopup.R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.api_key;
      TextView apiKey = ViewBindings.findChildViewById(rootView, id);
      if (apiKey == null) {
        break missingId;
      }

      id = R.id.copy_project_id;
      ImageView copyProjectId = ViewBindings.findChildViewById(rootView, id);
      if (copyProjectId == null) {
        break missingId;
      }

      id = R.id.copy_server_address;
      ImageView copyServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (copyServerAddress == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.ip_address_list;
      LinearLayout ipAddressList = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressList == null) {
        break missingId;
      }

      // The resource entry is project_id_t_v while the field is projectIdTV, so search the layout
      // by the underscored spelling.
      id = R.id.project_id_t_v;
      TextView projectIdTV = ViewBindings.findChildViewById(rootView, id);
      if (projectIdTV == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.server_address;
      TextView serverAddress = ViewBindings.findChildViewById(rootView, id);
      if (serverAddress == null) {
        break missingId;
      }

      id = R.id.watch_api_key;
      ImageView watchApiKey = ViewBindings.findChildViewById(rootView, id);
      if (watchApiKey == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a LinearLayout throws ClassCastException after
      // all children were found.
      return new ActivityProjectApiBinding((LinearLayout) rootView, add, apiKey, copyProjectId,
          copyServerAddress, finish, ipAddressList, projectIdTV, projectName, serverAddress,
          watchApiKey);
    }
    // id holds the value set just before the failing lookup. For example, if add is absent, the
    // first check breaks and the message names that id, and no later id is examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_more_wz, whose LinearLayout root contains a back container ll_back and a
 * RecyclerView rv_kc. inflate creates the layout and calls bind. bind resolves both ids and
 * returns the binding, or throws a NullPointerException naming the first child it could not find.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class ActivityMoreWzBinding implements ViewBinding {
  /**
   * Root of activity_more_wz, exposed by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rvKc;

  private ActivityMoreWzBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull RecyclerView rvKc) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.rvKc = rvKc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreWzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreWzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached and then added to parent by hand. This keeps root as
    // the layout root for bind, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more_wz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreWzBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rv_kc;
      RecyclerView rvKc = ViewBindings.findChildViewById(rootView, id);
      if (rvKc == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; any other root type makes the cast throw.
      return new ActivityMoreWzBinding((LinearLayout) rootView, llBack, rvKc);
    }
    // The stored id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

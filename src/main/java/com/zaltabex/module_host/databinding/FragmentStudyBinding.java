/*
 * Holds typed references to the views of the fragment_study layout: a Banner, three ImageViews, a
 * RecyclerView and four TextViews under a LinearLayout root. inflate creates the tree and passes
 * its root to bind, which resolves nine ids one after another and stops at the first absent one,
 * throwing a NullPointerException with that id's resource name. Fields are final and set once in
 * the private constructor, so a binding always points at the tree it was built from.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;
import com.youth.banner.Banner;

public final class FragmentStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivLydh;

  @NonNull
  public final ImageView ivRcdh;

  @NonNull
  public final ImageView ivShzs;

  @NonNull
  public final RecyclerView rvFx;

  @NonNull
  public final TextView tvKc1;

  @NonNull
  public final TextView tvKc2;

  @NonNull
  public final TextView tvMoreFx;

  @NonNull
  public final TextView tvMoreKc;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private FragmentStudyBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivLydh, @NonNull ImageView ivRcdh, @NonNull ImageView ivShzs,
      @NonNull RecyclerView rvFx, @NonNull TextView tvKc1, @NonNull TextView tvKc2,
      @NonNull TextView tvMoreFx, @NonNull TextView tvMoreKc) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivLydh = ivLydh;
    this.ivRcdh = ivRcdh;
    this.ivShzs = ivShzs;
    this.rvFx = rvFx;
    this.tvKc1 = tvKc1;
    this.tvKc2 = tvKc2;
    this.tvMoreFx = tvMoreFx;
    this.tvMoreKc = tvMoreKc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs; the parent, when
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Break target for the nine null checks; id tells the code after the block which lookup
    // failed, so a layout missing only tv_more_kc passes eight checks and reports tv_more_kc.
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so its result takes the type of the variable; a view with
      // this id but an incompatible class fails here with a ClassCastException rather than
      // returning null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_lydh;
      ImageView ivLydh = ViewBindings.findChildViewById(rootView, id);
      if (ivLydh == null) {
        break missingId;
      }

      id = R.id.iv_rcdh;
      ImageView ivRcdh = ViewBindings.findChildViewById(rootView, id);
      if (ivRcdh == null) {
        break missingId;
      }

      id = R.id.iv_shzs;
      ImageView ivShzs = ViewBindings.findChildViewById(rootView, id);
      if (ivShzs == null) {
        break missingId;
      }

      id = R.id.rv_fx;
      RecyclerView rvFx = ViewBindings.findChildViewById(rootView, id);
      if (rvFx == null) {
        break missingId;
      }

      id = R.id.tv_kc1;
      TextView tvKc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKc1 == null) {
        break missingId;
      }

      id = R.id.tv_kc2;
      TextView tvKc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKc2 == null) {
        break missingId;
      }

      id = R.id.tv_more_fx;
      TextView tvMoreFx = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreFx == null) {
        break missingId;
      }

      id = R.id.tv_more_kc;
      TextView tvMoreKc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreKc == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new FragmentStudyBinding((LinearLayout) rootView, banner, ivLydh, ivRcdh, ivShzs, rvFx,
          tvKc1, tvKc2, tvMoreFx, tvMoreKc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

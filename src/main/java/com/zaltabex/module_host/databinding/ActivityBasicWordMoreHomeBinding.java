/*
 * Holds typed references to the four views of activity_basic_word_more_home and to its
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up each view by id in a
 * fixed order and builds the binding only when all of them are found. If one is missing, it throws
 * with the name of the first missing id.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class ActivityBasicWordMoreHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackBasicWordMore;

  @NonNull
  public final ImageView ivSzBasicWordMore;

  @NonNull
  public final RecyclerView rvBasicWordMore;

  @NonNull
  public final TextView tvTitleBasicWordMore;

  private ActivityBasicWordMoreHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackBasicWordMore, @NonNull ImageView ivSzBasicWordMore,
      @NonNull RecyclerView rvBasicWordMore, @NonNull TextView tvTitleBasicWordMore) {
    this.rootView = rootView;
    this.ivBackBasicWordMore = ivBackBasicWordMore;
    this.ivSzBasicWordMore = ivSzBasicWordMore;
    this.rvBasicWordMore = rvBasicWordMore;
    this.tvTitleBasicWordMore = tvTitleBasicWordMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicWordMoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicWordMoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, and the view is attached by hand below, so root stays
    // the layout root that bind expects rather than the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_basic_word_more_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicWordMoreHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back_basic_word_more;
      ImageView ivBackBasicWordMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBasicWordMore == null) {
        break missingId;
      }

      id = R.id.iv_sz_basic_word_more;
      ImageView ivSzBasicWordMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSzBasicWordMore == null) {
        break missingId;
      }

      id = R.id.rv_basic_word_more;
      RecyclerView rvBasicWordMore = ViewBindings.findChildViewById(rootView, id);
      if (rvBasicWordMore == null) {
        break missingId;
      }

      id = R.id.tv_title_basic_word_more;
      TextView tvTitleBasicWordMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBasicWordMore == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBasicWordMoreHomeBinding((ConstraintLayout) rootView,
          ivBackBasicWordMore, ivSzBasicWordMore, rvBasicWordMore, tvTitleBasicWordMore);
    }
    // getResourceName turns the int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

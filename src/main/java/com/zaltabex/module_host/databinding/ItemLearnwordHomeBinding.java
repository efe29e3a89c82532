/*
 * Inflates the item_learnword_home layout and holds typed references to its ConstraintLayout root,
 * one image and four texts. inflate always inflates detached, adds the root itself when
 * attachToParent is true, and both inflate forms end in bind. bind looks up each child id in a
 * fixed order and fails on the first one not found. A layout change that drops or renames an id
 * therefore shows up at bind time rather than later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class ItemLearnwordHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final TextView tvHanyuLearn;

  @NonNull
  public final TextView tvNumAll;

  @NonNull
  public final TextView tvNumCurrent;

  @NonNull
  public final TextView tvZhongwenLearn;

  private ItemLearnwordHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollect, @NonNull TextView tvHanyuLearn,
      @NonNull TextView tvNumAll, @NonNull TextView tvNumCurrent,
      @NonNull TextView tvZhongwenLearn) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.tvHanyuLearn = tvHanyuLearn;
    this.tvNumAll = tvNumAll;
    this.tvNumCurrent = tvNumCurrent;
    this.tvZhongwenLearn = tvZhongwenLearn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnwordHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnwordHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent give the root its layout params, and the
    // attaching done by hand below still hands bind the same root view.
    View root = inflater.inflate(R.layout.item_learnword_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnwordHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming the view
    // that was not found. The return inside is reached only when all five views exist.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.tv_hanyu_learn;
      TextView tvHanyuLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvHanyuLearn == null) {
        break missingId;
      }

      id = R.id.tv_num_all;
      TextView tvNumAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAll == null) {
        break missingId;
      }

      id = R.id.tv_num_current;
      TextView tvNumCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCurrent == null) {
        break missingId;
      }

      id = R.id.tv_zhongwen_learn;
      TextView tvZhongwenLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvZhongwenLearn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemLearnwordHomeBinding((ConstraintLayout) rootView, ivCollect,
          tvHanyuLearn, tvNumAll, tvNumCurrent, tvZhongwenLearn);
    }
    // For example, a layout without tv_num_all fails with that id's full resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

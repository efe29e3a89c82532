/*
 * Binds the six required children of a text history row: a FrameLayout, three images and two text
 * views. bind checks them in the order flSelect, ivCopy1, ivCopy2, ivSel, tvContentFrom,
 * tvContentTo, and throws on the first missing one. Otherwise it builds the binding around the
 * LinearLayout root, and both inflate overloads end in bind.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

/**
 * Holds the views of item_trans_history_tr (one text history row). Built only through bind.
 */
public final class ItemTransHistoryTrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSelect;

  @NonNull
  public final ImageView ivCopy1;

  @NonNull
  public final ImageView ivCopy2;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvContentFrom;

  @NonNull
  public final TextView tvContentTo;

  /**
   * Private, so instances come only from bind, where every field has already been checked
   * non-null.
   */
  private ItemTransHistoryTrBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flSelect, @NonNull ImageView ivCopy1, @NonNull ImageView ivCopy2, @NonNull ImageView ivSel, @NonNull TextView tvContentFrom, @NonNull TextView tvContentTo) {
    this.rootView = rootView;
    this.flSelect = flSelect;
    this.ivCopy1 = ivCopy1;
    this.ivCopy2 = ivCopy2;
    this.ivSel = ivSel;
    this.tvContentFrom = tvContentFrom;
    this.tvContentTo = tvContentTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransHistoryTrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransHistoryTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached afterwards only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trans_history_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransHistoryTrBinding bind(@NonNull View rootView) {
    int id;
    // For example, if ivCopy2 and tvContentTo are both missing, the block breaks at ivCopy2, so
    // only that id is reported.
    missingId: {
      id = R.id.flSelect;
      FrameLayout flSelect = ViewBindings.findChildViewById(rootView, id);
      if (flSelect == null) {
        break missingId;
      }

      id = R.id.ivCopy1;
      ImageView ivCopy1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy1 == null) {
        break missingId;
      }

      id = R.id.ivCopy2;
      ImageView ivCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy2 == null) {
        break missingId;
      }

      id = R.id.ivSel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tvContentFrom;
      TextView tvContentFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvContentFrom == null) {
        break missingId;
      }

      id = R.id.tvContentTo;
      TextView tvContentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTo == null) {
        break missingId;
      }

      // Three ImageViews and two TextViews sit next to each other in the parameter list, so their
      // order here must follow the constructor's exactly.
      return new ItemTransHistoryTrBinding((LinearLayout) rootView, flSelect, ivCopy1, ivCopy2, ivSel, tvContentFrom, tvContentTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of one photo history cell. inflate reads the layout and hands its root to bind.
 * bind finds the select frame, the two images and the date text by id, then passes them with the
 * root to the private constructor. If any of the four ids is absent, no binding is built and bind
 * throws.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

/**
 * Holds the views of item_trans_pic_history_tr (one photo history cell). Built only through bind.
 */
public final class ItemTransPicHistoryTrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSelect;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvDate;

  private ItemTransPicHistoryTrBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSelect, @NonNull ImageView ivPic, @NonNull ImageView ivSel, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.flSelect = flSelect;
    this.ivPic = ivPic;
    this.ivSel = ivSel;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransPicHistoryTrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransPicHistoryTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent, when given, only supplies layout parameters. Adding the
    // view is left to the attachToParent branch below.
    View root = inflater.inflate(R.layout.item_trans_pic_history_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransPicHistoryTrBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id last looked up, so a break out of this block names the view that was not
    // found. For example, with flSelect and ivPic present and ivSel absent, the message carries
    // the resource name of R.id.ivSel.
    missingId: {
      id = R.id.flSelect;
      FrameLayout flSelect = ViewBindings.findChildViewById(rootView, id);
      if (flSelect == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivSel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is taken as the FrameLayout that getRoot returns; a root of another type ends in
      // a ClassCastException at this cast.
      return new ItemTransPicHistoryTrBinding((FrameLayout) rootView, flSelect, ivPic, ivSel, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

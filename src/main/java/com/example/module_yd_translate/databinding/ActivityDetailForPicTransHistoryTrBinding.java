/*
 * Gives typed access to the views of the layout R.layout.activity_detail_for_pic_trans_history_tr,
 * whose root is a LinearLayout. Callers either use inflate, which builds the tree and hands its
 * root to bind, or call bind directly on a tree they already have. bind looks up all nine required
 * children by id in a fixed order and stops at the first one that is absent, throwing with that
 * view's resource name. When every child is found, it wraps them with the root in one holder of
 * public final fields.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

public final class ActivityDetailForPicTransHistoryTrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * ivBack is typed as a LinearLayout, unlike the ImageView fields beside it, and bind looks it up
   * with that type.
   */
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView ivCompare;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvOriginContent;

  @NonNull
  public final TextView tvTransContent;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ActivityDetailForPicTransHistoryTrBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull LinearLayout ivBack,
      @NonNull ImageView ivCompare, @NonNull ImageView ivDel, @NonNull ImageView ivPic,
      @NonNull ImageView ivSave, @NonNull LinearLayout llTop, @NonNull TextView tvOriginContent,
      @NonNull TextView tvTransContent) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivBack = ivBack;
    this.ivCompare = ivCompare;
    this.ivDel = ivDel;
    this.ivPic = ivPic;
    this.ivSave = ivSave;
    this.llTop = llTop;
    this.tvOriginContent = tvOriginContent;
    this.tvTransContent = tvTransContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailForPicTransHistoryTrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are created for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailForPicTransHistoryTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it. Attaching is done by
    // hand below, so bind receives the new root rather than the parent the inflater would return
    // when attaching.
    View root = inflater.inflate(R.layout.activity_detail_for_pic_trans_history_tr, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailForPicTransHistoryTrBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming exactly the missing
    // view. For example, if clBottom is found but ivBack is not, the block exits with id equal to
    // R.id.ivBack.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivBack;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCompare;
      ImageView ivCompare = ViewBindings.findChildViewById(rootView, id);
      if (ivCompare == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvOriginContent;
      TextView tvOriginContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginContent == null) {
        break missingId;
      }

      id = R.id.tvTransContent;
      TextView tvTransContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTransContent == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a LinearLayout.
      return new ActivityDetailForPicTransHistoryTrBinding((LinearLayout) rootView, clBottom,
          ivBack, ivCompare, ivDel, ivPic, ivSave, llTop, tvOriginContent, tvTransContent);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

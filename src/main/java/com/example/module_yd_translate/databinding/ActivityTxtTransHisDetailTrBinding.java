/*
 * Gives typed access to the ten required child views of the activity_txt_trans_his_detail_tr
 * layout. The inflate overloads create the view tree and pass it to bind, which can also be called
 * directly on a root that already exists. bind checks each id in a fixed sequence, creates the
 * binding only if all are found, and otherwise throws a NullPointerException naming the first
 * absent id. Fields are final and assigned once in the private constructor, so a binding stays
 * tied to the tree it was created from.
 */
package com.example.module_yd_translate.databinding;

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

import com.example.module_yd_translate.R;

public final class ActivityTxtTransHisDetailTrBinding implements ViewBinding {
  /**
   * The view bind received, returned unchanged by getRoot; never looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clTransResult;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContinueTran;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTransResult;

  /**
   * Private: bind is the only caller, and it passes arguments only after every lookup has returned
   * non-null.
   */
  private ActivityTxtTransHisDetailTrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clTransResult,
      @NonNull ImageView ivBack, @NonNull ImageView ivContinueTran, @NonNull ImageView ivCopy,
      @NonNull ImageView ivPlay, @NonNull ImageView ivShare, @NonNull TextView textView2,
      @NonNull TextView tvContent, @NonNull TextView tvTransResult) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.clTransResult = clTransResult;
    this.ivBack = ivBack;
    this.ivContinueTran = ivContinueTran;
    this.ivCopy = ivCopy;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.textView2 = textView2;
    this.tvContent = tvContent;
    this.tvTransResult = tvTransResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtTransHisDetailTrBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with a null parent and no attaching; placing getRoot() into a
    // hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtTransHisDetailTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only provides layout params, and the
    // addView below attaches by hand. attachToParent set to true requires a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_txt_trans_his_detail_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtTransHisDetailTrBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Every null lookup breaks to just past this block with id holding the failed id, so the
    // return is skipped and the error can name it.
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.clTransResult;
      ConstraintLayout clTransResult = ViewBindings.findChildViewById(rootView, id);
      if (clTransResult == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivContinueTran;
      ImageView ivContinueTran = ViewBindings.findChildViewById(rootView, id);
      if (ivContinueTran == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTransResult;
      TextView tvTransResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTransResult == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast throws a ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityTxtTransHisDetailTrBinding((ConstraintLayout) rootView, clTop,
          clTransResult, ivBack, ivContinueTran, ivCopy, ivPlay, ivShare, textView2, tvContent,
          tvTransResult);
    }
    // Converts the numeric id into its resource name for the message; with ivPlay and ivShare both
    // absent, ivPlay is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

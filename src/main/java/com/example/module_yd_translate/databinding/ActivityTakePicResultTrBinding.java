/*
 * Binds the thirteen child views of R.layout.activity_take_pic_result_tr, whose root is a
 * ConstraintLayout, into final fields. Either inflate overload produces the view tree and hands it
 * to bind. bind resolves each id in field order, and the first one that cannot be found ends the
 * labeled block, so its resource name is reported in a NullPointerException. When all are present,
 * the private constructor stores them alongside the root, and getRoot returns that same
 * ConstraintLayout for the caller to display.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

public final class ActivityTakePicResultTrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * clTop is a RelativeLayout, not a ConstraintLayout, and bind looks it up with that type.
   */
  @NonNull
  public final RelativeLayout clTop;

  /**
   * Here ivBack is an ImageView, whereas several other bindings in this package hold ivBack as a
   * LinearLayout.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCompare;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPick;

  @NonNull
  public final ImageView ivReShoot;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final TextView tvLangFrom;

  @NonNull
  public final TextView tvLangTo;

  /**
   * Private; bind is the only caller, and it calls this only after each of the thirteen views is
   * found.
   */
  private ActivityTakePicResultTrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull RelativeLayout clTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivCompare, @NonNull ImageView ivExchange,
      @NonNull ImageView ivHistory, @NonNull ImageView ivPic, @NonNull ImageView ivPick,
      @NonNull ImageView ivReShoot, @NonNull ImageView ivSave, @NonNull ImageView ivTranslate,
      @NonNull TextView tvLangFrom, @NonNull TextView tvLangTo) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivCompare = ivCompare;
    this.ivExchange = ivExchange;
    this.ivHistory = ivHistory;
    this.ivPic = ivPic;
    this.ivPick = ivPick;
    this.ivReShoot = ivReShoot;
    this.ivSave = ivSave;
    this.ivTranslate = ivTranslate;
    this.tvLangFrom = tvLangFrom;
    this.tvLangTo = tvLangTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTakePicResultTrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params at
    // inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePicResultTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach false gives the root layout params from parent
    // without adding it. The manual addView below attaches it when asked, and bind still receives
    // the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_take_pic_result_tr, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePicResultTrBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are missing only the earliest one is
    // reported; for example, clTop is reported before ivPick.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clTop;
      RelativeLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCompare;
      ImageView ivCompare = ViewBindings.findChildViewById(rootView, id);
      if (ivCompare == null) {
        break missingId;
      }

      id = R.id.ivExchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivPick;
      ImageView ivPick = ViewBindings.findChildViewById(rootView, id);
      if (ivPick == null) {
        break missingId;
      }

      id = R.id.ivReShoot;
      ImageView ivReShoot = ViewBindings.findChildViewById(rootView, id);
      if (ivReShoot == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivTranslate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.tvLangFrom;
      TextView tvLangFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvLangFrom == null) {
        break missingId;
      }

      id = R.id.tvLangTo;
      TextView tvLangTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLangTo == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityTakePicResultTrBinding((ConstraintLayout) rootView, clBottom, clTop,
          ivBack, ivCompare, ivExchange, ivHistory, ivPic, ivPick, ivReShoot, ivSave, ivTranslate,
          tvLangFrom, tvLangTo);
    }
    // Reached only through a break, when id holds the first view found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

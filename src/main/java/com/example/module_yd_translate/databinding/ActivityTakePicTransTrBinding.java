/*
 * Gives typed access to R.layout.activity_take_pic_trans_tr, a ConstraintLayout root with eight
 * required children, one of them a FragmentContainerView. inflate builds the tree and passes its
 * root to bind. bind searches for each child by id in turn and throws a NullPointerException
 * naming the first id it cannot find. Otherwise it returns a holder whose fields are all non-null,
 * and getRoot gives back the ConstraintLayout it was bound from.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

public final class ActivityTakePicTransTrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout clTop;

  /**
   * Bound from R.id.fragment_container; this is the one id here whose snake_case name differs from
   * its field name.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivPick;

  @NonNull
  public final TextView tvLangFrom;

  @NonNull
  public final TextView tvLangTo;

  /**
   * Private, so an instance exists only after bind has found all eight children.
   */
  private ActivityTakePicTransTrBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clTop, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivExchange, @NonNull ImageView ivHistory,
      @NonNull ImageView ivPick, @NonNull TextView tvLangFrom, @NonNull TextView tvLangTo) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.ivExchange = ivExchange;
    this.ivHistory = ivHistory;
    this.ivPick = ivPick;
    this.tvLangFrom = tvLangFrom;
    this.tvLangTo = tvLangTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePicTransTrBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePicTransTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the new root; addView below attaches it only
    // when asked, and a null parent with a true flag fails there.
    View root = inflater.inflate(R.layout.activity_take_pic_trans_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePicTransTrBinding bind(@NonNull View rootView) {
    int id;
    // The id assigned before each lookup is what the error reports. For example, if clTop resolves
    // but fragment_container does not, id is R.id.fragment_container when the block exits.
    missingId: {
      id = R.id.clTop;
      RelativeLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ivPick;
      ImageView ivPick = ViewBindings.findChildViewById(rootView, id);
      if (ivPick == null) {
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

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new ActivityTakePicTransTrBinding((ConstraintLayout) rootView, clTop,
          fragmentContainer, ivBack, ivExchange, ivHistory, ivPick, tvLangFrom, tvLangTo);
    }
    // Only a break reaches this line, so id is always one of the eight required ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

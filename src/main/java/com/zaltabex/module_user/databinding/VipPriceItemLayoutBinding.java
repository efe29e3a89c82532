/*
 * Binds the views of the vip_price_item_layout resource to typed fields. inflate loads the layout
 * and passes its root to bind. bind looks up each required child by ID and builds the binding, and
 * it throws as soon as one is absent. The only state is the final view references set at
 * construction, so a binding keeps the same views as the root it was built from.
 */
package com.zaltabex.module_user.databinding;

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

import com.zaltabex.module_user.R;

/**
 * Instances can only come from the static inflate and bind methods, because the constructor is
 * private.
 */
public final class VipPriceItemLayoutBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to ConstraintLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout linears;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final TextView tvFirstPrice1;

  @NonNull
  public final TextView tvFirstPrice2;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVipName;

  private VipPriceItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull LinearLayout linears, @NonNull TextView tvFirstPrice, @NonNull TextView tvFirstPrice1,
      @NonNull TextView tvFirstPrice2, @NonNull TextView tvFlag, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvTip, @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.linears = linears;
    this.tvFirstPrice = tvFirstPrice;
    this.tvFirstPrice1 = tvFirstPrice1;
    this.tvFirstPrice2 = tvFirstPrice2;
    this.tvFlag = tvFlag;
    this.tvOriginPrice = tvOriginPrice;
    this.tvTip = tvTip;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent still supplies
    // layout params; the view is added by hand afterwards if asked. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.vip_price_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPriceItemLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID of the first view that was
    // not found.
    int id;
    // Each lookup breaks out of this labelled block at the first missing view. Reaching the return
    // means all nine children were found.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.linears;
      LinearLayout linears = ViewBindings.findChildViewById(rootView, id);
      if (linears == null) {
        break missingId;
      }

      id = R.id.tvFirstPrice;
      TextView tvFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      id = R.id.tvFirstPrice1;
      TextView tvFirstPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPrice1 == null) {
        break missingId;
      }

      id = R.id.tvFirstPrice2;
      TextView tvFirstPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPrice2 == null) {
        break missingId;
      }

      // The field tvFlag maps to the resource ID tv_flag, while the other fields share their IDs'
      // names.
      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      return new VipPriceItemLayoutBinding((ConstraintLayout) rootView, ivBg, linears,
          tvFirstPrice, tvFirstPrice1, tvFirstPrice2, tvFlag, tvOriginPrice, tvTip, tvVipName);
    }
    // Turns the failing ID into its resource name for the message. For example, a missing tvTip
    // reports the full name of R.id.tvTip rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

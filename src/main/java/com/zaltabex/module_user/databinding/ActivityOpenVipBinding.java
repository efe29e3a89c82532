/*
 * Binds the open-VIP screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_open_vip and hands it to bind. bind looks up each required child by id and
 * builds the object only when all eleven are found. If a child is missing, the lookups stop and a
 * NullPointerException names that id, so a caller gets either a fully filled binding or an
 * exception, never a partly filled one.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_user.R;

@SuppressWarnings("unused")
public final class ActivityOpenVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView btnAliPay;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBuyKnow;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final CheckedTextView btnWechatPay;

  @NonNull
  public final View checkView;

  @NonNull
  public final LinearLayout llCheckView;

  @NonNull
  public final RecyclerView rclFunctions;

  @NonNull
  public final RecyclerView rclGoods;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSubscribe;

  private ActivityOpenVipBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView btnAliPay,
      @NonNull ImageView btnBack, @NonNull TextView btnBuyKnow, @NonNull TextView btnPay,
      @NonNull CheckedTextView btnWechatPay, @NonNull View checkView,
      @NonNull LinearLayout llCheckView, @NonNull RecyclerView rclFunctions,
      @NonNull RecyclerView rclGoods, @NonNull TextView tvPrivacy, @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.btnAliPay = btnAliPay;
    this.btnBack = btnBack;
    this.btnBuyKnow = btnBuyKnow;
    this.btnPay = btnPay;
    this.btnWechatPay = btnWechatPay;
    this.checkView = checkView;
    this.llCheckView = llCheckView;
    this.rclFunctions = rclFunctions;
    this.rclGoods = rclGoods;
    this.tvPrivacy = tvPrivacy;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for. Inflating with true
    // would return the parent, but bind needs the layout's own root, so the view is added by hand
    // below.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id naming the view that was
    // not found; later views are not searched.
    missingId: {
      id = R.id.btnAliPay;
      CheckedTextView btnAliPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAliPay == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBuyKnow;
      TextView btnBuyKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyKnow == null) {
        break missingId;
      }

      id = R.id.btnPay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnWechatPay;
      CheckedTextView btnWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatPay == null) {
        break missingId;
      }

      id = R.id.checkView;
      View checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.llCheckView;
      LinearLayout llCheckView = ViewBindings.findChildViewById(rootView, id);
      if (llCheckView == null) {
        break missingId;
      }

      id = R.id.rclFunctions;
      RecyclerView rclFunctions = ViewBindings.findChildViewById(rootView, id);
      if (rclFunctions == null) {
        break missingId;
      }

      id = R.id.rclGoods;
      RecyclerView rclGoods = ViewBindings.findChildViewById(rootView, id);
      if (rclGoods == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityOpenVipBinding((LinearLayout) rootView, btnAliPay, btnBack, btnBuyKnow,
          btnPay, btnWechatPay, checkView, llCheckView, rclFunctions, rclGoods, tvPrivacy,
          tvSubscribe);
    }
    // getResourceName gives the full "package:type/name" form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the dialog_vip_pay layout to code. inflate builds the view tree, adds it to a parent
 * only on request, and hands the root to bind. bind returns a binding only when all eight child
 * views are found. The lookups run from btnAliPay to tvSecond, so the exception names the earliest
 * missing view in that order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_user.R;

/**
 * Binding for dialog_vip_pay, holding its LinearLayout root, the price and countdown texts, the
 * two channel buttons, the pay button and the close icon. bind throws on the first absent view.
 */
@SuppressWarnings("unused")
public final class DialogVipPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two channel buttons are CheckedTextViews and so carry a checked state, while btnPay is a
   * plain TextView.
   */
  @NonNull
  public final CheckedTextView btnAliPay;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final CheckedTextView btnWechatPay;

  @NonNull
  public final ImageView ivDismiss;

  /**
   * Hours, minutes and seconds are three separate texts, so a countdown sets each part on its own.
   */
  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSecond;

  private DialogVipPayBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView btnAliPay,
      @NonNull TextView btnPay, @NonNull CheckedTextView btnWechatPay,
      @NonNull ImageView ivDismiss, @NonNull TextView tvHour, @NonNull TextView tvMinute,
      @NonNull TextView tvPrice, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.btnAliPay = btnAliPay;
    this.btnPay = btnPay;
    this.btnWechatPay = btnWechatPay;
    this.ivDismiss = ivDismiss;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvPrice = tvPrice;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches; the addView below is the
    // only attaching step.
    View root = inflater.inflate(R.layout.dialog_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Any failed lookup breaks out of this block to the throw below; reaching the return needs all
    // eight views.
    missingId: {
      id = R.id.btnAliPay;
      CheckedTextView btnAliPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAliPay == null) {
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

      id = R.id.ivDismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new DialogVipPayBinding((LinearLayout) rootView, btnAliPay, btnPay, btnWechatPay,
          ivDismiss, tvHour, tvMinute, tvPrice, tvSecond);
    }
    // The message carries the package-qualified name, for example one ending in id/tvPrice when
    // only the price text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

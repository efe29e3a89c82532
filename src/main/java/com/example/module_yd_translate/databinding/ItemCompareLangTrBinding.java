/*
 * Binds the two text views of one compared-line row, tvOriginContent and tvTansContent. bind looks
 * both up below the root and fails on the first one missing with a NullPointerException that names
 * it. Otherwise it wraps them with the root cast to LinearLayout; inflate only inflates and
 * delegates to bind.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

/**
 * Holds the views of item_compare_lang_tr (one compared line). Built only through bind.
 */
public final class ItemCompareLangTrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOriginContent;

  @NonNull
  public final TextView tvTansContent;

  private ItemCompareLangTrBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOriginContent, @NonNull TextView tvTansContent) {
    this.rootView = rootView;
    this.tvOriginContent = tvOriginContent;
    this.tvTansContent = tvTansContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareLangTrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareLangTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent passed in, the row takes that parent's layout params without being attached;
    // attachToParent true adds it and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_compare_lang_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareLangTrBinding bind(@NonNull View rootView) {
    int id;
    // If tvOriginContent is missing, id still equals R.id.tvOriginContent at the break, so
    // tvTansContent is never looked up and the error names the first view.
    missingId: {
      id = R.id.tvOriginContent;
      TextView tvOriginContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginContent == null) {
        break missingId;
      }

      id = R.id.tvTansContent;
      TextView tvTansContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTansContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCompareLangTrBinding((LinearLayout) rootView, tvOriginContent, tvTansContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

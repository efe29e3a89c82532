/*
 * Gives typed access to the two required children of R.layout.activity_language_compare_tr, a
 * LinearLayout and a RecyclerView under a LinearLayout root. inflate builds the tree and passes it
 * to bind, which checks both views in order and throws on the first one absent; otherwise it
 * returns one holder of all three.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

public final class ActivityLanguageCompareTrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final RecyclerView rvLanguage;

  private ActivityLanguageCompareTrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ivBack, @NonNull RecyclerView rvLanguage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvLanguage = rvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageCompareTrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageCompareTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params; attaching happens below so bind gets the
    // new root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_language_compare_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageCompareTrBinding bind(@NonNull View rootView) {
    int id;
    // If ivBack is missing, the rvLanguage lookup never runs, so the message names the first
    // absent view only.
    missingId: {
      id = R.id.ivBack;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityLanguageCompareTrBinding((LinearLayout) rootView, ivBack, rvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

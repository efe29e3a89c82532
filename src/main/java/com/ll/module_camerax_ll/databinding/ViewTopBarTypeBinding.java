/*
 * Binds only the layout's root, an ImageView, so bind looks nothing up: it checks rootView for
 * null and casts it. inflate reads the layout without attaching it and adds it to parent only when
 * attachToParent is true.
 */
package com.ll.module_camerax_ll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.module_camerax_ll.R;

/**
 * Holds view_top_bar_type, whose root is the one ImageView of a bar item.
 */
public final class ViewTopBarTypeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewTopBarTypeBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopBarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopBarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_top_bar_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopBarTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type ends in a ClassCastException here.
    return new ViewTopBarTypeBinding((ImageView) rootView);
  }
}

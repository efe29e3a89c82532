/*
 * Binds the one required image of the recording sheet, ivRecordAnim, to a typed field. inflate
 * creates the layout and passes its root to bind, which searches below the root for that id. bind
 * then builds the binding with the root cast to LinearLayout, or throws naming the id when it is
 * absent.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

/**
 * Holds the views of dialog_mutual_trans_listen (the recording sheet). Built only through bind.
 */
public final class DialogMutualTransListenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecordAnim;

  private DialogMutualTransListenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRecordAnim) {
    this.rootView = rootView;
    this.ivRecordAnim = ivRecordAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMutualTransListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMutualTransListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from adding the view; a given parent still supplies
    // layout params, and the manual addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_mutual_trans_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMutualTransListenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivRecordAnim;
      ImageView ivRecordAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordAnim == null) {
        break missingId;
      }

      return new DialogMutualTransListenBinding((LinearLayout) rootView, ivRecordAnim);
    }
    // Reached only through the break, when ivRecordAnim was not found; the NullPointerException
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

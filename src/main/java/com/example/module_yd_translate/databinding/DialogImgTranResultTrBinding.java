/*
 * Wraps the dialog_img_tran_result_tr layout in typed fields for its seven required child views.
 * The inflate overloads inflate the layout and delegate to bind, which can also run on a root
 * built elsewhere. bind looks up the children in a fixed order, constructs the binding only when
 * all are present, and otherwise throws a NullPointerException naming the first missing id. Each
 * field is final and set once, so a binding always points into the tree it was bound to.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

public final class DialogImgTranResultTrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Declared and looked up as a TextView, so code using it must treat it as one.
   */
  @NonNull
  public final TextView ivCopy;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvOriginContent;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTransContent;

  /**
   * Private so instances come only from bind, after every lookup has returned non-null.
   */
  private DialogImgTranResultTrBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull TextView ivCopy, @NonNull LinearLayout llBottom, @NonNull LinearLayout llTop,
      @NonNull TextView tvOriginContent, @NonNull TextView tvResult,
      @NonNull TextView tvTransContent) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivCopy = ivCopy;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.tvOriginContent = tvOriginContent;
    this.tvResult = tvResult;
    this.tvTransContent = tvTransContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgTranResultTrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgTranResultTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so binding happens first; parent only supplies layout params, and
    // a true attachToParent needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_img_tran_result_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgTranResultTrBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this block with id still set to the missing id, bypassing the
    // return and reaching the throw.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      TextView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvOriginContent;
      TextView tvOriginContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginContent == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTransContent;
      TextView tvTransContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTransContent == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // LinearLayout, else a ClassCastException.
      return new DialogImgTranResultTrBinding((LinearLayout) rootView, ivCancel, ivCopy, llBottom,
          llTop, tvOriginContent, tvResult, tvTransContent);
    }
    // Turns the numeric id into its resource name; with llTop and tvResult both absent the message
    // names llTop, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_trans_pic_history_tr layout so callers can
 * reach them without repeated id lookups. Both inflate overloads produce a view tree and hand it
 * to bind, and a caller may also pass an already inflated root straight to bind. bind looks up
 * eight required children by id in a fixed order and builds an instance only when every one is
 * found; otherwise it throws, naming the first missing id. Every field is final and set once, so a
 * binding always reflects the tree it was bound to.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

public final class ActivityTransPicHistoryTrBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; it is the view passed to bind itself, not a
   * looked-up child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final TextView ivCancelAll;

  @NonNull
  public final TextView ivDelAll;

  @NonNull
  public final TextView ivSelAll;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private so instances only come from bind, which calls it after every lookup has returned
   * non-null.
   */
  private ActivityTransPicHistoryTrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clBottom, @NonNull LinearLayout ivBack,
      @NonNull TextView ivCancelAll, @NonNull TextView ivDelAll, @NonNull TextView ivSelAll,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvEdit, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivBack = ivBack;
    this.ivCancelAll = ivCancelAll;
    this.ivDelAll = ivDelAll;
    this.ivSelAll = ivSelAll;
    this.rvHistory = rvHistory;
    this.tvEdit = tvEdit;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransPicHistoryTrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransPicHistoryTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached while still passing parent, so the parent can supply layout params;
    // attaching is done by hand below. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_trans_pic_history_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransPicHistoryTrBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // which skips the return and reaches the throw.
    missingId: {
      id = R.id.clBottom;
      LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivBack;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCancelAll;
      TextView ivCancelAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelAll == null) {
        break missingId;
      }

      id = R.id.ivDelAll;
      TextView ivDelAll = ViewBindings.findChildViewById(rootView, id);
      if (ivDelAll == null) {
        break missingId;
      }

      id = R.id.ivSelAll;
      TextView ivSelAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelAll == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout, else a ClassCastException is thrown.
      return new ActivityTransPicHistoryTrBinding((LinearLayout) rootView, clBottom, ivBack,
          ivCancelAll, ivDelAll, ivSelAll, rvHistory, tvEdit, tvEmpty);
    }
    // getResourceName turns the numeric id into its readable name, so if tvEdit and tvEmpty were
    // both absent the message names tvEdit, the one checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

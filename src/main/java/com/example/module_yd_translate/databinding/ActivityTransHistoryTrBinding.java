/*
 * Binds R.layout.activity_trans_history_tr into one object of final fields; its LinearLayout root
 * holds a RecyclerView, five TextViews and two LinearLayouts. inflate builds the tree and hands
 * its root to bind. bind checks the eight children in a fixed order and throws a
 * NullPointerException naming the first absent one; otherwise all eight are stored with the root
 * through the private constructor.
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

public final class ActivityTransHistoryTrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final LinearLayout ivBack;

  /**
   * ivCancelAll, ivDelAll and ivSelAll are TextViews despite their prefix, and bind looks them up
   * as TextView.
   */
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
   * Private; reached only from bind after every lookup has succeeded.
   */
  private ActivityTransHistoryTrBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTransHistoryTrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransHistoryTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the new root; the optional addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_trans_history_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransHistoryTrBinding bind(@NonNull View rootView) {
    int id;
    // With clBottom and ivBack present but ivCancelAll missing, the block exits with id equal to
    // R.id.ivCancelAll, and no later view is checked.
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

      // Every field is non-null at this point. The cast throws a ClassCastException for a root
      // that is not a LinearLayout.
      return new ActivityTransHistoryTrBinding((LinearLayout) rootView, clBottom, ivBack,
          ivCancelAll, ivDelAll, ivSelAll, rvHistory, tvEdit, tvEmpty);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

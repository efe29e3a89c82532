/*
 * Gives typed access to two ImageViews and two TextViews inside the item_collection layout, whose
 * root is a RelativeLayout. inflate creates the tree and bind resolves the four ids in order,
 * throwing a NullPointerException with the resource name of the first one that is absent.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvKor;

  @NonNull
  public final TextView tvZh;

  /**
   * Reached only from bind, once all four children are known to be non-null.
   */
  private ItemCollectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCollection,
      @NonNull ImageView ivVoice, @NonNull TextView tvKor, @NonNull TextView tvZh) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.ivVoice = ivVoice;
    this.tvKor = tvKor;
    this.tvZh = tvZh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for LayoutParams but does not attach, so the item_collection
    // root is what bind receives; attaching, when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run iv_collection, iv_voice, tv_kor, tv_zh; the first failure ends the block, so a
    // layout lacking both tv_kor and tv_zh reports only tv_kor.
    missingId: {
      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_kor;
      TextView tvKor = ViewBindings.findChildViewById(rootView, id);
      if (tvKor == null) {
        break missingId;
      }

      id = R.id.tv_zh;
      TextView tvZh = ViewBindings.findChildViewById(rootView, id);
      if (tvZh == null) {
        break missingId;
      }

      return new ItemCollectionBinding((RelativeLayout) rootView, ivCollection, ivVoice, tvKor,
          tvZh);
    }
    // The resource name has the form package:id/entry, and that string is what the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_basic_word_more layout, whose root is a ConstraintLayout, to an ImageView, two
 * TextViews and a second reference to the root itself. inflate produces the tree and bind fills
 * the fields, throwing a NullPointerException that names the first of the three child ids it
 * cannot find.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class ItemBasicWordMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than from an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout clItemWordMore;

  @NonNull
  public final ImageView itemIvCollectBasicWordMore;

  @NonNull
  public final TextView itemTvChBasicWordMore;

  @NonNull
  public final TextView itemTvKorBasicWordMore;

  private ItemBasicWordMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemWordMore, @NonNull ImageView itemIvCollectBasicWordMore,
      @NonNull TextView itemTvChBasicWordMore, @NonNull TextView itemTvKorBasicWordMore) {
    this.rootView = rootView;
    this.clItemWordMore = clItemWordMore;
    this.itemIvCollectBasicWordMore = itemIvCollectBasicWordMore;
    this.itemTvChBasicWordMore = itemTvChBasicWordMore;
    this.itemTvKorBasicWordMore = itemTvKorBasicWordMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicWordMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicWordMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; the parent only supplies
    // LayoutParams, and addView below requires it to be non-null.
    View root = inflater.inflate(R.layout.item_basic_word_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicWordMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as clItemWordMore, so no lookup or null check is made for it; the
      // cast throws a ClassCastException before any child lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout clItemWordMore = (ConstraintLayout) rootView;

      // From here each missing child leaves its id set before the break; a missing
      // item_tv_kor_basic_word_more is reported only after the first two lookups succeed.
      id = R.id.item_iv_collect_basic_word_more;
      ImageView itemIvCollectBasicWordMore = ViewBindings.findChildViewById(rootView, id);
      if (itemIvCollectBasicWordMore == null) {
        break missingId;
      }

      id = R.id.item_tv_ch_basic_word_more;
      TextView itemTvChBasicWordMore = ViewBindings.findChildViewById(rootView, id);
      if (itemTvChBasicWordMore == null) {
        break missingId;
      }

      id = R.id.item_tv_kor_basic_word_more;
      TextView itemTvKorBasicWordMore = ViewBindings.findChildViewById(rootView, id);
      if (itemTvKorBasicWordMore == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as clItemWordMore, so getRoot() and
      // clItemWordMore return the same view.
      return new ItemBasicWordMoreBinding((ConstraintLayout) rootView, clItemWordMore,
          itemIvCollectBasicWordMore, itemTvChBasicWordMore, itemTvKorBasicWordMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

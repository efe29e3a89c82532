/*
 * Inflates the item_talk layout and binds its ConstraintLayout root, one image and three texts to
 * typed fields. inflate inflates detached, adds the root to parent only when asked, and passes it
 * to bind. bind checks the four children in order and throws on the first missing one, naming it.
 * Changing an id in the layout without matching it here fails on the first bind.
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

public final class ItemTalkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemTalk;

  @NonNull
  public final ImageView ivCollectTalk;

  @NonNull
  public final TextView tvChStrTalk;

  @NonNull
  public final TextView tvEnStrTalk;

  @NonNull
  public final TextView tvKorStrTalk;

  private ItemTalkBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItemTalk,
      @NonNull ImageView ivCollectTalk, @NonNull TextView tvChStrTalk,
      @NonNull TextView tvEnStrTalk, @NonNull TextView tvKorStrTalk) {
    this.rootView = rootView;
    this.clItemTalk = clItemTalk;
    this.ivCollectTalk = ivCollectTalk;
    this.tvChStrTalk = tvChStrTalk;
    this.tvEnStrTalk = tvEnStrTalk;
    this.tvKorStrTalk = tvKorStrTalk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clItemTalk is the root view itself, not a looked-up child, so it is the same object
      // getRoot() returns. A root that is not a ConstraintLayout fails here before any lookup.
      ConstraintLayout clItemTalk = (ConstraintLayout) rootView;

      // From here on each id is recorded before its lookup, so the exception below can name
      // whichever of the four views is absent.
      id = R.id.iv_collect_talk;
      ImageView ivCollectTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectTalk == null) {
        break missingId;
      }

      id = R.id.tv_ch_str_talk;
      TextView tvChStrTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvChStrTalk == null) {
        break missingId;
      }

      id = R.id.tv_en_str_talk;
      TextView tvEnStrTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvEnStrTalk == null) {
        break missingId;
      }

      id = R.id.tv_kor_str_talk;
      TextView tvKorStrTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvKorStrTalk == null) {
        break missingId;
      }

      return new ItemTalkBinding((ConstraintLayout) rootView, clItemTalk, ivCollectTalk,
          tvChStrTalk, tvEnStrTalk, tvKorStrTalk);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

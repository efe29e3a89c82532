/*
 * Binds the item_learntalk_home layout, with a ConstraintLayout root, to one ImageView and five
 * TextViews. inflate builds the tree, optionally adds it to a parent and passes the root to bind.
 * bind resolves the six ids in declaration order and throws a NullPointerException naming the
 * first one it cannot find. Fields are final public references, set once in the private
 * constructor.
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

public final class ItemLearntalkHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final TextView tvEnLearn;

  @NonNull
  public final TextView tvHanyuLearn;

  @NonNull
  public final TextView tvNumAll;

  @NonNull
  public final TextView tvNumCurrent;

  @NonNull
  public final TextView tvZhongwenLearn;

  /**
   * Only bind constructs instances, and only after each of the six lookups returned a non-null
   * view.
   */
  private ItemLearntalkHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollect, @NonNull TextView tvEnLearn, @NonNull TextView tvHanyuLearn,
      @NonNull TextView tvNumAll, @NonNull TextView tvNumCurrent,
      @NonNull TextView tvZhongwenLearn) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.tvEnLearn = tvEnLearn;
    this.tvHanyuLearn = tvHanyuLearn;
    this.tvNumAll = tvNumAll;
    this.tvNumCurrent = tvNumCurrent;
    this.tvZhongwenLearn = tvZhongwenLearn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearntalkHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes produce no LayoutParams; use the three-argument
    // form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearntalkHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive LayoutParams while still
    // returning the layout root for bind.
    View root = inflater.inflate(R.layout.item_learntalk_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearntalkHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Failures follow the lookup order iv_collect, tv_en_learn, tv_hanyu_learn, tv_num_all,
    // tv_num_current, tv_zhongwen_learn; if tv_num_all is the only id missing, three checks pass
    // and id is left at R.id.tv_num_all for the message.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.tv_en_learn;
      TextView tvEnLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvEnLearn == null) {
        break missingId;
      }

      id = R.id.tv_hanyu_learn;
      TextView tvHanyuLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvHanyuLearn == null) {
        break missingId;
      }

      id = R.id.tv_num_all;
      TextView tvNumAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAll == null) {
        break missingId;
      }

      id = R.id.tv_num_current;
      TextView tvNumCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCurrent == null) {
        break missingId;
      }

      id = R.id.tv_zhongwen_learn;
      TextView tvZhongwenLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvZhongwenLearn == null) {
        break missingId;
      }

      // All six children exist; the root must be a ConstraintLayout for this cast.
      return new ItemLearntalkHomeBinding((ConstraintLayout) rootView, ivCollect, tvEnLearn,
          tvHanyuLearn, tvNumAll, tvNumCurrent, tvZhongwenLearn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

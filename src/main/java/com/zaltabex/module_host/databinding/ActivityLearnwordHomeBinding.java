/*
 * Binds the eight required views of activity_learnword_home, which are the back, next, previous,
 * play, pause and settings-named icons, a title and a ViewPager2, to typed fields beside the
 * ConstraintLayout root. Callers inflate through either inflate overload, and both hand the new
 * root to bind. bind resolves each id in turn and builds the binding only if every lookup
 * succeeds. A missing view ends the lookup and raises a NullPointerException that names that
 * view's resource.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zaltabex.module_host.R;

public final class ActivityLearnwordHomeBinding implements ViewBinding {
  /**
   * Layout root kept for getRoot; the other fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackLearnWord;

  @NonNull
  public final ImageView ivNextLearnWord;

  @NonNull
  public final ImageView ivPauseLearnWord;

  @NonNull
  public final ImageView ivPlayLearnWord;

  @NonNull
  public final ImageView ivPreLearnWord;

  @NonNull
  public final ImageView ivSzLearnWord;

  @NonNull
  public final TextView tvTitleLearnWord;

  @NonNull
  public final ViewPager2 vpLearWord;

  private ActivityLearnwordHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackLearnWord, @NonNull ImageView ivNextLearnWord,
      @NonNull ImageView ivPauseLearnWord, @NonNull ImageView ivPlayLearnWord,
      @NonNull ImageView ivPreLearnWord, @NonNull ImageView ivSzLearnWord,
      @NonNull TextView tvTitleLearnWord, @NonNull ViewPager2 vpLearWord) {
    this.rootView = rootView;
    this.ivBackLearnWord = ivBackLearnWord;
    this.ivNextLearnWord = ivNextLearnWord;
    this.ivPauseLearnWord = ivPauseLearnWord;
    this.ivPlayLearnWord = ivPlayLearnWord;
    this.ivPreLearnWord = ivPreLearnWord;
    this.ivSzLearnWord = ivSzLearnWord;
    this.tvTitleLearnWord = tvTitleLearnWord;
    this.vpLearWord = vpLearWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnwordHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnwordHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root and not the parent.
    // The root is added to parent afterwards, and only when attachToParent is true, in which case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_learnword_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnwordHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for error reporting: if both the back and next icons were missing, the
      // message would name iv_back_learn_word.
      id = R.id.iv_back_learn_word;
      ImageView ivBackLearnWord = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLearnWord == null) {
        break missingId;
      }

      id = R.id.iv_next_learn_word;
      ImageView ivNextLearnWord = ViewBindings.findChildViewById(rootView, id);
      if (ivNextLearnWord == null) {
        break missingId;
      }

      id = R.id.iv_pause_learn_word;
      ImageView ivPauseLearnWord = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseLearnWord == null) {
        break missingId;
      }

      id = R.id.iv_play_learn_word;
      ImageView ivPlayLearnWord = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayLearnWord == null) {
        break missingId;
      }

      id = R.id.iv_pre_learn_word;
      ImageView ivPreLearnWord = ViewBindings.findChildViewById(rootView, id);
      if (ivPreLearnWord == null) {
        break missingId;
      }

      id = R.id.iv_sz_learn_word;
      ImageView ivSzLearnWord = ViewBindings.findChildViewById(rootView, id);
      if (ivSzLearnWord == null) {
        break missingId;
      }

      id = R.id.tv_title_learn_word;
      TextView tvTitleLearnWord = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLearnWord == null) {
        break missingId;
      }

      // The pager is looked up last, so it is reported only when all seven earlier views exist.
      id = R.id.vp_lear_word;
      ViewPager2 vpLearWord = ViewBindings.findChildViewById(rootView, id);
      if (vpLearWord == null) {
        break missingId;
      }

      // Reaching this line means every lookup succeeded, and the root must be a ConstraintLayout
      // for the cast.
      return new ActivityLearnwordHomeBinding((ConstraintLayout) rootView, ivBackLearnWord,
          ivNextLearnWord, ivPauseLearnWord, ivPlayLearnWord, ivPreLearnWord, ivSzLearnWord,
          tvTitleLearnWord, vpLearWord);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

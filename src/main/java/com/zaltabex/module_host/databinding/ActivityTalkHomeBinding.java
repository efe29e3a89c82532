/*
 * Maps the activity_talk_home layout onto typed fields: a ConstraintLayout root with two
 * ImageViews, a RecyclerView and a TextView. inflate builds the view tree, optionally attaches it
 * to a parent, and passes the root to bind. bind checks the four ids in sequence and either
 * returns a fully populated binding or throws with the name of the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class ActivityTalkHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackTalk;

  @NonNull
  public final ImageView ivSzTalk;

  @NonNull
  public final RecyclerView rvTalkActivity;

  @NonNull
  public final TextView tvTitleTalk;

  private ActivityTalkHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackTalk, @NonNull ImageView ivSzTalk,
      @NonNull RecyclerView rvTalkActivity, @NonNull TextView tvTitleTalk) {
    this.rootView = rootView;
    this.ivBackTalk = ivBackTalk;
    this.ivSzTalk = ivSzTalk;
    this.rvTalkActivity = rvTalkActivity;
    this.tvTitleTalk = tvTitleTalk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout's root, not the
    // parent; attaching is a separate addView step.
    View root = inflater.inflate(R.layout.activity_talk_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break reaches the throw with id naming the
    // failed view. Example: if iv_back_talk and iv_sz_talk resolve but rv_talk_activity does not,
    // the error names rv_talk_activity and tv_title_talk is never looked up.
    missingId: {
      id = R.id.iv_back_talk;
      ImageView ivBackTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTalk == null) {
        break missingId;
      }

      id = R.id.iv_sz_talk;
      ImageView ivSzTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivSzTalk == null) {
        break missingId;
      }

      id = R.id.rv_talk_activity;
      RecyclerView rvTalkActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvTalkActivity == null) {
        break missingId;
      }

      id = R.id.tv_title_talk;
      TextView tvTitleTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTalk == null) {
        break missingId;
      }

      // Reached only once all four views are found. The cast requires the inflated root to be a
      // ConstraintLayout, and the two ImageViews must stay in constructor order because their
      // types match.
      return new ActivityTalkHomeBinding((ConstraintLayout) rootView, ivBackTalk, ivSzTalk,
          rvTalkActivity, tvTitleTalk);
    }
    // getResourceName converts the stored numeric id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the two learn buttons, the back icon and the title of
 * activity_homeword_more, alongside the ConstraintLayout root. inflate creates the layout and
 * passes it to bind. bind finds each child by id and either builds the binding or throws for the
 * first id it could not find.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class ActivityHomewordMoreBinding implements ViewBinding {
  /**
   * The layout root, handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLearnWord10;

  @NonNull
  public final Button btnLearnWord50;

  @NonNull
  public final ImageView ivBackWordMore;

  @NonNull
  public final TextView tvTitleWordMore;

  private ActivityHomewordMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLearnWord10, @NonNull Button btnLearnWord50,
      @NonNull ImageView ivBackWordMore, @NonNull TextView tvTitleWordMore) {
    this.rootView = rootView;
    this.btnLearnWord10 = btnLearnWord10;
    this.btnLearnWord50 = btnLearnWord50;
    this.ivBackWordMore = ivBackWordMore;
    this.tvTitleWordMore = tvTitleWordMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomewordMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomewordMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually rather than by the inflater, so the returned view is always the
    // layout root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_homeword_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomewordMoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_learn_word_10;
      Button btnLearnWord10 = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnWord10 == null) {
        break missingId;
      }

      id = R.id.btn_learn_word_50;
      Button btnLearnWord50 = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnWord50 == null) {
        break missingId;
      }

      id = R.id.iv_back_word_more;
      ImageView ivBackWordMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBackWordMore == null) {
        break missingId;
      }

      id = R.id.tv_title_word_more;
      TextView tvTitleWordMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWordMore == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityHomewordMoreBinding((ConstraintLayout) rootView, btnLearnWord10,
          btnLearnWord50, ivBackWordMore, tvTitleWordMore);
    }
    // The numeric id is converted to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the one-child layout vip_desc_item_layout. inflate builds the view tree, and bind finds
 * the ImageView ivImage and pairs it with the ConstraintLayout root. bind throws a
 * NullPointerException naming the id when that view is missing.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_user.R;

@SuppressWarnings("unused")
public final class VipDescItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private VipDescItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDescItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDescItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root rather than the parent; attaching is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_desc_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDescItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      // The lookup result is cast to ImageView on assignment, so a view of another class under
      // this id throws ClassCastException.
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new VipDescItemLayoutBinding((ConstraintLayout) rootView, ivImage);
    }
    // Reached only after the break; getResourceName turns the id into its "package:type/name" form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_camera_x layout, or wraps one that is already inflated, and holds typed
 * references to nine of its child views plus the root. Both inflate overloads end in bind. bind
 * looks up each required id under the root in a fixed order and builds the instance only when
 * every lookup succeeds. The first id that is not found stops the search and is reported by
 * resource name in a NullPointerException. Callers reach the views through the public final fields
 * and the root through getRoot.
 */
package com.ll.module_camerax_ll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.module_camerax_ll.R;

public final class FragmentCameraXBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraShutter;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPickPhoto;

  @NonNull
  public final ImageView ivPreview;

  /**
   * This field is bound from the view whose id is R.id.layout.
   */
  @NonNull
  public final FrameLayout layout_2;

  @NonNull
  public final TextView tvWaterTime;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentCameraXBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraShutter, @NonNull ConstraintLayout clBottom,
      @NonNull ImageView ivFlash, @NonNull ImageView ivLine, @NonNull ImageView ivPickPhoto,
      @NonNull ImageView ivPreview, @NonNull FrameLayout layout_2, @NonNull TextView tvWaterTime,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraShutter = cameraShutter;
    this.clBottom = clBottom;
    this.ivFlash = ivFlash;
    this.ivLine = ivLine;
    this.ivPickPhoto = ivPickPhoto;
    this.ivPreview = ivPreview;
    this.layout_2 = layout_2;
    this.tvWaterTime = tvWaterTime;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraXBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated without parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand, so bind gets the layout's own
    // root view rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_camera_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraXBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error names exactly the view
    // that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below and skips the constructor
    // call.
    missingId: {
      id = R.id.cameraShutter;
      ImageView cameraShutter = ViewBindings.findChildViewById(rootView, id);
      if (cameraShutter == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivPickPhoto;
      ImageView ivPickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPickPhoto == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.tvWaterTime;
      TextView tvWaterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterTime == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentCameraXBinding((ConstraintLayout) rootView, cameraShutter, clBottom,
          ivFlash, ivLine, ivPickPhoto, ivPreview, layout2, tvWaterTime, viewFinder);
    }
    // Example: if iv_line is absent, id still equals R.id.iv_line here, so the message carries
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

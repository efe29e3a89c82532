/*
 * Binds the home page layout's views into typed fields so callers can use them without repeated
 * lookups. Callers get an instance from one of the inflate methods, or from bind on a view that is
 * already inflated. Both paths end in bind, which looks up every required child by id and calls
 * the private constructor only once all 23 are found. If any child is absent, bind throws instead
 * of returning a partial binding, so every public field of a returned instance is non-null.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_home.R;

public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. Because bind casts the view it is given to
   * LinearLayout, the layout's root must be one.
   */
  private final LinearLayout rootView;

  /**
   * Both containers are FrameLayouts found under the root. Each of the remaining fields is a
   * TextView matched to the R.id constant of the same name.
   */
  public final FrameLayout bannerLayout;

  public final FrameLayout flowLayout;

  public final TextView tvCamera;

  public final TextView tvChannelInfo;

  public final TextView tvCombo;

  public final TextView tvFilex;

  public final TextView tvGallery;

  public final TextView tvGetVideoList;

  public final TextView tvGetVideoUrl;

  public final TextView tvGoCollection;

  public final TextView tvGoPlayHistory;

  public final TextView tvGoPlayVideo;

  public final TextView tvGoPlayVideoList;

  public final TextView tvGoUserinfo;

  public final TextView tvGoVideoList;

  public final TextView tvLocation;

  public final TextView tvPayFunction;

  public final TextView tvPerMore;

  public final TextView tvPermission;

  public final TextView tvSelectPhoto;

  public final TextView tvSelectVideo;

  public final TextView tvSpecialInfo;

  public final TextView tvV3Ad;

  /**
   * Only bind calls this, and only after confirming that each view exists, so the constructor does
   * no checks and just stores the references.
   */
  private FragmentHomePageBinding(LinearLayout rootView, FrameLayout bannerLayout,
      FrameLayout flowLayout, TextView tvCamera, TextView tvChannelInfo, TextView tvCombo,
      TextView tvFilex, TextView tvGallery, TextView tvGetVideoList, TextView tvGetVideoUrl,
      TextView tvGoCollection, TextView tvGoPlayHistory, TextView tvGoPlayVideo,
      TextView tvGoPlayVideoList, TextView tvGoUserinfo, TextView tvGoVideoList,
      TextView tvLocation, TextView tvPayFunction, TextView tvPerMore, TextView tvPermission,
      TextView tvSelectPhoto, TextView tvSelectVideo, TextView tvSpecialInfo, TextView tvV3Ad) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.flowLayout = flowLayout;
    this.tvCamera = tvCamera;
    this.tvChannelInfo = tvChannelInfo;
    this.tvCombo = tvCombo;
    this.tvFilex = tvFilex;
    this.tvGallery = tvGallery;
    this.tvGetVideoList = tvGetVideoList;
    this.tvGetVideoUrl = tvGetVideoUrl;
    this.tvGoCollection = tvGoCollection;
    this.tvGoPlayHistory = tvGoPlayHistory;
    this.tvGoPlayVideo = tvGoPlayVideo;
    this.tvGoPlayVideoList = tvGoPlayVideoList;
    this.tvGoUserinfo = tvGoUserinfo;
    this.tvGoVideoList = tvGoVideoList;
    this.tvLocation = tvLocation;
    this.tvPayFunction = tvPayFunction;
    this.tvPerMore = tvPerMore;
    this.tvPermission = tvPermission;
    this.tvSelectPhoto = tvSelectPhoto;
    this.tvSelectVideo = tvSelectVideo;
    this.tvSpecialInfo = tvSpecialInfo;
    this.tvV3Ad = tvV3Ad;
  }

  /**
   * Returns the same root view that was passed to bind, which a caller can hand to the framework
   * as content.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container. This suits callers that set the result as content themselves.
   */
  public static FragmentHomePageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root receives layout params for it; attaching
   * is done separately by addView. If attachToParent is true, parent must be non-null, because
   * addView is called on it directly.
   */
  public static FragmentHomePageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in declaration order, storing its id in id before the lookup. The
   * first lookup that returns null breaks out of the labeled block and skips the return, so id
   * then names the first missing view. For example, if tvCamera and tvCombo were both absent, the
   * error reports tvCamera because its check comes first.
   */
  public static FragmentHomePageBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break is the only way to leave this block and reach the error path below. Completing all
    // the checks ends in the return instead.
    missingId: {
      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FrameLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvChannelInfo;
      TextView tvChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelInfo == null) {
        break missingId;
      }

      id = R.id.tvCombo;
      TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tvFilex;
      TextView tvFilex = ViewBindings.findChildViewById(rootView, id);
      if (tvFilex == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tvGetVideoList;
      TextView tvGetVideoList = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVideoList == null) {
        break missingId;
      }

      id = R.id.tvGetVideoUrl;
      TextView tvGetVideoUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVideoUrl == null) {
        break missingId;
      }

      id = R.id.tvGoCollection;
      TextView tvGoCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCollection == null) {
        break missingId;
      }

      id = R.id.tvGoPlayHistory;
      TextView tvGoPlayHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPlayHistory == null) {
        break missingId;
      }

      id = R.id.tvGoPlayVideo;
      TextView tvGoPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPlayVideo == null) {
        break missingId;
      }

      id = R.id.tvGoPlayVideoList;
      TextView tvGoPlayVideoList = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPlayVideoList == null) {
        break missingId;
      }

      id = R.id.tvGoUserinfo;
      TextView tvGoUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoUserinfo == null) {
        break missingId;
      }

      id = R.id.tvGoVideoList;
      TextView tvGoVideoList = ViewBindings.findChildViewById(rootView, id);
      if (tvGoVideoList == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPayFunction;
      TextView tvPayFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFunction == null) {
        break missingId;
      }

      id = R.id.tvPerMore;
      TextView tvPerMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMore == null) {
        break missingId;
      }

      id = R.id.tvPermission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tvSelectPhoto;
      TextView tvSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPhoto == null) {
        break missingId;
      }

      id = R.id.tvSelectVideo;
      TextView tvSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVideo == null) {
        break missingId;
      }

      id = R.id.tvSpecialInfo;
      TextView tvSpecialInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialInfo == null) {
        break missingId;
      }

      id = R.id.tvV3Ad;
      TextView tvV3Ad = ViewBindings.findChildViewById(rootView, id);
      if (tvV3Ad == null) {
        break missingId;
      }

      // Reaching this line means all 23 lookups succeeded. The cast throws ClassCastException if
      // the given view is not a LinearLayout.
      return new FragmentHomePageBinding((LinearLayout) rootView, bannerLayout, flowLayout,
          tvCamera, tvChannelInfo, tvCombo, tvFilex, tvGallery, tvGetVideoList, tvGetVideoUrl,
          tvGoCollection, tvGoPlayHistory, tvGoPlayVideo, tvGoPlayVideoList, tvGoUserinfo,
          tvGoVideoList, tvLocation, tvPayFunction, tvPerMore, tvPermission, tvSelectPhoto,
          tvSelectVideo, tvSpecialInfo, tvV3Ad);
    }
    // Turns the numeric id kept from the failed lookup into its resource name, so the message
    // names the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. A layout without these ids therefore
    // fails here at bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user "mine" fragment layout to typed fields for seventeen children under a
 * NestedScrollView root. inflate builds the tree from R.layout.fragment_user_mine and passes it to
 * bind. bind looks up each child by id in a fixed order and stops at the first one missing,
 * raising a NullPointerException that names it. Because the constructor is private and reached
 * only from bind, every field of a returned binding is non-null and fixed for its lifetime.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_user.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Silences warnings for fields that no caller reads.
 */
@SuppressWarnings("unused")
public final class FragmentUserMineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clFeedback;

  /**
   * Typed with a view class from an external library; the layout must use that same class under
   * this id.
   */
  @NonNull
  public final CircleImageView cvUserHead;

  @NonNull
  public final ImageView ivUserVipStatus;

  /**
   * Typed with the app's own action bar widget; a view of another class under this id would make
   * bind throw.
   */
  @NonNull
  public final MyActionBar myActionBar;

  /**
   * SuperTextView comes from an external library; each st field below needs that class in the
   * layout, except stVipContainer, which is an ImageView.
   */
  @NonNull
  public final SuperTextView stAboutUs;

  @NonNull
  public final SuperTextView stAllAgreement;

  @NonNull
  public final SuperTextView stClearCache;

  @NonNull
  public final SuperTextView stContactServer;

  @NonNull
  public final SuperTextView stInfoCollectList;

  @NonNull
  public final SuperTextView stReportFeedBack;

  @NonNull
  public final SuperTextView stThirdSdkList;

  @NonNull
  public final SuperTextView stToComment;

  @NonNull
  public final SuperTextView stUserFeedBack;

  @NonNull
  public final ImageView stVipContainer;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RelativeLayout userInfoContainer;

  @NonNull
  public final View vRedDot;

  private FragmentUserMineBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clFeedback, @NonNull CircleImageView cvUserHead,
      @NonNull ImageView ivUserVipStatus, @NonNull MyActionBar myActionBar,
      @NonNull SuperTextView stAboutUs, @NonNull SuperTextView stAllAgreement,
      @NonNull SuperTextView stClearCache, @NonNull SuperTextView stContactServer,
      @NonNull SuperTextView stInfoCollectList, @NonNull SuperTextView stReportFeedBack,
      @NonNull SuperTextView stThirdSdkList, @NonNull SuperTextView stToComment,
      @NonNull SuperTextView stUserFeedBack, @NonNull ImageView stVipContainer,
      @NonNull TextView tvUserName, @NonNull RelativeLayout userInfoContainer,
      @NonNull View vRedDot) {
    this.rootView = rootView;
    this.clFeedback = clFeedback;
    this.cvUserHead = cvUserHead;
    this.ivUserVipStatus = ivUserVipStatus;
    this.myActionBar = myActionBar;
    this.stAboutUs = stAboutUs;
    this.stAllAgreement = stAllAgreement;
    this.stClearCache = stClearCache;
    this.stContactServer = stContactServer;
    this.stInfoCollectList = stInfoCollectList;
    this.stReportFeedBack = stReportFeedBack;
    this.stThirdSdkList = stThirdSdkList;
    this.stToComment = stToComment;
    this.stUserFeedBack = stUserFeedBack;
    this.stVipContainer = stVipContainer;
    this.tvUserName = tvUserName;
    this.userInfoContainer = userInfoContainer;
    this.vRedDot = vRedDot;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView instance that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes stay unresolved until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that inflate returns the layout's root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_user_mine, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // id is set before every lookup, so a break leaves it holding the id of the first missing
    // view.
    missingId: {
      id = R.id.clFeedback;
      ConstraintLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.cvUserHead;
      CircleImageView cvUserHead = ViewBindings.findChildViewById(rootView, id);
      if (cvUserHead == null) {
        break missingId;
      }

      id = R.id.ivUserVipStatus;
      ImageView ivUserVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUserVipStatus == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      // findChildViewById is generic, so assigning its result casts to the declared type; a wrong
      // view class under this id throws ClassCastException rather than breaking out.
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.stAboutUs;
      SuperTextView stAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (stAboutUs == null) {
        break missingId;
      }

      id = R.id.stAllAgreement;
      SuperTextView stAllAgreement = ViewBindings.findChildViewById(rootView, id);
      if (stAllAgreement == null) {
        break missingId;
      }

      id = R.id.stClearCache;
      SuperTextView stClearCache = ViewBindings.findChildViewById(rootView, id);
      if (stClearCache == null) {
        break missingId;
      }

      id = R.id.stContactServer;
      SuperTextView stContactServer = ViewBindings.findChildViewById(rootView, id);
      if (stContactServer == null) {
        break missingId;
      }

      id = R.id.stInfoCollectList;
      SuperTextView stInfoCollectList = ViewBindings.findChildViewById(rootView, id);
      if (stInfoCollectList == null) {
        break missingId;
      }

      id = R.id.stReportFeedBack;
      SuperTextView stReportFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (stReportFeedBack == null) {
        break missingId;
      }

      id = R.id.stThirdSdkList;
      SuperTextView stThirdSdkList = ViewBindings.findChildViewById(rootView, id);
      if (stThirdSdkList == null) {
        break missingId;
      }

      id = R.id.stToComment;
      SuperTextView stToComment = ViewBindings.findChildViewById(rootView, id);
      if (stToComment == null) {
        break missingId;
      }

      id = R.id.stUserFeedBack;
      SuperTextView stUserFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (stUserFeedBack == null) {
        break missingId;
      }

      id = R.id.stVipContainer;
      ImageView stVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (stVipContainer == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      RelativeLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.vRedDot;
      View vRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vRedDot == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; many share the SuperTextView type, so
      // swapping two would compile but wire the wrong views.
      return new FragmentUserMineBinding((NestedScrollView) rootView, clFeedback, cvUserHead,
          ivUserVipStatus, myActionBar, stAboutUs, stAllAgreement, stClearCache, stContactServer,
          stInfoCollectList, stReportFeedBack, stThirdSdkList, stToComment, stUserFeedBack,
          stVipContainer, tvUserName, userInfoContainer, vRedDot);
    }
    // Reached only through a break. The id is turned into its "package:type/name" form so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

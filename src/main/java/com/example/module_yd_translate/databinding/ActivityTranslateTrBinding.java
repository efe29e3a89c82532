/*
 * Binds the activity_translate_tr layout to typed fields so callers can use its views directly.
 * inflate builds the view tree and delegates to bind; bind resolves twenty-two children by id, in
 * the order the fields are declared, and constructs the binding only once every one is present.
 * clMain is not looked up: it is the root view itself, so clMain and getRoot() return the same
 * object. A missing view aborts binding with a NullPointerException naming the first id that
 * failed, so a partially filled binding can never be returned.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

public final class ActivityTranslateTrBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind stores the same reference in clMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHistory;

  /**
   * Aliases the root rather than naming a separate child; bind assigns it from rootView without a
   * lookup or null check.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clTrans;

  @NonNull
  public final ConstraintLayout clTransResult;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivMoreHistory;

  @NonNull
  public final ImageView ivPick;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final ProgressBar pbWait;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLangFrom;

  @NonNull
  public final TextView tvLangTo;

  @NonNull
  public final TextView tvTransResult;

  private ActivityTranslateTrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHistory, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clTrans,
      @NonNull ConstraintLayout clTransResult, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull ImageView ivCopy,
      @NonNull ImageView ivExchange, @NonNull ImageView ivMoreHistory, @NonNull ImageView ivPick,
      @NonNull ImageView ivPlay, @NonNull ImageView ivShare, @NonNull ImageView ivTranslate,
      @NonNull ProgressBar pbWait, @NonNull RecyclerView rvHistory, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView tvContent, @NonNull TextView tvLangFrom,
      @NonNull TextView tvLangTo, @NonNull TextView tvTransResult) {
    this.rootView = rootView;
    this.clHistory = clHistory;
    this.clMain = clMain;
    this.clTop = clTop;
    this.clTrans = clTrans;
    this.clTransResult = clTransResult;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivCopy = ivCopy;
    this.ivExchange = ivExchange;
    this.ivMoreHistory = ivMoreHistory;
    this.ivPick = ivPick;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivTranslate = ivTranslate;
    this.pbWait = pbWait;
    this.rvHistory = rvHistory;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvContent = tvContent;
    this.tvLangFrom = tvLangFrom;
    this.tvLangTo = tvLangTo;
    this.tvTransResult = tvTransResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateTrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place getRoot() into a hierarchy,
    // typically via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so parent only supplies layout params
    // here; the addView below does the attaching. A true attachToParent with a null parent fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_translate_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works the same whether or not the root was attached, since every lookup runs against
    // the root's own subtree.
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateTrBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id left at the value that was not found,
    // skipping the return so the code below can report it.
    missingId: {
      id = R.id.clHistory;
      ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      // Taken straight from rootView instead of through findChildViewById. The cast runs after
      // only clHistory has been checked, so a root that is not a ConstraintLayout surfaces as a
      // ClassCastException here rather than as a missing-id error for any later view.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.clTrans;
      ConstraintLayout clTrans = ViewBindings.findChildViewById(rootView, id);
      if (clTrans == null) {
        break missingId;
      }

      id = R.id.clTransResult;
      ConstraintLayout clTransResult = ViewBindings.findChildViewById(rootView, id);
      if (clTransResult == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivExchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.ivMoreHistory;
      ImageView ivMoreHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreHistory == null) {
        break missingId;
      }

      id = R.id.ivPick;
      ImageView ivPick = ViewBindings.findChildViewById(rootView, id);
      if (ivPick == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTranslate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.pbWait;
      ProgressBar pbWait = ViewBindings.findChildViewById(rootView, id);
      if (pbWait == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // textView2 and textView3 are required like the rest; dropping either id from the layout
      // makes every bind call throw.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLangFrom;
      TextView tvLangFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvLangFrom == null) {
        break missingId;
      }

      id = R.id.tvLangTo;
      TextView tvLangTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLangTo == null) {
        break missingId;
      }

      id = R.id.tvTransResult;
      TextView tvTransResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTransResult == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; rootView is cast again and passed both
      // as the root and, through clMain, as a field.
      return new ActivityTranslateTrBinding((ConstraintLayout) rootView, clHistory, clMain, clTop,
          clTrans, clTransResult, etContent, ivBack, ivClear, ivCopy, ivExchange, ivMoreHistory,
          ivPick, ivPlay, ivShare, ivTranslate, pbWait, rvHistory, textView2, textView3, tvContent,
          tvLangFrom, tvLangTo, tvTransResult);
    }
    // getResourceName converts the numeric id into its readable name; if etContent and ivBack were
    // both absent, the message names etContent because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

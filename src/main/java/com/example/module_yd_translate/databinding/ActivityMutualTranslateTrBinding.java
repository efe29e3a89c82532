/*
 * Holds typed references to the views of R.layout.activity_mutual_translate_tr, so the screen
 * reads fields instead of searching the tree itself. inflate creates the tree, adds it to a parent
 * if asked, and delegates to bind. bind walks nine ids in a fixed order and breaks out of a
 * labeled block at the first one that is missing. Only when all nine resolve does it call the
 * private constructor with the root cast to LinearLayout, so a missing view shows up at once as a
 * NullPointerException naming its resource, not as a null field later.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

public final class ActivityMutualTranslateTrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clBottom and ivBack are both LinearLayouts here, unlike the same-named ConstraintLayout and
   * ImageView fields in other bindings of this package.
   */
  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final RecyclerView rvTranMutual;

  /**
   * tvClear is an ImageView despite its prefix, matching the type bind looks it up as.
   */
  @NonNull
  public final ImageView tvClear;

  @NonNull
  public final TextView tvLangFrom;

  @NonNull
  public final TextView tvLangTo;

  @NonNull
  public final TextView tvSayFromLang;

  @NonNull
  public final TextView tvSayToLang;

  private ActivityMutualTranslateTrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clBottom, @NonNull LinearLayout ivBack, @NonNull ImageView ivExchange,
      @NonNull RecyclerView rvTranMutual, @NonNull ImageView tvClear, @NonNull TextView tvLangFrom,
      @NonNull TextView tvLangTo, @NonNull TextView tvSayFromLang, @NonNull TextView tvSayToLang) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivBack = ivBack;
    this.ivExchange = ivExchange;
    this.rvTranMutual = rvTranMutual;
    this.tvClear = tvClear;
    this.tvLangFrom = tvLangFrom;
    this.tvLangTo = tvLangTo;
    this.tvSayFromLang = tvSayFromLang;
    this.tvSayToLang = tvSayToLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMutualTranslateTrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMutualTranslateTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView by hand keeps the inflated root, not
    // the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_mutual_translate_tr, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMutualTranslateTrBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the failing view's id. For
    // example, if the first eight resolve and tvSayToLang does not, the message names tvSayToLang.
    missingId: {
      id = R.id.clBottom;
      LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivBack;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivExchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.rvTranMutual;
      RecyclerView rvTranMutual = ViewBindings.findChildViewById(rootView, id);
      if (rvTranMutual == null) {
        break missingId;
      }

      id = R.id.tvClear;
      ImageView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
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

      id = R.id.tvSayFromLang;
      TextView tvSayFromLang = ViewBindings.findChildViewById(rootView, id);
      if (tvSayFromLang == null) {
        break missingId;
      }

      id = R.id.tvSayToLang;
      TextView tvSayToLang = ViewBindings.findChildViewById(rootView, id);
      if (tvSayToLang == null) {
        break missingId;
      }

      // Each argument has passed its null check, so every public field is non-null. The cast fails
      // with a ClassCastException on a root that is not a LinearLayout.
      return new ActivityMutualTranslateTrBinding((LinearLayout) rootView, clBottom, ivBack,
          ivExchange, rvTranMutual, tvClear, tvLangFrom, tvLangTo, tvSayFromLang, tvSayToLang);
    }
    // Converts the int id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the language pick sheet to typed fields once, so callers read them without
 * repeated lookups. Both inflate overloads end in bind, which looks up six required children by id
 * and hands them to the private constructor; the root must be a LinearLayout. If any child is
 * absent, bind stops at the first missing one and throws with its resource name. The instance
 * holds only the found views.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

/**
 * Holds the views of dialog_language_pick_tr (the language pick sheet). Built only through bind.
 */
public final class DialogLanguagePickTrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ProgressBar pbWait;

  @NonNull
  public final RecyclerView rvLang;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvLangFrom;

  @NonNull
  public final TextView tvLangTo;

  private DialogLanguagePickTrBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExchange, @NonNull ProgressBar pbWait, @NonNull RecyclerView rvLang, @NonNull TextView tvClose, @NonNull TextView tvLangFrom, @NonNull TextView tvLangTo) {
    this.rootView = rootView;
    this.ivExchange = ivExchange;
    this.pbWait = pbWait;
    this.rvLang = rvLang;
    this.tvClose = tvClose;
    this.tvLangFrom = tvLangFrom;
    this.tvLangTo = tvLangTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguagePickTrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguagePickTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent lend only its layout params to the root. The
    // root is then added by hand when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_language_pick_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguagePickTrBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of the labelled block leaves it
    // naming the first child not found. For example, with tvClose absent the message names
    // tvClose, even though ivExchange, pbWait and rvLang were found.
    missingId: {
      id = R.id.ivExchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.pbWait;
      ProgressBar pbWait = ViewBindings.findChildViewById(rootView, id);
      if (pbWait == null) {
        break missingId;
      }

      id = R.id.rvLang;
      RecyclerView rvLang = ViewBindings.findChildViewById(rootView, id);
      if (rvLang == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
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

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new DialogLanguagePickTrBinding((LinearLayout) rootView, ivExchange, pbWait, rvLang, tvClose, tvLangFrom, tvLangTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the home translate tab typed access to its fifteen required children: nine images, a
 * progress bar, a history list, an editable input and three text views. bind checks them in a
 * fixed order and stops at the first missing one. Only when all exist does it build the instance,
 * with the root cast to LinearLayout. Both inflate overloads go through bind, and the binding
 * holds the found views and no other state.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Holds the views of fragment_translate_index_tr (the home translate tab). Built only through bind.
 */
public final class FragmentTranslateIndexTrBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; its type fixes the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivFy;

  @NonNull
  public final ImageView ivMoreHistory;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShootTrans;

  @NonNull
  public final ImageView ivVoiceTrans;

  @NonNull
  public final ProgressBar pbWait;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Typed as EditText, the only editable view here, even though its name starts like the TextView
   * fields.
   */
  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvLangFrom;

  @NonNull
  public final TextView tvLangTo;

  @NonNull
  public final TextView tvResult;

  /**
   * Private, so a binding can only be made by bind after every view was found non-null.
   */
  private FragmentTranslateIndexTrBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClean, @NonNull ImageView ivCopy, @NonNull ImageView ivExchange, @NonNull ImageView ivFy, @NonNull ImageView ivMoreHistory, @NonNull ImageView ivPlay, @NonNull ImageView ivShare, @NonNull ImageView ivShootTrans, @NonNull ImageView ivVoiceTrans, @NonNull ProgressBar pbWait, @NonNull RecyclerView rvHistory, @NonNull EditText tvContent, @NonNull TextView tvLangFrom, @NonNull TextView tvLangTo, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivClean = ivClean;
    this.ivCopy = ivCopy;
    this.ivExchange = ivExchange;
    this.ivFy = ivFy;
    this.ivMoreHistory = ivMoreHistory;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivShootTrans = ivShootTrans;
    this.ivVoiceTrans = ivVoiceTrans;
    this.pbWait = pbWait;
    this.rvHistory = rvHistory;
    this.tvContent = tvContent;
    this.tvLangFrom = tvLangFrom;
    this.tvLangTo = tvLangTo;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslateIndexTrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateIndexTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false with a non-null parent still gives the root layout params from that
    // parent. It is attached by addView only when attachToParent is true, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.fragment_translate_index_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslateIndexTrBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the child being sought, so after a break it names the missing one. For example, if
    // ivFy is absent the lookups before it succeed, and the message ends with the full resource
    // name of ivFy.
    missingId: {
      id = R.id.ivClean;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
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

      id = R.id.ivFy;
      ImageView ivFy = ViewBindings.findChildViewById(rootView, id);
      if (ivFy == null) {
        break missingId;
      }

      id = R.id.ivMoreHistory;
      ImageView ivMoreHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreHistory == null) {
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

      id = R.id.ivShootTrans;
      ImageView ivShootTrans = ViewBindings.findChildViewById(rootView, id);
      if (ivShootTrans == null) {
        break missingId;
      }

      id = R.id.ivVoiceTrans;
      ImageView ivVoiceTrans = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceTrans == null) {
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

      id = R.id.tvContent;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The argument order must match the constructor, whose many parameters of the same type mean
      // a swap would still compile but wire the wrong view.
      return new FragmentTranslateIndexTrBinding((LinearLayout) rootView, ivClean, ivCopy, ivExchange, ivFy, ivMoreHistory, ivPlay, ivShare, ivShootTrans, ivVoiceTrans, pbWait, rvHistory, tvContent, tvLangFrom, tvLangTo, tvResult);
    }
    // Runs only after a break; getResourceName gives the id in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

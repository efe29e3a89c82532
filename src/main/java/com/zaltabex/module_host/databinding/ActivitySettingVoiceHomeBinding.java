/*
 * Gives typed access to the views of the activity_setting_voice_home layout: a ConstraintLayout
 * root holding a Button, an inner ConstraintLayout, an ImageView, three SeekBars and four
 * TextViews. The inflate overloads inflate the layout without attaching it, add the root to the
 * parent only when asked, and then call bind. bind looks up all ten ids one after another and
 * builds the binding only when every one resolves. Otherwise it throws a NullPointerException that
 * names the first missing id. The single-argument inflate is the same as passing a null parent
 * with attachToParent false.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class ActivitySettingVoiceHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the tree bind searched and is distinct from
   * the clVoiceSetting field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResetSetting;

  @NonNull
  public final ConstraintLayout clVoiceSetting;

  @NonNull
  public final ImageView ivBackVoiceSetting;

  @NonNull
  public final SeekBar sbYindiao;

  @NonNull
  public final SeekBar sbYinliang;

  @NonNull
  public final SeekBar sbYinsu;

  @NonNull
  public final TextView tvTitleVoiceSetting;

  @NonNull
  public final TextView tvYindiaoVoiceSetting;

  @NonNull
  public final TextView tvYinliangVoiceSetting;

  @NonNull
  public final TextView tvYinsuVoiceSetting;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private ActivitySettingVoiceHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResetSetting, @NonNull ConstraintLayout clVoiceSetting,
      @NonNull ImageView ivBackVoiceSetting, @NonNull SeekBar sbYindiao,
      @NonNull SeekBar sbYinliang, @NonNull SeekBar sbYinsu, @NonNull TextView tvTitleVoiceSetting,
      @NonNull TextView tvYindiaoVoiceSetting, @NonNull TextView tvYinliangVoiceSetting,
      @NonNull TextView tvYinsuVoiceSetting) {
    this.rootView = rootView;
    this.btnResetSetting = btnResetSetting;
    this.clVoiceSetting = clVoiceSetting;
    this.ivBackVoiceSetting = ivBackVoiceSetting;
    this.sbYindiao = sbYindiao;
    this.sbYinliang = sbYinliang;
    this.sbYinsu = sbYinsu;
    this.tvTitleVoiceSetting = tvTitleVoiceSetting;
    this.tvYindiaoVoiceSetting = tvYindiaoVoiceSetting;
    this.tvYinliangVoiceSetting = tvYinliangVoiceSetting;
    this.tvYinsuVoiceSetting = tvYinsuVoiceSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingVoiceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingVoiceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's root instead of
    // the parent. The parent still supplies layout params, and the addView below does the
    // attaching when requested.
    View root = inflater.inflate(R.layout.activity_setting_voice_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingVoiceHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each one writes id first. A break therefore leaves id on
    // the first view not found, and later ids are never tried. Example: if sb_yinliang is missing,
    // the block stops there, id is R.id.sb_yinliang, and sb_yinsu and the TextViews are never
    // searched.
    missingId: {
      id = R.id.btn_reset_setting;
      Button btnResetSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnResetSetting == null) {
        break missingId;
      }

      // A second ConstraintLayout inside the root. The lookup searches the root's descendants, so
      // the root itself cannot satisfy this id.
      id = R.id.cl_voice_setting;
      ConstraintLayout clVoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (clVoiceSetting == null) {
        break missingId;
      }

      id = R.id.iv_back_voice_setting;
      ImageView ivBackVoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivBackVoiceSetting == null) {
        break missingId;
      }

      id = R.id.sb_yindiao;
      SeekBar sbYindiao = ViewBindings.findChildViewById(rootView, id);
      if (sbYindiao == null) {
        break missingId;
      }

      id = R.id.sb_yinliang;
      SeekBar sbYinliang = ViewBindings.findChildViewById(rootView, id);
      if (sbYinliang == null) {
        break missingId;
      }

      id = R.id.sb_yinsu;
      SeekBar sbYinsu = ViewBindings.findChildViewById(rootView, id);
      if (sbYinsu == null) {
        break missingId;
      }

      id = R.id.tv_title_voice_setting;
      TextView tvTitleVoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVoiceSetting == null) {
        break missingId;
      }

      id = R.id.tv_yindiao_voice_setting;
      TextView tvYindiaoVoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvYindiaoVoiceSetting == null) {
        break missingId;
      }

      id = R.id.tv_yinliang_voice_setting;
      TextView tvYinliangVoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvYinliangVoiceSetting == null) {
        break missingId;
      }

      id = R.id.tv_yinsu_voice_setting;
      TextView tvYinsuVoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsuVoiceSetting == null) {
        break missingId;
      }

      // Arguments are positional, and several share a type: three SeekBars and four TextViews. A
      // swapped pair would compile and bind the wrong views, so this order must match the
      // constructor's parameter list. The cast also requires the layout root to be a
      // ConstraintLayout.
      return new ActivitySettingVoiceHomeBinding((ConstraintLayout) rootView, btnResetSetting,
          clVoiceSetting, ivBackVoiceSetting, sbYindiao, sbYinliang, sbYinsu, tvTitleVoiceSetting,
          tvYindiaoVoiceSetting, tvYinliangVoiceSetting, tvYinsuVoiceSetting);
    }
    // Reached only by a break; the resource name of the stored id makes the message identify which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_my_home layout, whose root is a RelativeLayout, to typed final
 * fields: a FrameLayout, a LinearLayout, three RadioButtons, a RadioGroup and a NoScrollViewPager.
 * Both inflate methods end in bind, which resolves the seven ids in order and hands them to the
 * private constructor. If any id is absent, bind throws a NullPointerException carrying that id's
 * resource name, so no instance ever holds a null field. The views come from the supplied tree and
 * are stored as they are.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.widget.NoScrollViewPager;
import com.zaltabex.module_host.R;

public final class ActivityMyHomeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return the concrete type; bind's cast below relies on
   * the layout's root being one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RadioButton rbTab1;

  @NonNull
  public final RadioButton rbTab2;

  @NonNull
  public final RadioButton rbTab3;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityMyHomeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAd,
      @NonNull LinearLayout llBottom, @NonNull RadioButton rbTab1, @NonNull RadioButton rbTab2,
      @NonNull RadioButton rbTab3, @NonNull RadioGroup rg, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.llBottom = llBottom;
    this.rbTab1 = rbTab1;
    this.rbTab2 = rbTab2;
    this.rbTab3 = rbTab3;
    this.rg = rg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. The inflater uses parent only for layout
    // params and returns the new root itself, which bind needs. The optional addView then attaches
    // that root.
    View root = inflater.inflate(R.layout.activity_my_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, with id still set
    // to the id just tried. Example: fl_ad, ll_bottom and rb_tab1 are found but rb_tab2 is not, so
    // id holds R.id.rb_tab2 and the error names that view.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rb_tab1;
      RadioButton rbTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab1 == null) {
        break missingId;
      }

      id = R.id.rb_tab2;
      RadioButton rbTab2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab2 == null) {
        break missingId;
      }

      id = R.id.rb_tab3;
      RadioButton rbTab3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab3 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The argument order must match the
      // constructor because the three RadioButtons share a type, so a swapped pair would still
      // compile.
      return new ActivityMyHomeBinding((RelativeLayout) rootView, flAd, llBottom, rbTab1, rbTab2,
          rbTab3, rg, viewPager);
    }
    // Turns the failing numeric id into a name of the form package:type/entry so the message
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

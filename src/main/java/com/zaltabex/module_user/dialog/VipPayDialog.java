/*
 * Shows a centred payment dialog with the given price and a one-hour countdown, and reports the
 * user's choice through OnPayWaySelectListener. onCreate inflates the binding, sets the starting
 * pay method from the switch value, then wires the buttons; all of these share the pay field. The
 * pay button, the close icon and the timeout each call the listener once and then dismiss, which
 * stops the timer.
 */
package com.zaltabex.module_user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.utils.TimeUtils;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.databinding.DialogVipPayBinding;

public class VipPayDialog extends Dialog {

  private DialogVipPayBinding binding;
  /**
   * Method sent when pay is clicked. It starts as pay2 and becomes pay1 when btnAliPay is chosen
   * or when only that channel is offered.
   */
  String pay = "pay2";
  private String price;
  private CountDownTimer countDownTimer;

  private OnPayWaySelectListener listener;

  public VipPayDialog(@NonNull Context context, String price, OnPayWaySelectListener listener) {
    super(context, R.style.ResultDialog);
    this.price = price;
    this.listener = listener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DialogVipPayBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    Window window = getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.gravity = Gravity.CENTER;
    window.setAttributes(layoutParams);
    initView();
    payChannelshow();
    initListener();
  }

  private void initView() {

    binding.tvPrice.setText("永久会员 特价¥" + price);
    // Counts down 3,600,000 ms (one hour) and ticks every 1000 ms. onTick expects msecToTime to
    // return three colon-separated parts and fills hour, minute and second in that order.
    countDownTimer = new CountDownTimer(60 * 60 * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        String time = TimeUtils.msecToTime(millisUntilFinished);
        String times[] = time.split(":");
        binding.tvHour.setText(times[0]);
        binding.tvMinute.setText(times[1]);
        binding.tvSecond.setText(times[2]);
      }

      @Override
      public void onFinish() {
        // When the hour runs out, the listener receives pay rather than pay1 or pay2, so a timeout
        // can be told apart from a button choice.
        listener.select("pay");
        dismiss();
      }
    }.start();
  }

  private void initListener() {
    binding.btnAliPay.setOnClickListener(v -> {
      binding.btnAliPay.setChecked(true);
      binding.btnWechatPay.setChecked(false);
      pay = "pay1";
    });
    binding.btnWechatPay.setOnClickListener(v -> {
      binding.btnAliPay.setChecked(false);
      binding.btnWechatPay.setChecked(true);
      pay = "pay2";
    });
    binding.btnPay.setOnClickListener(v -> {
      // Sends whichever method pay holds at click time, then closes.
      listener.select(pay);
      this.dismiss();
    });
    binding.ivDismiss.setOnClickListener(v -> {
      // Closing through the dismiss icon reports exit, meaning no method was chosen.
      listener.select("exit");
      this.dismiss();
    });
  }

  @Override
  public void dismiss() {
    // Cancels the timer before closing so onTick stops writing to the views. This relies on
    // onCreate having already created the timer.
    countDownTimer.cancel();
    super.dismiss();
  }

  public interface OnPayWaySelectListener {
    void select(String payWay);
  }


  /**
   * Holds the last switch value read by payChannelshow; each call replaces the default of 1.
   */
  private int payChannelType = 1;

  //1:微信和支付宝均显示，默认微信；2:仅微信支付；3:仅支付宝支付
  private void payChannelshow() {
    payChannelType = SwitchKeyUtils.getPayChannelType();
    System.out.println("payChannelType==========" + payChannelType);
    // For type 1, type 2 and the fallback branch, pay keeps its current value, which is pay2 here
    // because the click listeners are not wired yet. Only type 3 must set pay so it matches the
    // checked btnAliPay. Any unknown value is treated like type 1.
    if (payChannelType == 1) {
      binding.btnAliPay.setChecked(false);
      binding.btnWechatPay.setChecked(true);
      binding.btnAliPay.setVisibility(View.VISIBLE);
      binding.btnWechatPay.setVisibility(View.VISIBLE);
    } else if (payChannelType == 2) {
      binding.btnAliPay.setChecked(false);
      binding.btnWechatPay.setChecked(true);
      binding.btnAliPay.setVisibility(View.GONE);
      binding.btnWechatPay.setVisibility(View.VISIBLE);
    } else if (payChannelType == 3) {
      pay = "pay1";
      binding.btnAliPay.setChecked(true);
      binding.btnWechatPay.setChecked(false);
      binding.btnAliPay.setVisibility(View.VISIBLE);
      binding.btnWechatPay.setVisibility(View.GONE);
    } else {
      binding.btnAliPay.setChecked(false);
      binding.btnWechatPay.setChecked(true);
      binding.btnAliPay.setVisibility(View.VISIBLE);
      binding.btnWechatPay.setVisibility(View.VISIBLE);
    }
  }
}

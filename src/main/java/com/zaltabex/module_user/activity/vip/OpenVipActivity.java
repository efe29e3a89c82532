/*
 * Shows the VIP purchase screen: a horizontal list of goods loaded through UserViewModel, a
 * vertical list of fixed benefit lines, a pulsing pay button and Alipay/WeChat channel toggles.
 * Picking an item puts its per-day price on the pay button. An item whose vip_type exceeds 100
 * switches the screen into a subscription mode that forces Alipay and requires the agreement
 * checkbox. Pressing pay checks that the chosen payment app is installed and stops users who are
 * already forever VIP, then hands the item and channel to the view model. Payment outcomes come
 * back through EventBus events and view-model LiveData, and success refreshes user info after a
 * one-second delay.
 */
package com.zaltabex.module_user.activity.vip;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.SignStatusEntity;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.libbasecoreui.upload.UploadUtils;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.CommonUtils;
import com.zaltabex.libbasecoreui.utils.CustomItemDecoration;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.libbasecoreui.viewmodel.data.OtherCodeData;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.adapter.VipDescAdapter;
import com.zaltabex.module_user.adapter.VipPriceAdapter;
import com.zaltabex.module_user.constants.PayConstant;
import com.zaltabex.module_user.databinding.ActivityOpenVipBinding;
import com.zaltabex.module_user.dialog.SubscribeDialog;
import com.zaltabex.module_user.model.UserViewModel;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
@Route(path = "/usermodule/route/USER_OPEN_VIP_ACTIVITY")
public class OpenVipActivity extends UserViewModelBaseActivity implements View.OnClickListener {
    ActivityOpenVipBinding binding;
    int funType = 0;
    int parameterFrom = 0;
    /**
     * Selected payment channel, compared against AppConfigInfo.PAY_CHANNEL_ZFB; checkPay treats
     * any other value as WeChat. Starts as "-1" and is set to WeChat during initData.
     */
    private String payChannel = "-1";
    /**
     * Switch-configured mode read in payChannelshow: 1 means both channels, 2 WeChat only, 3
     * Alipay only; any other value behaves like 1.
     */
    private int payChannelType = 1;
    private final boolean protocolShow = true;

    /**
     * Created here and handed to the base activity through setBaseViewModel.
     */
    private final UserViewModel userViewModel = new UserViewModel();
    private VipPriceAdapter vipPriceAdapter;
    private List<GoodsEntity> goodsEntityList;
    /**
     * Item the pay flow acts on; null until the goods list arrives, and onClick ignores every tap
     * while it is null.
     */
    private GoodsEntity currentGood;
    /**
     * Channel saved while a subscription item forces Alipay; empty means there is nothing to
     * restore.
     */
    private String prePayChannel = "";
    /**
     * Agreement checkbox state; it is required only for subscription items and is reset whenever
     * one is selected.
     */
    private boolean checkAgree = false;
    private ValueAnimator valueAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so event() receives pay and login events
        // for the screen's whole life.
        EventBus.getDefault().register(this);
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        binding.btnBuyKnow.setOnClickListener(v -> PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL));
        // Observers are attached before initData starts the goods request, so the list result sets
        // currentGood and refreshes the adapter once it arrives.
        registerObserver();
        initData();
        initVipDesc();
        if (userViewModel != null) {
            // Handles an Alipay subscribe result carried by the launching intent, passing whatever
            // item is current at this point.
            userViewModel.handlerZfbSubscribeResult(getIntent(), this, currentGood);
        }
        initView();
        // Runs after initData, so the switch-configured channel mode gets the last word on the two
        // buttons' visibility and selection.
        payChannelshow();
        initPrivacy();
    }


    private void initView() {
        // Pulses the pay button between 90% and 100% scale. Each half-cycle lasts 500 ms, so with
        // reverse repeat a full pulse takes one second, and it runs until onDestroy cancels it.
        valueAnimator = ValueAnimator.ofFloat(0.9f, 1.0f);
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.start();
        valueAnimator.addUpdateListener(animation -> {
            float scale = (float) animation.getAnimatedValue();
            binding.btnPay.setScaleX(scale);
            binding.btnPay.setScaleY(scale);
        });
    }

    private void initVipDesc() {

        // Fixed benefit lines that do not depend on the loaded goods.
        List<String> data = new ArrayList<>();
        data.add("解锁课程");
        data.add("场景对话，日常词汇学习");
        data.add("文本翻译不限次数");
        data.add("实时语音翻译不限次数");
        data.add("拍照翻译不限次数");
        VipDescAdapter vipDescAdapter = new VipDescAdapter(data);
        binding.rclFunctions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rclFunctions.setAdapter(vipDescAdapter);


    }

    private void initData() {
        //初始化价格列表
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rclGoods.setLayoutManager(mLayoutManager);
        // Card spacing of 2 dp and 6 dp, converted to pixels.
        CustomItemDecoration itemDecoration = new CustomItemDecoration(
                this, ConvertUtils.dp2px(2), ConvertUtils.dp2px(6));
        binding.rclGoods.addItemDecoration(itemDecoration);
        // Starts empty; the goodsList observer replaces it and refreshes the adapter.
        goodsEntityList = new ArrayList<>();
        vipPriceAdapter = new VipPriceAdapter(this, goodsEntityList);
        // Tapping a card makes it the current item, shows its per-day price on the pay button and
        // reapplies subscription or normal mode.
        vipPriceAdapter.setOnItemClick((position, entity) -> {
            currentGood = entity;
            binding.btnPay.setText(getDayPrice(currentGood) + "  立即开通");
            initSubscribeText();
        });
        binding.rclGoods.setAdapter(vipPriceAdapter);
        // Asynchronous; the result arrives through userViewModel.goodsList.
        userViewModel.getGoodsList(this);
        binding.btnAliPay.setOnClickListener(this);
        binding.btnWechatPay.setOnClickListener(this);
        binding.btnPay.setOnClickListener(this);
        // WeChat is the default channel; checkWechatPayOpen and payChannelshow may then hide it or
        // switch to Alipay.
        btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_WECHAT, false);
        checkWechatPayOpen();
        binding.checkView.setOnClickListener(this);
    }

    private void payChannelshow() {
        // Read on every call, since checkWechatPayOpen calls this method again after changing the
        // WeChat button.
        payChannelType = SwitchKeyUtils.getPayChannelType();
        LogUtils.d("payChannelType==========" + payChannelType);
        if (payChannelType == 1) {//同时支持微信和支付宝
            binding.btnAliPay.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        } else if (payChannelType == 2) {//只支持微信
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_WECHAT, false);
            binding.btnAliPay.setVisibility(View.GONE);
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        } else if (payChannelType == 3) {//只支持支付宝
            // Alipay-only mode also selects Alipay, so payChannel matches the only visible button.
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_ZFB, true);
            binding.btnAliPay.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.GONE);
        } else {//同时支持微信和支付宝
            // Unknown values fall back to showing both buttons, which also undoes an INVISIBLE set
            // by checkWechatPayOpen.
            binding.btnAliPay.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Debounces rapid taps before anything else runs.
        if (QuickClickUtils.isFastClick()) {
            return;
        }
        // Until goods load, every button handled here, the checkbox included, does nothing.
        if (currentGood == null)
            return;
        if (v.getId() == R.id.checkView) {//点击选中同意协议
            checkAgree = !checkAgree;
            binding.checkView.setSelected(checkAgree);
        }
        if (v.getId() == R.id.btnAliPay) {//点击选中支付宝支付
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_ZFB, true);
        } else if (v.getId() == R.id.btnWechatPay) {//点击选中微信支付
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_WECHAT, false);
        } else if (v.getId() == R.id.btnPay) {//点击支付
            // Subscription items (vip_type above 100) need the agreement checkbox ticked first;
            // one-off items skip this check.
            if (currentGood.getVip_type() > 100 && !checkAgree) {
                ToastUtils.showShort("请先阅读并勾选同意协议");
                return;
            }
            // Static flags mark a pending payment, so pay() can resume it after a LOGIN_SUCCESS
            // event.
            PayConstant.goPay = true;
            PayConstant.pay = 1;
            checkPay();
        }
    }

    /**
     * Sets the channel and keeps the two toggles mutually exclusive: isAlPay true checks Alipay
     * and unchecks WeChat, and false does the reverse.
     */
    private void btnPayWayChecked(String payWay, boolean isAlPay) {
        payChannel = payWay;
        binding.btnAliPay.setChecked(isAlPay);
        binding.btnWechatPay.setChecked(!isAlPay);
    }


    /**
     * 校验支付
     */
    private void checkPay() {
        // Only the app for the chosen channel is checked; any channel other than Alipay requires
        // WeChat.
        if (TextUtils.equals(payChannel, AppConfigInfo.PAY_CHANNEL_ZFB)) {
            if (!CommonUtils.checkAliPayInstalled(this)) {
                showToast("请先安装支付宝客户端！");
                return;
            }
        } else if (!CommonUtils.isWeixinAvilible(this)) {
            showToast("请先安装微信客户端！");
            return;
        }
        // Reached only when the needed payment app is installed.
        checkUserIsSubscribeActive();
    }

    //检查是否开启微信支付
    private void checkWechatPayOpen() {
        // Switch type 2 shows WeChat pay unconditionally. Otherwise it is shown only when the
        // configured WeChat app ID and secret are both non-empty and neither starts with the
        // literal xxxx prefix. If not, it is made INVISIBLE, so it keeps its layout space.
        int type = SwitchKeyUtils.getWechatPayType();
        if (type == 2) {
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        } else if (!AppConfigInfo.WECHAT_APP_ID.startsWith("xxxx") && !AppConfigInfo.WECHAT_APP_SECRET.startsWith("xxxx")
                && !TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_ID) && !TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_SECRET)) {
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        } else {
            binding.btnWechatPay.setVisibility(View.INVISIBLE);
        }
        // payChannelshow runs afterwards, so in mode 1 or an unknown mode it makes WeChat visible
        // again whatever the check above decided.
        payChannelshow();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same Alipay subscribe-result handling as in onCreate, for an intent delivered to the
        // already running activity.
        if (userViewModel != null) {
            userViewModel.handlerZfbSubscribeResult(intent, this, currentGood);
        }
    }

    private void checkUserIsSubscribeActive() {
        // Forever VIP users are stopped with a toast; everyone else goes to the view model with
        // the current item and channel.
        if (UserInfoUtils.getInstance().isForeverVip()) {
            ToastUtils.showLong("您已是永久会员，无须再开通！");
        } else {
            if (userViewModel != null) {
                userViewModel.checkIsSubscribeZfbActive(this, currentGood, payChannel);
            }
        }
    }

    /**
     * Switches the screen between subscription mode (vip_type above 100) and normal mode; called
     * whenever currentGood changes.
     */
    private void initSubscribeText() {
        if (currentGood.getVip_type() > 100) {
            // Saves the channel the user picked before Alipay is forced, so the else branch can
            // restore it when a non-subscription item is selected; a second subscription item
            // keeps it. It is restored once and then cleared.
            if (TextUtils.isEmpty(prePayChannel)) {
                prePayChannel = payChannel;
            }
            binding.tvSubscribe.setVisibility(View.VISIBLE);
            // Subscription mode offers Alipay only: WeChat is hidden, and Alipay is both stored
            // and checked.
            binding.btnWechatPay.setVisibility(View.INVISIBLE);
            payChannel = AppConfigInfo.PAY_CHANNEL_ZFB;
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_ZFB, true);
            binding.llCheckView.setVisibility(View.VISIBLE);
            binding.btnBuyKnow.setVisibility(View.GONE);
            binding.tvSubscribe.setText(getSubscribeTextBuilder());
            binding.tvSubscribe.setMovementMethod(LinkMovementMethod.getInstance());
            // Each subscription selection clears the agreement, so the user must tick it again
            // after switching items.
            checkAgree = false;
            binding.checkView.setSelected(false);
        } else {
            // Restores the channel saved on entering subscription mode. For example, WeChat
            // picked, then a type 101 item forces Alipay, then a type 2 item brings WeChat back.
            if (!TextUtils.isEmpty(prePayChannel)) {
                payChannel = prePayChannel;
                prePayChannel = "";
                btnPayWayChecked(payChannel, TextUtils.equals(payChannel, AppConfigInfo.PAY_CHANNEL_ZFB));
            }
            binding.tvSubscribe.setVisibility(View.INVISIBLE);
            binding.llCheckView.setVisibility(View.INVISIBLE);
            binding.btnBuyKnow.setVisibility(View.VISIBLE);
            // Re-evaluates WeChat visibility, which subscription mode had hidden.
            checkWechatPayOpen();
        }
    }

    /**
     * Builds the subscription notice for the current item; every variant ends with the
     * six-character 《订阅须知》 title, which the span covers.
     */
    private SpannableStringBuilder getSubscribeTextBuilder() {
        String subScribeTextDesc;
        switch (currentGood.getVip_type()) {
            // Type 105 shows the item's own description, 1011 uses a fixed trial text, and other
            // subscription types quote the renewal price.
            case 105:
                subScribeTextDesc = currentGood.getGoods_desc() + " 《订阅须知》";
                break;
            case 1011:
                subScribeTextDesc = "7天试用到期自动续费包年会员，可随时取消 《订阅须知》";
                break;
            default:
                subScribeTextDesc = "到期自动续费：¥" + currentGood.getRenew_price() + "  可随时取消 《订阅须知》";
                break;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(subScribeTextDesc);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in the notice color with no underline.
                ds.setColor(ContextCompat.getColor(OpenVipActivity.this, R.color.vipCenterSubTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the title opens SubscribeDialog rather than a web page.
                new SubscribeDialog(OpenVipActivity.this).show();
            }
        };
        // The span covers the last six characters; for example, a 20-character text gets a span
        // over indices 14 to 20, which is exactly 《订阅须知》.
        builder.setSpan(clickableSpan, subScribeTextDesc.length() - 6, subScribeTextDesc.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Converts the item price to a per-day text: vip_type maps to 365, 180, 120, 30 or 7 days. For
     * example, type 3 at 198 gives 198/180 = 1.1, shown as 约1.10元/天.
     */
    private String getDayPrice(GoodsEntity entity) {
        double days;
        switch (entity.getVip_type()) {
            case 2:
                days = 365;
                break;
            case 3:
                days = 180;
                break;
            case 4:
                days = 120;
                break;
            case 5:
                days = 30;
                break;
            case 6:
            case 101:
                days = 7;
                break;
            case 102:
                days = 30;
                break;
            // Unlisted types, including 105 and 1011, skip the division and show 0.01.
            default:
                days = 0.0;
                break;
        }
        String dayPrice = days != 0.0 ? calculate(entity.getGoods_price() / days) : "0.01";
        return "约" + dayPrice + "元/天";
    }

    private String calculate(double price) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        // HALF_UP rounds halves upward; for example, 30/7 = 4.2857 becomes 4.29, always with two
        // decimals.
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(price);
    }

    private void initPrivacy() {
        // Agreement text with two links. The offsets are character indices into this exact string,
        // so editing the text means updating both setSpan ranges.
        SpannableString spannableString = new SpannableString("同意 《会员服务协议》和《订阅协议》");
        ClickableSpan buyProtocolSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(OpenVipActivity.this, R.color.priviceTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                PrivacyWebActivity.start(OpenVipActivity.this, PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL);

            }
        };
        // Indices 3 to 11 cover 《会员服务协议》, which opens the purchase protocol.
        spannableString.setSpan(buyProtocolSpan, 3, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan subscribeProtocolSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(OpenVipActivity.this, R.color.priviceTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                PrivacyWebActivity.start(OpenVipActivity.this, PrivacyConstantsUtils.ProtocolType.SUBSCRIBE_PROTOCOL);

            }
        };

        // From index 12, just after 和, to the end covers 《订阅协议》.
        spannableString.setSpan(subscribeProtocolSpan, 12, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPrivacy.setText(spannableString);
        // Highlight color 0 is transparent, so a tapped link leaves no colored background.
        binding.tvPrivacy.setHighlightColor(0);
        // LinkMovementMethod makes the ClickableSpans respond to taps.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        if (eventEntity.getCode() == EventBusConstants.PAY_ERROR) {
            hideLoadingDialog();
        }
        if (eventEntity.getCode() == EventBusConstants.PAY_SUCCESS) {
            handlerPaySuccess();
        }
        // A login success retries checkPay through pay() when a payment was pending.
        if (eventEntity.getCode() == EventBusConstants.LOGIN_SUCCESS) {
            pay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pay button's endless pulse ends with the screen.
        valueAnimator.cancel();
        // Dismisses a loading dialog that handlerPaySuccess may have left showing.
        hideLoadingDialog();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public BaseViewModel setBaseViewModel() {
        // Exposes this screen's own view model instance to the base activity.
        return userViewModel;
    }

    private void registerObserver() {
        userViewModel.goodsList.observe(this, goodsEntities -> {
            goodsEntityList = goodsEntities;
            // Always selects the first item; get(0) throws IndexOutOfBoundsException on an empty
            // list.
            currentGood = goodsEntityList.get(0);
            binding.btnPay.setText(getDayPrice(currentGood) + "  立即开通");
            initSubscribeText();
            // The adapter is null only if a value arrives before initData creates it.
            if (vipPriceAdapter != null) {
                vipPriceAdapter.refreshData(goodsEntityList);
            }
        });
        userViewModel.otherStatusData.observe(this, new Observer<OtherCodeData>() {
            @Override
            public void onChanged(OtherCodeData responseBean) {
                // Code 2 is handled as a completed payment; other codes are ignored.
                if (responseBean.getCode() == 2) {
                    handlerPaySuccess();
                }
            }
        });
        userViewModel.signStatus.observe(this, new Observer<SignStatusEntity>() {
            @Override
            public void onChanged(SignStatusEntity signStatusEntity) {

            }
        });
        // distinctUntilChanged drops repeated equal values, so onResume posting true again does
        // not rerun the check unless payOrder changed in between.
        LiveData<Boolean> payOrder = Transformations.distinctUntilChanged(userViewModel.payOrder);
        payOrder.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean && Boolean.TRUE.equals(userViewModel.isH5pay.getValue())) {
                    // For H5 payments, waits one second, then asks the view model whether the
                    // stored H5 order has been paid.
                    binding.btnPay.postDelayed(() -> userViewModel.checkOrderPayActive(OpenVipActivity.this, userViewModel.h5OrderId.getValue()), 1000);
                }
            }
        });
    }

    private void handlerPaySuccess() {
        // Shows a loading dialog, then after one second refreshes user info for currentGood and
        // reports the purchase at the item's price through UploadUtils.
        showLoadingDialog();
        binding.btnPay.postDelayed(() -> {
            userViewModel.updateUserInfo(OpenVipActivity.this, currentGood);
            UploadUtils.payAction(this, getApplication(), currentGood.getGoods_price());
        }, 1000);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // When the payment went through H5, returning to the screen posts true to payOrder, which
        // drives the delayed order check.
        if (Boolean.TRUE.equals(userViewModel.isH5pay.getValue())) {
            userViewModel.payOrder.postValue(true);
        }
    }


    /**
     * Resumes checkPay only when the static flags match what the pay button sets; otherwise it
     * does nothing.
     */
    public void pay() {
        if (PayConstant.goPay && PayConstant.pay == 1) {
            checkPay();
        }

    }
}

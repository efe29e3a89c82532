package com.zaltabex.module_user.model;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.SignStatusEntity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.libbasecoreui.viewmodel.data.OtherCodeData;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import stubs.billing.Billing;

/**
 * Goods, orders and their pay state for the VIP screen, through the billing service.
 */
public class UserViewModel extends BaseViewModel {
    public final MutableLiveData<List<GoodsEntity>> goodsList = new MutableLiveData<>();
    public final MutableLiveData<OtherCodeData> otherStatusData = new MutableLiveData<>();
    public final MutableLiveData<SignStatusEntity> signStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> payOrder = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isH5pay = new MutableLiveData<>(false);
    public final MutableLiveData<String> h5OrderId = new MutableLiveData<>();

    public void getGoodsList(Activity activity) {
        goodsList.postValue(Billing.goodsList());
    }

    /**
     * The Alipay agreement page returns through a link whose out_trade_no names the order.
     */
    public void handlerZfbSubscribeResult(Intent intent, Activity activity, GoodsEntity good) {
        Uri data = intent.getData();
        if (data != null) {
            checkOrderPayActive(activity, data.getQueryParameter("out_trade_no"));
        }
    }

    /**
     * Places an order for the good on the channel (an Alipay agreement for the subscription goods)
     * and reports its pay state as PAY_SUCCESS or PAY_ERROR. Without a login the login page opens
     * first; its LOGIN_SUCCESS resumes the pay.
     */
    public void checkIsSubscribeZfbActive(Activity activity, GoodsEntity good, String payChannel) {
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
            return;
        }
        String orderId = Billing.pay(good.getId(), payChannel, good.getVip_type() > 100);
        postPayState(orderId);
    }

    public void checkOrderPayActive(Activity activity, String orderId) {
        postPayState(orderId);
        isH5pay.postValue(false);
        payOrder.postValue(false);
    }

    public void updateUserInfo(Activity activity, GoodsEntity good) {
        EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_USER_INFO));
        ToastUtils.showShort("开通成功");
        activity.finish();
    }

    private void postPayState(String orderId) {
        if (Billing.isPaid(orderId)) {
            EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_SUCCESS));
        } else {
            ToastUtils.showShort("支付未完成");
            EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_ERROR));
        }
    }
}

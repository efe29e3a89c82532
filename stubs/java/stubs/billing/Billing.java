package stubs.billing;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the billing service behind UserViewModel (goods list, orders, Alipay agreements,
 * order status) and for the WeChat and Alipay apps that take the payment. It serves the goods list
 * it ships below; every order and agreement it takes stays unpaid.
 */
public final class Billing {
    private static final String GOODS = "["
            + "{\"id\":1,\"goods_name\":\"永久会员\",\"goods_price\":98,\"vip_type\":1,\"goods_badge\":\"超值\",\"goods_desc\":\"一次开通，永久使用\",\"renew_price\":\"\"},"
            + "{\"id\":2,\"goods_name\":\"年度会员\",\"goods_price\":68,\"vip_type\":2,\"goods_badge\":\"\",\"goods_desc\":\"365天会员\",\"renew_price\":\"\"},"
            + "{\"id\":3,\"goods_name\":\"月度会员\",\"goods_price\":25,\"vip_type\":5,\"goods_badge\":\"\",\"goods_desc\":\"30天会员\",\"renew_price\":\"\"},"
            + "{\"id\":4,\"goods_name\":\"连续包月\",\"goods_price\":15,\"vip_type\":102,\"goods_badge\":\"首月特惠\",\"goods_desc\":\"每月自动续费\",\"renew_price\":\"18\"}"
            + "]";
    private static final AtomicInteger orders = new AtomicInteger();

    private Billing() {
    }

    public static List<GoodsEntity> goodsList() {
        return new Gson().fromJson(GOODS, new TypeToken<List<GoodsEntity>>() {}.getType());
    }

    /** Takes an order (or an agreement) for the goods on the channel and returns its id. */
    public static String pay(int goodsId, String payChannel, boolean agreement) {
        String orderId = "order-" + orders.incrementAndGet();
        Log.d("Billing", (agreement ? "agreement " : "order ") + orderId + " goods " + goodsId + " channel " + payChannel);
        return orderId;
    }

    /** No payment reaches this stand-in, so no order is ever paid. */
    public static boolean isPaid(String orderId) {
        return false;
    }
}

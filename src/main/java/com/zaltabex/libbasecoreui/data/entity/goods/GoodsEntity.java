/*
 * A VIP product as a bean: private fields with getters and setters, no constructor beyond the
 * default, all filled through setters or by field.
 */
package com.zaltabex.libbasecoreui.data.entity.goods;

/**
 * A VIP product. vip_type: 1 forever, 2 a year, 3 half a year, 4 120 days, 5 a month, 6 a week;
 * above 100 an auto-renew subscription.
 */
public class GoodsEntity {

    private int id;
    private int vip_type;
    private String goods_name;
    private String goods_desc;
    private String goods_badge;
    /**
     * A number, while renew_price is text shown as given.
     */
    private double goods_price;
    private String renew_price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The accessors keep the field names, underscores included, so property names match the
     * fields.
     */
    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getGoods_badge() {
        return goods_badge;
    }

    public void setGoods_badge(String goods_badge) {
        this.goods_badge = goods_badge;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public String getRenew_price() {
        return renew_price;
    }

    public void setRenew_price(String renew_price) {
        this.renew_price = renew_price;
    }
}

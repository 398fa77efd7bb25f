package com.miritra.jimeihui.network.entity;

/**
 * 领取优惠券
 */
public class CouponEntity {
    private int code;
    private String message;
    private CouponBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CouponBean getData() {
        return data;
    }

    public static class CouponBean {
        private String money;
        private String encode;

        public String getMoney() {
            return money;
        }

        public String getEncode() {
            return encode;
        }
    }
}

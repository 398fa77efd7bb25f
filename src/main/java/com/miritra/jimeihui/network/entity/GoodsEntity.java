package com.miritra.jimeihui.network.entity;

/**
 * 商品详情
 */
public class GoodsEntity {
    public int code;
    public String message;
    private GoodsBean body;

    public GoodsBean getBody() {
        return body;
    }
}

package com.miritra.jimeihui.network.entity;

import java.util.List;

/**
 * 商品信息
 */
public class GoodsBean {
    private int id;
    private String goodsName;
    private String goodsSamllImgUrl;
    private List<String> imageList;
    private String afterRollPrice;
    private String marketPrice;
    private int stock;
    private String goodsDesc;
    private String productLink;
    // 使用说明
    private String instructions;
    private boolean isZiYing;
    private boolean isHot;
    private boolean isNew;
    private boolean isBaoYou;
    // 一件代发
    private boolean isYjdf;

    public int getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSamllImgUrl() {
        return goodsSamllImgUrl;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getAfterRollPrice() {
        return afterRollPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public int getStock() {
        return stock;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getProductLink() {
        return productLink;
    }

    public String getInstructions() {
        return instructions;
    }

    public boolean isZiYing() {
        return isZiYing;
    }

    public boolean isHot() {
        return isHot;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isBaoYou() {
        return isBaoYou;
    }

    public boolean isYjdf() {
        return isYjdf;
    }
}

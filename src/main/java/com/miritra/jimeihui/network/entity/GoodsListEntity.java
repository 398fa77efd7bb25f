package com.miritra.jimeihui.network.entity;

import java.util.List;

/**
 * 商品列表
 */
public class GoodsListEntity {
    public int code;
    public String message;
    private GoodsListBean body;

    public GoodsListBean getBody() {
        return body;
    }

    public static class GoodsListBean {
        private List<GoodsBean> list;

        public List<GoodsBean> getList() {
            return list;
        }
    }
}

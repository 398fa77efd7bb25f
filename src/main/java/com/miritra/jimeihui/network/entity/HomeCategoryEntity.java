package com.miritra.jimeihui.network.entity;

import java.util.List;

/**
 * 首页商品分类
 */
public class HomeCategoryEntity {
    public int code;
    public String message;
    private List<HomeCategoryBean> body;

    public List<HomeCategoryBean> getBody() {
        return body;
    }

    public static class HomeCategoryBean {
        private int id;
        private String categoryName;

        public int getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}

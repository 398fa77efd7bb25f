package com.miritra.jimeihui.network.entity;

import java.util.List;

/**
 * 首页轮播图
 */
public class BannerEntity {
    public int code;
    public String message;
    private List<BannerBean> body;

    public List<BannerBean> getBody() {
        return body;
    }

    public static class BannerBean {
        private String title;
        private String imgUrl;
        private String linkUrl;

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}

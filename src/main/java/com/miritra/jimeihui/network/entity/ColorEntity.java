package com.miritra.jimeihui.network.entity;

import java.util.List;

/**
 * 商品颜色尺码
 */
public class ColorEntity {
    public int code;
    public String message;
    private List<ColorBean> body;

    public List<ColorBean> getBody() {
        return body;
    }

    public static class ColorBean {
        private String sizeColorName;
        private String imageUrl;

        public String getSizeColorName() {
            return sizeColorName;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}

package com.miritra.jimeihui.network.entity;

import java.util.List;

/**
 * 模板图片
 */
public class ImageEntity {
    public int code;
    public String message;
    private List<ImageDataEntity> body;

    public List<ImageDataEntity> getBody() {
        return body;
    }

    public static class ImageDataEntity {
        // 模板位置编码，如 sy-xxzx
        private String moudelCode;
        private String imgPath;
        private String url;

        public String getMoudelCode() {
            return moudelCode;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getUrl() {
            return url;
        }
    }
}

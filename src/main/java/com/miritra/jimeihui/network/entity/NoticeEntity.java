package com.miritra.jimeihui.network.entity;

import java.util.List;

/**
 * 通知列表
 */
public class NoticeEntity {
    public int code;
    public String message;
    private List<NoticeListEntity> body;

    public List<NoticeListEntity> getBody() {
        return body;
    }

    public static class NoticeListEntity {
        private int id;
        private String title;
        private String memo;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMemo() {
            return memo;
        }

        public String getContent() {
            return content;
        }
    }
}

package com.miritra.jimeihui.network.entity;

import java.util.List;

/**
 * 在线客服消息记录
 */
public class MessageEntity {
    public int code;
    public String message;
    private MessageDataBean data;

    public MessageDataBean getData() {
        return data;
    }

    public static class MessageDataBean {
        private List<MessageDataChildBean> data;

        public List<MessageDataChildBean> getData() {
            return data;
        }

        public static class MessageDataChildBean {
            private String content;
            private String createTime;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}

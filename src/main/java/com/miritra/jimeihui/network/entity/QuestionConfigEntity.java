package com.miritra.jimeihui.network.entity;

/**
 * 用户引导页配置
 */
public class QuestionConfigEntity {
    public int code;
    public String message;
    private QuestionConfigBodyEntity body;

    public QuestionConfigBodyEntity getBody() {
        return body;
    }

    public static class QuestionConfigBodyEntity {
        private String titleOne;
        private String titleTwo;
        private String content;
        private String buttonOne;
        private String buttonTwo;

        public String getTitleOne() {
            return titleOne;
        }

        public String getTitleTwo() {
            return titleTwo;
        }

        public String getContent() {
            return content;
        }

        public String getButtonOne() {
            return buttonOne;
        }

        public String getButtonTwo() {
            return buttonTwo;
        }
    }
}

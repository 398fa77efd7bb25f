package com.miritra.jimeihui.network.entity;

import java.util.List;

/**
 * 商品评价
 */
public class GoodsCommentEntity {
    public int code;
    public String message;
    private CommentBodyBean body;

    public CommentBodyBean getBody() {
        return body;
    }

    public static class CommentBodyBean {
        // 评价总数
        private int total;
        private List<CommentBean> list;

        public int getTotal() {
            return total;
        }

        public List<CommentBean> getList() {
            return list;
        }

        public static class CommentBean {
            private String commentsImgUrl;
            private String commentsContent;
            private String createTime;
            private String userName;

            public String getCommentsImgUrl() {
                return commentsImgUrl;
            }

            public String getCommentsContent() {
                return commentsContent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}

package com.miritra.jimeihui.network.entity;

import java.util.List;

/**
 * 订单列表
 */
public class OrderEntity {
    public int code;
    public String message;
    private OrderBodyEntity body;

    public OrderBodyEntity getBody() {
        return body;
    }

    public static class OrderBodyEntity {
        private List<OrderDataEntity> list;

        public List<OrderDataEntity> getList() {
            return list;
        }

        public static class OrderDataEntity {
            private String id;
            private String productLink;
            private String videoAddress;

            public String getId() {
                return id;
            }

            public String getProductLink() {
                return productLink;
            }

            public String getVideoAddress() {
                return videoAddress;
            }
        }
    }
}

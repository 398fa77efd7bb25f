package com.miritra.jimeihui.network.entity;

import java.util.List;

/**
 * 筛选配置
 */
public class OrderTypeEntity {
    public int code;
    public String message;
    private List<OrderTypeBean> body;

    public List<OrderTypeBean> getBody() {
        return body;
    }

    public static class OrderTypeBean {
        // 排序方式 id（orderType）
        private int id;
        private String name;
        // 排序字段值（orderFieldValue）
        private String value;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}

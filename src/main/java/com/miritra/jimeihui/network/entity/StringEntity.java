package com.miritra.jimeihui.network.entity;

/**
 * 通用返回：body 为字符串
 */
public class StringEntity {
    public int code;
    public String message;
    private String body;

    public String getBody() {
        return body;
    }
}

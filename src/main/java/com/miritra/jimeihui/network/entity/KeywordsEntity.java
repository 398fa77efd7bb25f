package com.miritra.jimeihui.network.entity;

/**
 * 关键词
 */
public class KeywordsEntity {
    public int code;
    public String message;
}

package com.miritra.jimeihui.network.entity;

/**
 * 字典数据
 */
public class DictionaryEntity {
    public int code;
    public String message;
    // 配置字典，字段同 ConfigEntity.ConfigListBean
    private ConfigEntity.ConfigListBean body;

    public ConfigEntity.ConfigListBean getBody() {
        return body;
    }
}

package com.miritra.jimeihui.network.entity;

/**
 * 课程类型
 */
public class CourseBean {
    private int id;
    private String typeName;
    private String iconUrl;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}

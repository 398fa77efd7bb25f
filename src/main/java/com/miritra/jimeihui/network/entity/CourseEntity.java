package com.miritra.jimeihui.network.entity;

import java.util.List;

/**
 * 课程类型列表
 */
public class CourseEntity {
    public int code;
    public String message;
    private List<CourseBean> body;

    public List<CourseBean> getBody() {
        return body;
    }
}

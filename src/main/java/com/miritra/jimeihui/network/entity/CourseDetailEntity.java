package com.miritra.jimeihui.network.entity;

import java.util.List;

/**
 * 课程视频列表
 */
public class CourseDetailEntity {
    public int code;
    public String message;
    private List<CourseDetailBean> body;

    public List<CourseDetailBean> getBody() {
        return body;
    }

    public static class CourseDetailBean {
        private int id;
        private String title;
        private String vedioUrl;
        // 激活提示，不为空时需输入激活码
        private String videoRemark;
        // 观看所需的版本等级
        private int versionStatus;
        private String verStaName;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getVedioUrl() {
            return vedioUrl;
        }

        public String getVideoRemark() {
            return videoRemark;
        }

        public int getVersionStatus() {
            return versionStatus;
        }

        public String getVerStaName() {
            return verStaName;
        }
    }
}

package com.miritra.jimeihui.network.entity;

import java.util.List;

/**
 * 工具列表
 */
public class ToolsEntity {
    public int code;
    public String message;
    private List<ToolsBean> body;

    public List<ToolsBean> getBody() {
        return body;
    }

    public static class ToolsBean {
        public String ToolImage;
        public String ToolName;
        public String ToolUrl;
    }
}

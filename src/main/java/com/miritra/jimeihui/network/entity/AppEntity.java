package com.miritra.jimeihui.network.entity;

import java.util.List;

/**
 * 应用程序列表
 */
public class AppEntity {
    public int code;
    public String message;
    private AppEntityBody body;

    public AppEntityBody getBody() {
        return body;
    }

    public static class AppEntityBody {
        private List<AppEntityBodyList> list;

        public List<AppEntityBodyList> getList() {
            return list;
        }

        public static class AppEntityBodyList {
            private String applicationName;
            private String url;
            private String memo;
            // 使用所需的版本等级
            private int versionStatus;
            private String verStaName;

            public String getApplicationName() {
                return applicationName;
            }

            public String getUrl() {
                return url;
            }

            public String getMemo() {
                return memo;
            }

            public int getVersionStatus() {
                return versionStatus;
            }

            public String getVerStaName() {
                return verStaName;
            }

            private String iconUrl;

            public String getIconUrl() {
                return iconUrl;
            }
        }
    }
}

package com.miritra.jimeihui.network.entity;

/**
 * 系统配置
 */
public class ConfigEntity {
    public static class ConfigListBean {
        // 客服电话
        private ConfigBean servePhoneOne;
        private ConfigBean servePhoneTwo;
        // 客服入口图标
        private ConfigBean serviceEntrance;
        // 教学端下载地址
        private ConfigBean teachApkUrl;
        // 审核开关
        private ConfigBean isCheck;
        // 下拉刷新样式
        private ConfigBean refreshType;
        // 首页引导弹窗
        private ConfigBean homeGuideDialog;
        // 分销入口
        private ConfigBean distribution;

        public ConfigBean getServePhoneOne() {
            return servePhoneOne;
        }

        public ConfigBean getServePhoneTwo() {
            return servePhoneTwo;
        }

        public ConfigBean getServiceEntrance() {
            return serviceEntrance;
        }

        public ConfigBean getTeachApkUrl() {
            return teachApkUrl;
        }

        public ConfigBean getIsCheck() {
            return isCheck;
        }

        public ConfigBean getRefreshType() {
            return refreshType;
        }

        public ConfigBean getHomeGuideDialog() {
            return homeGuideDialog;
        }

        public ConfigBean getDistribution() {
            return distribution;
        }

        /**
         * 字典项
         */
        public static class ConfigBean {
            private String dictionaryValue;
            private String iconUrl;

            public String getDictionaryValue() {
                return dictionaryValue;
            }

            public String getIconUrl() {
                return iconUrl;
            }
        }

        // 提示语：1 未认证，2 获取价格/客服
        private ConfigBean alertTextOne;
        private ConfigBean alertTextTwo;

        public ConfigBean getAlertTextOne() {
            return alertTextOne;
        }

        public ConfigBean getAlertTextTwo() {
            return alertTextTwo;
        }
    }
}

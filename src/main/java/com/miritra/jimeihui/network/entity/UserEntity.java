package com.miritra.jimeihui.network.entity;

/**
 * 用户信息
 */
public class UserEntity {
    public static class UserBean {
        // 版本等级
        private int versionStatus;
        // 是否认证：0 未认证
        private int isApprove;

        public int getVersionStatus() {
            return versionStatus;
        }

        public int getIsApprove() {
            return isApprove;
        }

        private String avatar;
        private String telephone;
        // 店铺状态、店铺地址
        private String storeStatus;
        private String storeUrl;
        // 版本名称
        private String verStaName;

        public String getAvatar() {
            return avatar;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getStoreStatus() {
            return storeStatus;
        }

        public String getStoreUrl() {
            return storeUrl;
        }

        public String getVerStaName() {
            return verStaName;
        }
    }
}

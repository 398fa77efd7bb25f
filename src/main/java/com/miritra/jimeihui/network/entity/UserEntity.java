package com.miritra.jimeihui.network.entity;

/**
 * 用户信息
 */
public class UserEntity {
    public int code;
    public String message;
    // 登录返回的 token
    public String token;
    private UserBean body;

    public UserBean getBody() {
        return body;
    }

    public static class UserBean {
        private int userId;
        // 客服编号
        private String customerServiceCode;

        public int getUserId() {
            return userId;
        }

        public String getCustomerServiceCode() {
            return customerServiceCode;
        }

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

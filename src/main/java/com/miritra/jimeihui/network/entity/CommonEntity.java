package com.miritra.jimeihui.network.entity;

/**
 * 通用返回：数量
 */
public class CommonEntity {
    public int code;
    public String message;
    private CommonBody body;

    public CommonBody getBody() {
        return body;
    }

    public static class CommonBody {
        private int count;

        public int getCount() {
            return count;
        }
    }
}

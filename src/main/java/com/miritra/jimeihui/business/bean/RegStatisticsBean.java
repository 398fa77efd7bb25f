/*
 * Plain field holder for a registration statistics report that identifies the user, the device and
 * the event.
 */
package com.miritra.jimeihui.business.bean;

/**
 * 注册统计上报参数（头条、快手）
 */
public class RegStatisticsBean {
    public int userId;
    public String imei;
    public String androidid;
    public String mac;
    public String ip;
    // 秒级时间戳
    public String timestamp;
    public String event_type;
    public String manufacturer;
    public String model;
    public String androidVersion;
}

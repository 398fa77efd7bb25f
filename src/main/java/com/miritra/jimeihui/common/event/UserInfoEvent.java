package com.miritra.jimeihui.common.event;

/**
 * 用户信息变化，首页收到后刷新用户信息和未读消息
 */
public class UserInfoEvent {
}

package cn.evmerix.data.event;

/**
 * 用户数据已清除（退出登录）
 */
public class LogoutEvent {
}

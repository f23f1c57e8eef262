package cn.evmerix.data.event;

/**
 * 登录失效，需要重新登录
 */
public class ErrorLoginEven {
}

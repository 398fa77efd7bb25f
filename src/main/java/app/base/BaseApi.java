package app.base;

/**
 * 接口层基类，各业务Api继承
 */
public abstract class BaseApi {
}

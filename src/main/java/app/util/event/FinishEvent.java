package app.util.event;

/**
 * 通知引导页关闭
 */
public class FinishEvent {
}

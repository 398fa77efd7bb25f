package app.main.core.util.event;

/**
 * 订单列表刷新
 */
public class RefreshEvent {
}

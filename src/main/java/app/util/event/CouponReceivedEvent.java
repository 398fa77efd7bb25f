package app.util.event;

/**
 * 优惠券领取成功
 */
public class CouponReceivedEvent {
}

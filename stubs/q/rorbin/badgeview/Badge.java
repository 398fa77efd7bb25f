// 替身(stand-in)：代替 q.rorbin.badgeview (BadgeView 库) 的 Badge 接口
package q.rorbin.badgeview;

public interface Badge {
    Badge setBadgeText(String text);

    // hide(boolean animate)：隐藏角标
    void a(boolean animate);
}

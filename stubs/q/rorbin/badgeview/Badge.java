// 替身(stand-in)：代替 q.rorbin.badgeview (BadgeView 库) 的 Badge 接口
package q.rorbin.badgeview;

public interface Badge {
    Badge setBadgeText(String text);

    // 隐藏角标
    void hide(boolean animate);
}

// 替身(stand-in)：代替 q.rorbin.badgeview (BadgeView 库) 的 QBadgeView，用平台 TextView 在目标控件角上显示文字
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class QBadgeView extends TextView implements Badge {
    private final GradientDrawable background = new GradientDrawable();
    private final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);

    public QBadgeView(Context context) {
        super(context);
        background.setCornerRadius(dp(10));
        setBackground(background);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setLayoutParams(params);
        setVisibility(GONE);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // 用 FrameLayout 包住目标控件，角标叠在上面
    public Badge bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        if (parent instanceof RelativeLayout) {
            container.setId(target.getId());
        }
        parent.addView(container, index, targetParams);
        container.addView(target, new FrameLayout.LayoutParams(targetParams.width, targetParams.height));
        container.addView(this);
        return this;
    }

    public Badge setBadgeGravity(int gravity) {
        params.gravity = gravity;
        setLayoutParams(params);
        return this;
    }

    public Badge setBadgeTextColor(int color) {
        setTextColor(color);
        return this;
    }

    public Badge setBadgeBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    public Badge setBadgePadding(float padding, boolean isDpValue) {
        int px = (int) (isDpValue ? dp(padding) : padding);
        setPadding(px, px, px, px);
        return this;
    }

    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        int x = (int) (isDpValue ? dp(offsetX) : offsetX);
        int y = (int) (isDpValue ? dp(offsetY) : offsetY);
        params.setMargins(x, y, x, y);
        setLayoutParams(params);
        return this;
    }

    @Override
    public Badge setBadgeText(String text) {
        setText(text);
        setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // Ignores animate and hides at once, whereas the library can animate the hide.
        setVisibility(GONE);
    }
}

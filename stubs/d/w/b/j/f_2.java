// 替身(stand-in)：代替 RichText 库 (com.zzhoujay.richtext) 的 ImageGetter，混淆名照调用方保留
package d.w.b.j;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import d.w.b.b_2;

public interface f_2 {
    // getDrawable
    Drawable a(b_2 holder, d.w.b.f_2 config, TextView textView);

    // registerImageLoadNotify：图片异步加载完后通知重新排版
    void a(g_2 notify);
}

// 替身(stand-in)：代替 RichText 库 (com.zzhoujay.richtext) 的 ImageGetter
package com.zzhoujay.richtext.callback;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichTextConfig;

public interface ImageGetter {
    Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView);

    // 图片异步加载完后通知重新排版
    void registerImageLoadNotify(ImageLoadNotify notify);
}

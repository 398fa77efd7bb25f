// 替身(stand-in)：代替 RichText 库 (com.zzhoujay.richtext) 的 RichText，用 Html.fromHtml 渲染进 TextView
package com.zzhoujay.richtext;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RichText {
    // bind 的 tag 对应的 TextView
    private static final HashMap<Object, List<TextView>> bound = new HashMap<>();

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    // 清掉 tag 绑定的富文本
    public static void clear(Object tag) {
        List<TextView> views = bound.remove(tag);
        if (views != null) {
            for (TextView textView : views) {
                textView.setText(null);
            }
        }
    }

    static void into(final RichTextConfig config, final TextView textView) {
        if (config.tag != null) {
            bound.computeIfAbsent(config.tag, k -> new ArrayList<>()).add(textView);
        }
        config.imageGetter.registerImageLoadNotify(from -> render(config, textView));
        render(config, textView);
    }

    private static void render(final RichTextConfig config, final TextView textView) {
        // Always parses the source as HTML with the platform parser instead of the library's
        // renderer. Each image callback therefore runs synchronously inside this setText, and
        // every load notification re-parses the whole source.
        textView.setText(Html.fromHtml(config.source, Html.FROM_HTML_MODE_LEGACY, source -> image(config, textView, new ImageHolder(source)), null));
        if (config.clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private static Drawable image(RichTextConfig config, TextView textView, ImageHolder holder) {
        if (config.noImage) {
            return new ColorDrawable(0);
        }
        ImageFixCallback fix = config.imageFixCallback;
        if (fix != null) {
            fix.onInit(holder);
            fix.onLoading(holder);
        }
        Drawable drawable = config.imageGetter.getDrawable(holder, config, textView);
        if (drawable == null) {
            if (fix != null) {
                fix.onFailure(holder, new Exception("图片加载失败: " + holder.source));
            }
            return new ColorDrawable(0);
        }
        int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
        ImageHolder.SizeHolder size = new ImageHolder.SizeHolder(w, h);
        if (fix != null) {
            fix.onSizeReady(holder, w, h, size);
        }
        int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (max <= 0) {
            max = textView.getResources().getDisplayMetrics().widthPixels;
        }
        int width = size.width == Integer.MAX_VALUE ? max : size.width;
        int height = size.height == Integer.MIN_VALUE ? (w > 0 ? h * width / w : h) : size.height;
        if (config.autoFix && width > max) {
            height = height * max / width;
            width = max;
        }
        drawable.setBounds(0, 0, width, height);
        if (fix != null) {
            fix.onImageReady(holder, width, height);
        }
        return drawable;
    }
}

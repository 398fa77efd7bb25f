// 替身(stand-in)：代替 RichText 库 (com.zzhoujay.richtext) 的 RichTextConfig 及其 Build，混淆名照调用方保留
package d.w.b;

import android.widget.TextView;

public class f_2 {
    public final String source;
    public h_2 richType = h_2.html;
    public boolean autoFix = true;
    public boolean autoPlay;
    public boolean showBorder;
    public int borderColor;
    public float borderSize;
    public float borderRadius;
    public d.w.b.b_2.a_2 scaleType;
    public boolean noImage;
    public boolean resetSize;
    public boolean clickable;
    public a_2 cacheType = a_2.all;
    public d.w.b.j.e_2 imageFixCallback;
    public d.w.b.j.f_2 imageGetter;
    Object tag;

    f_2(String source) {
        this.source = source;
    }

    // RichTextConfigBuild
    public static class b_2 {
        private final f_2 config;

        b_2(String source) {
            config = new f_2(source);
        }

        // type
        public b_2 a(h_2 richType) {
            config.richType = richType;
            return this;
        }

        // autoFix：图片宽度超出时缩到控件宽
        public b_2 a(boolean autoFix) {
            config.autoFix = autoFix;
            return this;
        }

        // autoPlay
        public b_2 b(boolean autoPlay) {
            config.autoPlay = autoPlay;
            return this;
        }

        // showBorder
        public b_2 f(boolean showBorder) {
            config.showBorder = showBorder;
            return this;
        }

        // borderColor
        public b_2 a(int color) {
            config.borderColor = color;
            return this;
        }

        // borderSize
        public b_2 b(float size) {
            config.borderSize = size;
            return this;
        }

        // borderRadius
        public b_2 a(float radius) {
            config.borderRadius = radius;
            return this;
        }

        // scaleType
        public b_2 a(d.w.b.b_2.a_2 scaleType) {
            config.scaleType = scaleType;
            return this;
        }

        // fix
        public b_2 a(d.w.b.j.e_2 callback) {
            config.imageFixCallback = callback;
            return this;
        }

        // noImage：不显示图片
        public b_2 d(boolean noImage) {
            config.noImage = noImage;
            return this;
        }

        // resetSize
        public b_2 e(boolean resetSize) {
            config.resetSize = resetSize;
            return this;
        }

        // clickable：链接可点
        public b_2 c(boolean clickable) {
            config.clickable = clickable;
            return this;
        }

        // bind：绑定 tag，供 RichText.clear(tag)
        public b_2 b(Object tag) {
            config.tag = tag;
            return this;
        }

        // imageGetter
        public b_2 a(d.w.b.j.f_2 imageGetter) {
            config.imageGetter = imageGetter;
            return this;
        }

        // cache
        public b_2 a(a_2 cacheType) {
            config.cacheType = cacheType;
            return this;
        }

        // into
        public void a(TextView textView) {
            e_2.into(config, textView);
        }
    }
}

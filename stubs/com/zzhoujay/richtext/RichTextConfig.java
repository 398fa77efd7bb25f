// 替身(stand-in)：代替 RichText 库 (com.zzhoujay.richtext) 的 RichTextConfig 及其 Build
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.ImageGetter;

public class RichTextConfig {
    public final String source;
    public boolean autoFix = true;
    public boolean noImage;
    public boolean clickable;
    public ImageFixCallback imageFixCallback;
    /**
     * Has no default, and RichText.into dereferences it. A build without imageGetter(...)
     * therefore throws, unlike the library, which falls back to its own getter.
     */
    public ImageGetter imageGetter;
    Object tag;

    RichTextConfig(String source) {
        this.source = source;
    }

    public static class RichTextConfigBuild {
        private final RichTextConfig config;

        RichTextConfigBuild(String source) {
            config = new RichTextConfig(source);
        }

        // type、autoPlay、边框、scaleType、resetSize、cache：替身不做，只接受调用
        public RichTextConfigBuild type(RichType richType) {
            return this;
        }

        // 图片宽度超出时缩到控件宽
        public RichTextConfigBuild autoFix(boolean autoFix) {
            config.autoFix = autoFix;
            return this;
        }

        public RichTextConfigBuild autoPlay(boolean autoPlay) {
            return this;
        }

        public RichTextConfigBuild showBorder(boolean showBorder) {
            return this;
        }

        public RichTextConfigBuild borderColor(int color) {
            return this;
        }

        public RichTextConfigBuild borderSize(float size) {
            return this;
        }

        public RichTextConfigBuild borderRadius(float radius) {
            return this;
        }

        public RichTextConfigBuild scaleType(ImageHolder.ScaleType scaleType) {
            return this;
        }

        public RichTextConfigBuild fix(ImageFixCallback callback) {
            config.imageFixCallback = callback;
            return this;
        }

        // 不显示图片
        public RichTextConfigBuild noImage(boolean noImage) {
            config.noImage = noImage;
            return this;
        }

        public RichTextConfigBuild resetSize(boolean resetSize) {
            return this;
        }

        // 链接可点
        public RichTextConfigBuild clickable(boolean clickable) {
            config.clickable = clickable;
            return this;
        }

        // 绑定 tag，供 RichText.clear(tag)
        public RichTextConfigBuild bind(Object tag) {
            config.tag = tag;
            return this;
        }

        public RichTextConfigBuild imageGetter(ImageGetter imageGetter) {
            config.imageGetter = imageGetter;
            return this;
        }

        public RichTextConfigBuild cache(CacheType cacheType) {
            return this;
        }

        /**
         * Returns nothing, whereas the library's into returns the RichText it creates.
         */
        public void into(TextView textView) {
            RichText.into(config, textView);
        }
    }
}

// 替身(stand-in)：代替 RichText 库 (com.zzhoujay.richtext) 的 ImageHolder
package com.zzhoujay.richtext;

public class ImageHolder {
    public final String source;

    public ImageHolder(String source) {
        this.source = source;
    }

    public enum ScaleType {
        fit_center
    }

    // Integer.MAX_VALUE 宽度铺满，Integer.MIN_VALUE 高度按比例
    public static class SizeHolder {
        public int width;
        public int height;

        public SizeHolder(int width, int height) {
            setSize(width, height);
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}

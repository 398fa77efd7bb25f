// 替身(stand-in)：代替 RichText 库 (com.zzhoujay.richtext) 的 ImageHolder，混淆名照调用方保留
package d.w.b;

public class b_2 {
    public final String source;

    public b_2(String source) {
        this.source = source;
    }

    // ScaleType
    public enum a_2 {
        fit_center
    }

    // SizeHolder：Integer.MAX_VALUE 宽度铺满，Integer.MIN_VALUE 高度按比例
    public static class b_3 {
        public int width;
        public int height;

        public b_3(int width, int height) {
            a(width, height);
        }

        // setSize
        public void a(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}

// 替身(stand-in)：代替 RichText 库 (com.zzhoujay.richtext) 的 ImageFixCallback，混淆名照调用方保留
package d.w.b.j;

import d.w.b.b_2;

public interface e_2 {
    // onInit
    void a(b_2 holder);

    // onLoading
    void b(b_2 holder);

    // onSizeReady
    void a(b_2 holder, int imageWidth, int imageHeight, b_2.b_3 sizeHolder);

    // onImageReady
    void a(b_2 holder, int width, int height);

    // onFailure
    void a(b_2 holder, Exception e);
}

// 替身(stand-in)：代替 RichText 库 (com.zzhoujay.richtext) 的 ImageLoadNotify，混淆名照调用方保留
package d.w.b.j;

public interface g_2 {
    // done
    void a(Object from);
}

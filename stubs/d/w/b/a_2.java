// 替身(stand-in)：代替 RichText 库 (com.zzhoujay.richtext) 的 CacheType，混淆名照调用方保留
package d.w.b;

public enum a_2 {
    all
}

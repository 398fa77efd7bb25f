// 替身(stand-in)：代替 RichText 库 (com.zzhoujay.richtext) 的 CacheType
package com.zzhoujay.richtext;

public enum CacheType {
    all
}

// 替身(stand-in)：代替 RichText 库 (com.zzhoujay.richtext) 的 RichType
package com.zzhoujay.richtext;

public enum RichType {
    html
}

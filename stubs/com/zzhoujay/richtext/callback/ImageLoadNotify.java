// 替身(stand-in)：代替 RichText 库 (com.zzhoujay.richtext) 的 ImageLoadNotify
package com.zzhoujay.richtext.callback;

public interface ImageLoadNotify {
    void done(Object from);
}

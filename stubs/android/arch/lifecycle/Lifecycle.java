// 替身(stand-in)：android.arch.lifecycle（Google Maven 才有）的类型，只为让支持库的 FragmentActivity 能被加载（SmartRefreshLayout 的 ClassicsHeader 对它做 instanceof）；应用不创建它
package android.arch.lifecycle;
/**
 * No observer methods or Event enum, unlike the library's Lifecycle.
 */
public abstract class Lifecycle { public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED } }

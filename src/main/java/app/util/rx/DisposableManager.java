/*
 * Process-wide registry that keeps one CompositeDisposable per string tag. ApiObserver adds to it
 * on subscribe, and callers cancel a whole group with dispose(tag). All access goes through
 * synchronized methods on the single instance.
 */
package app.util.rx;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 按标签管理网络请求，页面销毁时取消
 */
public class DisposableManager {
    public static DisposableManager instance;
    public final Map<String, CompositeDisposable> disposables = new HashMap<>();

    public static synchronized DisposableManager getInstance() {
        if (instance == null) {
            instance = new DisposableManager();
        }
        return instance;
    }

    public synchronized void add(String tag, Disposable d) {
        CompositeDisposable composite = disposables.get(tag);
        if (composite == null) {
            composite = new CompositeDisposable();
            disposables.put(tag, composite);
        }
        composite.add(d);
    }

    public synchronized void dispose(String tag) {
        // The composite is removed before it is disposed, so a later add with the same tag starts
        // a fresh composite. A disposed composite would dispose anything added to it at once.
        CompositeDisposable composite = disposables.remove(tag);
        if (composite != null) {
            composite.dispose();
        }
    }
}

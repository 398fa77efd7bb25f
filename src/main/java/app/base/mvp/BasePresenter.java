/*
 * Holds the page a presenter reports to. attachView sets it and detachView clears it to null.
 */
package app.base.mvp;

/**
 * Presenter基类，持有页面
 */
public class BasePresenter<V> {
    public V view;

    public void attachView(V v) {
        view = v;
    }

    public void detachView() {
        view = null;
    }
}

/*
 * Common Activity base that sets up the layout, ButterKnife view binding, an optional presenter,
 * the global activity list and a loading dialog created on demand. onCreate works in a fixed
 * order: set the layout, bind views, create and attach the presenter, register with AppManager,
 * then call initView. Because of that order, subclasses can use bound views and the presenter
 * inside initView. onDestroy cancels tagged requests, detaches the presenter, closes the dialog,
 * unbinds views, unregisters, and finally calls recycle.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.base.mvp.BasePresenter;
import app.support.manager.AppManager;
import app.util.rx.DisposableManager;
import app.widget.dialog.LoadingDialog;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends FragmentActivity implements View.OnClickListener {
    public P presenter;
    public Unbinder unbinder;
    public LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * Returns null by default, which means no presenter. Subclasses override this to supply one,
     * and onCreate attaches it to this activity.
     */
    public P createPresenter() {
        return null;
    }

    //页面销毁时取消的请求标签
    public ArrayList<String> getRequestTags() {
        // An empty list means no requests are cancelled when the page is destroyed.
        return new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        AppManager.addActivity(this);
        initView();
    }

    public void showDialog() {
        // The dialog is created on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
    }

    //释放资源，子类按需覆写
    public void recycle() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ArrayList<String> tags = getRequestTags();
        if (tags != null) {
            for (String tag : tags) {
                // Disposes whatever the shared DisposableManager holds under each tag the page
                // reports.
                DisposableManager.getInstance().dispose(tag);
            }
        }
        if (presenter != null) {
            presenter.detachView();
        }
        dismissDialog();
        unbinder.unbind();
        AppManager.removeActivity(this);
        recycle();
    }
}

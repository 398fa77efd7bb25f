/*
 * Common Fragment base that follows the activity base. It keeps the host Activity from onAttach,
 * inflates the layout, binds views with ButterKnife, then creates and attaches an optional
 * presenter. After that it calls initView and then initData. onDestroyView closes the dialog and
 * releases the ButterKnife binding. Tagged requests are cancelled and the presenter detached only
 * in onDestroy. Each call to onCreateView creates a new presenter through createPresenter.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.base.mvp.BasePresenter;
import app.util.rx.DisposableManager;
import app.widget.dialog.LoadingDialog;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements View.OnClickListener {
    /**
     * Host activity captured in onAttach. It is used as the context for the loading dialog, and
     * presenters read it as view.activity for their observers.
     */
    public Activity activity;
    public P presenter;
    public Unbinder unbinder;
    public LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public P createPresenter() {
        return null;
    }

    //加载数据，在initView之后调用
    public void initData() {
    }

    //页面销毁时取消的请求标签
    public ArrayList<String> getRequestTags() {
        return new ArrayList<>();
    }

    //未读消息更新（MainActivity收到广播时调用）
    public void onMessageUpdate(boolean isServerCall) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the context passed to onAttach is an Activity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // initData runs after initView, so data loading can rely on views prepared there.
        initView(view);
        initData();
        return view;
    }

    public void showDialog() {
        if (loadingDialog == null) {
            // Uses the activity captured in onAttach as the dialog's context.
            loadingDialog = new LoadingDialog(activity);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialog();
        // Bindings are released together with the view; if the view is recreated, onCreateView
        // binds the new one.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArrayList<String> tags = getRequestTags();
        if (tags != null) {
            for (String tag : tags) {
                DisposableManager.getInstance().dispose(tag);
            }
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }
}

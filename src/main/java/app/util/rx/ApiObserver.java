/*
 * Base RxJava observer for API calls. onSubscribe files each subscription under the page tag in
 * DisposableManager, so the page can cancel it by that tag. isSuccess turns a response code into a
 * go/no-go answer with user feedback, and onError shows a generic network toast. Subclasses supply
 * onNext and check isSuccess first.
 */
package app.util.rx;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.miritra.jimeihui.R;

import app.util.LogoutHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Presenter的请求回调：按页面标签登记请求，统一处理返回码和网络错误
 */
public abstract class ApiObserver<T> implements Observer<T> {
    public final String tag;
    public final Activity activity;

    public ApiObserver(String tag, Activity activity) {
        this.tag = tag;
        this.activity = activity;
    }

    /**
     * 200 返回 true；999 登录失效，退出登录；其他提示 message
     */
    public boolean isSuccess(int code, String message) {
        if (code == 200) {
            return true;
        }
        ToastUtils.showShort(message);
        // The server message is toasted before the 999 check, so the user sees it before
        // LogoutHelper runs with the stored activity.
        if (code == 999) {
            LogoutHelper.logout(activity);
        }
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableManager.getInstance().add(tag, d);
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShort(R.string.network_error);
    }

    @Override
    public void onComplete() {
    }
}

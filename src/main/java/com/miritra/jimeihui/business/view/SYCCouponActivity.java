/*
 * Screen where the user types a coupon code and claims it from the server. Tapping the receive
 * button trims the input and, if anything is left, calls requestCoupon. That method sends the
 * current chat account and the code to the "imCoupon/receive/coupon" endpoint on an IO thread and
 * handles the reply on the main thread. A 200 reply shows a loading dialog, and four seconds later
 * a Runnable on the shared handler sends a chat text with the amount and code, posts a
 * CouponReceivedEvent and closes the screen. recycle removes every pending callback from that
 * handler.
 */
package com.miritra.jimeihui.business.view;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.CouponEntity;
import com.netease.nim.uikit.api.NimUIKit;

import com.blankj.utilcode.util.ToastUtils;
import app.config.AppConfig;
import app.base.BaseActivity;
import app.base.mvp.BasePresenter;
import app.network.ApiService;
import app.util.RetrofitClient;
import app.util.event.CouponReceivedEvent;
import app.util.rx.DisposableManager;
import app.widget.dialog.LoadingDialog;
import app.core.chat.helper.ChatMessageHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;

public class SYCCouponActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.edtCoupon)
    public EditText edtCoupon;
    /**
     * Shared by the delayed success Runnable in requestCoupon and by recycle, which is the only
     * place its queue is cleared.
     */
    public final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        AndroidBarUtils.setBarDarkMode(this, true);

        actionBar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(Color.BLACK);

        ivLeft.setImageResource(R.mipmap.ic_back_black);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("优惠券");
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        // Must equal the key passed to DisposableManager.add in onSubscribe below, or this
        // request's subscription is registered under a tag this screen does not report.
        return new ArrayList<>(Collections.singletonList("COUPON_ACTIVITY_RECEIVE_COUPON"));
    }

    @Override
    public void recycle() {
        // A null token removes every pending callback and message, including the four-second
        // Runnable queued after a successful claim.
        handler.removeCallbacksAndMessages(null);
    }


    @OnClick({R.id.iv_left, R.id.btnReceive})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.btnReceive:
                // Trimmed first, so input of only spaces counts as empty and shows the prompt
                // toast instead of sending a request.
                String coupon = edtCoupon.getText().toString().trim();
                if (TextUtils.isEmpty(coupon)) {
                    ToastUtils.showShort("请输入优惠券码");
                } else {
                    requestCoupon(coupon);
                }
                break;
        }
    }

    public final void requestCoupon(String coupon) {
        // The signed-in NIM account id is sent as the user name for the claim.
        String userName = NimUIKit.getAccount();

        // A new ApiService proxy is created from the shared Retrofit instance on every claim.
        ApiService service = RetrofitClient.getInstance().getRetrofit().create(ApiService.class);

        // The full URL is built from the configured base URL at call time and passed to
        // receiveCoupon along with the user and code.
        String API_URL = AppConfig.getInstance().baseUrl + "imCoupon/receive/coupon";
        Observable<CouponEntity> receiveCoupon = service.receiveCoupon(API_URL, userName, coupon);
        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // the toast, dialog and handler calls below run on the UI thread.
        receiveCoupon.subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(new Observer<CouponEntity>() {
                 @Override
                 public void onSubscribe(Disposable d) {
                     // Registered under the same tag that getRequestTags returns.
                     DisposableManager.getInstance().add("COUPON_ACTIVITY_RECEIVE_COUPON", d);
                 }

                 @Override
                 public void onNext(CouponEntity entity) {
                     int code = entity.getCode();
                     // Only code 200 counts as success. Any other code, for example 500, toasts
                     // the server's message and leaves the screen open so the user can retry.
                     if (code == 200) {
                         final LoadingDialog dialog = new LoadingDialog(SYCCouponActivity.this);
                         dialog.show();
                         // Keep the dialog up for a moment, then send the coupon message and close
                         handler.postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                 dialog.dismiss();
                                 // With money 50 and encode "ABC", the text ends in
                                 // "已领取50元优惠券，优惠券码:ABC".
                                 String couponContent = "老师您好，我已领取" + entity.getData().getMoney() + "元优惠券，优惠券码:" + entity.getData().getEncode();
                                 ChatMessageHelper.sendTextMessage(SYCCouponActivity.this, true, couponContent);
                                 // The event is posted before finish, so subscribers hear of the
                                 // claim while this screen is still closing.
                                 EventBus.getDefault().post(new CouponReceivedEvent());
                                 finish();
                             }
                         }, 4000);
                     } else {
                         ToastUtils.showShort(entity.getMessage());
                     }
                 }

                 @Override
                 public void onError(Throwable e) {
                     // Transport and parse failures both end here. They show the generic network
                     // error and keep the screen open.
                     ToastUtils.showLong(getString(R.string.network_error));
                 }

                 @Override
                 public void onComplete() {

                 }
             });
    }
}

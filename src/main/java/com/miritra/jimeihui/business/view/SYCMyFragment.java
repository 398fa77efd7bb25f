/*
 * Runs the profile tab. It shows user and complaint-phone details parsed from cached JSON in
 * preferences, a two-column grid of tool links fetched from the server, and a set of entries that
 * open other screens. initView builds the grid and does the first load, and each pull to refresh
 * repeats both the cache read and the tool request. The phone editor and the image picker report
 * back through onActivityResult: the first updates the phone label and the second starts an avatar
 * upload. Attaching to a context that does not implement OnFragmentInteractionListener throws.
 */
package com.miritra.jimeihui.business.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.ConfigEntity;
import com.miritra.jimeihui.network.entity.StringEntity;
import com.miritra.jimeihui.network.entity.ToolsEntity;
import com.miritra.jimeihui.network.entity.UserEntity;
import com.miritra.jimeihui.view.ObservableScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.adapter.ToolsAdapter;
import app.api.ToolsApi;
import app.base.BaseFragment;
import app.config.AppConfig;
import app.core.chat.helper.ChatMessageHelper;
import app.dialog.DialogHelper;
import app.util.ApiService;
import app.util.LogoutHelper;
import app.util.PrefsHelper;
import app.util.rx.ApiObserver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 我的
 * 1.用户信息、店铺、版本（本地 USER_INFO）
 * 2.素材订单入口
 * 3.工具菜单
 */
public class SYCMyFragment extends BaseFragment {
    /**
     * Request codes that let onActivityResult tell the phone editor's result from the image
     * picker's.
     */
    public static final int REQUEST_PHONE = 1;
    public static final int REQUEST_AVATAR = 2;

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.iv_right1)
    public ImageView ivRight1;
    @BindView(R.id.riv_avatar)
    public RoundedImageView rivAvatar;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_complaint_phone)
    public TextView tvComplaintPhone;
    @BindView(R.id.tv_store_status)
    public TextView tvStoreStatus;
    @BindView(R.id.tv_version_type)
    public TextView tvVersionType;
    @BindView(R.id.rv_menus)
    public RecyclerView rvMenus;
    @BindView(R.id.tv_coupon)
    public TextView tvCoupon;
    @BindView(R.id.clayoutCoupon)
    public ConstraintLayout clayoutCoupon;
    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.ll_upgrade)
    public LinearLayout llUpgrade;
    @BindView(R.id.navBg)
    public View navBg;
    @BindView(R.id.swipe_target)
    public ObservableScrollView swipeTarget;
    @BindView(R.id.llTool)
    public LinearLayout llTool;
    @BindView(R.id.clEarnings)
    public ConstraintLayout clEarnings;
    @BindView(R.id.tvBalance)
    public TextView tvBalance;

    /**
     * Last profile parsed from USER_INFO. It stays null while that cache is empty, and the shop
     * entry checks for that.
     */
    public UserEntity.UserBean user;
    /**
     * Backing list handed to toolsAdapter. It is changed in place and then notifyDataSetChanged is
     * called, so it must stay the same instance.
     */
    public List<ToolsEntity.ToolsBean> toolList = new ArrayList<>();
    public ToolsAdapter toolsAdapter;

    public static SYCMyFragment newInstance() {
        return new SYCMyFragment();
    }

    /**
     * Has no methods, but onAttach requires the host to implement it.
     */
    public interface OnFragmentInteractionListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        // The same string is the tag on the ApiObserver in loadTools, so the two must change
        // together.
        ArrayList<String> tags = new ArrayList<>();
        tags.add("MY_FRAGMENT_GET_TOOLS");
        return tags;
    }

    @Override
    public void initView(View view) {
        AndroidBarUtils.setBarPaddingTop(activity, actionBar);
        tvTitle.setText("我的");
        ivLeft.setVisibility(View.GONE);

        //工具菜单，点击打开工具页面
        toolsAdapter = new ToolsAdapter(R.layout.item_tools, toolList);
        // position indexes toolList directly because the adapter shows that same list.
        toolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                ToolsEntity.ToolsBean tool = toolList.get(position);
                startActivity(new Intent(activity, SYCWebViewActivity.class)
                        .putExtra("url", tool.ToolUrl)
                        .putExtra("title", tool.ToolName));
            }
        });
        // Two columns of tool entries.
        rvMenus.setLayoutManager(new GridLayoutManager(activity, 2));
        // The grid sits inside the page's ObservableScrollView, so its own nested scrolling is
        // turned off and the outer view scrolls it.
        rvMenus.setNestedScrollingEnabled(false);
        rvMenus.setAdapter(toolsAdapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only the tool request ends the refresh animation, in both onNext and onError;
                // the cache read is synchronous.
                showUserInfo();
                loadTools();
            }
        });

        showUserInfo();
        loadTools();
    }

    /**
     * 用户信息、店铺、版本和投诉电话
     */
    public void showUserInfo() {
        // An empty default means no cached user, and in that case the labels and avatar keep
        // whatever they showed before.
        String strUser = PrefsHelper.getString("USER_INFO", "");
        if (!TextUtils.isEmpty(strUser)) {
            user = new Gson().fromJson(strUser, UserEntity.UserBean.class);
            tvPhone.setText(user.getTelephone());
            tvStoreStatus.setText(user.getStoreStatus());
            tvVersionType.setText(user.getVerStaName());
            Glide.with(activity)
                    .load(AppConfig.getInstance().imageBaseUrl + user.getAvatar())
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .into(rivAvatar);
        }
        String strConfigInfo = PrefsHelper.getString("CONFIG_INFO", "");
        if (!TextUtils.isEmpty(strConfigInfo)) {
            ConfigEntity.ConfigListBean config = new Gson().fromJson(strConfigInfo, ConfigEntity.ConfigListBean.class);
            // The complaint label is set only when the config holds a ServePhoneOne entry.
            // Otherwise the ll_complaint entry dials whatever text the label already has.
            if (config.getServePhoneOne() != null) {
                tvComplaintPhone.setText(config.getServePhoneOne().getDictionaryValue());
            }
        }
    }

    public void loadTools() {
        new ToolsApi().queryTools(new ApiObserver<ToolsEntity>("MY_FRAGMENT_GET_TOOLS", activity) {
            @Override
            public void onNext(ToolsEntity entity) {
                // The spinner stops before the success check, so it also stops when the server
                // reports a failure.
                swipeToLoadLayout.finishRefresh();
                // The old tools are cleared only on success; a failed response leaves the previous
                // grid in place.
                if (isSuccess(entity.code, entity.message)) {
                    toolList.clear();
                    if (entity.getBody() != null) {
                        toolList.addAll(entity.getBody());
                    }
                    toolsAdapter.notifyDataSetChanged();
                    // The whole tool section is hidden when the server returns no tools or a null
                    // body.
                    llTool.setVisibility(toolList.size() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The super call runs first and the spinner is stopped after it, the same as in
                // onNext.
                swipeToLoadLayout.finishRefresh();
            }
        });
    }

    /**
     * One handler serves every listed id, and the switch picks the action by the tapped view's id.
     */
    @OnClick({R.id.iv_left, R.id.iv_right, R.id.iv_right1, R.id.riv_avatar, R.id.tv_phone, R.id.ll_upgrade,
            R.id.llCoupon, R.id.ll_about_us, R.id.ll_my_shop, R.id.ll_tools_box, R.id.ll_bind, R.id.ll_complaint,
            R.id.tv_btn_contact_us, R.id.tv_btn_logout, R.id.tvDownload, R.id.tvPublish, R.id.tvFinish,
            R.id.tvOverrule, R.id.tvAll, R.id.imgWithdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                //消息
                startActivity(new Intent(activity, SYCMessageActivity.class));
                break;
            case R.id.iv_right1:
            case R.id.tv_btn_contact_us:
                //联系客服
                ChatMessageHelper.startChat(activity);
                break;
            case R.id.riv_avatar:
                //选择头像
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_AVATAR);
                break;
            case R.id.tv_phone:
                // The editor opens with the current label text, and the edited value returns as
                // EXTRA_KEY_RESULT_VALUE.
                startActivityForResult(new Intent(activity, SYCEditTextActivity.class)
                        .putExtra("EXTRA_KEY_TITLE", "手机号")
                        .putExtra("EXTRA_KEY_VALUE", tvPhone.getText().toString()), REQUEST_PHONE);
                break;
            case R.id.ll_upgrade:
                //升级：支付宝付款
                startActivity(new Intent(activity, SYCAliPayActivity.class));
                break;
            case R.id.llCoupon:
                startActivity(new Intent(activity, SYCCouponActivity.class));
                break;
            case R.id.ll_about_us:
                // No url extra is passed, so the web screen renders content as HTML, for example
                // the app name and version separated by a space.
                startActivity(new Intent(activity, SYCWebViewActivity.class)
                        .putExtra("title", "关于我们")
                        .putExtra("content", AppUtils.getAppName() + " " + AppUtils.getAppVersionName()));
                break;
            case R.id.ll_my_shop:
                // Does nothing if no profile is cached or the profile has no store URL.
                if (user != null && !TextUtils.isEmpty(user.getStoreUrl())) {
                    startActivity(new Intent(activity, SYCWebViewActivity.class)
                            .putExtra("url", user.getStoreUrl())
                            .putExtra("title", "我的店铺"));
                }
                break;
            case R.id.ll_tools_box:
                startActivity(new Intent(activity, SYCAppListActivity.class));
                break;
            case R.id.ll_bind:
                startActivity(new Intent(activity, SYCBindTiktokActivity.class));
                break;
            case R.id.ll_complaint:
                //拨打投诉电话
                PhoneUtils.dial(tvComplaintPhone.getText().toString());
                break;
            case R.id.tv_btn_logout:
                LogoutHelper.logout(activity);
                break;
            case R.id.tvAll:
                startActivity(new Intent(activity, SYCOrderActivity.class));
                break;
            case R.id.tvDownload:
                // Each status button opens the order list with a fixed orderType from 1 to 4.
                // tvAll opens it with no orderType.
                openOrders(1);
                break;
            case R.id.tvPublish:
                openOrders(2);
                break;
            case R.id.tvFinish:
                openOrders(3);
                break;
            case R.id.tvOverrule:
                openOrders(4);
                break;
            case R.id.imgWithdraw:
                DialogHelper.showServiceDialogWithMessage(activity, "提现请联系客服");
                break;
        }
    }

    /**
     * 按状态打开素材订单
     */
    public void openOrders(int orderType) {
        // The status is passed as the int extra orderType.
        startActivity(new Intent(activity, SYCOrderActivity.class).putExtra("orderType", orderType));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or edit, or a result with no data, is ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PHONE) {
            // Only the label is updated; nothing is saved or sent from here.
            tvPhone.setText(data.getStringExtra("EXTRA_KEY_RESULT_VALUE"));
        } else if (requestCode == REQUEST_AVATAR) {
            // Converts the picker's content Uri to a File before uploading it.
            uploadAvatar(UriUtils.uri2File(data.getData()));
        }
    }

    /**
     * 上传头像，成功后显示新头像
     */
    public void uploadAvatar(final File avatarFile) {
        // The user id comes from preferences, with 0 when none is stored.
        ApiService.uploadAvatar(PrefsHelper.getInt("USER_ID", 0), avatarFile, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShort(R.string.network_error);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This callback runs off the main thread. Parsing happens here, and view work
                // moves to the UI thread through runOnUiThread.
                final StringEntity entity = new Gson().fromJson(response.body().string(), StringEntity.class);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(entity.message);
                        // On code 200 the local file is shown at once, with no refetch from the
                        // server. Code 999 logs out, and any other code only shows the message.
                        if (entity.code == 200) {
                            Glide.with(activity).load(avatarFile).into(rivAvatar);
                        } else if (entity.code == 999) {
                            LogoutHelper.logout(activity);
                        }
                    }
                });
            }
        });
    }
}

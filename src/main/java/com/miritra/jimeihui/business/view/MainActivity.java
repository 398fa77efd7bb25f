package com.miritra.jimeihui.business.view;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.udesk.AndroidBarUtils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.ConfigEntity;
import com.miritra.jimeihui.network.entity.UserEntity;
import com.miritra.jimeihui.service.MessageService;
import com.miritra.jimeihui.view.DragFloatActionButton;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;

import app.core.chat.helper.ChatMessageHelper;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.config.AppConfig;
import app.core.common.mvp.presenter.MainPresenter;
import app.util.PrefsHelper;
import app.util.WeChatMiniProgram;
import app.support.manager.AppManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity<MainPresenter> implements SYCHomeFragment.OnFragmentInteractionListener,
        SYCSourceFragment.OnFragmentInteractionListener, MessageCenter1Fragment.OnFragmentInteractionListener,
        SYCCourseFragment.OnFragmentInteractionListener, SYCMyFragment.OnFragmentInteractionListener, EasyPermissions.PermissionCallbacks, DragFloatActionButton.OnDragClickListener {

    @BindView(R.id.bottom_navigation_bar)
    public BottomNavigationBar bottomNavigationBar;


    @BindView(R.id.iv_btn_custom_service)
    public DragFloatActionButton iv_btn_custom_service;

    /*----------fragment table start----------*/
    public SYCHomeFragment homeFragment;

    public SYCSourceFragment sourceFragment;

    public MessageCenter1Fragment messageFragment;

    public SYCCourseFragment courseFragment;

    public SYCMyFragment myFragment;
    /*----------fragment table end----------*/


    public BaseFragment currentFragment;
    public int currentTabIndex;

    public List<BaseFragment> fragmentList;

    public MainActivity.MessageActionReceiver messageReceiver;
    public TextBadgeItem badgeItem;
    public boolean exitPending = false;
    public Intent serviceIntent;
    public String teachApkUrl;

    public void selectTab(int index) {
        bottomNavigationBar.selectTab(index);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }


    /**
     * 初始化布局
     */
    @Override
    public void initView() {
        //未登录：第一次打开去新用户引导，之后去登录
        if (!PrefsHelper.isLoggedIn()) {
            boolean isFirst = PrefsHelper.getBoolean("isFirst", true);
            PrefsHelper.putBoolean("isFirst", false);
            startActivity(new Intent(this, isFirst ? NewUserGuideActivity.class : SYCLoginActivity.class));
            finish();
            return;
        }
        AndroidBarUtils.setBarTranslucent(this);

        initBottomNavigation();
        selectTab(0);

        //启动服务
        serviceIntent = new Intent(this, MessageService.class);
        startService(serviceIntent);

        messageReceiver = new MessageActionReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("com.sample.action.UNCHECK_MESSAGE_ACTION"));
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("com.sample.action.CLEAR_UNCHECK_MESSAGE_ACTION"));

        iv_btn_custom_service.setOnClickListener(this);

        StatusBarHelper.init(this);

        String configInfo = PrefsHelper.getString("CONFIG_INFO", "");
        if (TextUtils.isEmpty(configInfo)) {
            presenter.requestConfig();
        }

        refreshUserState();

        if (JPushInterface.isNotificationEnabled(this) != 1) {
            EasyAlertDialogHelper.createOkCancelDiolag(this, "", "开启通知，第一时间收到最新推送",
                    "立即开启", "暂不开启", false,
                    new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doCancelAction() {

                        }

                        @Override
                        public void doOkAction() {
                            JPushInterface.goToAppNotificationSettings(MainActivity.this);
                        }
                    }).show();
        }
    }

    public void refreshUserState() {
        initConfig();

        String userInfo = PrefsHelper.getString("USER_INFO", "");
        if (!TextUtils.isEmpty(userInfo)) {
            Gson gson = new Gson();
            UserEntity.UserBean userBean = gson.fromJson(userInfo, UserEntity.UserBean.class);
            if (userBean.getVersionStatus() != 0) {
                iv_btn_custom_service.setVisibility(View.GONE);
                if (null != this.homeFragment) {
                    homeFragment.updateEntranceImages();
                }
                if (null != this.messageFragment) {
                    messageFragment.loadTeachCenterImage();
                }
            } else {
                iv_btn_custom_service.setVisibility(View.VISIBLE);
                if (null != this.homeFragment) {
                    homeFragment.updateEntranceImages();
                }
                if (null != this.messageFragment) {
                    messageFragment.loadTeachCenterImage();
                }
            }
        }
    }


    @SuppressLint("MissingPermission")
    public final void showCustomerServicePhone() {
        String configInfo = PrefsHelper.getString("CONFIG_INFO", "");
        if (TextUtils.isEmpty(configInfo)) {
            ToastUtils.showShort("未找到客服电话");
        } else {
            Gson gson = new Gson();
            ConfigEntity.ConfigListBean configListBean = gson.fromJson(configInfo, ConfigEntity.ConfigListBean.class);
            if (configListBean.getServePhoneOne() != null && !TextUtils.isEmpty(configListBean.getServePhoneOne().getDictionaryValue())) {
                PhoneUtils.call(configListBean.getServePhoneOne().getDictionaryValue());
            } else if (configListBean.getServePhoneTwo() != null && !TextUtils.isEmpty(configListBean.getServePhoneTwo().getDictionaryValue())) {
                PhoneUtils.call(configListBean.getServePhoneTwo().getDictionaryValue());
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
        }
        return false;
    }

    //退出APP
    public final void exitApp() {
        if (!exitPending) {
            exitPending = true;
            ToastUtils.showLong("再按一次退出程序");
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                    timer.cancel();
                }
            }, 2000);

        } else {
            AppManager.finishAllActivities();
            finish();
            System.exit(0);
        }
    }


    /*-------------------------service-----------------------------*/
    public class MessageActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isServerCall = false;
            switch (Objects.requireNonNull(intent.getAction())) {
                case "com.sample.action.UNCHECK_MESSAGE_ACTION":
                    //未读消息计数
                    bottomNavigationBar.post(new Runnable() {
                        @Override
                        public void run() {
                            badgeItem.setText(MessageService.getUncheckCount() + "");
                            badgeItem.show(false);
                        }
                    });
                    isServerCall = true;
                    break;
                case "com.sample.action.CLEAR_UNCHECK_MESSAGE_ACTION":
                    badgeItem.hide(false);
                    break;
            }
            for (BaseFragment fragment : fragmentList) {
                fragment.onMessageUpdate(isServerCall);
            }
        }
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> result = new ArrayList<>();
        result.add("MAIN_ACTIVITY_GET_AREA");
        return result;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        showCustomerServicePhone();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /*-------------------------tab-----------------------------*/

    public final void initBottomNavigation() {
        fragmentList = new ArrayList<>();

        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED).setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        badgeItem = new TextBadgeItem()
                .setTextColorResource(R.color.white).setBackgroundColorResource(R.color.red)
                .setGravity(Gravity.TOP | Gravity.END).setHideOnSelect(false).toggle(false);
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.mipmap.ic_nav_home, "首页").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.ic_nav_home_normal)))

                .addItem(new BottomNavigationItem(R.mipmap.ic_nav_goods, "素材库").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.ic_nav_goods_normal)))
                .addItem(new BottomNavigationItem(R.mipmap.ic_nav_msg, "消息").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.ic_nav_msg_normal)).setBadgeItem(badgeItem))

                .addItem(new BottomNavigationItem(R.mipmap.ic_nav_course, "课件").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.ic_nav_course_normal)))
                .addItem(new BottomNavigationItem(R.mipmap.ic_nav_my, "我的").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.ic_nav_my_normal)))

                .setFirstSelectedPosition(0)
                .initialise();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        fm.getFragments().clear();
        fragmentList.clear();

        transaction.commit();


        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                if (homeFragment != null) {
                    transaction.hide(homeFragment);
                }

                if (sourceFragment != null) {
                    transaction.hide(sourceFragment);
                }

                if (messageFragment != null) {
                    transaction.hide(messageFragment);
                }

                if (courseFragment != null) {
                    transaction.hide(courseFragment);
                }

                if (myFragment != null) {
                    transaction.hide(myFragment);
                }

                switch (position) {
                    case 0:
                        if (homeFragment == null) {
                            homeFragment = SYCHomeFragment.newInstance();

                            transaction.add(R.id.fl_container, homeFragment);

                            fragmentList.add(homeFragment);
                        } else {
                            transaction.show(homeFragment);
                            currentFragment = homeFragment;
                        }

                        AndroidBarUtils.setBarDarkMode(MainActivity.this, false);
                        break;

                    case 1:
                        if (sourceFragment == null) {
                            sourceFragment = SYCSourceFragment.newInstance();

                            transaction.add(R.id.fl_container, sourceFragment);

                            fragmentList.add(sourceFragment);
                        } else {
                            transaction.show(sourceFragment);
                            currentFragment = sourceFragment;
                            sourceFragment.refresh();
                        }

                        AndroidBarUtils.setBarDarkMode(MainActivity.this, false);
                        break;

                    case 2:
                        if (messageFragment == null) {
                            messageFragment = MessageCenter1Fragment.newInstance();

                            transaction.add(R.id.fl_container, messageFragment);

                            fragmentList.add(messageFragment);
                        } else {
                            transaction.show(messageFragment);
                            currentFragment = messageFragment;

                        }

                        AndroidBarUtils.setBarDarkMode(MainActivity.this, false);
                        break;

                    case 3:
                        if (courseFragment == null) {
                            courseFragment = SYCCourseFragment.newInstance();

                            transaction.add(R.id.fl_container, courseFragment);

                            fragmentList.add(courseFragment);
                        } else {
                            transaction.show(courseFragment);
                            currentFragment = courseFragment;
                        }

                        AndroidBarUtils.setBarDarkMode(MainActivity.this, true);
                        break;

                    case 4:
                        if (myFragment == null) {
                            myFragment = SYCMyFragment.newInstance();

                            transaction.add(R.id.fl_container, myFragment);

                            fragmentList.add(myFragment);
                        } else {
                            transaction.show(myFragment);
                            currentFragment = myFragment;
                        }

                        AndroidBarUtils.setBarDarkMode(MainActivity.this, false);
                        break;
                }

                currentTabIndex = position;

                transaction.commit();
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }

    public final void initConfig() {
        String configInfo = PrefsHelper.getString("CONFIG_INFO", "");
        if (TextUtils.isEmpty(configInfo)) {
            return;
        } else {
            Gson gson = new Gson();
            ConfigEntity.ConfigListBean configListBean = gson.fromJson(configInfo, ConfigEntity.ConfigListBean.class);
            Object src = R.mipmap.ic_custom_service;
            if (configListBean != null && configListBean.getServiceEntrance() != null) {
                src = AppConfig.getInstance().baseUrl + configListBean.getServiceEntrance().getIconUrl();
            }
            Glide.with(MainActivity.this).load(src).into(iv_btn_custom_service);

            if (configListBean != null && configListBean.getTeachApkUrl() != null) {
                teachApkUrl = configListBean.getTeachApkUrl().getDictionaryValue();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_btn_custom_service:
                ChatMessageHelper.startChat(this);
                break;
        }
    }

    public void jumpToTeachApp() {
        String configInfo = PrefsHelper.getString("CONFIG_INFO", "");
        if (TextUtils.isEmpty(configInfo)) {
            return;
        } else {
            Gson gson = new Gson();
            ConfigEntity.ConfigListBean configListBean = gson.fromJson(configInfo, ConfigEntity.ConfigListBean.class);
            if (configListBean.getIsCheck() == null) {
                return;
            }
            if (TextUtils.equals(configListBean.getIsCheck().getDictionaryValue(), "1")) {
                ChatMessageHelper.startChat(this);
                return;
            }
        }

        String userInfo = PrefsHelper.getString("USER_INFO", "");
        if (!TextUtils.isEmpty(userInfo)) {
            Gson gson = new Gson();
            UserEntity.UserBean userBean = gson.fromJson(userInfo, UserEntity.UserBean.class);
            if (userBean.getVersionStatus() != 0) {
                if (!AppUtils.isAppInstalled("com.fangtu.sycteach")) {//没有安装 就打开下载地址
                    if (teachApkUrl == null) {
                        ToastUtils.showShort("未获取到数据");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);//动作，查看
                    intent.setData(Uri.parse(teachApkUrl));//设置地址
                    startActivity(intent);
                } else {
                    AppUtils.launchApp("com.fangtu.sycteach");
                }
            } else {
                WeChatMiniProgram.openCustomerService(this);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        }
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
    }

}

/*
 * Message tab fragment. initView sets up the action bar and a three-row entry list, then starts
 * one module-image request. The response fills imageMap by module code, and loadTeachCenterImage
 * picks the teaching-center picture from it using the stored user's version status. The first
 * row's unread count comes from MessageService and is redrawn on onMessageUpdate. The image
 * buttons switch MainActivity tabs or open other screens.
 */
package com.miritra.jimeihui.business.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.ImageEntity;
import com.miritra.jimeihui.network.entity.UserEntity;
import com.miritra.jimeihui.service.MessageService;

import app.api.HomeApi;
import app.base.BaseFragment;
import app.config.AppConfig;
import app.core.chat.helper.ChatMessageHelper;
import app.util.PrefsHelper;
import app.util.rx.ApiObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 消息中心
 * 1.教学中心入口图（按用户版本显示）
 * 2.通知消息、聊天记录、在线客服入口，通知显示未读数量
 */
public class MessageCenter1Fragment extends BaseFragment {
    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.ivTeachCenter)
    public ImageView ivTeachCenter;
    @BindView(R.id.ivMatter)
    public ImageView ivMatter;
    @BindView(R.id.ivSketch)
    public ImageView ivSketch;
    @BindView(R.id.ivMessage)
    public ImageView ivMessage;
    @BindView(R.id.ivEducateCenter)
    public ImageView ivEducateCenter;

    /**
     * The rows are fixed strings, and each row's position decides both its badge and its click
     * target.
     */
    public BaseQuickAdapter<String, BaseViewHolder> entryAdapter;

    /**
     * 模板图片，按位置编码存放
     */
    public Map<String, ImageEntity.ImageDataEntity> imageMap = new HashMap<>();

    public static MessageCenter1Fragment newInstance() {
        return new MessageCenter1Fragment();
    }

    public interface OnFragmentInteractionListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the empty marker interface; attaching to any other context
        // throws at once.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_center;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        // This is the same tag the image request's observer registers under below.
        tags.add("MESSAGE_FRAGMENT_GET_IMAGES");
        return tags;
    }

    @Override
    public void initView(View view) {
        AndroidBarUtils.setBarPaddingTop(activity, actionBar);
        tvTitle.setText("消息");
        ivLeft.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);

        //第一项为通知消息，显示未读数量
        entryAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_message_entry, Arrays.asList("通知消息", "聊天记录", "在线客服")) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Only row 0 gets a count. For example, 3 unread messages show "3" with the badge
                // visible, while 0 hides it. Rows 1 and 2 always use 0 and stay hidden.
                int count = helper.getAdapterPosition() == 0 ? MessageService.getUncheckCount() : 0;
                helper.setText(R.id.tvEntryName, item);
                helper.setText(R.id.tvEntryCount, count + "");
                helper.setGone(R.id.tvEntryCount, count > 0);
            }
        };
        entryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // Position 0 opens notifications, 1 opens the chat history, and any other position
                // starts the online service chat.
                if (position == 0) {
                    startActivity(new Intent(activity, SYCMessageActivity.class));
                } else if (position == 1) {
                    startActivity(new Intent(activity, SYCAllMessageActivity.class));
                } else {
                    ChatMessageHelper.startChat(activity);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(entryAdapter);

        // Images come from module "sy". The teaching-center image is tried only after this
        // response has filled the map.
        new HomeApi().queryModuleImages("sy", new ApiObserver<ImageEntity>("MESSAGE_FRAGMENT_GET_IMAGES", activity) {
            @Override
            public void onNext(ImageEntity entity) {
                if (isSuccess(entity.code, entity.message) && entity.getBody() != null) {
                    for (ImageEntity.ImageDataEntity image : entity.getBody()) {
                        imageMap.put(image.getMoudelCode(), image);
                    }
                    loadTeachCenterImage();
                }
            }
        });
    }

    /**
     * 教学中心入口图片，按用户版本区分
     */
    public void loadTeachCenterImage() {
        String strUser = PrefsHelper.getString("USER_INFO", "");
        // With no stored user there is no version to choose by, so the image stays as the layout
        // set it.
        if (TextUtils.isEmpty(strUser)) {
            return;
        }
        UserEntity.UserBean user = new Gson().fromJson(strUser, UserEntity.UserBean.class);
        // Version status 0 picks code sy-xxzx and any other value picks sy-xxzx-change; a code
        // absent from the response leaves the image unchanged.
        String code = user.getVersionStatus() == 0 ? "sy-xxzx" : "sy-xxzx-change";
        if (imageMap.containsKey(code)) {
            // The image path is appended to baseUrl directly; ic_empty shows while loading and on
            // failure.
            Glide.with(activity)
                    .load(AppConfig.getInstance().baseUrl + imageMap.get(code).getImgPath())
                    .placeholder(R.mipmap.ic_empty)
                    .error(R.mipmap.ic_empty)
                    .into(ivTeachCenter);
        }
    }

    /**
     * 未读数量由消息服务统计，收到广播后刷新（页面可能还未创建）
     */
    @Override
    public void onMessageUpdate(boolean isServerCall) {
        // The null check covers updates that arrive before initView has built the adapter;
        // redrawing the rows re-reads the unread count.
        if (entryAdapter != null) {
            entryAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ivTeachCenter, R.id.ivMatter, R.id.ivSketch, R.id.ivMessage, R.id.ivEducateCenter})
    @Override
    public void onClick(View view) {
        // The casts require the host to be a MainActivity; 1 and 3 are tab positions passed to
        // selectTab.
        switch (view.getId()) {
            case R.id.ivTeachCenter:
                //教学中心
                ((MainActivity) activity).jumpToTeachApp();
                break;
            case R.id.ivMatter:
                //素材库
                ((MainActivity) activity).selectTab(1);
                break;
            case R.id.ivSketch:
                //我的素材
                startActivity(new Intent(activity, SYCOrderActivity.class));
                break;
            case R.id.ivMessage:
                //通知消息
                startActivity(new Intent(activity, SYCMessageActivity.class));
                break;
            case R.id.ivEducateCenter:
                //课件
                ((MainActivity) activity).selectTab(3);
                break;
        }
    }
}

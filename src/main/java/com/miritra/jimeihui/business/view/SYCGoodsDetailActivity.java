/*
 * Drives a goods detail screen. `initView` reads the goods id from the launching intent, sizes and
 * configures the image banner, and asks the presenter for the detail, the first comment page and
 * the colour options. The public methods `showGoodsDetail`, `showColors` and `showComments` each
 * fill their own views from their own data and read none of the others' results. Cached JSON for
 * config and user info in preferences decides whether the service icon shows. It also decides
 * whether the price, service and download buttons open an approval dialog or go ahead. State
 * shared between calls is the banner URL list, the usage instructions text, the goods id and a
 * once-per-panel notice flag.
 */
package com.miritra.jimeihui.business.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.ColorEntity;
import com.miritra.jimeihui.network.entity.ConfigEntity;
import com.miritra.jimeihui.network.entity.GoodsBean;
import com.miritra.jimeihui.network.entity.GoodsCommentEntity;
import com.miritra.jimeihui.network.entity.UserEntity;
import com.miritra.jimeihui.view.AmountView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import app.base.BaseActivity;
import app.config.AppConfig;
import app.presenter.GoodsDetailPresenter;
import app.dialog.DialogHelper;
import app.util.DateUtils;
import app.util.PrefsHelper;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.RichType;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.ImageGetter;
import com.zzhoujay.richtext.callback.ImageLoadNotify;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class SYCGoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements ImageGetter {
    @BindView(R.id.mBanner)
    public Banner mBanner;
    @BindView(R.id.labelsView)
    public LabelsView labelsView;
    @BindView(R.id.ivService)
    public ImageView ivService;
    @BindView(R.id.tvGoodsMoney)
    public TextView tvGoodsMoney;//价格
    @BindView(R.id.tvGoodsName)
    public TextView tvGoodsName;//名称
    @BindView(R.id.rl_price)
    public RelativeLayout rlPrice;
    @BindView(R.id.tvSaltPrice)
    public TextView tvSaltPrice;//市场价
    @BindView(R.id.tv_tag_self)
    public TextView tvTagSelf;//自营标签
    @BindView(R.id.tv_tag_new)
    public TextView tvTagNew;//新品标签
    @BindView(R.id.tv_tag_free_shipping)
    public TextView tvTagFreeShipping;//包邮标签
    @BindView(R.id.tv_tag_hot)
    public TextView tvTagHot;//热销标签
    @BindView(R.id.tv_tag_once_piece_shipping)
    public TextView tvTagOncePieceShipping;//一件代发标签
    @BindView(R.id.tvStock)
    public TextView tvStock;//库存
    @BindView(R.id.rl_buy_params)
    public RelativeLayout rlBuyParams;//规格
    @BindView(R.id.iv_goods_img)
    public RoundedImageView rivGoodsImg;//商品图像
    @BindView(R.id.tvBannerIndicator)
    public TextView tvBannerIndicator;//轮播指示
    @BindView(R.id.tvBannerCount)
    public TextView tvBannerCount;//轮播数量
    @BindView(R.id.rlBannerIndicator)
    public RelativeLayout rlBannerIndicator;//轮播指示
    @BindView(R.id.iv_goods_comment_header)
    public RoundedImageView rivGoodsCommentHeader;//评论用户头像
    @BindView(R.id.tv_goods_comment_uname)
    public TextView tvGoodsCommentUname;//评论用户名称
    @BindView(R.id.tv_goods_comment_time)
    public TextView tvGoodsCommentTime;//评论时间
    @BindView(R.id.tvCommentCount)
    public TextView tvCommentCount;//评论数量
    @BindView(R.id.tvSelectParams)
    public TextView tvSelectParams;//选择的规格
    @BindView(R.id.tv_goods_comment_content)
    public TextView tvGoodsCommentContent;//评论内容
    @BindView(R.id.llGoodsCommentContainer)
    public LinearLayout llGoodsCommentContainer;//评论容器
    @BindView(R.id.av_number)
    public AmountView avNumber;//数量
    @BindView(R.id.tvGoodsMoneyDot)
    public TextView tvGoodsMoneyDot;
    @BindView(R.id.tvGoodsMoneyDot1)
    public TextView tvGoodsMoneyDot1;
    @BindView(R.id.tvGoodsMoney1)
    public TextView tvGoodsMoney1;
    @BindView(R.id.tvContent)
    public TextView tvContent;//内容
    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.ivRight)
    public ImageView ivRight;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    /**
     * Stays null until `showGoodsDetail` builds it, so the adapter created in `initView` starts
     * with no data and receives images later through `setDatas`.
     */
    public ArrayList<String> bannerImages;
    /**
     * Set from the goods detail; the copy buttons do nothing while it is null, whether because the
     * detail has not arrived yet or because it carried no instructions.
     */
    public String instructions;
    public boolean purchaseAllowed = false;
    /**
     * Cleared each time the parameter panel opens, so confirming a selection shows the
     * no-permission dialog at most once per opening.
     */
    public boolean permissionNoticeShown = false;
    /**
     * Read from the `GOODS_ID` extra in `initView`; a value of zero or below finishes the activity
     * before any request is sent.
     */
    public int goodsId = 0;

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();

        tags.add("GOODS_DETAIL_ACTIVITY_GET_GOODS_DETAIL");
        tags.add("GOODS_DETAIL_ACTIVITY_GET_GOODS_COLORS");
        tags.add("GOODS_DETAIL_ACTIVITY_GET_GOODS_COMMENTS");

        return tags;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);//初始化状态栏
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        // When no config is cached, the service icon keeps whatever visibility the layout gives
        // it; a cached config without a distribution entry hides it.
        String configInfo = PrefsHelper.getString("CONFIG_INFO", "");
        if (!TextUtils.isEmpty(configInfo)) {
            Gson gson = new Gson();
            ConfigEntity.ConfigListBean bean = gson.fromJson(configInfo, ConfigEntity.ConfigListBean.class);
            if (bean != null && bean.getDistribution() != null) {
                ivService.setVisibility(View.VISIBLE);
                String imgUrl = bean.getDistribution().getIconUrl();
                // The icon path from config is relative, so the app base URL is prefixed to it.
                Glide.with(this)
                        .load(AppConfig.getInstance().baseUrl + imgUrl)
                        .placeholder(R.mipmap.ic_empty)
                        .error(R.mipmap.ic_empty)
                        .into(ivService);
            } else {
                ivService.setVisibility(View.GONE);
            }
        }
        // Runs after the config branch so that it can override it: any user whose `isApprove` is
        // not 0 never sees the service icon, even when config made it visible.
        String userInfo = PrefsHelper.getString("USER_INFO", "");
        if (!TextUtils.isEmpty(userInfo)) {
            Gson gson = new Gson();
            UserEntity.UserBean bean = gson.fromJson(userInfo, UserEntity.UserBean.class);
            if (bean.getIsApprove() != 0) {
                ivService.setVisibility(View.GONE);
            }
        }
        tvTitle.setText("素材介绍");
        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);

        // A missing extra falls back to 0, which the check below rejects.
        goodsId = getIntent().getIntExtra("GOODS_ID", 0);//获取商品id

        // Returning right after `finish()` keeps the banner setup and all three presenter requests
        // from running for an invalid id.
        if (goodsId <= 0) {//不存在
            ToastUtils.showShort("商品不存在");
            finish();
            return;
        }
        //重置banner容器高度
        int screenWidth = ScreenUtils.getScreenWidth();//获取屏幕宽度
        // Makes the banner square at full screen width, so a 1080 px wide screen gives a 1080×1080
        // banner; the indicator overlay gets the same size so it covers the banner exactly.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, screenWidth);
        mBanner.setLayoutParams(params);
        rlBannerIndicator.setLayoutParams(params);
        //配置banner
        mBanner.setAdapter(new BannerImageAdapter<String>(bannerImages) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data)
                        .placeholder(R.mipmap.ic_empty)
                        .error(R.mipmap.ic_empty)
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setLoopTime(3000);
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Shows a 1-based page number next to the "/n" total set in `showGoodsDetail`, so
                // page position 0 reads "1/3" for three images; it updates on scroll callbacks,
                // not on selection.
                tvBannerIndicator.setText((position + 1) + "");
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Draws the market price struck through; `showGoodsDetail` applies the flag again after
        // setting the text.
        tvSaltPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线
        // Temporary limit of 100 for the quantity picker until `showGoodsDetail` replaces it with
        // the real stock.
        avNumber.setGoodsStorage(100);//设置库存量
        // The three requests are sent one after another with the same goods id; comments are asked
        // for as page 1 with 10 entries, although `showComments` displays only the first.
        presenter.requestGoodsDetail(goodsId);//获取商品详情
        presenter.requestComments(goodsId, 1, 10);//获取评论
        presenter.requestColors(goodsId);//获取尺码颜色
    }

    @Override
    public void recycle() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the rich text that `showGoodsDetail` bound to this activity through
        // `builder.bind(this)`.
        RichText.clear(this);
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.iv_left, R.id.iv_btn_close, R.id.rl_btn_select_params, R.id.tv_select_color, R.id.tvDownload, R.id.tvCopy, R.id.ivService,
            R.id.tvDownload1, R.id.tvCopy1, R.id.tvGetPrice})
    public void onViewClicked(View view) {
        // Buttons that share a case label share their behaviour: service and get-price run the
        // same approval check, and each copy or download pair has two triggers.
        switch (view.getId()) {
            case R.id.ivService://客服
            case R.id.tvGetPrice:
                // With no cached user info, nothing happens. When `isApprove` is 0 the dialog
                // opens with arguments 1 and true, and otherwise with 2 and false.
                String str = PrefsHelper.getString("USER_INFO", "");
                if (!TextUtils.isEmpty(str)) {
                    Gson gson = new Gson();
                    UserEntity.UserBean bean = gson.fromJson(str, UserEntity.UserBean.class);
                    if (bean.getIsApprove() == 0) {
                        DialogHelper.showConfigAlertDialog(this, 1, true);
                    } else {
                        DialogHelper.showConfigAlertDialog(this, 2, false);
                    }
                }
                break;
            case R.id.iv_left://返回
                finish();
                break;
            case R.id.rl_btn_select_params://购物参数选择
                // Resetting here lets the next confirm in this panel show the permission notice
                // again.
                permissionNoticeShown = false;
                rlBuyParams.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_btn_close://关闭
                rlBuyParams.setVisibility(View.GONE);
                break;
            case R.id.tv_select_color://选择颜色
                // Only the first selected label is used. Its name and the picker amount make text
                // such as "Red(2)", and the panel then closes.
                List<ColorEntity.ColorBean> selectDatas = labelsView.getSelectLabelDatas();
                if (selectDatas != null && selectDatas.size() > 0) {
                    String name = selectDatas.get(0).getSizeColorName();
                    tvSelectParams.setText(name + "(" + avNumber.getAmount() + ")");
                    rlBuyParams.setVisibility(View.GONE);

                    // The notice appears after the panel is hidden, and the flag keeps repeated
                    // confirms within one opening from stacking dialogs.
                    if (!permissionNoticeShown) {
                        permissionNoticeShown = true;
                        DialogHelper.showServiceDialogWithMessage(this, "您目前的权限无法购买，请联系客服");
                    }

                    if (purchaseAllowed) {
                    }
                } else {
                    ToastUtils.showShort("请选择参数");
                }
                break;
            case R.id.tvCopy:
            case R.id.tvCopy1:
                // This returns rather than breaks, which skips the rest of the method; the result
                // is the same because nothing follows the switch.
                if (instructions == null) {
                    return;
                }
                // Opens the web view screen with the instructions as `content` and a fixed title.
                startActivity(new Intent(SYCGoodsDetailActivity.this, SYCWebViewActivity.class).putExtra("content", instructions).putExtra("title", "使用说明"));
                break;
            case R.id.tvDownload://下载
            case R.id.tvDownload1:
                // Unapproved users get the same dialog as the price button; approved users trigger
                // a download request with the stored `USER_ID`, which defaults to 0 when missing.
                // Empty user info does nothing.
                String str1 = PrefsHelper.getString("USER_INFO", "");
                if (!TextUtils.isEmpty(str1)) {
                    Gson gson = new Gson();
                    UserEntity.UserBean bean = gson.fromJson(str1, UserEntity.UserBean.class);
                    if (bean.getIsApprove() == 0) {
                        DialogHelper.showConfigAlertDialog(this, 1, true);
                    } else {
                        int userId = PrefsHelper.getInt("USER_ID", 0);
                        presenter.requestDownload(goodsId, userId);//下载
                    }
                }
                break;
        }
    }

    @Override
    public GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    /**
     * Only the exact string "1" counts as success; null or any other value shows the failure
     * toast.
     */
    public void onReceiveResult(String result) {
        if ("1".equals(result)) {
            ToastUtils.showShort("领取成功");
        } else {
            ToastUtils.showShort("领取失败");
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void showGoodsDetail(GoodsBean goodsDetail) {
        if (goodsDetail == null) {
            return;
        }

        // Rebuilt on every call, so a repeated detail replaces the banner images instead of adding
        // to them.
        bannerImages = new ArrayList<>();

        // Every relative image path gets the base URL, and the count label reads "/3" for three
        // images; with a null or empty list, the small thumbnail alone fills the banner and the
        // label reads "/1".
        if (goodsDetail.getImageList()!=null&&goodsDetail.getImageList().size() > 0) {
            for (String logo: goodsDetail.getImageList()) {
                bannerImages.add(AppConfig.getInstance().baseUrl + logo);
            }
            tvBannerCount.setText("/" + goodsDetail.getImageList().size());
        } else {
            tvBannerCount.setText("/1");
            bannerImages.add(AppConfig.getInstance().baseUrl + goodsDetail.getGoodsSamllImgUrl());
        }
        //加载缩略图
        Glide.with(this)
                .load(AppConfig.getInstance().baseUrl + goodsDetail.getGoodsSamllImgUrl())
                .placeholder(R.mipmap.ic_empty)
                .error(R.mipmap.ic_empty)
                .dontAnimate()
                .into(rivGoodsImg);
        goodsDetail.getProductLink();
        instructions = goodsDetail.getInstructions();
        mBanner.setDatas(bannerImages);
        // Shows the goods id in brackets before the name, for example 【42】 followed by the name.
        tvGoodsName.setText("【" + goodsDetail.getId() + "】" + goodsDetail.getGoodsName());//名称
        // An empty price shows "0.00"; the market price below falls back the same way.
        tvGoodsMoney.setText((TextUtils.isEmpty(goodsDetail.getAfterRollPrice())) ? "0.00" : goodsDetail.getAfterRollPrice());//价格
        tvSaltPrice.setText(!TextUtils.isEmpty(goodsDetail.getMarketPrice()) ? goodsDetail.getMarketPrice() : "0.00");//划线的价格
        tvSaltPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线

        tvTagSelf.setVisibility(goodsDetail.isZiYing() ? View.VISIBLE : View.GONE);//自营
        tvTagHot.setVisibility(goodsDetail.isHot() ? View.VISIBLE : View.GONE);//是否热门
        tvTagNew.setVisibility(goodsDetail.isNew() ? View.VISIBLE : View.GONE);
        tvTagFreeShipping.setVisibility(goodsDetail.isBaoYou() ? View.VISIBLE : View.GONE);//包邮
        tvTagOncePieceShipping.setVisibility(goodsDetail.isYjdf() ? View.VISIBLE : View.GONE);//一件代发

        // The stock count appears in the label and also becomes the quantity picker's limit in
        // place of the initial 100.
        tvStock.setText(String.format("库存量%d件", goodsDetail.getStock()));
        avNumber.setGoodsStorage(goodsDetail.getStock());//设置库存量

        // The HTML description renders only when it is non-empty; otherwise `tvContent` keeps
        // whatever it already showed.
        if (!TextUtils.isEmpty(goodsDetail.getGoodsDesc())) {
            //商品描述
            RichTextConfig.RichTextConfigBuild builder = RichText.from(goodsDetail.getGoodsDesc());

            builder.type(RichType.html);
            builder.autoFix(true);
            builder.autoPlay(true);
            builder.showBorder(false);
            builder.borderColor(Color.RED);
            builder.borderSize(1.0f);
            builder.borderRadius(15.0f);
            builder.scaleType(ImageHolder.ScaleType.fit_center);
            builder.fix(new ImageFixCallback() {
                @Override
                public void onSizeReady(ImageHolder holder, int w, int h, ImageHolder.SizeHolder sizeHolder) {
                    // wide images fill the width, narrower ones keep their own size
                    if (w > ScreenUtils.getScreenWidth() / 2) {
                        // The threshold is half the screen width: on a 1080 px screen an image 600
                        // px wide takes the sentinel size pair, while one 500 px wide keeps its
                        // own width and height.
                        sizeHolder.setSize(Integer.MAX_VALUE, Integer.MIN_VALUE);
                    } else {
                        sizeHolder.setSize(w, h);
                    }
                }

                @Override
                public void onInit(ImageHolder holder) {

                }

                @Override
                public void onImageReady(ImageHolder holder, int w, int h) {

                }

                @Override
                public void onFailure(ImageHolder holder, Exception e) {

                }

                @Override
                public void onLoading(ImageHolder holder) {

                }
            });
            // `resetSize` and `autoFix` let the fix callback above decide each image's size, and
            // `clickable(false)` turns off tap handling on the rendered content.
            builder.noImage(false);
            builder.resetSize(true);
            builder.clickable(false);
            // Binding to this activity is what lets `onDestroy` clear it. Setting this activity as
            // the image getter means every image in the description comes from `getDrawable`
            // below, and `CacheType.all` lets the library cache the result.
            builder.bind(this);
            builder.imageGetter(this);
            builder.cache(CacheType.all);
            builder.into(tvContent);
        }
    }

    /**
     * A null list is ignored, and an empty list is passed through to the labels view. Each label
     * shows `getSizeColorName`.
     */
    public void showColors(final List<ColorEntity.ColorBean> colors) {
        if (colors == null) {
            return;
        }

        //加载颜色选择标签
        labelsView.setLabels(colors, new LabelsView.LabelTextProvider<ColorEntity.ColorBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, ColorEntity.ColorBean data) {
                return data.getSizeColorName();
            }
        });
        //颜色规格选择
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // The position indexes the same list passed to `setLabels`, so label and colour
                // line up. The thumbnail swaps on both select and deselect, since `isSelect` is
                // not checked, and a colour with an empty image URL leaves the current thumbnail.
                if (colors.size() > 0) {
                    ColorEntity.ColorBean color = colors.get(position);
                    if (color.getImageUrl() != null && !"".equals(color.getImageUrl())) {
                        //加载缩略图
                        Glide.with(SYCGoodsDetailActivity.this)
                                .load(AppConfig.getInstance().baseUrl + color.getImageUrl())
                                .placeholder(R.mipmap.ic_empty)
                                .error(R.mipmap.ic_empty)
                                .dontAnimate()
                                .into(rivGoodsImg);
                    }
                }
            }
        });
    }

    @SuppressLint("DefaultLocale")
    public void showComments(GoodsCommentEntity.CommentBodyBean commentData, int count) {
        GoodsCommentEntity.CommentBodyBean.CommentBean comment = null;

        if (commentData != null && commentData.getList() != null && commentData.getList().size() > 0) {
            comment = commentData.getList().get(0);
            Glide.with(this)
                    .load(AppConfig.getInstance().baseUrl + comment.getCommentsImgUrl())
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .dontAnimate()
                    .into(rivGoodsCommentHeader);
            tvCommentCount.setText(String.format("(%d)", count));
            tvGoodsCommentUname.setText(comment.getUserName());
            // Replacing the "T" separator makes the value fit the `yyyy-MM-dd HH:mm:ss` pattern; a
            // value that still fails to parse hides the time view instead of showing raw text.
            String time = comment.getCreateTime().replace("T", " ");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // The parsed time is passed to `DateUtils.formatTime` as epoch milliseconds, and
                // its result is shown as is.
                String gapTime = DateUtils.formatTime(sdf.parse(time).getTime());
                tvGoodsCommentTime.setText(gapTime);
            } catch (ParseException e) {
                e.printStackTrace();
                tvGoodsCommentTime.setVisibility(View.GONE);
            }
            tvGoodsCommentContent.setText(comment.getCommentsContent());//评论
            llGoodsCommentContainer.setVisibility(View.VISIBLE);
        } else {
            llGoodsCommentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void registerImageLoadNotify(ImageLoadNotify loadNotify) {

    }

    @Override
    public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
        return ContextCompat.getDrawable(this, R.mipmap.ic_empty);
    }
}

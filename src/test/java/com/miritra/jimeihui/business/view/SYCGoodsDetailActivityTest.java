/*
 * Tests the goods detail screen against a local backend. setUp stubs the goods detail, comment,
 * colour and order-insert endpoints, stores an approved user, opens the activity for goods 7 and
 * waits for the stubbed answers. Each test then reads TextViews by id, clicks through the click
 * helper, or checks the toasts, dialogs and started activities that follow.
 */
package com.miritra.jimeihui.business.view;

import android.content.Intent;
import android.widget.TextView;

import com.miritra.jimeihui.R;
import com.miritra.jimeihui.TestBackend;

import app.util.PrefsHelper;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

public class SYCGoodsDetailActivityTest extends ScreenBackend {
    /**
     * Order-insert path. setUp answers it with body "1", which the download test expects to give
     * the success toast; body "0" gives the failure toast.
     */
    static final String O = "/api/dsdOrderInfo/insertOrderInfo";
    SYCGoodsDetailActivity a;

    @Before
    public void setUp() throws Exception {
        // goodsName and id 7 combine into "【7】包". The two imageList entries give the banner count
        // "/2".
        ok("/api/home/goods/details", "{id:7,goodsName:'包',afterRollPrice:'9.9',marketPrice:'19',stock:5,isHot:true,imageList:['/1','/2'],goodsDesc:'<b>好</b>',instructions:'说明'}");
        ok("/api/home/goodsComment/list", "{total:4,list:[{userName:'李',commentsContent:'赞',createTime:'2020-01-02T03:04:05'}]}");
        // The second colour is an empty object; only the first label is ever clicked.
        ok("/api/home/goodsColor/list", "[{sizeColorName:'红',imageUrl:'/c.png'},{}]");
        ok(O, "'1'");
        PrefsHelper.putString("USER_INFO", j("{isApprove:1}"));
        // Without the GOODS_ID extra the screen toasts and finishes, as the first test shows.
        a = Robolectric.buildActivity(SYCGoodsDetailActivity.class, new Intent().putExtra("GOODS_ID", 7)).setup().get();
        TestBackend.settle();
    }

    String text(int id) {
        // Throws ClassCastException if the id does not name a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    void click(int id) throws Exception {
        // Settles before and after, so the click sees the loaded screen and its requests are
        // answered before the asserts run.
        TestBackend.settle();
        a.findViewById(id).performClick();
        TestBackend.settle();
    }

    @Test
    public void missingGoodsIdToastsAndCloses() {
        a = Robolectric.buildActivity(SYCGoodsDetailActivity.class).setup().get();
        assertEquals("商品不存在", TestBackend.lastToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void detailAndFirstCommentFillTheScreen() {
        assertEquals("【7】包", text(R.id.tvGoodsName));
        assertEquals("9.9", text(R.id.tvGoodsMoney));
        assertEquals("19", text(R.id.tvSaltPrice));
        assertTrue(a.tvTagHot.isShown());
        assertFalse(a.tvTagSelf.isShown());
        assertEquals("库存量5件", text(R.id.tvStock));
        assertEquals("/2", text(R.id.tvBannerCount));
        // The HTML in goodsDesc is rendered to plain text. trim drops any whitespace around "好".
        assertEquals("好", text(R.id.tvContent).trim());
        // total (4) is shown even though the list holds one comment.
        assertEquals("(4)", text(R.id.tvCommentCount));
        assertEquals("赞", text(R.id.tv_goods_comment_content));
        assertEquals("李", text(R.id.tv_goods_comment_uname));
        // Only the date part of '2020-01-02T03:04:05' is shown.
        assertEquals("2020-01-02", text(R.id.tv_goods_comment_time));
    }

    @Test
    public void colourMustBePickedAndShowsItsImage() throws Exception {
        // Choosing before any parameter is picked only toasts.
        click(R.id.tv_select_color);
        assertEquals("请选择参数", TestBackend.lastToast());
        click(R.id.rl_btn_select_params);
        a.labelsView.getChildAt(0).performClick();
        Thread.sleep(500);
        click(R.id.tv_select_color);
        // The picked colour's imageUrl is fetched from the local backend.
        assertNotNull(backend.request("/c.png"));
        assertEquals("红(1)", text(R.id.tvSelectParams));
        assertEquals("您目前的权限无法购买，请联系客服", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText());
    }

    @Test
    public void downloadInsertsTheOrderForApprovedUsersOnly() throws Exception {
        click(R.id.tvDownload);
        assertEquals("领取成功", TestBackend.lastToast());
        // The goods id goes in the request path's query, not in the body.
        assertTrue(backend.request(O).getPath().contains("goodsId=7"));
        ok(O, "'0'");
        click(R.id.tvDownload);
        assertEquals("领取失败", TestBackend.lastToast());
        // With isApprove 0 the click shows the contact dialog instead of the order result.
        PrefsHelper.putString("USER_INFO", j("{isApprove:0}"));
        click(R.id.tvDownload);
        assertEquals("如有需要，请联系客服", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText());
    }

    @Test
    public void instructionsOpenInTheWebView() throws Exception {
        click(R.id.tvCopy);
        Intent intent = next(a);
        assertEquals("说明", intent.getStringExtra("content"));
        assertEquals("使用说明", intent.getStringExtra("title"));
    }
}

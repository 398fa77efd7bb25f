/*
 * Tests the home tab of MainActivity against a local backend. setUp stubs banners, categories,
 * recommended goods, module images and notifications. start stores a token, builds MainActivity
 * and takes its homeFragment. Tests click the banners, categories, notices and adverts and check
 * the started intents, the requests the backend recorded, and the paging of the goods grid.
 */
package com.miritra.jimeihui.business.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miritra.jimeihui.R;
import com.miritra.jimeihui.TestBackend;
import com.miritra.jimeihui.application.AppApplication;
import com.miritra.jimeihui.common.event.UserInfoEvent;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.util.PrefsHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SYCHomeFragmentTest extends ScreenBackend {
    /**
     * Recommended-goods path. Its request body is JSON, read back with last(G).
     */
    static final String G = "/api/home/goodsRecommend/list";
    MainActivity a;
    SYCHomeFragment home;

    @Before
    public void setUp() {
        // The first banner has a title and link. The second links to '###', which the banner test
        // expects to open nothing.
        ok("/api/home/banner/list", "[{title:'t',linkUrl:'/a'},{linkUrl:'###'}]");
        // Eleven categories: id 0, id 5 and nine with id 7. The adapter shows 10 of them, as
        // categoriesSearchAndMoreOpenGoodsList asserts.
        ok("/api/home/goodsCategory/list", "[{id:0},{id:5}" + ",{id:7}".repeat(9) + "]");
        ok(G, "{list:[{id:1}]}");
        // Only sy-kchb has a url. ivAdver opens '/k' when no chat is configured.
        ok("/api/moudelimgConfig/getMoudelimgs", "[{moudelCode:'sy-xxzx'},{moudelCode:'sy-kchb',url:'/k'}]");
        // memo is shown in the looper view. content and title go to the opened page, and id 9 is
        // sent as notificationId.
        ok("/api/notification/query/unRead", "[{id:9,title:'公告',memo:'m1',content:'c'}]");
        ok("/api/notification/query/operation", "{count:3}");
        PrefsHelper.putString("USER_INFO", j("{isApprove:1}"));
    }

    void start() throws Exception {
        // Stores a token before building MainActivity.
        PrefsHelper.putString("TOKEN", "tk");
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        home = a.homeFragment;
    }

    void click(int id) throws Exception {
        // Settles only before the click. Callers read the result through next, which settles
        // again.
        TestBackend.settle();
        home.getView().findViewById(id).performClick();
    }

    @Test
    public void bannerOpensItsLinkUnlessHash() throws Exception {
        start();
        // Page views are found by position through the pager's inner RecyclerView.
        RecyclerView.LayoutManager pages = ((RecyclerView) home.mBanner.getViewPager2().getChildAt(0)).getLayoutManager();
        pages.findViewByPosition(1).performClick();
        Intent intent = next(a);
        assertOpens(SYCWebViewActivity.class, intent);
        assertEquals("/a", intent.getStringExtra("url"));
        assertEquals("t", intent.getStringExtra("title"));
        pages.findViewByPosition(2).performClick();
        assertNull(next(a));
    }

    @Test
    public void categoriesSearchAndMoreOpenGoodsList() throws Exception {
        start();
        assertEquals(10, home.rvCategory.getAdapter().getItemCount());
        // Child 1 is category id 5, so CATEGORY_ID is 5.
        home.rvCategory.getChildAt(1).performClick();
        Intent intent = next(a);
        assertOpens(SYCGoodsActivity.class, intent);
        assertEquals(5, intent.getIntExtra("CATEGORY_ID", 0));
        click(R.id.tvSearch);
        assertOpens(SYCGoodsActivity.class, next(a));
        click(R.id.tvMore);
        assertOpens(SYCGoodsActivity.class, next(a));
        // Category id 0 switches MainActivity to tab 1 instead of starting a screen.
        home.rvCategory.getChildAt(0).performClick();
        assertEquals(1, a.currentTabIndex);
    }

    @Test
    public void goodsPageOnLoadMoreAndRestartOnRefresh() throws Exception {
        start();
        home.swipeToLoadLayout.autoLoadMore();
        idle();
        // Load more asks for page 2 and appends, giving 1 + 1 = 2 goods. A refresh then restarts
        // with 1.
        assertTrue(last(G).contains("\"pageIndex\":2"));
        assertEquals(2, home.gvGoods.getCount());
        home.swipeToLoadLayout.autoRefresh();
        idle();
        assertEquals(1, home.gvGoods.getCount());
        ok(G, "{list:[]}");
        home.swipeToLoadLayout.autoRefresh();
        idle();
        // An empty first page leaves the grid with no children.
        assertEquals(0, home.gvGoods.getChildCount());
    }

    @Test
    public void noticeClickMarksReadAndOpensContent() throws Exception {
        start();
        TextView notice = (TextView) home.looperShowView.getChildAt(0);
        assertTrue(home.looperShowView.isShown());
        assertEquals("m1", notice.getText().toString());
        notice.performClick();
        Intent intent = next(a);
        assertEquals("c", intent.getStringExtra("content"));
        assertEquals("公告", intent.getStringExtra("title"));
        assertTrue(backend.request("/api/notification/query/addNotificationRecord").getPath().contains("notificationId=9"));
    }

    @Test
    public void userInfoEventReloadsBadgeAndEntrances() throws Exception {
        start();
        // The badge shows the operation count 3. The teach-center entrance is hidden and the
        // advert shown for an approved user.
        assertEquals("3", ((TextView) home.messageBadge).getText().toString());
        assertFalse(home.ivTeachCenter.isShown());
        assertTrue(home.ivAdver.isShown());
        // After UserInfoEvent, the user info is reloaded as unapproved with versionStatus 1 and
        // the count drops to 0. The test expects a hidden badge, a shown teach center, a hidden
        // service button and the stored service code.
        ok("/api/mine/userInfo", "{isApprove:0,versionStatus:1,customerServiceCode:'kf'}");
        ok("/api/notification/query/operation", "{count:0}");
        EventBus.getDefault().post(new UserInfoEvent());
        TestBackend.settle();
        assertFalse(((View) home.messageBadge).isShown());
        assertTrue(home.ivTeachCenter.isShown());
        assertFalse(a.iv_btn_custom_service.isShown());
        assertEquals("kf", AppApplication.customerServiceCode);
        // The service code is static, so it is reset to keep it from leaking into other tests.
        AppApplication.customerServiceCode = null;
    }

    @Test
    public void promoForUnapprovedAndAdvertOpensChatOrPage() throws Exception {
        PrefsHelper.putString("USER_INFO", j("{isApprove:0}"));
        // isCheck '1' together with a stored service code makes ivAdver open the chat dialog.
        // homeGuideDialog drives the promo dialog.
        PrefsHelper.putString("CONFIG_INFO", j("{isCheck:{dictionaryValue:'1'},homeGuideDialog:{iconUrl:'/p'}}"));
        AppApplication.customerServiceCode = "kf";
        start();
        // Waits 1.1 s of real time before settling, then expects the promo dialog.
        Thread.sleep(1100);
        TestBackend.settle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.iv_promo));
        click(R.id.ivAdver);
        assertEquals("kf", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Without an isCheck value, ivAdver opens the '/k' module url instead.
        PrefsHelper.putString("CONFIG_INFO", j("{isCheck:{}}"));
        click(R.id.ivAdver);
        assertEquals("/k", next(a).getStringExtra("url"));
        AppApplication.customerServiceCode = null;
    }

    @Test
    public void failuresLogOutOrToast() throws Exception {
        start();
        // Banner code 999 leads to the login screen, and category code 1 toasts its message '坏'.
        ans("/api/home/banner/list", "{code:999}");
        ans("/api/home/goodsCategory/list", "{code:1,message:'坏'}");
        home.swipeToLoadLayout.autoRefresh();
        idle();
        assertEquals("坏", TestBackend.lastToast());
        assertOpens(SYCLoginActivity.class, next(a));
        // With no answer for G, load more toasts the network error and the layout falls back to
        // RefreshState.None.
        backend.answers.remove(G);
        home.swipeToLoadLayout.autoLoadMore();
        idle();
        assertEquals("网络错误，请稍后重试", TestBackend.lastToast());
        assertEquals(RefreshState.None, home.swipeToLoadLayout.getState());
    }
}

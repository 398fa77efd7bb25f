/*
 * Tests the order list fragment inside SYCOrderActivity opened with orderType 2. setUp stubs a
 * two-order page and an approved user. click presses a view inside a row and idles. lastQuery
 * reads the query of the most recent request of any path. Tests cover paging, link copy, the
 * unapproved dialog, failed loads, the download permission flow and release.
 */
package com.miritra.jimeihui.business.view;

import android.app.DownloadManager;
import android.content.*;
import android.widget.TextView;

import com.miritra.jimeihui.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import app.util.PrefsHelper;

import static android.Manifest.permission.*;
import static com.miritra.jimeihui.TestBackend.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SYCOrderFragmentTest extends ScreenBackend {
    static final String LIST = "/api/dsdOrderInfo/orderInfoList", REL = "/api/dsdOrderInfo/release";
    SYCOrderActivity a;
    SYCOrderFragment f;

    @Before
    public void setUp() throws Exception {
        // The first order has an id, a product link and a full http video address. The second has
        // only "v".
        backend.answer(LIST, "{\"code\":200,\"body\":{\"list\":[{\"id\":\"1\",\"productLink\":\"p\",\"videoAddress\":\"http://v\"},{\"videoAddress\":\"v\"}]}}");
        PrefsHelper.putString("USER_INFO", "{\"isApprove\":1}");
        a = Robolectric.buildActivity(SYCOrderActivity.class, new Intent().putExtra("orderType", 2)).setup().get();
        idle();
        f = (SYCOrderFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    void click(int pos, int id) throws Exception {
        f.rvOrder.getChildAt(pos).findViewById(id).performClick();
        idle();
    }

    /**
     * Uses the last request of any path, not only LIST.
     */
    String lastQuery() {
        return backend.requests.get(backend.requests.size() - 1).getRequestUrl().query();
    }

    @Test
    public void listPagesCopiesLinksAndAsksUnapprovedToApprove() throws Exception {
        // userId is 0 here, as no user id is stored in this test.
        assertEquals("orderType=2&userId=0&pageIndex=1&pageSize=10", lastQuery());
        f.refreshLayout.autoLoadMore();
        idle();
        assertTrue(lastQuery().contains("pageIndex=2"));
        // Two pages of the same two orders give 4 rows.
        assertEquals(4, f.orderAdapter.getItemCount());
        click(0, R.id.tvLink);
        assertEquals("p", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        click(1, R.id.tvLink);
        // The second order has no productLink, so it toasts.
        assertEquals("商品链接为空", lastToast());
        // For an unapproved user the link click shows alertTextOne's text in a dialog.
        PrefsHelper.putString("USER_INFO", "{\"isApprove\":0}");
        PrefsHelper.putString("CONFIG_INFO", "{\"alertTextOne\":{\"dictionaryValue\":\"请先认证\"}}");
        click(0, R.id.tvLink);
        assertEquals("请先认证", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        backend.answer(LIST, "{\"code\":200,\"body\":{\"list\":[]}}");
        f.refreshLayout.autoRefresh();
        idle();
        // An empty first page makes tvEmpty VISIBLE (0).
        assertEquals(0, f.tvEmpty.getVisibility());
    }

    @Test
    public void failedLoadsEndAndLeavingDropsTheAnswer() throws Exception {
        // A code 500 answer and then no answer both end loading with state None, while page 2 is
        // still requested.
        backend.answer(LIST, "{\"code\":500}");
        f.refreshLayout.autoLoadMore();
        idle();
        backend.answers.remove(LIST);
        f.refreshLayout.autoLoadMore();
        idle();
        assertEquals(RefreshState.None, f.refreshLayout.getState());
        assertTrue(lastQuery().contains("pageIndex=2"));
        backend.answer(LIST, "{\"code\":200,\"body\":{}}");
        f.fetchOrders();
        // The fragment is removed before the answer is processed. orders keeps its 2 entries, so
        // the late empty answer is not applied.
        a.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        idle();
        assertEquals(2, f.orders.size());
    }

    @Test
    public void downloadAsksPermissionThenEnqueues() throws Exception {
        click(0, R.id.tvDownload);
        var r = shadowOf(a).getLastRequestedPermission();
        assertEquals(WRITE_EXTERNAL_STORAGE, r.requestedPermissions[1]);
        shadowOf(a.getApplication()).grantPermissions(r.requestedPermissions);
        // int[2] holds zeros, which equal PackageManager.PERMISSION_GRANTED.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[2]);
        idle();
        var dm = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals("http://v", shadowOf(dm.getRequest(0)).getUri().toString());
        // "v" is not accepted as a download link. It toasts and the request count stays at 1.
        click(1, R.id.tvDownload);
        assertEquals("下载链接有误", lastToast());
        assertEquals(1, dm.getRequestCount());
    }

    @Test
    public void publishReloadsAnd999LogsOut() throws Exception {
        backend.answer(REL, "{\"code\":200}");
        click(0, R.id.tvPublish);
        // Release sends userId and orderId, then the list reloads from page 1.
        assertEquals("userId=0&orderId=1", backend.request(REL).getRequestUrl().query());
        assertTrue(lastQuery().contains("pageIndex=1"));
        backend.answer(REL, "{\"code\":999}");
        click(0, R.id.tvPublish);
        assertEquals("SYCLoginActivity", started(a));
    }
}

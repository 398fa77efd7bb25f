/*
 * Checks the goods list for category 5. It pages with load more and restarts from a trimmed
 * keyword search. A failure code toasts, 999 opens login, and a missing answer reported as network
 * error toasts.
 */
package com.miritra.jimeihui.business.view;

import android.content.Intent;

import com.miritra.jimeihui.R;
import com.miritra.jimeihui.TestBackend;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

public class SYCGoodsActivityTest extends ScreenBackend {
    static final String G = "/api/goodsSupply/info/list";
    SYCGoodsActivity a;

    /**
     * Registers the answer before building the activity, since the first list request is made
     * during setup.
     */
    void start(String json) throws Exception {
        ans(G, json);
        a = Robolectric.buildActivity(SYCGoodsActivity.class, new Intent().putExtra("CATEGORY_ID", 5)).setup().get();
        TestBackend.settle();
    }

    void search(String words) throws Exception {
        a.edtSearch.setText(words);
        a.findViewById(R.id.tvSearch).performClick();
        TestBackend.settle();
    }

    @Test
    public void listsGoodsByCategoryAndKeywordPageByPage() throws Exception {
        start("{code:200,body:{list:[{id:1}]}}");
        assertTrue(last(G).contains("\"categoryId\":5"));
        a.swipeToLoadLayout.autoLoadMore();
        idle();
        assertTrue(last(G).contains("\"pageIndex\":2"));
        // Load more appends the second page: 1 + 1 = 2 goods.
        assertEquals(2, a.gvGoods.getCount());
        // " 包 " is sent as "包", and the search result replaces the list, leaving one item.
        search(" 包 ");
        assertTrue(last(G).contains("\"keyWords\":\"包\""));
        assertEquals(1, a.gvGoods.getCount());
    }

    @Test
    public void failuresLogOutOrToast() throws Exception {
        start("{code:1,message:'坏'}");
        assertEquals("坏", TestBackend.lastToast());
        ans(G, "{code:999}");
        search("");
        assertOpens(SYCLoginActivity.class, next(a));
        // Removing the answer makes the path 404, which shows the network-error toast.
        backend.answers.remove(G);
        search("");
        assertEquals("网络错误，请稍后重试", TestBackend.lastToast());
    }
}

/*
 * Tests the source tab, reached with selectTab(1). The filter config drives the goods request's
 * ordering, and category and tab clicks narrow it; paging stops after an empty page.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;

import org.junit.*;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

public class SYCSourceFragmentTest extends ScreenBackend {
    static final String G = "/api/goodsSupply/info/list";
    static final String F = "/api/goodsSupply/filterConfig/list";
    SYCSourceFragment source;

    @Before
    public void setUp() {
        ok("/api/goodsSupply/category/list", "[{id:5}]");
        // Filter 3's value 'new' becomes orderFieldValue. Filter 4's id becomes orderType when its
        // tab is clicked.
        ok(F, "[{id:3,value:'new'},{id:4}]");
        ok(G, "{list:[{id:1}]}");
    }

    void start() throws Exception {
        app.util.PrefsHelper.putString("TOKEN", "tk");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.selectTab(1);
        source = activity.sourceFragment;
        idle();
    }

    void loadMore() throws Exception {
        source.swipeToLoadLayout.autoLoadMore();
        idle();
    }

    @Test
    public void loadsGoodsByFilterAndCategoryPageByPage() throws Exception {
        start();
        assertTrue(last(G).contains("\"orderFieldValue\":\"new\""));
        assertEquals(2, source.tabFilter.getTabCount());
        ((View) source.tabFilter.getTitleView(1).getParent().getParent()).performClick();
        idle();
        assertTrue(last(G).contains("\"orderType\":4"));
        source.rvCategory.getChildAt(0).performClick();
        idle();
        assertTrue(last(G).contains("\"categoryId\":5"));
        loadMore();
        assertTrue(last(G).contains("\"pageIndex\":2"));
        assertEquals(2, source.gvGoods.getCount());
        ok(G, "{list:[]}");
        loadMore();
        // After an empty page, autoLoadMore returns false.
        assertFalse(source.swipeToLoadLayout.autoLoadMore());
    }

    @Test
    public void goodsLoadInTheDefaultOrderWhenFiltersFail() throws Exception {
        // With no filter answer, goods still load with orderType 0.
        backend.answers.remove(F);
        start();
        assertTrue(last(G).contains("\"orderType\":0"));
    }
}

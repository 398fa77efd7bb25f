package com.miritra.jimeihui.business.view;

import com.miritra.jimeihui.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.server.shutdown();
    }

    @Test
    public void selectingATabShowsItsFragmentAndHidesTheOthers() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        SYCHomeFragment home = activity.homeFragment;
        activity.selectTab(1);
        TestBackend.settle();
        assertTrue(activity.sourceFragment.isVisible());
        assertTrue(home.isHidden());
        activity.selectTab(0);
        TestBackend.settle();
        assertSame(home, activity.homeFragment);
        assertFalse(home.isHidden());
        assertTrue(activity.sourceFragment.isHidden());
        assertEquals(0, activity.currentTabIndex);
    }

    @Test
    public void backOnceAsksForASecondPress() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.exitApp();
        TestBackend.settle();
        assertEquals("再按一次退出程序", TestBackend.lastToast());
    }
}

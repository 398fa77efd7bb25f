package app.adapter;

import android.widget.*;
import com.miritra.jimeihui.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ViewHolderTest {
    @Test
    public void aRecycledViewKeepsItsHolder() {
        var c = RuntimeEnvironment.getApplication();
        FrameLayout p = new FrameLayout(c);
        ViewHolder h = ViewHolder.obtain(null, c, p, R.layout.item_home_goods, 0);
        h.setText(R.id.tvGoodsName, "茶");
        assertEquals("茶", ((TextView) h.getItemView().findViewById(R.id.tvGoodsName)).getText());
        assertSame(h, ViewHolder.obtain(h.getItemView(), c, p, R.layout.item_home_goods, 3));
        assertEquals(3, h.position);
    }
}

/*
 * Checks the form that binds a user's account details. Every empty field is refused in order with
 * a toast. A filled form posts to PATH with the stored user id, then toasts the server message and
 * closes. Code 999 sends the user to login.
 */
package com.miritra.jimeihui.business.view;

import android.widget.EditText;


import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import app.util.PrefsHelper;

import static com.miritra.jimeihui.TestBackend.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SYCBindTiktokActivityTest extends ScreenBackend {
    static final String PATH = "/api/access/updateUserTiktok";
    SYCBindTiktokActivity a;
    /**
     * Listed in the order the activity checks them; eachEmptyFieldPromptsInOrder relies on this
     * order matching its prompts.
     */
    EditText[] fields;

    @Before
    public void setUp() {
        PrefsHelper.putInt("USER_ID", 7);
        a = Robolectric.buildActivity(SYCBindTiktokActivity.class).setup().get();
        fields = new EditText[]{a.edtNickname, a.edtAge, a.edtSoftware, a.edtConstellation, a.edtLoveCartoon, a.edtLoveGame};
    }

    /**
     * Fills every field with "x" so validation passes and the request is sent.
     */
    void submit(String json) throws Exception {
        backend.answer(PATH, json);
        for (EditText e : fields) {
            e.setText("x");
        }
        a.btnOk.performClick();
        settle();
    }

    @Test
    public void fullFormPostsAndCloses() throws Exception {
        submit("{\"code\":200,\"message\":\"绑定成功\"}");
        String body = backend.request(PATH).getBody().readUtf8();
        // accountId 7 comes from the USER_ID stored in setUp.
        assertTrue(body.contains("\"accountId\":7") && body.contains("\"nickName\":\"x\""));
        assertEquals("绑定成功", lastToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void eachEmptyFieldPromptsInOrder() throws Exception {
        String[] prompts = {"昵称", "年龄", "绘图软件", "星座", "喜欢的动漫", "喜欢的游戏"};
        // On pass i, fields 0 to i-1 are filled, so the toast names field i; it is then filled for
        // the next pass.
        for (int i = 0; i < 6; i++) {
            a.btnOk.performClick();
            settle();
            assertEquals("请输入" + prompts[i], lastToast());
            fields[i].setText("x");
        }
    }

    @Test
    public void code999LogsOut() throws Exception {
        submit("{\"code\":999}");
        assertEquals("SYCLoginActivity", started(a));
    }
}

/*
 * Checks the main screen right after launch: its five tab titles, the first-start flag saved by
 * the splash, and leaving by pressing back twice, where a second press 2.5 seconds after the first
 * doesn't leave.
 */
package com.ralsanex.app;

import android.view.KeyEvent;

import com.flyco.tablayout.CommonTabLayout;
import com.ralsanex.app.launch.Device;
import com.ralsanex.app.mjui.MjMainActivity;
import com.ralsanex.app.mjutils.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends AppTestBase {

    @Test
    public void theLauncherOpensTheMainScreenWithItsFiveTabs() {
        MjMainActivity main = launch();

        CommonTabLayout tabs = main.findViewById(R.id.tl_common);
        assertEquals(Arrays.asList("首页", "快报", "赛程", "知识库", "个人中心"), Device.texts(tabs));
        // The splash marks the first start under the key it reads on the next one.
        assertTrue(PrefUtils.getBoolean(RuntimeEnvironment.getApplication(), "isGuideShow", false));
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MjMainActivity main = launch();

        // The first back only shows the hint toast and keeps the activity open.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", latestToast());
        assertFalse(main.isFinishing());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void oneBackThenAPauseDoesNotLeave() {
        MjMainActivity main = launch();

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // After this 2.5-second pause the second back counts as a first press again: it shows the
        // hint and doesn't finish.
        Device.settle(2500);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertFalse(main.isFinishing());
    }
}

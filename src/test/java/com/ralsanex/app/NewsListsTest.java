/*
 * Checks the four news categories in both places that list them: the home shortcuts, each opening
 * its own screen, and the pages of the 快报 tab, each a fragment kept in Bulletin_F.list_fragment.
 * Each shown list is compared with the server's answer for that category's cid, page 1 at size 20.
 * The last test runs failThenFindNothing on both the swimming page and the swimming screen. It
 * checks that a refresh with the server stopped closes its header and that an empty answer clears
 * the rows.
 */
package com.ralsanex.app;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsanex.app.launch.Device;
import com.ralsanex.app.mjui.MjMainActivity;
import com.ralsanex.app.mjui.mjactivity.home.BasletActivity;
import com.ralsanex.app.mjui.mjactivity.home.DongaoActivity;
import com.ralsanex.app.mjui.mjactivity.home.FootActivity;
import com.ralsanex.app.mjui.mjactivity.home.SwimActivity;
import com.ralsanex.app.mjui.mjfragment.Bulletin_F;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class NewsListsTest extends AppTestBase {

    /** The four categories in the order of the home shortcuts and of the 快报 pages. */
    private static final String[] NAMES = {"冬奥", "篮球", "足球", "游泳/跳水"};
    /**
     * Category ids, index for index with NAMES; their order differs from the ids, so NAMES[0] asks
     * the server for cid 3.
     */
    private static final int[] CIDS = {3, 1, 2, 4};

    @Test
    public void eachHomeShortcutOpensItsCategorysList() throws Exception {
        MjMainActivity main = launch();
        waitRows(main.findViewById(R.id.home_list_recycler), 20);
        int[] icons = {R.id.iv_home_1, R.id.iv_home_2, R.id.iv_home_3, R.id.iv_home_4};
        Class<?>[] screens = {DongaoActivity.class, BasletActivity.class, FootActivity.class, SwimActivity.class};

        for (int i = 0; i < 4; i++) {
            main.findViewById(icons[i]).performClick();
            // startNext returns the activity the tap started; asSubclass keeps the array element
            // typed as an Activity.
            Activity screen = Device.startNext(screens[i].asSubclass(Activity.class));

            TextView title = screen.findViewById(R.id.tv_head_title);
            assertEquals(View.VISIBLE, title.getVisibility());
            assertEquals(NAMES[i], title.getText().toString());
            List<String> expected = serverTitles(CIDS[i]);
            RecyclerView list = waitRows(screen.findViewById(R.id.id_stickynavlayout_innerscrollview), expected.size());
            assertEquals(NAMES[i], expected, shown(list, R.id.tv_homelist_title));
            // Finishing each screen returns to the main screen before the next shortcut is tapped.
            screen.finish();
        }
    }

    @Test
    public void eachBulletinPageShowsItsCategorysNews() throws Exception {
        MjMainActivity main = launch();
        tapTab(main, 1);
        TabLayout tabs = main.findViewById(R.id.tab);
        assertEquals(4, tabs.getTabCount());

        for (int i = 0; i < 4; i++) {
            assertEquals(NAMES[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            // The fragment is taken from the static list in tab order; its view exists only once
            // the page has been shown, hence the wait.
            Fragment fragment = Bulletin_F.list_fragment.get(i);
            Device.waitUntil("page " + i, 10000, () -> fragment.getView() != null);
            View page = fragment.getView();
            List<String> expected = serverTitles(CIDS[i]);
            // A non-empty reference keeps waitRows and the comparison from passing on a page that
            // shows nothing.
            assertFalse(expected.isEmpty());
            RecyclerView list = waitRows(page.findViewById(R.id.id_stickynavlayout_innerscrollview), expected.size());
            assertEquals(NAMES[i], expected, shown(list, R.id.tv_homelist_title));
        }
    }

    @Test
    public void aFailedRefreshEndsAndARefreshThatFindsNoNewsEmptiesTheList() throws Exception {
        MjMainActivity main = launch();
        tapTab(main, 1);
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(3).select();
        Fragment fragment = Bulletin_F.list_fragment.get(3);
        Device.waitUntil("page 3", 10000, () -> fragment.getView() != null);
        failThenFindNothing(fragment.getView());

        // The server comes back with news so the swimming screen can load its rows before the same
        // failure is repeated there.
        restartServer(false);
        tapTab(main, 0);
        main.findViewById(R.id.iv_home_4).performClick();
        failThenFindNothing(Device.startNext(SwimActivity.class).getWindow().getDecorView());
    }

    /** On a screen showing the swimming news: a pull down with the server down, then on no news. */
    private void failThenFindNothing(View screen) throws Exception {
        // Waits for the full first load from cid 4 before the server is stopped.
        RecyclerView list = waitRows(screen.findViewById(R.id.id_stickynavlayout_innerscrollview), serverTitles(4).size());
        View refresh = screen.findViewById(R.id.home_refreshLayout);
        server.stop();
        drag(refresh, true);
        // A failed refresh must end: the header hides again.
        Device.waitUntil("the header closed", 10000,
                () -> find(refresh, ClassicsHeader.class).getVisibility() == View.GONE);

        restartServer(true);
        drag(refresh, true);
        Device.waitUntil("no rows", 10000, () -> rows(list) == 0);
    }

    private List<String> serverTitles(int cid) throws Exception {
        // The list endpoint puts its array directly under data, unlike the home index, which nests
        // it under data.list.
        return each(new JSONObject(get("v1/list?cid=" + cid + "&page=1&pagesize=20")).getJSONArray("data"), "title");
    }
}

/*
 * Checks the schedule pages of the main screen's third tab against what the local test server
 * answers for the same league and day. Each test launches the app, selects tab index 2, waits for
 * a pager page's view, and compares the match names in that page's list with serverMatches, which
 * asks v1/match for a single day. The NBA test steps back one day per pull-up, the failure test
 * stops and restarts the server between two drags, and the Ligue 1 test switches to page 9.
 */
package com.ralsanex.app;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralsanex.app.launch.Device;
import com.ralsanex.app.mjui.MjMainActivity;
import com.ralsanex.app.mjui.mjfragment.Hobby_F;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.json.JSONObject;
import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

public class ScheduleTest extends AppTestBase {

    /**
     * Text of the extra row the list shows after a pull-up that brings no matches; it is compared
     * as a row of its own, not as a match name.
     */
    private static final String END_ROW = "没有更多数据了";

    @Test
    public void theNbaPageShowsTodayAndEachPullUpAddsTheDayBefore() throws Exception {
        MjMainActivity main = launch();
        tapTab(main, 2);
        View page = page(0);
        RecyclerView list = page.findViewById(R.id.id_stickynavlayout_innerscrollview);
        View refresh = page.findViewById(R.id.home_refreshLayout);
        LocalDate today = LocalDate.now();

        // Today must have matches, or waitRows would wait for zero rows and the comparison below
        // would pass on an empty list.
        List<String> expected = serverMatches(1, today);
        assertFalse(expected.isEmpty());
        waitRows(list, expected.size());
        assertEquals(expected, shown(list, R.id.tv_hobbylist_name, R.id.tv_hobbylist_name2));

        // The list of expected names grows by one whole day per pull-up, newest day first, so each
        // check covers every earlier day in order: after daysBack 2 it holds today, then
        // yesterday, then the day before.
        for (int daysBack = 1; daysBack <= 2; daysBack++) {
            List<String> day = serverMatches(1, today.minusDays(daysBack));
            assertFalse(day.isEmpty());
            expected.addAll(day);
            pullUp(list, refresh);
            waitRows(list, expected.size());
            assertEquals(expected, shown(list, R.id.tv_hobbylist_name, R.id.tv_hobbylist_name2));
        }

        // Holds the test to its premise that the third day back has no matches, so the next
        // pull-up adds no match rows.
        assertEquals(new ArrayList<String>(), serverMatches(1, today.minusDays(3)));
        pullUp(list, refresh);
        // Only the end row is added here, so the wait is on the adapter count: with N expected
        // names the count must reach N + 1.
        Device.waitUntil("the end row", 10000, () -> list.getAdapter().getItemCount() == expected.size() + 1);
        assertEquals(with(expected, END_ROW), shown(list, R.id.tv_hobbylist_name, R.id.tv_hobbylist_name2));

        // A day with no matches is passed over: the next pull brings the day before it.
        List<String> older = serverMatches(1, today.minusDays(4));
        assertFalse(older.isEmpty());
        expected.addAll(older);
        pullUp(list, refresh);
        waitRows(list, expected.size());
        // The end row stays last, and older matches appear above it, so the expected list is
        // rebuilt with with() rather than appended to.
        assertEquals(with(expected, END_ROW), shown(list, R.id.tv_hobbylist_name, R.id.tv_hobbylist_name2));
    }

    @Test
    public void aFailedRefreshEndsAndADayWithNoMatchesEmptiesTheList() throws Exception {
        MjMainActivity main = launch();
        tapTab(main, 2);
        View page = page(0);
        RecyclerView list = waitRows(page.findViewById(R.id.id_stickynavlayout_innerscrollview),
                serverMatches(1, LocalDate.now()).size());
        View refresh = page.findViewById(R.id.home_refreshLayout);

        // With the server stopped, the drag's request fails, and the test needs both the error
        // toast and the header closing.
        server.stop();
        drag(refresh, true);
        Device.waitUntil("the error toast", 10000, () -> "连接服务器失败".equals(latestToast()));
        Device.waitUntil("the header closed", 10000,
                () -> find(refresh, ClassicsHeader.class).getVisibility() == View.GONE);

        restartServer(true);
        drag(refresh, true);
        Device.waitUntil("no rows", 10000, () -> rows(list) == 0);
    }

    @Test
    public void theLigue1TabShowsLigue1NotBundesliga() throws Exception {
        MjMainActivity main = launch();
        tapTab(main, 2);
        TabLayout tabs = main.findViewById(R.id.hobby_tab);
        assertEquals("法甲", tabs.getTabAt(9).getText().toString());

        tabs.getTabAt(9).select();
        View page = page(9);
        LocalDate today = LocalDate.now();
        // Page 9 is checked against league 10, the same index-plus-one pairing as page 0 with
        // league 1.
        List<String> ligue1 = serverMatches(10, today);
        assertFalse(ligue1.isEmpty());
        // If league 10 matched league 8's list, a page showing the wrong league could still pass.
        assertNotEquals(serverMatches(8, today), ligue1);
        RecyclerView list = waitRows(page.findViewById(R.id.id_stickynavlayout_innerscrollview), ligue1.size());
        Device.settle(200);
        assertEquals(ligue1, shown(list, R.id.tv_hobbylist_name, R.id.tv_hobbylist_name2));
    }

    /**
     * Returns a copy, so expected itself never holds the end row and later addAll calls on
     * expected add only match names.
     */
    private static List<String> with(List<String> rows, String last) {
        List<String> out = new ArrayList<>(rows);
        out.add(last);
        return out;
    }

    /** The view of schedule page i, once the pager has made it. */
    private static View page(int i) {
        // The fragment is taken before the wait, so the wait is only for its view to exist, for up
        // to 10000 ms.
        Fragment fragment = Hobby_F.list_fragment.get(i);
        Device.waitUntil("schedule page " + i, 10000, () -> fragment.getView() != null);
        return fragment.getView();
    }

    /** The server's matches of league mt on that day, as "left - right". */
    private List<String> serverMatches(int mt, LocalDate day) throws Exception {
        // st and et are both the given day, so the query covers exactly one date, written in
        // LocalDate's yyyy-MM-dd form.
        return each(new JSONObject(get("v1/match?mt=" + mt + "&st=" + day + "&et=" + day)).getJSONArray("data"),
                "left_name", "right_name");
    }
}

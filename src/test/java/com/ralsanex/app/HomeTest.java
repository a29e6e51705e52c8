/*
 * Drives the home tab of the launched main screen against the test server and checks what it shows
 * against the server's own JSON, fetched directly with get. Each test launches and waits for rows
 * with waitRows. Where a later check must not run before every request has been answered,
 * waitForAnswers first waits out the loading dialogs. Paging is checked by comparing the titles
 * shown with the titles the server returns for the same page and size. Stopping and restarting the
 * server covers failed and empty answers.
 */
package com.ralsanex.app;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsanex.app.launch.Device;
import com.ralsanex.app.mjui.MjMainActivity;
import com.ralsanex.app.mjui.mjactivity.BaseWebActivity;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTestBase {

    /**
     * Title of the extra row the list appends once a pull up finds no further page; the paging
     * test expects it exactly once, after all titles.
     */
    private static final String END_ROW = "没有更多数据了";

    @Test
    public void aNewerVersionOnTheServerOpensItsDownloadLink() {
        // Version 2 is newer than the installed one (1), so launching should open this link; only
        // the started intent is checked, not a download.
        server.setVersion(2, "http://127.0.0.1:9/download/new.apk");

        launch();

        Intent[] view = new Intent[1];
        // nextStarted is polled inside the condition and kept in the one-element array, because a
        // lambda can only capture effectively final locals; the first intent started must be the
        // view intent.
        Device.waitUntil("the update link", 10000, () -> (view[0] = Device.nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("http://127.0.0.1:9/download/new.apk", view[0].getDataString());
    }

    @Test
    public void homeShowsTheServersBannerAndShortcutsAndARowOpensItsArticle() throws Exception {
        MjMainActivity main = launch();
        // 20 rows is page 1 at the page size of the direct request below.
        RecyclerView list = waitRows(main.findViewById(R.id.home_list_recycler), 20);
        // Waiting for every answer first means the null from nextStarted further down shows that
        // no link was opened, not that the version answer hadn't arrived yet.
        waitForAnswers();
        // Page 1 at size 20, asked directly from the server, is the reference for the banner,
        // shortcut and list checks.
        JSONObject data = new JSONObject(get("v1/index?page=1&pagesize=20")).getJSONObject("data");

        // The banner's pages are held by a ViewPager found inside the banner view; its adapter
        // count must match the banner array, which has 3 entries on this server.
        ViewPager pictures = find(main.findViewById(R.id.banner_home), ViewPager.class);
        assertEquals(data.getJSONArray("banner").length(), pictures.getAdapter().getCount());
        assertEquals(3, pictures.getAdapter().getCount());
        List<String> icons = new ArrayList<>();
        // Only the first four icons are compared, one for each shortcut text view, tv_home_1 to
        // tv_home_4.
        for (int i = 0; i < 4; i++) {
            icons.add(data.getJSONArray("icon").getJSONObject(i).getString("name"));
        }
        assertEquals(Arrays.asList("冬奥", "篮球", "足球", "游泳/跳水"), icons);
        assertEquals(icons, Arrays.asList(text(main, R.id.tv_home_1), text(main, R.id.tv_home_2),
                text(main, R.id.tv_home_3), text(main, R.id.tv_home_4)));
        // The server's version is the installed one (1): no update link is opened.
        assertNull(Device.nextStarted());

        // Row 3 must open the web screen with webflag tb and the id of list entry 3, so row
        // positions match the server's list one to one.
        tapRow(list, 3);
        Intent article = Device.nextStarted();
        assertEquals(BaseWebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("tb", article.getStringExtra("webflag"));
        assertEquals(data.getJSONArray("list").getJSONObject(3).getString("id"), article.getStringExtra("id"));
    }

    @Test
    public void pullUpAppendsTheNextPageAndPullDownStartsAgainFromPageOne() throws Exception {
        MjMainActivity main = launch();
        View refresh = main.findViewById(R.id.home_list_refreshLayout);
        RecyclerView list = waitRows(main.findViewById(R.id.home_list_recycler), 20);
        // Page 2 may be shorter than 20, which is why the waits below use page2.size() rather than
        // 40.
        List<String> page1 = serverTitles(1);
        List<String> page2 = serverTitles(2);
        List<String> all = new ArrayList<>(page1);
        all.addAll(page2);
        assertEquals(20, page1.size());
        assertEquals(page1, shown(list, R.id.tv_homelist_title));

        pullUp(list, refresh);
        waitRows(list, 20 + page2.size());
        assertEquals(all, shown(list, R.id.tv_homelist_title));
        // Page 1 at size 100 gives the same titles, so the two pages together are the whole list
        // and a third pull up must find nothing.
        assertEquals(all, serverTitles(1, 100));

        // A second pull while the first refresh is still running starts nothing more: one page 1.
        list.scrollToPosition(0);
        // The pull down needs the list at its top; settle lets the scroll take effect before the
        // drag.
        Device.settle(100);
        drag(refresh, true);
        drag(refresh, true);
        waitRows(list, 20);
        // Waiting for all answers before comparing catches a second page 1 that arrives late and
        // would otherwise go unnoticed.
        waitForAnswers();
        assertEquals(page1, shown(list, R.id.tv_homelist_title));

        // The first pull up after the refresh loads page 2 again. The second finds nothing more
        // and adds the end row, so the count becomes all.size() + 1.
        pullUp(list, refresh);
        waitRows(list, all.size());
        pullUp(list, refresh);
        Device.waitUntil("the end row", 10000, () -> list.getAdapter().getItemCount() == all.size() + 1);
        List<String> withEnd = new ArrayList<>(all);
        withEnd.add(END_ROW);
        assertEquals(withEnd, shown(list, R.id.tv_homelist_title));

        // Loading has ended (its footer is closed), so a pull down refreshes again: page 1 once more.
        assertTrue("loading did not end: the load-more footer still shows after the last page",
                find(refresh, ClassicsFooter.class).getVisibility() == View.GONE);
        list.scrollToPosition(0);
        Device.settle(100);
        drag(refresh, true);
        waitRows(list, 20);
        assertEquals(page1, shown(list, R.id.tv_homelist_title));
    }

    @Test
    public void withTheServerDownTheHomeTabShowsTheErrorAndNoRows() {
        // Stopped before launch, so every request of the home tab fails.
        server.stop();

        MjMainActivity main = launch();
        RecyclerView list = main.findViewById(R.id.home_list_recycler);
        // waitForAnswers after the toast makes sure that no late answer adds rows before the count
        // is checked.
        Device.waitUntil("the error toast", 10000, () -> "连接服务器失败".equals(latestToast()));
        waitForAnswers();

        assertEquals(0, rows(list));
        assertEquals("连接服务器失败", latestToast());
    }

    @Test
    public void aFailedPullUpEndsAndTheNextPullAsksForThatPageAgain() throws Exception {
        MjMainActivity main = launch();
        View refresh = main.findViewById(R.id.home_list_refreshLayout);
        RecyclerView list = waitRows(main.findViewById(R.id.home_list_recycler), 20);
        // Both pages are taken as the reference while the server still runs.
        List<String> all = serverTitles(1, 100);
        waitForAnswers();

        // Stopping after page 1 has loaded makes the next pull up fail.
        server.stop();
        pullUp(list, refresh);
        Device.waitUntil("the error toast", 10000, () -> "连接服务器失败".equals(latestToast()));
        // The footer closing shows that the failed load ended instead of staying in its loading
        // state.
        Device.waitUntil("the footer closed", 10000,
                () -> find(refresh, ClassicsFooter.class).getVisibility() == View.GONE);

        // With the server back, the next pull up must ask for page 2 again, so the list holds
        // every title once, with no gap and no duplicate.
        restartServer(false);
        pullUp(list, refresh);
        waitRows(list, all.size());
        assertEquals(all, shown(list, R.id.tv_homelist_title));
    }

    @Test
    public void aRefreshThatFindsNoNewsEmptiesTheList() throws Exception {
        MjMainActivity main = launch();
        View refresh = main.findViewById(R.id.home_list_refreshLayout);
        RecyclerView list = waitRows(main.findViewById(R.id.home_list_recycler), 20);
        waitForAnswers();

        // Restarting with true is the case the test name calls finding no news; the refresh must
        // then clear every row.
        restartServer(true);
        drag(refresh, true);
        Device.waitUntil("no rows", 10000, () -> rows(list) == 0);
        waitForAnswers();
        // The shortcut texts stay in place after the list has emptied.
        assertEquals("冬奥", text(main, R.id.tv_home_1));
    }

    /** Waits until every request's loading dialog is gone (each request shows one until its answer). */
    private static void waitForAnswers() {
        Device.waitUntil("all answers", 10000, () -> {
            // ShadowDialog keeps every dialog shown so far; only those still showing count, so
            // dismissed ones don't hold up the wait.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    private static String text(MjMainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private List<String> serverTitles(int page) throws Exception {
        return serverTitles(page, 20);
    }

    /**
     * Titles of one page at the given size, taken by each from data.list in the server's answer.
     */
    private List<String> serverTitles(int page, int size) throws Exception {
        return each(new JSONObject(get("v1/index?page=" + page + "&pagesize=" + size))
                .getJSONObject("data").getJSONArray("list"), "title");
    }
}

/*
 * Checks which URL the web screen loads when it is opened three ways: from a home news row, from
 * the agreement link on the register screen, and from a file in the 知识库 tab. For server pages it
 * compares the WebView's last loaded URL, read through Robolectric's shadow, with the server's
 * base URL plus the path. It then fetches the same page to check its content. The knowledge test
 * reads the asset folder from disk as the expected list, so every file there must be listed by the
 * tab.
 */
package com.ralsanex.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsanex.app.launch.Device;
import com.ralsanex.app.mjui.MjMainActivity;
import com.ralsanex.app.mjui.bean.HomeListBean;
import com.ralsanex.app.mjui.mjactivity.BaseWebActivity;
import com.ralsanex.app.mjui.mjactivity.MjLoginActivity;
import com.ralsanex.app.mjui.mjactivity.MjRegisterActivity;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web screen (BaseWebActivity) as the news list, the agreement link and the 知识库 tab open it. */
public class PagesTest extends AppTestBase {

    @Test
    public void aNewsRowAndTheAgreementLinkLoadTheServersPages() throws Exception {
        MjMainActivity main = launch();
        RecyclerView list = main.findViewById(R.id.home_list_recycler);
        Device.waitUntil("home rows", 10000, () -> rows(list) > 0);
        tapRow(list, 0);
        @SuppressWarnings("unchecked")
        String id = ((BaseQuickAdapter<HomeListBean.TData.TList, ?>) list.getAdapter()).getData().get(0).getId();
        String title = ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_homelist_title)).getText().toString();

        BaseWebActivity article = Device.startNext(BaseWebActivity.class);
        assertEquals("tb", article.getIntent().getStringExtra("webflag"));
        assertEquals("详情", headTitle(article));
        String path = "v1/article?id=" + id;
        assertEquals(server.baseUrl() + path, loadedUrl(article));
        String html = get(path);
        assertTrue(html.startsWith("<!DOCTYPE html>"));
        // The article page must contain the tapped row's title, which ties the loaded id to that
        // row.
        assertTrue(html, html.contains(title));

        tapTab(main, 4);
        main.findViewById(R.id.ll_user_touxiang).performClick();
        // The short settle lets the click debouncer pass before the next screen's button is
        // tapped.
        Device.settle(50);
        Device.startNext(MjLoginActivity.class).findViewById(R.id.tv_register).performClick();
        MjRegisterActivity reg = Device.startNext(MjRegisterActivity.class);
        reg.findViewById(R.id.tv_read_agreement).performClick();
        Device.settle(50);

        BaseWebActivity agreement = Device.startNext(BaseWebActivity.class);
        assertEquals("yinsi", agreement.getIntent().getStringExtra("webflag"));
        assertEquals(server.baseUrl() + "v1/agreement", loadedUrl(agreement));
        assertTrue(get("v1/agreement").contains("用户服务协议"));
    }

    @Test
    public void theKnowledgeTabListsTheShippedFilesAndOpensOne() {
        // The path is relative to the working directory; list() returns null if the folder is
        // missing, and the test then fails here.
        List<String> files = new ArrayList<>(Arrays.asList(new File("src/main/assets/knowledge").list()));
        Collections.sort(files);
        List<String> expected = new ArrayList<>();
        for (String file : files) {
            // Only a trailing .html is removed, so a file named a.html is expected in the tab as
            // a.
            expected.add(file.replaceFirst("\\.html$", ""));
        }
        assertFalse(expected.isEmpty());

        MjMainActivity main = launch();
        tapTab(main, 3);
        ListView tree = main.findViewById(R.id.lv_tree);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tree.getAdapter().getCount(); i++) {
            shown.add(String.valueOf(tree.getAdapter().getItem(i)));
        }
        // Both lists are sorted, so only the set of names must match, not the tab's order.
        Collections.sort(shown);
        assertEquals("the knowledge files listed by the 知识库 tab", expected, shown);

        // The last file in sorted order is opened; the loop keeps the tab row whose text matches
        // its name.
        int last = files.size() - 1;
        int row = -1;
        for (int i = 0; i < tree.getAdapter().getCount(); i++) {
            if (expected.get(last).equals(tree.getAdapter().getItem(i))) {
                row = i;
            }
        }
        // performItemClick is passed the row's child view, which exists only after a measure and
        // layout.
        tree.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        tree.layout(0, 0, 720, 1280);
        tree.performItemClick(tree.getChildAt(row), row, tree.getAdapter().getItemId(row));

        BaseWebActivity page = Device.startNext(BaseWebActivity.class);
        // The file is loaded from the app's assets under its full file name, extension included.
        assertEquals("file:///android_asset/knowledge/" + files.get(last), loadedUrl(page));
    }

    private static String loadedUrl(BaseWebActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static String headTitle(BaseWebActivity web) {
        return ((TextView) web.findViewById(R.id.tv_head_title)).getText().toString();
    }
}

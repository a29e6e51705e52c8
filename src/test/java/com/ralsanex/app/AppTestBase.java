/*
 * Sets up each Robolectric test with a freshly started local server whose base url is set in the
 * mj.baseurl property, and tears both down after. Helpers launch the app from the launcher intent,
 * tap tabs and rows, drag lists, read what rows show for comparison with JSON the server returns,
 * and talk to the server directly over HTTP through get, post and register. Lists are measured and
 * laid out by hand in shown and tapRow so every wanted row has a view holder.
 */
package com.ralsanex.app;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.ralsanex.app.launch.Device;
import com.ralsanex.app.mjui.MjMainActivity;
import com.ralsanex.app.mjui.mjactivity.MjSplashActivity;

import mjserver.MjServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Each test runs the app against its own server stand-in on loopback, started fresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected MjServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the property is set after start so it holds the
        // real one.
        server = MjServer.start(0);
        System.setProperty("mj.baseurl", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Clearing the property keeps one test's url from leaking into the next.
        server.stop();
        System.clearProperty("mj.baseurl");
    }

    /**
     * Stops the server and starts it again on the same port: on the shipped data, or, when empty,
     * on a copy of it with no news and no matches.
     */
    protected void restartServer(boolean empty) throws Exception {
        // Reusing the old port keeps mj.baseurl valid, since the property is not set again after
        // the restart.
        int port = new URL(server.baseUrl()).getPort();
        server.stop();
        if (empty) {
            Path dir = Files.createTempDirectory("mjdata");
            // The copy keeps categories and the agreement while news.tsv and matches.tsv stay
            // empty; the source path is relative to the working directory.
            for (String name : new String[] {"categories.tsv", "agreement.txt"}) {
                Files.copy(Paths.get("stubs/server/data", name), dir.resolve(name));
            }
            Files.write(dir.resolve("news.tsv"), new byte[0]);
            Files.write(dir.resolve("matches.tsv"), new byte[0]);
            System.setProperty("mj.server.data", dir.toString());
        }
        try {
            server = MjServer.start(port);
        } finally {
            // Cleared in finally, so a later start uses the shipped data again even when this
            // start throws.
            System.clearProperty("mj.server.data");
        }
    }

    /** Starts the manifest's launcher activity and returns the main screen it opens. */
    protected MjMainActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup takes the splash through its lifecycle up to visible; the main screen it then
        // starts is what startNext returns.
        Robolectric.buildActivity(MjSplashActivity.class, launch).setup();
        return Device.startNext(MjMainActivity.class);
    }

    /** Taps tab i of the main screen's tab bar. */
    protected void tapTab(MjMainActivity main, int i) {
        CommonTabLayout tabs = main.findViewById(R.id.tl_common);
        tabs.getChildAt(i).performClick();
        // Gives the tab switch time to take effect before callers read views.
        Device.settle(100);
    }

    /** Waits until the list shows exactly n rows of data (n > 0). */
    protected static RecyclerView waitRows(RecyclerView list, int n) {
        // Fails through Device.waitUntil if the count does not reach exactly n within 10000 ms.
        Device.waitUntil(n + " rows", 10000, () -> rows(list) == n);
        return list;
    }

    /** The number of rows the list shows, without the adapter's empty or end rows. */
    protected static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // BaseQuickAdapter's getData counts only data items, leaving out the header, footer, empty
        // and load-more rows that getItemCount includes.
        if (adapter instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getData().size();
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** A drag of the finger over the view: down (pull to refresh) or up (load more). */
    protected static void drag(View view, boolean down) {
        // Example: with height 1000 a downward drag runs from y 200 to 800 in ten moves of 60 px,
        // 10 ms apart, and lifts at 120 ms.
        float x = view.getWidth() / 2f;
        float from = down ? view.getHeight() * 0.2f : view.getHeight() * 0.8f;
        float to = down ? view.getHeight() * 0.8f : view.getHeight() * 0.2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            float y = from + (to - from) * i / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** Scrolls the list to its last row and pulls up there. */
    protected static void pullUp(RecyclerView list, View refresh) {
        // Scrolling first puts the list at its end, where an upward drag reads as load more rather
        // than a scroll.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Device.settle(100);
        drag(refresh, false);
    }

    /**
     * What each row shows, top to bottom: the texts of those views joined by " - ", or the row's
     * own text where it has none of them (the adapter's end row).
     */
    protected static List<String> shown(RecyclerView list, int... ids) {
        // A 100000 px tall layout gives every adapter position a view holder, which
        // findViewHolderForAdapterPosition needs; the width matches tapRow.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 100000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            List<String> parts = new ArrayList<>();
            for (int id : ids) {
                TextView text = row.findViewById(id);
                if (text != null) {
                    parts.add(text.getText().toString());
                }
            }
            out.add(parts.isEmpty() ? Device.texts(row).get(0) : String.join(" - ", parts));
        }
        // Asks for a new layout pass, so the list is sized by its parent again rather than by the
        // forced size.
        list.requestLayout();
        return out;
    }

    /** Those fields of each item of a JSON array the server answered, joined as shown() joins them. */
    protected static List<String> each(JSONArray items, String... fields) throws JSONException {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            List<String> parts = new ArrayList<>();
            for (String field : fields) {
                // getString throws JSONException on a missing field, so a field name the item
                // lacks fails the test.
                parts.add(items.getJSONObject(i).getString(field));
            }
            out.add(String.join(" - ", parts));
        }
        return out;
    }

    /** Taps row i of the list. */
    protected static void tapRow(RecyclerView list, int i) {
        // Only rows that fit a 720 by 1280 layout get a view holder, so i must be one of those.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first view of that type under root, or null. */
    protected static <V extends View> V find(View root, Class<V> type) {
        // Checks root itself first, then children depth-first, so the earliest match in tree order
        // wins.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the server answers to a GET of that path, read as text. */
    protected String get(String path) throws Exception {
        return request(path, null);
    }

    /** What the server answers to a form-encoded POST of the name/value pairs, read as text. */
    protected String post(String path, String... pairs) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            // Pairs alternate name and value and only values are URL-encoded, so post(p, "u", "a
            // b") sends u=a+b; an odd count overruns the array.
            body.append(i == 0 ? "" : "&").append(pairs[i]).append('=')
                    .append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        return request(path, body.toString());
    }

    /** An account made on the server as the register screen makes it: a code, then v1/reg. */
    protected void register(String phone, String nick, String password) throws Exception {
        post("v1/code", "number", phone, "type", "1");
        // lastCode gives the code the previous call made the server send for this phone.
        String reply = post("v1/reg", "n", nick, "u", phone, "p", password, "c", server.lastCode(phone));
        // Any reply without code 0 aborts the calling test with the reply as its message.
        if (!reply.contains("\"code\":0")) {
            throw new AssertionError(reply);
        }
    }

    private String request(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        try {
            // A null form means GET; writing a body after setDoOutput turns the request into a
            // POST.
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Statuses of 400 and above read the error stream, so refusals come back as text
            // instead of an IOException.
            try (InputStream in = connection.getResponseCode() < 400
                    ? connection.getInputStream() : connection.getErrorStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads until read returns -1, collecting raw bytes so UTF-8 is decoded once over
                // the whole body and no multibyte character is split.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // disconnect in finally releases the connection even when reading fails.
            connection.disconnect();
        }
    }
}

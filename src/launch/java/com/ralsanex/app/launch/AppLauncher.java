/*
 * Runs the app end to end as a Robolectric JUnit test. It first makes sure the mj.baseurl system
 * property names a server, which RetrofitHttp.getBaseUrl reads when it builds its API. It then
 * builds the manifest's launcher activity and lets Device catch the MjMainActivity start that the
 * app asks for. Device also runs the looper until the home list has data. Finally it prints the
 * visible texts and renders the decor view into a PNG. A server started here is stopped in
 * finally, even when a wait times out.
 */
package com.ralsanex.app.launch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralsanex.app.R;
import com.ralsanex.app.mjui.MjMainActivity;

import mjserver.MjServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as a phone would: the server stand-in on loopback (unless mj.baseurl points at
 * one already), then the manifest's launcher activity, until the main screen shows with the home
 * list loaded. Prints the activity on screen and writes a picture of it to target/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        MjServer server = null;
        // MjServer is started only when no address was given, so a run pointed at another server
        // leaves it alone; the property must be set before the first request, because RetrofitHttp
        // caches one API per address it reads.
        if (System.getProperty("mj.baseurl") == null) {
            server = MjServer.start(0);
            System.setProperty("mj.baseurl", server.baseUrl());
        }
        try {
            // The launcher component comes from the manifest instead of a named class, so changing
            // the splash activity needs no change here; without a launcher entry, launch is null
            // and the next line fails.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("Started " + splash.getClass().getSimpleName());
            MjMainActivity main = Device.startNext(MjMainActivity.class);
            RecyclerView list = main.findViewById(R.id.home_list_recycler);
            // Passes only once an adapter exists with at least two items, polling for up to 20000
            // ms of wall-clock time.
            Device.waitUntil("the home list", 20000,
                    () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
            // An extra idle period so answers still in flight reach the views before the texts are
            // read and the picture is taken.
            Device.settle(1500);
            System.out.println("On screen: " + main.getClass().getName());
            System.out.println("Texts: " + Device.texts(main.getWindow().getDecorView()));
            File png = new File("target/screen-main.png");
            write(main.getWindow().getDecorView(), png);
            System.out.println("Picture: " + png.getPath());
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    /**
     * Draws the view at its laid-out size into an ARGB_8888 bitmap and saves it as PNG, creating
     * the parent folder first; createBitmap fails on a zero width or height, so this runs only
     * after setup and the waits have laid the view out.
     */
    private static void write(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

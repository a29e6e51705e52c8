/*
 * Drives Robolectric's main looper for a test: callbacks that the app's background requests post
 * to the main thread only run when the looper is idled here. waitUntil and settle alternate a 50
 * ms looper advance with a 10 ms real sleep, checked against wall-clock time. startNext combines
 * waitUntil with the shadow application's record of started intents to launch the activity the app
 * requested. texts walks a view tree for printing.
 */
package com.ralsanex.app.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part under Robolectric: runs the main looper while the app's background requests
 * come back, and starts each activity that the app asks for.
 */
public final class Device {

    private Device() {
    }

    /** Lets the main looper and its clock run until the condition holds; fails after the timeout. */
    public static void waitUntil(String what, long timeoutMillis, BooleanSupplier condition) {
        // The deadline is wall-clock time, not the looper's clock, which idleFor moves forward 50
        // ms on every pass whatever the real time.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Advancing the clock runs posted callbacks and any delayed messages that fall due in
            // the next 50 ms of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition that comes true on the
            // last pass still returns normally.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // The short real sleep gives background threads time to finish network work and post
            // their results.
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the looper (and its clock) for a while, letting answers in flight arrive. */
    public static void settle(long millis) {
        // Same loop as waitUntil but without a condition; a millis of zero or less idles nothing.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity intent the app started, or null. */
    public static Intent nextStarted() {
        // Each call consumes one intent from the shadow application's queue, so a second call
        // returns the next start or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity, then starts it as the system would and returns it shown. */
    public static <T extends Activity> T startNext(Class<T> expected) {
        // A one-element array lets the lambda keep the intent it consumed, since a lambda cannot
        // assign a local variable.
        final Intent[] started = new Intent[1];
        waitUntil("a start of " + expected.getSimpleName(), 10000, () -> (started[0] = nextStarted()) != null);
        Intent intent = started[0];
        // An implicit intent with no component, or a start of another class, fails the test and
        // shows the intent it got.
        if (intent.getComponent() == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected a start of " + expected.getSimpleName() + " but got " + intent);
        }
        // The app's own intent is passed so its extras reach the activity; setup() takes it
        // through create, start and resume and makes it visible.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Every TextView text under the view, in drawing order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * A view that is not VISIBLE is skipped together with its whole subtree, so INVISIBLE and GONE
     * texts are left out; children are visited in index order, and subclasses of TextView such as
     * buttons are included.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

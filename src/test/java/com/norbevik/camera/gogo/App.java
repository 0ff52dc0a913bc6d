/*
 * Test helpers that drive screens through Robolectric: launch resolves and starts the package's
 * launcher activity, follow takes the next intent a screen started and builds the screen it names,
 * and home chains both to get past the splash.
 */
package com.norbevik.camera.gogo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a device's launcher would and follows the screens it opens.
 */
public final class App {

    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        final Context app = RuntimeEnvironment.getApplication();
        final Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first launcher match; the package must declare one, or get throws.
        final ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(app, launcher.activityInfo.name);
        // setup runs the full create, start and resume sequence.
        return Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup();
    }

    /** The screen that the next intent started by from opens, past permission requests. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
        Intent next;
        do {
            // Permission requests are recorded as started intents without a component and are
            // skipped; from must already have started a screen, or next turns null and the loop
            // throws.
            next = shadowOf(from).getNextStartedActivity();
        } while (next.getComponent() == null);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** From the launcher past the splash to the home screen. */
    public static ActivityController<Genc> home() throws ClassNotFoundException {
        final Activity splash = launch().get();
        // 1500 ms of simulated time must cover the splash's wait before it opens the home screen.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        return follow(splash, Genc.class);
    }
}

/*
 * Runs the app under Robolectric and checks its start-up wiring through Analytics and AdManager,
 * whose classes keep in static fields what they are given. The first test obtains the home screen
 * from App.home(), prints what it lists, and then checks the application context that Analytics
 * holds, the splash class AdManager holds and the two ad configs AdManager holds. The second test
 * drives a splash screen through its lifecycle while advancing the main looper by hand. It then
 * checks that tearing the splash down leaves no started activity behind.
 */
package com.norbevik.camera.gogo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.AdConfig;
import unnamed.AdManager;
import unnamed.AdPlatform;
import unnamed.Analytics;
import unnamed.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startConfiguresServicesAndSplashOpensHome() throws Exception {
        final Genc home = App.home().get();
        System.out.println("Shows " + home.getClass().getSimpleName() + " listing "
                + StringDecoder.loadPaths(home) + " in " + home.adapter.getItemCount() + " cells");

        assertSame(RuntimeEnvironment.getApplication(), Analytics.context);
        assertEquals(Denc.class, AdManager.splashActivity);
        assertEquals(2, AdManager.configs.size());
        final AdConfig main = AdManager.configs.get(0);
        assertEquals(AdPlatform.MAIN, main.platform);
        assertEquals(8, main.weight);
        assertTrue(main.appId.length() > 0);
        assertEquals(3, main.photoIds.length);
        // The photo and video ids must match element by element, not merely in count.
        assertArrayEquals(main.photoIds, main.videoIds);
        assertEquals(3, main.plaqueIds.length);
        final AdConfig more = AdManager.configs.get(1);
        assertEquals(AdPlatform.MORE, more.platform);
        assertEquals(5, more.weight);
        // Adding the three lengths makes any single id in the MORE config fail this check.
        assertEquals(0, more.photoIds.length + more.videoIds.length + more.plaqueIds.length);
    }

    @Test
    public void splashClosedEarlyOpensNothing() throws Exception {
        final ActivityController<? extends Activity> splash = App.launch();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // The splash is torn down after one second of main-looper time, then another second is run
        // so that any open still queued would fire.
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // getNextStartedActivity sees starts from both idle periods, so an open during either
        // second fails the test.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}

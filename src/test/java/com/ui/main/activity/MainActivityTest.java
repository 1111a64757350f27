/*
 * Tests MainActivity's update check and double back press; setUp runs SplashActivityTest.fresh()
 * and then starts the ApiServer that answers the update request.
 */
package com.ui.main.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mier.common.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        SplashActivityTest.fresh();
        ApiServer.start();
    }

    @Test
    public void checksForUpdateOnEveryResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        // The update dialog comes from a network reply, so the test waits for its tag, then
        // removes it at once so only a new check can make it appear again.
        TestSupport.waitFor(() -> fm.findFragmentByTag("UpdateDialog") != null);
        ((DialogFragment) fm.findFragmentByTag("UpdateDialog")).dismissNow();
        controller.pause().resume();
        TestSupport.waitFor(() -> fm.findFragmentByTag("UpdateDialog") != null);
    }

    @Test
    public void secondBackWithin2500msClosesEverything() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // The 2600 ms sleep is longer than the 2500 ms window, so this press counts as a first
        // press again and only the next one finishes.
        Thread.sleep(2600);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

/*
 * Checks that PushActivity finishes at once and passes on its url extra: a non-empty url goes to
 * the routed web page, while an empty one opens CameraActivity.
 */
package com.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.mier.common.app.TestSupport;
import com.ui.camera.activity.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {

    private static void open(String url, Class<?> next) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class).putExtra("url", url);
        assertTrue(Robolectric.buildActivity(PushActivity.class, intent).setup().get().isFinishing());
        // An empty url is expected to reach the next screen as no extra at all, so the expected
        // value becomes null.
        assertEquals(url.isEmpty() ? null : url, SplashActivityTest.assertStarted(next).getStringExtra("url"));
    }

    @Test
    public void urlOpensWebPageElseCamera() {
        SplashActivityTest.fresh();
        TestSupport.routeOutside("/main/CommonWebViewActivity");
        open("http://127.0.0.1/page", Activity.class);
        open("", CameraActivity.class);
    }
}

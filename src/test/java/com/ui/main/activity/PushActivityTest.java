package com.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.mier.common.app.TestSupport;
import com.ui.camera.activity.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {

    @Before
    public void setUp() throws Exception {
        SplashActivityTest.freshRouter();
    }

    private Intent open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class).putExtra("url", url);
        assertTrue(Robolectric.buildActivity(PushActivity.class, intent).setup().get().isFinishing());
        return TestSupport.nextStarted();
    }

    @Test
    public void urlOpensWebPageElseCamera() {
        TestSupport.routeOutside("/main/CommonWebViewActivity");
        Intent next = open("http://127.0.0.1/page");
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", next.getStringExtra("url"));
        assertEquals(CameraActivity.class.getName(), open("").getComponent().getClassName());
    }
}

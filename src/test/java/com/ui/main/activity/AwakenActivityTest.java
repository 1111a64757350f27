package com.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.mier.common.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AwakenActivityTest {

    /**
     * Every case must finish the activity during setup; the helper then returns the next started
     * intent, or null when nothing was started.
     */
    private Intent open(Uri link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, link);
        assertTrue(Robolectric.buildActivity(AwakenActivity.class, intent).setup().get().isFinishing());
        return TestSupport.nextStarted();
    }

    @Test
    public void linkWithoutGoodsIdOpensSplash() {
        Intent next = open(Uri.parse("webtocamera://open"));
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The splash is opened with NEW_TASK, CLEAR_TOP and CLEAR_TASK, so it replaces the whole
        // task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void otherLinksJustFinish() {
        // A goodsId query, an https link and a missing link each end without starting anything.
        assertNull(open(Uri.parse("webtocamera://open?goodsId=7")));
        assertNull(open(Uri.parse("https://example.com/")));
        assertNull(open(null));
    }
}

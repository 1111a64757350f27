/*
 * Checks ClickGuard's one-second gate, the ScreenUtils size helpers under a fixed landscape xhdpi
 * configuration, and that ScreenUtils.showToast works from a worker thread.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fastClickIsRefusedWithinOneSecond() throws Exception {
        // True admits a click: the first passes, an immediate second is refused, and one made
        // after a real second of sleep passes again.
        assertTrue(ClickGuard.isFastClick(context));
        assertFalse(ClickGuard.isFastClick(context));
        Thread.sleep(1000);
        assertTrue(ClickGuard.isFastClick(context));
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-land-xhdpi")
    public void screenSizesInPxAndDp() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int shorter = Math.min(dm.widthPixels, dm.heightPixels);
        // In landscape getScreenWidth returns the shorter side, converted to dp when the flag is
        // true, while the height is heightPixels unchanged.
        assertEquals(shorter, ScreenUtils.getScreenWidth(context, false));
        assertEquals((int) (shorter / dm.density), ScreenUtils.getScreenWidth(context, true));
        assertEquals(dm.heightPixels, ScreenUtils.getScreenHeight(context, false));
        // At xhdpi density 2, 10.3 dp is 20.6 px, so 21 shows rounding rather than truncation.
        assertEquals(21, ScreenUtils.dp2px(context, 10.3f));
        int statusBar = ScreenUtils.getStatusBarHeight(context);
        assertTrue(statusBar > 0);
        // With the flag true the reflective value is half the px height, which at density 2 is the
        // height in dp.
        assertEquals(statusBar / 2, ScreenUtils.getStatusBarHeightReflect(context, true));
    }

    @Test
    public void toastShowsFromAnyThread() throws Exception {
        ScreenUtils.showToast(context, "main");
        assertEquals("main", ShadowToast.getTextOfLatestToast());
        Thread worker = new Thread(() -> ScreenUtils.showToast(context, "worker"));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        // The worker's toast shows up only after the main looper is idled, so it is posted to the
        // main thread.
        assertEquals("worker", ShadowToast.getTextOfLatestToast());
    }
}

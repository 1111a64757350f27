/*
 * Renders the first thing a launcher start shows. When a dialog fragment is showing, its window
 * replaces the activity's decor view as the drawn root, so the PNG pictures the dialog alone
 * rather than the screen behind it. NATIVE graphics mode is what makes draw produce real pixels.
 */
package com.ui.main.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.ApiServer;

/**
 * The README's start command (not part of the test suite): starts the API server stand-in on this machine,
 * launches SplashActivity as Android's launcher does, prints the screen and dialog it shows and writes a
 * screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ApiServer.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // visible() attaches the window so the decor view has content to draw; idling then lets
        // fragment dialogs show.
        FragmentActivity screen = Robolectric.buildActivity(SplashActivity.class, launcher).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        // If several dialog fragments are showing, the last one in the manager's list is the one
        // drawn.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                System.out.println("dialog: " + f.getClass().getName());
                root = ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        // Measuring and laying out at a fixed 720x1280 gives the bitmap and the view the same
        // size, whatever the emulated display is.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The target directory must already exist; FileOutputStream does not create it.
        File out = new File("target", "start.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}

/*
 * Image view that repeats clicks while held. Touch-down schedules the repeat runnable after the
 * system long-press timeout. The runnable clicks and reschedules itself, and touch-up or cancel
 * removes it.
 */
package com.ui.camera.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A button that, held past the long-press time, clicks again every intervalTime ms until released.
 */
public class RepeatImageView extends AppCompatImageView {
    private long intervalTime = 100;
    /**
     * Reposts itself after each click, so each wait uses whatever intervalTime holds at that
     * moment, including changes made while held.
     */
    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            performClick();
            postDelayed(this, intervalTime);
        }
    };

    public RepeatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            postDelayed(repeat, ViewConfiguration.getLongPressTimeout());
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(repeat);
        }
        // The superclass still receives every event, so normal press and tap handling is kept
        // alongside the repeats.
        return super.onTouchEvent(event);
    }
}

/*
 * Custom view that draws a vertical line with a circular thumb whose height shows progress.
 * setProgress stores the value, either directly or through a ValueAnimator, and invalidates so
 * onDraw moves the thumb. max is read once from the XML attributes.
 */
package com.ui.camera.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A vertical scale line with a thumb at progress out of android:max (bottom 0, top max); display only.
 */
public class CameraSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float max;
    private float progress;
    private int thumbSize = 20;

    public CameraSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:max from the layout attributes, defaulting to 100. It cannot change after
        // construction.
        max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(2);
    }

    public void setThumbSize(int thumbSize) {
        this.thumbSize = thumbSize;
        invalidate();
    }

    public void setLineWidth(int lineWidth) {
        paint.setStrokeWidth(lineWidth);
        invalidate();
    }

    public void setProgress(float progress) {
        setProgress(progress, true);
    }

    /**
     * @param animate 是否滑动到新位置
     */
    public void setProgress(float progress, boolean animate) {
        if (animate) {
            // Animates from the value currently shown to the new one using the animator's default
            // duration, redrawing on every frame.
            ValueAnimator animator = ValueAnimator.ofFloat(this.progress, progress);
            animator.addUpdateListener(a -> {
                this.progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float top = thumbSize / 2f;
        // The line is inset by half a thumb at each end so the circle stays inside the view.
        // Example: height 220, thumbSize 20, max 100 and progress 25 give length 200 and a thumb
        // centre at 10 + 200 * 0.75 = 160. Progress above max is clamped to the top.
        float length = getHeight() - thumbSize;
        canvas.drawLine(x, top, x, top + length, paint);
        canvas.drawCircle(x, top + length * (1 - Math.min(progress, max) / max), thumbSize / 2f, paint);
    }
}

/*
 * Meter view. setValue turns a reading into a fill fraction, and onDraw paints a rectangle from
 * the bottom edge up to that fraction of the height.
 */
package com.ui.camera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A light meter bar, filled by where the value lies between min and max, in whole steps.
 */
public class SensorView extends View {
    private final Paint paint = new Paint();
    private float level;

    public SensorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
    }

    public void setValue(float value, float min, float max, float step) {
        // Clamps to [min, max], then rounds to whole steps. Example: value 37, min 0, max 100 and
        // step 10 give 40, so level is 0.4 and the lower 40% is filled.
        float stepped = Math.round((Math.max(min, Math.min(value, max)) - min) / step) * step;
        level = stepped / (max - min);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, getHeight() * (1 - level), getWidth(), getHeight(), paint);
    }
}

package com.mier.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A container for a screen's title views.
 */
public class CommonTitle extends RelativeLayout {

    public CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

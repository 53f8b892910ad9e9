/*
 * RelativeLayout whose onDraw only delegates to the base drawing. Both constructors also keep the
 * context they receive in a field.
 */
package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class EllipsizeAwareLayout extends RelativeLayout {

    private Context context;

    public EllipsizeAwareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
    }

    public EllipsizeAwareLayout(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}

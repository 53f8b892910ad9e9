package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** ImageView that draws with bitmap filtering enabled */
public class AliasingImageView extends AppCompatImageView {
    public AliasingImageView(Context context) {
        this(context, null);
    }

    public AliasingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliasingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The filter applies only to this view's draw, and the previous one is restored, so other
     * drawing on the shared canvas is unaffected.
     */
    @Override
    public void draw(Canvas canvas) {

        // Replace old filter with the bitmap-filtering one for this draw
        DrawFilter filter = canvas.getDrawFilter();
        canvas.setDrawFilter(DRAW_FILTER);

        // Do the draw
        super.draw(canvas);

        // Restore the old filter
        canvas.setDrawFilter(filter);
    }

    /**
     * Adds bitmap filtering to every paint drawn and clears no flags.
     */
    private static final DrawFilter DRAW_FILTER = new PaintFlagsDrawFilter(Paint.FILTER_BITMAP_FLAG, 0);
}

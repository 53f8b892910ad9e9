/*
 * Paints the fast-scroll index over a FastScrollRecyclerView after its rows are drawn. It reads
 * the view's sections, bar bounds and touched section, and lays the letters out on the same equal
 * slices the view uses to find the touched letter.
 */
package com.seltetor.cheetahdirectoryandroidlib.view.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Draws the index bar of a {@link FastScrollRecyclerView} over its rows, and a bubble with the
 * touched letter while the bar is being touched. Other RecyclerViews are left as they are.
 */
public class FastScrollRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private final float density;
    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FastScrollRecyclerViewItemDecoration(Context context) {
        // scaledDensity follows the user's font size setting, so the 12 and 32 sizes below act as
        // sp.
        density = context.getResources().getDisplayMetrics().scaledDensity;
        letterPaint.setColor(Color.GRAY);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setColor(0xCC333333);
        bubbleTextPaint.setColor(Color.WHITE);
        bubbleTextPaint.setTextAlign(Paint.Align.CENTER);
        bubbleTextPaint.setTextSize(32 * density);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent instanceof FastScrollRecyclerView)) {
            return;
        }
        FastScrollRecyclerView view = (FastScrollRecyclerView) parent;
        List<String> sections = view.getSections();
        if (sections.isEmpty()) {
            return;
        }
        RectF bar = view.getBarBounds();
        // Each letter gets an equal slice, which matches FastScrollRecyclerView.sectionAt.
        float step = bar.height() / sections.size();
        // Letters shrink to 80% of the slice when 12 sp would not fit. A 520 px bar with 26
        // letters gives slices of 20 px, so the size is 16 px when 12 sp is 24 px.
        letterPaint.setTextSize(Math.min(step * 0.8f, 12 * density));
        // Offset that centres the glyphs vertically on the y it is added to.
        float baseline = -(letterPaint.ascent() + letterPaint.descent()) / 2;
        for (int i = 0; i < sections.size(); i++) {
            canvas.drawText(sections.get(i), bar.centerX(), bar.top + step * i + step / 2 + baseline, letterPaint);
        }

        int touched = view.getTouchedSection();
        // The upper bound keeps a stale index from reading past the end of the list.
        if (touched >= 0 && touched < sections.size()) {
            // The bubble is a 72 sp square centred on the list, with corner radius a quarter of
            // its half-size.
            float half = 36 * density;
            float cx = parent.getWidth() / 2f;
            float cy = parent.getHeight() / 2f;
            canvas.drawRoundRect(new RectF(cx - half, cy - half, cx + half, cy + half), half / 4, half / 4, bubblePaint);
            float textBaseline = -(bubbleTextPaint.ascent() + bubbleTextPaint.descent()) / 2;
            canvas.drawText(sections.get(touched), cx, cy + textBaseline, bubbleTextPaint);
        }
    }
}

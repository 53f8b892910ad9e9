package imagedisplay;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Progress bar shown over a photo while it loads: a thin bar along the bottom edge whose length
 * follows the drawable level (0..10000) that the image view sets as the download proceeds.
 */
public class ImageDisplayOptions extends Drawable {
    private static final int BAR_HEIGHT = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageDisplayOptions() {
        paint.setColor(0x80007AFF);
    }

    @Override
    public void draw(Canvas canvas) {
        int level = getLevel();
        if (level <= 0 || level >= 10000) {
            return;
        }
        Rect bounds = getBounds();
        int width = bounds.width() * level / 10000;
        canvas.drawRect(bounds.left, bounds.bottom - BAR_HEIGHT, bounds.left + width, bounds.bottom, paint);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

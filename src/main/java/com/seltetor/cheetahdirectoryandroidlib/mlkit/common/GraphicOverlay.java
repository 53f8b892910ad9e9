package com.seltetor.cheetahdirectoryandroidlib.mlkit.common;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/** A view which renders a series of custom graphics to be overlaid on top of an associated preview
 * (i.e., the camera preview). The creator can add graphics objects and clear them, triggering the
 * appropriate drawing and invalidation within the view.
 *
 * <p>Supports scaling and mirroring of the graphics relative the camera's preview properties. The
 * idea is that detection items are expressed in terms of a preview size, but need to be scaled up
 * to the full view size, and also mirrored in the case of the front-facing camera.
 *
 * <p>Associated {@link Graphic} items should use the following methods to convert to view
 * coordinates for the graphics that are drawn:</p>
 *
 * <ol>
 *   <li>{@link Graphic#scaleX(float)} and {@link Graphic#scaleY(float)} adjust the size of the
 *       supplied value from the preview scale to the view scale.
 *   <li>{@link Graphic#translateX(float)} and {@link Graphic#translateY(float)} adjust the
 *       coordinate from the preview's coordinate system to the view coordinate system.
 * </ol>
 */

public class GraphicOverlay extends View {
    /**
     * Guards the image size, facing and graphics set, which may be written from non-UI threads
     * while onDraw reads them.
     */
    private final Object lock = new Object();
    private int imageWidth;
    private int imageHeight;
    /**
     * Stay 1.0 until onDraw sees a non-zero image size. They are recomputed on every draw, not
     * when the size is set.
     */
    private float widthScale = 1.0f;
    private float heightScale = 1.0f;
    private int facing = 0;
    /**
     * A HashSet gives no draw order, and adding an equal graphic twice keeps only one.
     */
    private Set<Graphic> graphics = new HashSet<>();

    /**
     * Base class for a custom graphics object to be rendered within the graphic overlay. Subclass
     * this and implement the {@link Graphic#draw(Canvas)} method to define the graphics element.
     * Add instances to the overlay using {@link GraphicOverlay#addGraphic(Graphic)}.
     */
    public abstract static class Graphic {
        private GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        /** Draw the graphic on the supplied canvas. Drawing should use the following methods to
         * convert to view coordinates for the graphics that are drawn:
         *
         * <ol>
         * <li>{@link Graphic#scaleX(float)} and {@link Graphic#scaleY(float)} adjust the size of the
         *     supplied value from the preview scale to the view scale.
         * <li>{@link Graphic#translateX(float)} and {@link Graphic#translateY(float)} adjust the
         *     coordinate from the preview's coordinate system to the view coordinate system.
         * </ol>
         *
         * @param canvas drawing canvas
         */
        public abstract void draw(Canvas canvas);

        /** Adjusts a horizontal value of the supplied value from the preview scale to the view
         * scale. */
        public float scaleX(float horizontal) {
            // Uses the scale from the last onDraw. An image 640 wide on a 1280-wide canvas gives
            // 2.0, so 100 becomes 200.
            return horizontal * overlay.widthScale;
        }

        /** Adjusts a vertical value of the supplied value from the preview scale to the view scale. */
        public float scaleY(float vertical) {
            return vertical * overlay.heightScale;
        }

        /**
         * Adjusts the x coordinate from the preview's coordinate system to the view coordinate system.
         */
        public float translateX(float x) {
            // Only x is mirrored for the front camera. With the same scale, x 100 in a 1280-wide
            // view maps to 1080.
            if (overlay.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return overlay.getWidth() - scaleX(x);
            } else {
                return scaleX(x);
            }
        }

        /**
         * Adjusts the y coordinate from the preview's coordinate system to the view coordinate system.
         */
        public float translateY(float y) {
            return scaleY(y);
        }

        public void update() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Removes all graphics from the overlay. */
    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        // Invalidation is posted outside the lock; postInvalidate works from any thread.
        postInvalidate();
    }

    /** Adds a graphic to the overlay. */
    public void addGraphic(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    /**
     * Sets the overlay attributes relevant to the image size and how we might need to transform the
     * image during rendering.
     *
     * @param facing if the camera is front-facing, the image needs to be mirrored to adjust for it.
     */
    public void setImageSourceInfo(int imageWidth, int imageHeight, int facing) {
        synchronized (lock) {
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            // A zero size keeps the previous scales rather than dividing by zero.
            if ((imageWidth != 0) && (imageHeight != 0)) {
                widthScale = canvas.getWidth() / (float) imageWidth;
                heightScale = canvas.getHeight() / (float) imageHeight;
            }

            // Graphics draw while holding the lock, so addGraphic, clear and setImageSourceInfo
            // from other threads wait until the frame is finished.
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}

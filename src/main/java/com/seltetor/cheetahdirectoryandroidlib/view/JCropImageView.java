/*
 * ImageView that, once a crop type is set through the cropType attribute or setCropType, measures
 * itself from the drawable's intrinsic size and builds an image matrix that scales and shifts the
 * drawable. The crop type chooses whether the width, the height or the larger of the two ratios
 * sets the scale, and the crop align chooses how the overflowing axis is offset. Max width and
 * height are mirrored in fields so that onMeasure can read them. With no drawable or a negative
 * crop type, measurement falls back to the base class.
 */
package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.seltetor.cheetahdirectoryandroidlib.R;

public class JCropImageView extends AppCompatImageView
{
    /**
     * -1 means off; types up to 1 compute a width fit and types from 1 up compute a height fit, so
     * type 1 computes both.
     */
    private int cropType = -1;
    private int cropAlign = 0;

    /**
     * Mirrors of the base max sizes, taken from the base getters in the attribute constructors and
     * set to Integer.MAX_VALUE when the view is built from a context alone.
     */
    private int maxWidthValue = 0;
    private int maxHeightValue = 0;

    public JCropImageView(final Context context)
    {
        super(context);

        this.maxWidthValue = Integer.MAX_VALUE;
        this.maxHeightValue = Integer.MAX_VALUE;

        this.initAttributes(context, null, 0, 0);
    }

    public JCropImageView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        this.maxWidthValue = super.getMaxWidth();
        this.maxHeightValue = super.getMaxHeight();

        this.initAttributes(context, attrs, 0, 0);
    }

    public JCropImageView(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);

        this.maxWidthValue = super.getMaxWidth();
        this.maxHeightValue = super.getMaxHeight();

        this.initAttributes(context, attrs, defStyle, 0);
    }

    private void initAttributes(
            final Context context,
            final AttributeSet attrs,
            final int defStyle,
            final int defStyleRes)
    {
        // The current field values serve as defaults, so attributes that are missing keep -1 and
        // 0.
        final TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.JCropImageView,
                defStyle,
                defStyleRes
        );

        // JCropImageView:cropType

        this.cropType = a.getInt(
                R.styleable.JCropImageView_cropType,
                this.cropType
        );

        // JCropImageView:cropAlign

        this.cropAlign = a.getInt(
                R.styleable.JCropImageView_cropAlign,
                this.cropAlign
        );

        a.recycle();

        // Goes through setCropType instead of keeping the raw value, so that a non-negative type
        // switches the scale type to MATRIX; the image matrix built in onMeasure only takes effect
        // under that scale type.
        this.setCropType(this.cropType);
    }

    /**
     * Returns the mirrored value, so onMeasure sees Integer.MAX_VALUE as the cap for a view built
     * from a context alone.
     */
    @Override
    public int getMaxHeight()
    {
        super.getMaxHeight();
        return this.maxHeightValue;
    }

    @Override
    public int getMaxWidth()
    {
        super.getMaxWidth();
        return this.maxWidthValue;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        final Drawable drawable = this.getDrawable();

        if (drawable == null || this.cropType <= -1)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            return;
        }

        final int dwidth = drawable.getIntrinsicWidth();
        final int dheight = drawable.getIntrinsicHeight();

        float saspect = 0.0f;
        float daspect = 0.0f;
        final float scale;

        int vwidth = 0;
        int vheight = 0;

        // Drawable height when fitted to the view width, and width when fitted to the view height
        int scaledHeight = 0;
        int scaledWidth = 0;

        int ex = 0;
        int ey = 0;

        // Width fit: the view width comes from the spec, capped at the drawable width under wrap
        // content. Example: spec width 1080 and a 540x300 drawable give saspect 2.0 and
        // scaledHeight 600.
        if (this.cropType <= 1)
        {
            vwidth = View.MeasureSpec.getSize(widthMeasureSpec);

            final int lpx = this.getLayoutParams().width;

            if (lpx == ViewGroup.LayoutParams.WRAP_CONTENT && dwidth < vwidth)
            {
                vwidth = dwidth;
            }

            saspect = (float) vwidth / dwidth;

            scaledHeight = (int) (dheight * saspect);
        }

        // Height fit mirrors the width fit. Example: spec height 900 and a 540x300 drawable give
        // daspect 3.0 and scaledWidth 1620.
        if (this.cropType >= 1)
        {
            vheight = View.MeasureSpec.getSize(heightMeasureSpec);

            final int lpy = this.getLayoutParams().height;

            if (lpy == ViewGroup.LayoutParams.WRAP_CONTENT && dheight < vheight)
            {
                vheight = dheight;
            }

            daspect = (float) vheight / dheight;

            scaledWidth = (int) (dwidth * daspect);
        }

        // The larger ratio wins. A ratio whose branch did not run stays 0, so type 0 takes the
        // width path whenever saspect is positive and types from 2 up take the height path.
        if (saspect > daspect)
        {
            // The height starts at the max height and is lowered to an exact or match-parent
            // layout height (-1 reads the spec size; wrap content, -2, is skipped). It is then
            // lowered to scaledHeight if the scaled image is shorter. Example: scaledHeight 600
            // and layout height 400 give vheight 400.
            vheight = this.getMaxHeight();

            int lpy = this.getLayoutParams().height;

            if (lpy >= -1)
            {
                if (lpy == -1)
                {
                    lpy = View.MeasureSpec.getSize(heightMeasureSpec);
                }

                if (lpy < vheight)
                {
                    vheight = lpy;
                }
            }

            if (scaledHeight <= vheight)
            {
                vheight = scaledHeight;
            }

            final float offset;

            // With align 2 or more the image is centred: (400 - 600) * 0.5 = -100, and
            // (int)(-99.5) truncates to ey -99. Align 1 shifts by the whole difference, giving
            // -199, and align 0 leaves ey at 0, which keeps the top edge.
            if (this.cropAlign >= 2)
            {
                offset = (vheight - scaledHeight) * 0.5f;
                ey = (int) (offset + 0.5f);
            }
            else if (this.cropAlign == 1)
            {
                offset = (vheight - scaledHeight) * 1.0f;
                ey = (int) (offset + 0.5f);
            }

            scale = saspect;
        }
        else
        {
            // Mirror of the height path: max width, lowered by an exact or match-parent layout
            // width, then by scaledWidth.
            vwidth = this.getMaxWidth();

            int lpx = this.getLayoutParams().width;

            if (lpx >= -1)
            {
                if (lpx == -1)
                {
                    lpx = View.MeasureSpec.getSize(widthMeasureSpec);
                }

                if (lpx < vwidth)
                {
                    vwidth = lpx;
                }
            }

            if (scaledWidth <= vwidth)
            {
                vwidth = scaledWidth;
            }

            final float offset;

            // Aligns 0 to 2 all centre horizontally, align 4 shifts by the whole difference, and
            // align 3 leaves ex at 0.
            if (this.cropAlign <= 2)
            {
                offset = (vwidth - scaledWidth) * 0.5f;
                ex = (int) (offset + 0.5f);
            }
            else if (this.cropAlign == 4)
            {
                offset = (vwidth - scaledWidth) * 1.0f;
                ex = (int) (offset + 0.5f);
            }

            scale = daspect;
        }

        // The scale is set first and the translation is post-applied, so ex and ey are in view
        // pixels after scaling; the measured size is the capped vwidth by vheight.
        final Matrix matrix = this.getImageMatrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(ex, ey);
        this.setImageMatrix(matrix);

        this.setMeasuredDimension(vwidth, vheight);
    }

    /**
     * Read only at the next onMeasure; this setter does not request a new layout.
     */
    public void setCropAlign(final int align)
    {
        this.cropAlign = align;
    }

    /**
     * A negative type turns cropping off in onMeasure but leaves the scale type as it was.
     */
    public void setCropType(final int type)
    {
        this.cropType = type;

        if (type > -1)
        {
            this.setScaleType(ScaleType.MATRIX);
        }
    }

    /**
     * The mirror is updated together with the base value, so getMaxHeight and onMeasure see the
     * new cap.
     */
    @Override
    public void setMaxHeight(final int maxHeight)
    {
        this.maxHeightValue = maxHeight;
        super.setMaxHeight(maxHeight);
    }

    @Override
    public void setMaxWidth(final int maxWidth)
    {
        this.maxWidthValue = maxWidth;
        super.setMaxWidth(maxWidth);
    }
}

// Stand-in for Fresco (com.facebook.fresco, whose pipeline needs native code and a large AAR tree).
// The drawables layered around the image; here only the progress-bar image, shown while loading.
package com.facebook.drawee.generic;

import android.graphics.drawable.Drawable;

public class GenericDraweeHierarchy {
    private Drawable progressBarImage;

    public void setProgressBarImage(Drawable drawable) {
        progressBarImage = drawable;
    }

    public Drawable getProgressBarImage() {
        return progressBarImage;
    }
}

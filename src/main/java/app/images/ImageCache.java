package app.images;

/**
 * How a person's photo is shown in a list or on a profile: its size in dp and how round its
 * corners are, as a share of that size (0 = square).
 */
public class ImageCache {
    public final int sizeDp;
    public final float cornerRatio;

    public ImageCache(int sizeDp) {
        this(sizeDp, 0f);
    }

    public ImageCache(int sizeDp, float cornerRatio) {
        this.sizeDp = sizeDp;
        this.cornerRatio = cornerRatio;
    }

    public float cornerRadiusPx(float density) {
        return sizeDp * density * cornerRatio;
    }
}

package app.imageloader;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.facebook.drawee.view.SimpleDraweeView;

import app.images.ImageCache;

/** Shows a photo from its address in a drawee view, with the corners its ImageCache asks for. */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(SimpleDraweeView view, String url, final ImageCache params) {
        if (view == null) {
            return;
        }
        final float radius = params.cornerRadiusPx(view.getResources().getDisplayMetrics().density);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(radius > 0);
        // No address clears the old photo, so a recycled row never shows someone else's picture.
        view.setImageURI(url);
    }
}

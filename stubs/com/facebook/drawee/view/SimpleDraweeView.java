// Stand-in for Fresco (com.facebook.fresco, whose pipeline needs native code and a large AAR tree).
// An ImageView that loads its image from a Uri: local schemes directly, http(s) through the main
// disk cache (downloaded on a background thread when missing), then decoded and shown on the main
// thread. Controller listeners hear of the final image's size, or of the failure.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SimpleDraweeView extends ImageView {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private final GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchy();
    private final Handler main = new Handler(Looper.getMainLooper());
    private DraweeController controller;
    private float aspectRatio;
    private Uri current;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    public DraweeController getController() {
        return controller;
    }

    public void setController(DraweeController controller) {
        this.controller = controller;
        if (controller instanceof PipelineDraweeController) {
            PipelineDraweeController c = (PipelineDraweeController) controller;
            load(c.getUri(), c.getControllerListener());
        }
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }

    @Override
    public void setImageURI(Uri uri) {
        load(uri, null);
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        if (aspectRatio == this.aspectRatio) return;
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the height is derived from the measured width: a width of 300 at ratio 1.5 gives
        // 200. Fresco's measuring can also derive the width from a fixed height.
        if (aspectRatio > 0 && getMeasuredWidth() > 0) {
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() / aspectRatio));
        }
    }

    private void load(Uri uri, ControllerListener<?> listener) {
        current = uri;
        if (uri == null) {
            setImageDrawable(null);
            return;
        }
        String scheme = uri.getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            // Non-http schemes go straight to ImageView on the calling thread, and no listener
            // hears the result, whereas Fresco sends every scheme through its pipeline and reports
            // each load to the listener.
            super.setImageURI(uri);
            return;
        }
        if (hierarchy.getProgressBarImage() != null) setImageDrawable(hierarchy.getProgressBarImage());
        final String id = String.valueOf(System.identityHashCode(this));
        LOADER.execute(() -> {
            try {
                Bitmap bitmap = fetch(uri);
                main.post(() -> {
                    if (!uri.equals(current)) return;
                    setImageBitmap(bitmap);
                    finalImage(listener, id, bitmap);
                });
            } catch (Exception e) {
                main.post(() -> failure(listener, id, e));
            }
        });
    }

    private static Bitmap fetch(Uri uri) throws Exception {
        FileCache cache = ImagePipelineFactory.getInstance().getMainFileCache();
        CacheKey key = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(uri), null);
        BinaryResource resource = cache.getResource(key);
        if (resource == null) {
            HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
            try (InputStream in = conn.getInputStream()) {
                resource = cache.insert(key, in);
            } finally {
                conn.disconnect();
            }
        }
        try (InputStream in = resource.openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new java.io.IOException("cannot decode " + uri);
            return bitmap;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void finalImage(ControllerListener listener, String id, Bitmap bitmap) {
        if (listener == null) return;
        final int w = bitmap.getWidth(), h = bitmap.getHeight();
        // BitmapFactory decodes a still bitmap and the animatable passed on is always null,
        // whereas Fresco hands over an Animatable for animated images.
        listener.onFinalImageSet(id, new ImageInfo() {
            @Override
            public int getWidth() {
                return w;
            }

            @Override
            public int getHeight() {
                return h;
            }
        }, null);
    }

    private static void failure(ControllerListener<?> listener, String id, Throwable t) {
        if (listener != null) listener.onFailure(id, t);
    }
}

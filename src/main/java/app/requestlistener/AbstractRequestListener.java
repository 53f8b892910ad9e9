package app.requestlistener;

import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Listener for the stages of an image request; each callback does nothing until a subclass
 * overrides it.
 */
public abstract class AbstractRequestListener {

    public void onStart(ImageRequest request, String requestId, boolean isPrefetch) {
    }

    public void onSuccess(ImageRequest request, Object info, String requestId, boolean isPrefetch) {
    }

    public void onFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
    }

    public void onCancellation(String requestId) {
    }
}

package app.imageperf;

import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Receives what is known about one image request: when it started and ended, the request, the
 * image info, the request id and whether the image is the final one.
 */
public interface ImageRequestConsumer {
    void setStartTime(long time);

    void setEndTime(long time);

    void setRequest(ImageRequest request);

    void setInfo(Object info);

    void setExtras(String extras);

    void setIsFinal(boolean isFinal);
}

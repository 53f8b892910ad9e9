/*
 * Copies image pipeline callback data into an ImageRequestConsumer, stamping the start time on
 * onStart and the end time on success, failure or cancellation from the injected TimeProvider.
 * Each callback overwrites the consumer's fields, so the consumer holds the latest callback's
 * values.
 */
package app.imagelistener;

import app.imageperf.ImageRequestConsumer;
import app.requestlistener.AbstractRequestListener;
import app.time.TimeProvider;

import com.facebook.imagepipeline.request.ImageRequest;

public class ImagePipelineListener extends AbstractRequestListener {
    private final TimeProvider clock;
    private final ImageRequestConsumer consumer;

    public ImagePipelineListener(
            TimeProvider clock,
            ImageRequestConsumer consumer) {
        this.clock = clock;
        this.consumer = consumer;
    }

    @Override
    public void onSuccess(ImageRequest r, Object info, String extras, boolean isFinal) {
        // Only success passes the info object along.
        consumer.setEndTime(clock.now());
        consumer.setRequest(r);
        consumer.setInfo(info);
        consumer.setExtras(extras);
        consumer.setIsFinal(isFinal);
    }

    @Override
    public void onStart(ImageRequest r, String extras, boolean isFinal) {
        consumer.setStartTime(clock.now());
        consumer.setRequest(r);
        consumer.setExtras(extras);
        consumer.setIsFinal(isFinal);
    }

    @Override
    public void onFailure(ImageRequest r, String extras, Throwable throwable, boolean isFinal) {
        // The throwable is not passed to the consumer; only timing, request, extras and the final
        // flag are.
        consumer.setEndTime(clock.now());
        consumer.setRequest(r);
        consumer.setExtras(extras);
        consumer.setIsFinal(isFinal);
    }

    @Override
    public void onCancellation(String extras) {
        // No request arrives here, so only the end time and extras change.
        consumer.setEndTime(clock.now());
        consumer.setExtras(extras);
    }
}

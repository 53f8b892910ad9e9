// Stand-in for Fresco (com.facebook.fresco, whose pipeline needs native code and a large AAR tree).
// Builds a controller: which image to load and who hears of it.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;

public class PipelineDraweeControllerBuilder {
    private Uri uri;
    private ControllerListener<?> listener;

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public PipelineDraweeControllerBuilder setUri(String uriString) {
        return setUri(uriString == null ? null : Uri.parse(uriString));
    }

    public PipelineDraweeControllerBuilder setControllerListener(ControllerListener<?> listener) {
        this.listener = listener;
        return this;
    }

    public DraweeController build() {
        return new PipelineDraweeController(uri, listener);
    }
}

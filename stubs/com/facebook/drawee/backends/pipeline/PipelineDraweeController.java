// Stand-in for Fresco (com.facebook.fresco, whose pipeline needs native code and a large AAR tree).
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;

public class PipelineDraweeController implements DraweeController {
    private final Uri uri;
    private final ControllerListener<?> listener;

    PipelineDraweeController(Uri uri, ControllerListener<?> listener) {
        this.uri = uri;
        this.listener = listener;
    }

    public Uri getUri() {
        return uri;
    }

    public ControllerListener<?> getControllerListener() {
        return listener;
    }
}

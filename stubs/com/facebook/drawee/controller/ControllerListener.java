// Stand-in for Fresco (com.facebook.fresco, whose pipeline needs native code and a large AAR tree).
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

public interface ControllerListener<INFO> {
    void onIntermediateImageSet(String id, INFO imageInfo);

    void onFinalImageSet(String id, INFO imageInfo, Animatable animatable);

    void onFailure(String id, Throwable throwable);
}

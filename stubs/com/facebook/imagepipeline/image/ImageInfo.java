// Stand-in for Fresco (com.facebook.fresco, whose pipeline needs native code and a large AAR tree).
package com.facebook.imagepipeline.image;

public interface ImageInfo {
    int getWidth();

    int getHeight();
}

// Stand-in for com.google.mlkit.vision.common.InputImage (ML Kit, not served): the luminance plane
// of a camera frame with its size and rotation, read once from a YUV_420_888 media Image.
package com.google.mlkit.vision.common;

import android.media.Image;

import java.nio.ByteBuffer;

public class InputImage {
    private final byte[] luminance;
    private final int rowStride;
    private final int width;
    private final int height;
    private final int rotationDegrees;

    private InputImage(byte[] luminance, int rowStride, int width, int height, int rotationDegrees) {
        this.luminance = luminance;
        this.rowStride = rowStride;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    /**
     * Copies only the first plane, whereas ML Kit's InputImage keeps the media Image itself.
     */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer().duplicate();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        int stride = plane.getRowStride();
        int height = image.getHeight();
        if (data.length < stride * height) {
            byte[] padded = new byte[stride * height];
            System.arraycopy(data, 0, padded, 0, data.length);
            data = padded;
        }
        return new InputImage(data, stride, image.getWidth(), height, rotationDegrees);
    }

    /**
     * getLuminance and getRowStride exist only in this stub, not in ML Kit's InputImage.
     */
    public byte[] getLuminance() {
        return luminance;
    }

    public int getRowStride() {
        return rowStride;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}

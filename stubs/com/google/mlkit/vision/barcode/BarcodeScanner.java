// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanner (ML Kit barcode-scanning, not served).
// Decodes the frame's luminance with zxing (served), trying it also rotated, and completes the task
// with the codes found (an empty list when none).
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanner implements Closeable {
    private final MultiFormatReader reader = new MultiFormatReader();

    BarcodeScanner() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    /**
     * Decodes on the calling thread and returns a finished Task, whereas ML Kit processes the
     * image in the background.
     */
    public Task<List<Barcode>> process(InputImage image) {
        try {
            return Tasks.forResult(decode(image));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private synchronized List<Barcode> decode(InputImage image) {
        // Rotation degrees go unused here, unlike ML Kit, which applies them.
        LuminanceSource source = new PlanarYUVLuminanceSource(image.getLuminance(), image.getRowStride(),
                image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
        for (int turn = 0; turn < 2; turn++) {
            try {
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                List<Barcode> found = new ArrayList<>();
                // At most one code per frame, where ML Kit returns every code it finds.
                found.add(new Barcode(result.getText()));
                return found;
            } catch (NotFoundException e) {
                if (!source.isRotateSupported()) break;
                source = source.rotateCounterClockwise();
            } finally {
                reader.reset();
            }
        }
        return Collections.emptyList();
    }

    @Override
    public void close() {
    }
}

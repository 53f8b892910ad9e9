// Stand-in for Fresco (com.facebook.fresco, whose pipeline needs native code and a large AAR tree).
// Holds the main disk cache, in the app's cache folder once Fresco.initialize has run (the temp
// folder before that).
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.cache.disk.FileCache;

import java.io.File;

public class ImagePipelineFactory {
    private static ImagePipelineFactory instance;
    private final FileCache mainFileCache;

    private ImagePipelineFactory(File cacheDir) {
        mainFileCache = new FileCache(new File(cacheDir, "image_cache"));
    }

    public static synchronized void initialize(Context context) {
        instance = new ImagePipelineFactory(context.getApplicationContext().getCacheDir());
    }

    public static synchronized ImagePipelineFactory getInstance() {
        if (instance == null) instance = new ImagePipelineFactory(new File(System.getProperty("java.io.tmpdir")));
        return instance;
    }

    public FileCache getMainFileCache() {
        return mainFileCache;
    }
}

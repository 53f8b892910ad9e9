// Stand-in for Fresco (com.facebook.fresco, whose pipeline needs native code and a large AAR tree).
// The main disk cache: one file per cache key in a folder, written by the image loads of
// SimpleDraweeView.
package com.facebook.cache.disk;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileCache {
    private final File dir;

    public FileCache(File dir) {
        this.dir = dir;
    }

    public BinaryResource getResource(CacheKey key) {
        File f = fileFor(key);
        return f.isFile() ? new FileBinaryResource(f) : null;
    }

    public boolean hasKey(CacheKey key) {
        return fileFor(key).isFile();
    }

    /**
     * Files here are never evicted, whereas Fresco's disk cache trims its oldest entries once it
     * passes its size limit.
     */
    public BinaryResource insert(CacheKey key, InputStream data) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File f = fileFor(key);
        File tmp = new File(dir, f.getName() + ".tmp");
        Files.copy(data, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return new FileBinaryResource(f);
    }

    private File fileFor(CacheKey key) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(key.getUriString().getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return new File(dir, sb + ".cnt");
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

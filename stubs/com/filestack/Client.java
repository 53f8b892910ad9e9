// Stand-in for com.filestack.Client (filestack-java 0.9.0, not served). A plain local upload
// service: each upload is copied into a storage folder under a new random handle, which the
// returned FileLink carries. Cloud items are not reachable here and fail with an IOException.
package com.filestack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class Client {
    private final File storageDir;

    public Client(File storageDir) {
        this.storageDir = storageDir;
    }

    public File getStorageDir() {
        return storageDir;
    }

    public FileLink upload(String path, boolean intelligent, StorageOptions options) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return upload(in, (int) new File(path).length(), intelligent, options);
        }
    }

    public FileLink upload(InputStream input, int size, boolean intelligent, StorageOptions options) throws IOException {
        if (input == null) throw new IOException("no input");
        String handle = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        if (!storageDir.isDirectory() && !storageDir.mkdirs()) throw new IOException("cannot create " + storageDir);
        try (OutputStream out = new FileOutputStream(new File(storageDir, handle))) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = input.read(buf)) != -1) out.write(buf, 0, n);
        }
        return new FileLink(handle);
    }

    public FileLink storeCloudItem(String providerName, String path, StorageOptions options) throws IOException {
        throw new IOException("cloud source " + providerName + " is not available");
    }
}

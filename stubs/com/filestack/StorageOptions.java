// Stand-in for com.filestack.StorageOptions (filestack-java 0.9.0, not served): where and under
// which name and MIME type an upload is stored. newBuilder() starts from this object's values.
package com.filestack;

public class StorageOptions {
    /**
     * Only location, filename and MIME type are kept, whereas the library's options also carry
     * settings such as container, path, region and access.
     */
    private final String location;
    private final String filename;
    private final String mimeType;

    private StorageOptions(Builder b) {
        this.location = b.location;
        this.filename = b.filename;
        this.mimeType = b.mimeType;
    }

    public Builder newBuilder() {
        return new Builder().location(location).filename(filename).mimeType(mimeType);
    }

    public String getLocation() {
        return location;
    }

    public String getFilename() {
        return filename;
    }

    public String getMimeType() {
        return mimeType;
    }

    @Override
    public String toString() {
        return "StorageOptions{location=" + location + ", filename=" + filename + ", mimeType=" + mimeType + "}";
    }

    public static class Builder {
        private String location;
        private String filename;
        private String mimeType;

        public Builder location(String location) {
            this.location = location;
            return this;
        }

        public Builder filename(String filename) {
            this.filename = filename;
            return this;
        }

        public Builder mimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public StorageOptions build() {
            return new StorageOptions(this);
        }
    }
}

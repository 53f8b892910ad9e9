// Stand-in for com.filestack.FileLink (filestack-java 0.9.0, not served): the handle of a stored file.
package com.filestack;

public class FileLink {
    private final String handle;

    public FileLink(String handle) {
        this.handle = handle;
    }

    public String getHandle() {
        return handle;
    }

    @Override
    public String toString() {
        return "FileLink{" + handle + "}";
    }
}

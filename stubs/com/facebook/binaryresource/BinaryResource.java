// Stand-in for Fresco (com.facebook.fresco, whose pipeline needs native code and a large AAR tree).
package com.facebook.binaryresource;

import java.io.IOException;
import java.io.InputStream;

public interface BinaryResource {
    InputStream openStream() throws IOException;

    long size();
}

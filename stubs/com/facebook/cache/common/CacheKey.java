// Stand-in for Fresco (com.facebook.fresco, whose pipeline needs native code and a large AAR tree).
package com.facebook.cache.common;

public interface CacheKey {
    String getUriString();
}

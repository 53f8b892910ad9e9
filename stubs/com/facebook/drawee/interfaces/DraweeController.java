// Stand-in for Fresco (com.facebook.fresco, whose pipeline needs native code and a large AAR tree).
package com.facebook.drawee.interfaces;

public interface DraweeController {
}

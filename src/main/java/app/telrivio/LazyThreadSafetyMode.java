/*
 * Names three thread-safety modes for lazy initialization and keeps a private entries list built
 * from values().
 */
package app.telrivio;

import app.enums.EnumEntries;
import app.enums.EnumEntriesKt;

public enum LazyThreadSafetyMode {
  SYNCHRONIZED,

  PUBLICATION,

  NONE;
  private static final  EnumEntries entries = EnumEntriesKt.enumEntries(values());
}

/*
 * Holds one saved fragment-argument Bundle for FragmentStack's history.
 */
package app.directory;

import android.os.Bundle;

class HistoryEntry {
    public Bundle args;
    public HistoryEntry(Bundle args) { this.args = args; }
}

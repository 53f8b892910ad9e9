/*
 * Callback receiving lists of items that were added, updated or removed.
 */
package app.sync.model;

import java.util.List;

public interface ListListener {

    public void handleAdded(List added);
    public void handleUpdated(List updated);
    public void handleRemoved(List removed);
}

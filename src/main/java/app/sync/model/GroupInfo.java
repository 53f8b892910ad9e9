/*
 * Exposes a group's ID, its name and a TabType returned by getNMIType.
 */
package app.sync.model;

import app.model.TabType;

public interface GroupInfo {
    Long getGroupID();
    TabType getNMIType();
    String getName();
}

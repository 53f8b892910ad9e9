package model;

/**
 * One stored new spot (a group newly open to a contact), as ContactGroupDao reads it from
 * new_spots.
 */
public class SpotItem {
    public final String name;
    public final long groupId;
    public final long contactId;
    public final String contactName;

    public SpotItem(String name, long groupId, long contactId, String contactName) {
        this.name = name;
        this.groupId = groupId;
        this.contactId = contactId;
        this.contactName = contactName;
    }
}

package database;

/**
 * Cache tables that SingleTableProvider serves by URI, with their names in the database.
 */
public enum Table {
    GROUPS("groups"),
    GROUP_MEMBER("groupmember"),
    CONTACT("contact"),
    SYNC_STATS("sync_stats"),
    ATTRIBUTE_TYPE("attributetype"),
    ATTRIBUTE("attribute"),
    FAVORITE("favorite");

    private final String tableName;

    Table(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }
}

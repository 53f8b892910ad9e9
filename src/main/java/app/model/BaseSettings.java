/*
 * Abstract settings model that adds display text, pinning, sort order, nesting level, two id
 * arrays and state flags to BaseModel's status fields.
 */
package app.model;

public abstract class BaseSettings extends BaseModel {

    public String title;
    public String subtitle;

    public boolean pinned;
    public int sortOrder;

    public int level = 0;
    public long[] ids = null;
    public long[] extraIds = null;

    // state flags
    public boolean active = false;
    public boolean visibleToAll = false;
    public boolean allowComments = false;
    public boolean hidden;
    public boolean muted;
    public boolean expanded = false;
}

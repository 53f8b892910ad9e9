/*
 * Schedule response holding three untyped lists: owners, members and items.
 */
package app.model;

import java.util.List;

public class ScheduleResponse extends BaseModel {
    public List owners, members, items;
}

/*
 * Holds a data notification payload as public maps for volunteer status, menu items, homepage and
 * numeric priority, with toString printing all four for logging.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.utils;

import java.util.List;
import java.util.Map;

public class DataNotification {
    public Map<String, String> volunteer_status;
    /**
     * Each key maps to a list of string-to-string maps.
     */
    public Map<String, List<Map<String, String>>> menu_items;
    public Map<String, String> homepage;
    public Map<String, Long> priority;

    @Override
    public String toString() {
        return "DataNotification{" +
                "volunteer_status=" + volunteer_status +
                ", menu_items=" + menu_items +
                ", homepage=" + homepage +
                ", priority=" + priority +
                '}';
    }
}

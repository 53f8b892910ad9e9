/*
 * Holds a deep-link notification's title, message, group id, feature name, string parameters and
 * timestamp, with toString printing all of them.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.utils;

import java.util.Map;

public class DeepLinkNotification {
    public String title;
    public String msg;
    public Long groupId;
    public String feature;
    public Map<String, String> params;
    public String timestamp;

    /**
     * The tag is the title, so notifications with equal titles share a tag, and a null title gives
     * a null tag.
     */
    public String getTag() {
        return title;
    }


    @Override
    public String toString() {
        return " DeepLinkNotification { " +
                " title = " + title +
                ", msg = " + msg +
                ", groupId = " + groupId +
                ", feature = " + feature +
                ", params = " + params +
                ", timestamp = " + timestamp +
                '}';
    }
}

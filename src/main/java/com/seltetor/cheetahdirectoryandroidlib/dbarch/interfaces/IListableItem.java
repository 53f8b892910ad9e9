/*
 * Contract for an item that exposes a name and a date, both as strings.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces;

public interface IListableItem {
    String getDate();

    String getName();
}

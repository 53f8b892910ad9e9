/*
 * Contract for a filter entry with a string id and a name.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces;

public interface IFilterItem {
    String getFilterId();

    String getName();
}

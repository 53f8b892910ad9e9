/*
 * Room column subset holding an app number and its item count from a query.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.columnsubset;

import androidx.room.ColumnInfo;

public class AdminAppNumTuple
{

    @ColumnInfo(name = "app_num")
    public int appNum;

    @ColumnInfo(name = "items_num")
    public int itemsNum;

}

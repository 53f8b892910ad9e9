/*
 * Room relation result that pairs one embedded RApplication row with every AppSubItem row whose
 * applicationId matches the application's applicationId.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class AppWItems
{
    @Embedded
    public RApplication application;

    @Relation(
            entity = AppSubItem.class,
            entityColumn = "applicationId",
            parentColumn = "applicationId")
    public List<AppSubItem> items;
}

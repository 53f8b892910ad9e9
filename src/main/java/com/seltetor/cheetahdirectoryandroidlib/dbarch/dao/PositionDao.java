/*
 * Room DAO for the position table, offering a bulk insert and a delete of every row, with Room
 * generating the SQL-backed subclass.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Position;

import java.util.List;

@Dao
public abstract class PositionDao extends BaseAbsDao implements IRemovable {

    /**
     * A position that clashes on a unique key replaces the stored row instead of failing the
     * batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<Position> positions);

    @Override
    @Query("DELETE FROM position ")
    public abstract void removeAllData();
}

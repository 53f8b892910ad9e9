package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

@Entity(tableName = "app_cache")
public class AppCacheProxy {
    /**
     * Zero on a new object, which Room treats as unset and replaces with a generated key on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long _id;
    private long applicationId;
    private String cache_time;
    /**
     * Stored through BooleanConverter; the boxed type lets a row hold no value.
     */
    @TypeConverters({BooleanConverter.class})
    private Boolean need_update;
    private String subItemUrl;

    public long getApplicationId() {
        return applicationId;
    }

    public String getCache_time() {
        return cache_time;
    }

    public String getSubItemUrl() {
        return subItemUrl;
    }

    public long get_id() {
        return _id;
    }

    /**
     * A null flag reads as false, so callers never get null back.
     */
    public Boolean isNeed_update() {
        return need_update == null ? false : need_update;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public void setCache_time(String cache_time) {
        this.cache_time = cache_time;
    }

    public void setNeed_update(Boolean needUpdate) {
        this.need_update = needUpdate;
    }

    public void setSubItemUrl(String subItemUrl) {
        this.subItemUrl = subItemUrl;
    }

    public void set_id(long _id) {
        this._id = _id;
    }
}

/*
 * Room entity for the "synced_model" table recording which model instances took part in a given
 * sync. from turns any collection of INumId models into one row each, copying the model id, model
 * name, group id and contact id and adding the sync id. The key spans all six columns, so one
 * model can appear once per sync and per combination of the other ids.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.INumId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Entity(tableName = "synced_model",
        primaryKeys = {"sync_id", "model_id", "modelName", "group_id", "contact_id", "second_id"},
        indices = {@Index({"sync_id", "model_id", "modelName", "group_id", "contact_id", "second_id"})}
)
public class SyncedModel {
    private long sync_id;
    private long model_id;
    // Room requires String primary key columns to be non-null; from fills this field from each
    // model's getModelName.
    @NonNull
    private String modelName;
    // These ids hold -1 whenever no value is set.
    private long group_id = -1;
    private long contact_id = -1;
    private long second_id = -1;

    // Builds one row per element in iteration order, in a list presized to the collection's size.
    // second_id is not set here, so it stays -1 in every row.
    public static <T extends INumId> List<SyncedModel> from(long syncId, Collection<T> models) {
        List<SyncedModel> ret = new ArrayList<>(models.size());
        for (T model : models) {
            SyncedModel sync = new SyncedModel();
            sync.setModel_id(model.getNumId());
            sync.setModelName(model.getModelName());
            sync.setGroup_id(model.getGroupId());
            sync.setContact_id(model.getContactId());
            sync.setSync_id(syncId);
            ret.add(sync);
        }
        return ret;
    }

    public long getContact_id() {
        return contact_id;
    }

    public long getGroup_id() {
        return group_id;
    }

    @NonNull
    public String getModelName() {
        return modelName;
    }

    public long getModel_id() {
        return model_id;
    }

    public long getSecond_id() {
        return second_id;
    }

    public long getSync_id() {
        return sync_id;
    }

    public void setContact_id(long contact_id) {
        this.contact_id = contact_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public void setModelName(@NonNull String modelName) {
        this.modelName = modelName;
    }

    public void setModel_id(long model_id) {
        this.model_id = model_id;
    }

    public void setSecond_id(long second_id) {
        this.second_id = second_id;
    }

    public void setSync_id(long sync_id) {
        this.sync_id = sync_id;
    }
}

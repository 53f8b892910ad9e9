/*
 * Supplies a session token and an authentication flag. Its fetch methods return lists read through
 * a ContentValuesParser, optionally with an HttpMethod, or group items chosen by a ResponseTag.
 * Each fetch may throw a checked exception.
 */
package app.sync.model;

import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import java.util.List;

import app.contacts.xml.ContentValuesParser;
import app.contacts.xml.ResponseTag;

import app.util.HttpMethod;

public interface SyncDataSource {
    public String getSessionToken();
    public List fetchItems(ContentValuesParser parser) throws CheetahException;
    public boolean isAuthenticated();
    public List fetchItemsFiltered(ContentValuesParser parser, HttpMethod method) throws CheetahException;
    public List fetchGroupItems(ResponseTag tag) throws CheetahException;
}

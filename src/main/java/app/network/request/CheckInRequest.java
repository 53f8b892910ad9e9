/*
 * Carries what one check-in call needs besides the BaseRequest fields: a title, source, action,
 * server check-in type, geofence parser, beacon, code, count and a raw list of items. All of these
 * are set once in the constructor and only read afterwards. getItemsArray turns the list into the
 * array form that CheckInAccountAdapter takes.
 */
package app.network.request;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;

import java.util.List;

import org.altbeacon.beacon.Beacon;

import app.contacts.xml.GroupMemberXmlParser;
import app.model2.SelectableItem;
import app.util.CheckInAction;

public class CheckInRequest extends BaseRequest {

    private String title;

    private CheckInAction place;

    private GroupMemberXmlParser geofence;

    private List items;

    private String source;

    private Beacon beacon;

    private CheckInItem.ServerCheckInType serverType;

    private String code;

    private int count;

    public CheckInRequest(String requestId, String account, RequestType requestType, boolean me, String title, String source, CheckInAction  place, CheckInItem.ServerCheckInType serverType, List items, GroupMemberXmlParser geofence, Beacon beacon, String code, int count) {
        super(requestId, account, requestType, me);
        this.title = title;
        this.place = place;
        this.geofence = geofence;
        this.items = items;
        this.source = source;
        this.beacon = beacon;
        this.serverType = serverType;
        this.code = code;
        this.count = count;
    }

    public List getItems() {
        return items;
    }

    public SelectableItem[] getItemsArray() {
        // A null list gives null rather than an empty array, while an empty list gives a
        // zero-length array.
        if (items == null) return null;
        SelectableItem[] res = new SelectableItem[items.size()];
        // Copies references only, so the array shares its item objects with the list; an element
        // that is not a SelectableItem makes toArray throw ArrayStoreException.
        items.toArray(res);
        return res;
    }

    public CheckInAction getPlace() {
        return place;
    }

    public GroupMemberXmlParser getGeofence() {
        return geofence;
    }

    public Beacon getBeacon() {
        return beacon;
    }

    public String getSource() {
        return source;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public CheckInItem.ServerCheckInType getServerType(){
        return serverType;
    }

    public String getCode(){
        return code;
    }

}

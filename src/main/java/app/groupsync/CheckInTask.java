/*
 * Checks the user in or out of a check-in item as a background task. runTask first refuses a
 * request that lacks a required GPS fix or beacon. It then signs a timed URL, sends the action
 * with location, scan, code, account and beacon parameters, and on an empty reply stores the new
 * checked-in state. deliverResult wraps the outcome, error text and code, any parsed member
 * response and accounts, and the beacon and scanned id into a CheckInRequest for the listener.
 */
package app.groupsync;

import android.location.Location;
import android.text.TextUtils;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import java.util.HashMap;
import java.util.List;

import org.altbeacon.beacon.Beacon;

import app.db.ContactGroupDao;
import app.sync.model.DataRecord;
import app.network.request.CheckInRequest;
import app.network.request.RequestType;
import app.model2.SelectableItem;
import app.util.CheckInAction;
import app.util.UrlSigner;
import app.contacts.xml.DirectoryRequests;
import app.contacts.xml.GroupMemberXmlParser;

public class CheckInTask extends AsyncTaskBase {
  
  private CheckInItem checkInItem;
  private String code;
  private Long timestamp;
  private Location location;
  private Beacon beacon;
  private String token;
  private String errorMessage;
  private CheckInAction action;
  private GroupMemberXmlParser response;
  private CheckInItem.ServerCheckInType serverType;
  private List accounts;
  private String scannedId;
  /**
   * Stays 0 unless a request exception supplies a code.
   */
  private int errorCode = 0;
  
  public CheckInTask(String id, CheckInItem item, Location l,
      Beacon b, String code, Long timestamp,
      String token, CheckInAction action,
      CheckInItem.ServerCheckInType st, List accounts, String si) {
    super(id);
    checkInItem = item;
    location = l;
    this.timestamp = timestamp;
    this.token = token;
    this.code = code;
    this.action = action;
    this.beacon = b;
    this.accounts = accounts;
    this.serverType = st;
    this.scannedId = si;
  }
  
  @Override
  public void deliverResult() {
    listener.onResult(new CheckInRequest(taskName, getName(),
        getQueryType(), succeeded, errorMessage,
        code, action, serverType, accounts, response,
        beacon, scannedId, errorCode));
  }
  
  @Override
  public RequestType getQueryType() {
    return RequestType.CheckUserInOut;
  }
  
  @Override
  protected void runTask() {
    // The item's application id leads to its process application, whose group id serves the
    // contact lookup and the external group id.
    RApplication app = AppDatabase.shared().applicationModel().getProcessApplicationByCheckInApplicationId(checkInItem.getApplicationId());
    String contactId = new ContactGroupDao().findExtUserId(timestamp, app.getGroupId());
    boolean scan = this.scannedId != null;
    Feature f = AppDatabase.shared().featureModel().getNoGPSFeatureByApplicationId("" + checkInItem.getApplicationId());
    // Hybrid mode is on when the no-GPS feature exists and is enabled.
    boolean hibrid = f != null && f.isEnabled();
    
    // These checks run only without a code and when not scanning. The GPS check is told whether a
    // beacon is present and whether hybrid mode is on. A failure sets errorMessage and returns
    // before succeeded is set.
    if (code == null && this.action == CheckInAction.CheckIn && !scan &&
        checkInItem.isGPSRequired(CheckInAction.CheckIn, (beacon != null), hibrid) && location == null) {
      errorMessage = getResourceString(R.string.checkin_gps_location_required);
      return;
    } else if (code == null && this.action == CheckInAction.CheckIn && !scan &&
        checkInItem.isBeaconRequired(CheckInAction.CheckIn) && beacon == null) {
      errorMessage = getResourceString(R.string.checkin_beacon_required);
      return;
    }
    
    if (code == null && this.action == CheckInAction.CheckOut && !scan &&
        checkInItem.isGPSRequired(CheckInAction.CheckOut, (beacon != null), hibrid) && location == null) {
      errorMessage = getResourceString(R.string.checkin_gps_location_required);
      return;
    } else if (code == null && this.action == CheckInAction.CheckOut && !scan &&
        checkInItem.isBeaconRequired(CheckInAction.CheckOut) && beacon == null) {
      errorMessage = getResourceString(R.string.checkin_beacon_required);
      return;
    }
    
    // Set before the request, so only an exception or a non-empty reply turns it false.
    this.succeeded = true;
    AppDatabase db = AppDatabase.shared();
    String extGroupId = db.groupModel().getExtGroupId(app.getGroupId());
    
    try {
      String query = UrlSigner.signTimedUrl(checkInItem.getRegistrationId(),
          checkInItem.is_flex_shift(), app, contactId, extGroupId, timestamp, token);
      HashMap<String, String> params = new HashMap<>();
      params.put("action_type", action.getValue());
      
      // Location values are sent as text, with the accuracy sent as strength.
      if (location != null) {
        params.put("latitude", "" + location.getLatitude());
        params.put("longitude", "" + location.getLongitude());
        params.put("strength", "" + location.getAccuracy());
      }
      
      if (scan) {
        params.put("mode", "scan");
        params.put("scanned_id", scannedId);
      }
      
      if (code != null) {
        params.put("code", code);
      }
      
      // Account ids are sent comma-joined; for example, ids 3 and 7 give "3,7".
      if (accounts != null && accounts.size() > 0) {
        String[] v = new String[accounts.size()];
        for (int i = 0; i < accounts.size(); i++) {
          v[i] = "" + ((SelectableItem)accounts.get(i)).getId();
        }
        
        params.put("account_list", TextUtils.join(",", v));
      }
      
      String beaconStr = (beacon != null) ? "Yes" : "No";
      params.put("beacon", beaconStr);
      isBeaconRequiredNow();
      
      DataRecord res = DirectoryRequests.checkUserInRequest(query, params);
      // The reply's title is kept as errorMessage whatever the outcome.
      errorMessage = res.getTitle();
      // An empty record means the action went through. A scan leaves the stored item unchanged,
      // and any action other than CheckIn is saved as checked out.
      if (res.isEmpty()) {
        if (!scan) {
          if (action == CheckInAction.CheckIn) {
            checkInItem.setIs_checked_in(true);
            checkInItem.setIs_checked_out(false);
            db.checkInItemModel().update(checkInItem);
          } else {
            checkInItem.setIs_checked_in(false);
            checkInItem.setIs_checked_out(true);
            db.checkInItemModel().update(checkInItem);
          }
        }
      } else {
        // A non-empty record carries a member list. Its items replace accounts so they go back in
        // the result, and the task reports failure.
        response = (GroupMemberXmlParser)res.getData();
        accounts = response.getParsedItems();
        succeeded = false;
      }
    } catch (HashRequestException e) {
      succeeded = false;
      
      errorCode = e.getCode();
      // Code -116 gets the localized check-connection message; other codes keep the exception's
      // message.
      if (e.getCode() == -116) {
        errorMessage = getResourceString(R.string.error_check_connection);
      } else {
        errorMessage = e.getMessage();
      }
    } catch (CheetahException e) {
      succeeded = false;
      
      errorCode = e.getCode();
      // Handled the same way as the HashRequestException branch.
      if (e.getCode() == -116) {
        errorMessage = getResourceString(R.string.error_check_connection);
      } else {
        errorMessage = e.getMessage();
      }
    }
  }
  
  /**
   * True when the item's beacon flag for the current action is set.
   */
  public boolean isBeaconRequiredNow() {
    return (action == CheckInAction.CheckIn && checkInItem.isRequire_check_in_beacon())
        || (action == CheckInAction.CheckOut && checkInItem.isRequire_check_out_beacon());
  }
  
}

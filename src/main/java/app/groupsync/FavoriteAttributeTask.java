/*
 * Saves the current favorite's default email, SMS and phone attribute ids through the helper's
 * contact data. deliverResult reports the outcome and attributeId to the listener as a
 * FavoriteAttribute TextRequest.
 */
package app.groupsync;

import android.util.Log;

import app.contact.data.FavoriteContactHelper;
import app.network.request.RequestType;
import app.network.request.TextRequest;
import app.util.AnalyticsTracker;

public class FavoriteAttributeTask extends DataTask {
  private static String TAG = "FragFavoriteAttributeTask";

  private String attributeId;

  public FavoriteAttributeTask(String taskName, String attributeId, FavoriteContactHelper data) {
    super(taskName, data);

    this.attributeId = attributeId;
  }

  @Override
  public void deliverResult() {
    TextRequest request = new TextRequest(taskName, getName(),
        RequestType.FavoriteAttribute, succeeded, attributeId);

    listener.onResult(request);
  }

  @Override
  protected void runTask() {
    try {
      // succeeded takes the setter's result. Any exception makes it false and is logged to
      // analytics and logcat, with fallback text when the exception has no message.
      succeeded = dataSource.contactData.setFavoriteAttributes(FavoriteContactHelper.currentFavoriteId, dataSource.defaultEmailAttributeId, dataSource.defaultSmsAttributeId, dataSource.defaultPhoneAttributeId);
    } catch (Exception e) {
      succeeded = false;
      String desc = e.getMessage() != null ? e.getMessage() : "set favorite task";
      AnalyticsTracker.logStackFrame(TAG, desc, e);
      Log.w(TAG, desc);
    }
  }

}

/*
 * Posts a feed item, like or unlike to the group's upload application in the background, and can
 * first upload a file selection to Filestack and add its CDN url and handle to the request.
 * runTask builds the request url from the sub-item, optionally uploads, and sends the url through
 * a CommentsParser. It then either reads like text or stores the item under the returned id in the
 * feed application. Outcomes go into succeeded, duplicate, missingItemId and lastResult, which
 * deliverResult reads, so results only mean something after runTask has run.
 */
package app.groupsync;

import android.util.Log;

import androidx.core.util.Pair;

import app.contact.data.ContactHelper;
import app.credentials.Credentials;
import app.db.ContactGroupDao;
import app.feed.FeedActionType;
import hashparams.HashParamsBuilder;
import app.model.AppType;
import app.network.request.ExtendedRequest;
import app.network.request.RequestType;
import app.network.request.TaskResult;
import app.util.AppUtils;
import app.util.ErrorReporter;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.CommentsParser;
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.BaseOutsideParserManager;
import com.filestack.FileLink;
import com.filestack.android.Selection;
import com.orhanobut.logger.Logger;

import java.net.URLEncoder;

public class FilestackUploadTask extends AsyncTaskBase {

    private Selection selection;
    private AppSubItem subItem;
    private FeedActionType itemType;
    /**
     * Set only by the constructor without a selection, and handed on only in like/unlike results.
     */
    private int flags;
    private RequestType callback;
    private Long groupId;
    private Long accountId;
    private String sessionKey;
    /**
     * First element is cast to Boolean for success, second to String for the server's item id.
     */
    private Pair result;
    private boolean duplicate = false;
    private boolean missingItemId = false;
    private String lastResult = "";
    /**
     * Set only when the server returns an id different from the sub-item's current one.
     */
    private String newItemId;

    /**
     * Uploads the given selection to Filestack before posting the item
     */
    public FilestackUploadTask(String name, RequestType callback, Long accountId, String sessionKey,
                               FeedActionType itemType, Selection selection, Long groupId, AppSubItem subItem) {
        super(name);
        this.callback = callback;
        this.accountId = accountId;
        this.sessionKey = sessionKey;
        this.subItem = subItem;
        this.itemType = itemType;
        this.selection = selection;
        this.groupId = groupId;
    }

    /**
     * Posts the item without a Filestack upload; flags are handed on with like/unlike results
     */
    public FilestackUploadTask(String name, RequestType callback, Long accountId, String sessionKey,
                               FeedActionType itemType, AppSubItem subItem, int flags) {
        super(name);
        this.callback = callback;
        this.accountId = accountId;
        this.sessionKey = sessionKey;
        this.subItem = subItem;
        this.itemType = itemType;
        this.flags = flags;
    }

    @Override
    public String getName() {
        // Reads the sub-item's id, so subItem must be non-null whenever a name is asked for,
        // including in logs and results.
        return super.getName() + ": " + subItem.getFilebucket_item_id();
    }

    @Override
    public void deliverResult() {
        TaskResult resultObj;
        // Like/unlike results carry flags, duplicate, missingItemId and lastResult; all other item
        // types report only success.
        if (itemType == FeedActionType.LIKE || itemType == FeedActionType.UNLIKE) {
            //Likes carry extra state, so an extended request is delivered
            resultObj = new ExtendedRequest(taskName, getName(), callback, succeeded, flags,
                    duplicate, missingItemId, lastResult, subItem.getFilebucket_item_id(), itemType);
        }
        else {
            resultObj = new TaskResult(taskName, getName(), callback, succeeded);
        }
        listener.onResult(resultObj);
    }

    @Override
    protected void runTask() {
        // Reset first so that every early return below reports failure unless a branch sets it.
        succeeded = false;
        try {
            Long groupId = this.groupId;
            // The constructor without a selection leaves groupId null, so the group comes from the
            // sub-item's application record.
            if (groupId == null) {
                groupId = AppDatabase.shared().applicationModel()
                        .getApplicationByApplicationId(subItem.getApplicationId()).getGroupId();
            }
            RApplication uploadApp = ContactHelper.findApplication(groupId, AppType.UPLOAD);

            // The user's external id in the group the item was posted to, used for both
            // credentials and hashing.
            String myId = new ContactGroupDao().findExtUserId(accountId, subItem.getPostedGroupId());
            Credentials credentials = new Credentials(myId, uploadApp.getExtGroupID());
            credentials.fallbackUid = new HashParamsBuilder(uploadApp, myId, uploadApp.getExtGroupID(), accountId, sessionKey);
            CommentsParser parser = new CommentsParser(credentials, uploadApp);
            //Request url for posting the item
            String url = uploadApp.getViewer_xml_url() + "&item_type=" + itemType.toString().toLowerCase();

            // Logs the field, so it shows null when the group was looked up above.
            Logger.d("Launched Filestack task " + getName() + " with itemType: " + itemType + " groupId: " + this.groupId + " uploadApp: " + uploadApp);

            // E.g. a LIKE gives "&item_type=like" followed by "&filebucket_item_id=<id>".
            if (itemType == FeedActionType.LIKE || itemType == FeedActionType.UNLIKE) {
                // Without an item id a like cannot be addressed; the task returns with succeeded
                // false and missingItemId true.
                if (subItem.getFilebucket_item_id() == null) {
                    missingItemId = true;
                    return;
                }
                url += "&filebucket_item_id=" + subItem.getFilebucket_item_id();
            } else {
                if (subItem.getName() != null) {
                    // Encoded as UTF-8 form data, so "My photo" becomes "My+photo"; a null name or
                    // description is left out of the url.
                    url += "&item_name=" + URLEncoder.encode(subItem.getName(), "UTF-8");
                }
                if (subItem.getDescription() != null) {
                    url += "&item_description=" + URLEncoder.encode(subItem.getDescription(), "UTF-8");
                }
            }

            // No selection means nothing is uploaded and only the item fields are posted.
            if (selection != null) {
                Logger.d("Filestack uploading selection: " + selection);

                //Upload file to Filestack
                FileLink fileLink = AppUtils.uploadToFilestack(selection);

                Logger.d("Filestack returend: " + fileLink);

                // A failed upload stops the task before anything is posted.
                if (fileLink == null) {
                    Logger.d("Uploading to Filestack failed");
                    succeeded = false;
                    return;
                } else {
                    Logger.d("Uploading to Filestack succeeded");
                }

                // The item type decides where the CDN url is stored on the sub-item; other types
                // keep neither, but the url below still gets it.
                if ("photo".equalsIgnoreCase(subItem.getType())) {
                    subItem.setImage(AppUtils.getCdnUrl(fileLink));
                } else if ("file".equalsIgnoreCase(subItem.getType())) {
                    subItem.setUrl(AppUtils.getCdnUrl(fileLink));
                }
                //Updating values in url to be used for posting
                url += "&item_url=" + AppUtils.getCdnUrl(fileLink);
                // Only the handle is URL-encoded; the CDN url is appended as returned.
                url += "&item_location_key=" + URLEncoder.encode(fileLink.getHandle(), "UTF-8");
            }
            Log.v("url", url);
            Logger.d("Post-filestack upload url: " + url);

            try {
                //Posting to uploadApp XML file
                result = parser.fetchEndpointPair(url);
                // A null first element makes the unboxing throw, which the outer catch turns into
                // a failure.
                succeeded = (Boolean) result.first;
                if (result.second != null && !((String) result.second).equals(subItem.getFilebucket_item_id())) {
                    newItemId = (String) result.second;
                }
            } catch (BaseOutsideParserManager.OutsideConnectionException e) {
                Logger.d("Post-Filestack upload exception: " + e + "| " + ErrorReporter.stackTraceToString(e));
                succeeded = false;
                return;
            } catch (BaseOutsideParserManager.OutsideParsingException e) {
                Logger.d("Post-Filestack upload exception: " + e + "| " + ErrorReporter.stackTraceToString(e));
                succeeded = false;
                return;
            } catch (HashRequestException e) {
                Logger.d("Post-Filestack upload hash exception: " + e + "| " + ErrorReporter.stackTraceToString(e));
                succeeded = false;
                return;
            } catch (CommentsParser.AlreadyExistsException e) {
                //Already posted on the server; counted as success
                succeeded = true;
                duplicate = true;
                return;
            }

            //The server returned another item id; remember the mapping and adopt it
            if (newItemId != null && subItem.getFilebucket_item_id() != null &&
                    !newItemId.equals(subItem.getFilebucket_item_id())) {
                // Stores the old-to-new id mapping before the sub-item switches to the new id.
                ContactHelper.saveValue(subItem.getFilebucket_item_id(), newItemId);
                subItem.setFilebucket_item_id(newItemId);
            }

            //Updating liked contacts if succeeded
            if (succeeded && (itemType == FeedActionType.LIKE || itemType == FeedActionType.UNLIKE)) {
                // Like reads the attribute text with true, unlike with false; the result goes out
                // in lastResult.
                if (itemType == FeedActionType.LIKE) {
                    lastResult = ContactHelper.getAttributeText(subItem.getFilebucket_item_id(), accountId, true);
                } else {
                    lastResult = ContactHelper.getAttributeText(subItem.getFilebucket_item_id(), accountId, false);
                }
            } else if (result.second != null && subItem != null) {
                //Store the item under the returned id in the feed application
                subItem.setFilebucket_item_id((String) result.second);
                RApplication feedApp = ContactHelper.findApplication(groupId, AppType.FEED);
                subItem.setApplicationId(feedApp.getApplicationId());
                subItem.setApplication_type(feedApp.getType());
                subItem.setGroupId(feedApp.getGroupId());
                AppDatabase.shared().appSubItemModel().insert(subItem);
            }

        } catch (Exception e) {
            Logger.d("Post-Filestack upload exception: " + e + "| " + ErrorReporter.stackTraceToString(e));
            ErrorReporter.recordException2(e);
            succeeded = false;
            return;
        }

        // Reaching the end without an early return counts as success.
        succeeded = true;
    }

}

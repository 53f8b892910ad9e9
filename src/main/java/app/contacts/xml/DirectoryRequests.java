/*
 * Static entry points for the directory server calls. Most of them build an XML request body with
 * DirectoryXmlRequests, pick a response handler, get a SyncDataSource from RequestFactory for the
 * application instance, run the handler over the response, and wrap what the handler collected
 * together with the data source in a ParsedResult. Calls made with fetchItemsFiltered name the
 * same HttpMethod when the request is built and when it is fetched. The other calls use
 * fetchItems. Calls that deliver contacts seed a ContactsListener with the stored off-top groups
 * and the contact order, and finish it only after parsing. Every method declares CheetahException
 * and passes it to the caller.
 */
package app.contacts.xml;

import android.util.Log;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import app.sync.model.DataRecord;
import app.sync.model.SyncDataSource;
import app.util.AppLog;
import app.util.HttpMethod;
import app.sync.GroupListener;
import contact.ContactData;
import data.RecruitListData;
import listener.ContactsListener;
import prefs.AppDatabaseHolder;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DirectoryRequests {

    /**
     * Log tag derived from this class, used by the debug lines that report session tokens and
     * authentication state.
     */
    public static final String TAG = AppLog.tagFor(DirectoryRequests.class);

    /**
     * Sends the phone authentication message as a client request and reads the reply as generic
     * items under the auth tag. The result holds those items with the data source's authentication
     * state and session token, not the data source itself.
     */
    public static DataRecord authenticatePhone(String phoneNumber) throws CheetahException {

        SyncDataSource dataSource = RequestFactory.clientRequest("xml", DirectoryXmlRequests.phoneAuthRequest(phoneNumber), DCApplication.getInstance(), true);
        List items = dataSource.fetchGroupItems(ResponseTag.AUTH_REQUEST_TAG_NAME);

        return new ParsedResult(items, dataSource.isAuthenticated(), dataSource.getSessionToken());
    }

    /**
     * Same flow as authenticatePhone, using the e-mail authentication message.
     */
    public static DataRecord authenticateEmail(String email) throws CheetahException {

        SyncDataSource dataSource = RequestFactory.clientRequest("xml", DirectoryXmlRequests.emailAuthRequest(email), DCApplication.getInstance(), true);
        List items = dataSource.fetchGroupItems(ResponseTag.AUTH_REQUEST_TAG_NAME);

        return new ParsedResult(items, dataSource.isAuthenticated(), dataSource.getSessionToken());
    }

    /**
     * Posts the code and parses the reply into contacts. The handler feeds the listener while
     * parsing, and finish runs only after fetchItems returns, so it has seen every parsed contact.
     * The result carries the contacts, the expired flag, handler.finishContact() and the raw
     * items.
     */
    public static DataRecord verifyPhone(String verificationCode, String phoneNumber, Long contactOrder, Long appUserId) throws CheetahException {

        SyncDataSource dataSource = RequestFactory.postRequest("xml", DirectoryXmlRequests.phoneVerifyRequest(verificationCode, phoneNumber, contactOrder, appUserId), DCApplication.getInstance());
        Set offDefaultGroups = AppDatabaseHolder.getInstance().getOffTopGroups();
        ContactsListener listener = new ContactsListener(offDefaultGroups, contactOrder);
        ContactsHandler handler = new ContactsHandler(listener);
        List items = dataSource.fetchItems(handler);
        listener.finish();
        return new ParsedResult(new ContactData(handler.getContacts(), handler.isExpired(), handler.finishContact()),  dataSource, items);
    }

    public static DataRecord verifyEmail(String email, String verificationCode, Long contactOrder, Long appUserId) throws CheetahException {

        // clean up email address
        String cleanEmail = email.replace(DCApplication.getInstance().getInternalAccountTag(), "").replace("##STG", "");

        SyncDataSource dataSource = RequestFactory.postRequest("xml", DirectoryXmlRequests.emailVerifyRequest(cleanEmail, verificationCode, contactOrder, appUserId), DCApplication.getInstance());
        Set offDefaultGroups = AppDatabaseHolder.getInstance().getOffTopGroups();
        ContactsListener listener = new ContactsListener(offDefaultGroups, contactOrder);
        ContactsHandler handler = new ContactsHandler(listener);
        List items = dataSource.fetchItems(handler);
        listener.finish();
        return new ParsedResult(new ContactData(handler.getContacts(), handler.isExpired(), handler.finishContact()),  dataSource, items);
    }

    /**
     * The request body, listener and handler are all prepared before the post request. The handler
     * itself is returned inside ParsedResult, after finish has run on the listener.
     */
    public static DataRecord verifyLogin(Long contactOrder, String loginName, Long accessId) throws CheetahException {

        String message = DirectoryXmlRequests.loginVerifyRequest(contactOrder, loginName, accessId);
        Set offDefaultGroups = AppDatabaseHolder.getInstance().getOffTopGroups();
        ContactsListener listener = new ContactsListener(offDefaultGroups, contactOrder);
        LoginVerifyRequest handler = new LoginVerifyRequest(listener);
        SyncDataSource dataSource = RequestFactory.postRequest("xml",  message, DCApplication.getInstance());
        dataSource.fetchItems(handler);
        listener.finish();
        return new ParsedResult(handler, dataSource);
    }

    /**
     * Shorthand for addFavoriteFull with no default e-mail, SMS or phone attribute ids.
     */
    public static DataRecord addFavorite(Long fusionId, String userName, Long contactOrder) throws CheetahException {
        return addFavoriteFull(fusionId, userName, contactOrder, null, null, null);
    }

    /**
     * For ADD, contactOrder fills the argument slot before the null. DELETE and CHANGE pass null
     * there and contactOrder after it, so the request builder receives it in a different position
     * per action. Returns the handler's favorite pair.
     */
    public static DataRecord addFavoriteFull(Long fusionId, String userName, Long contactOrder, Long defEmailAttributeId, Long defSMSAttributeId, Long defPhoneAttributeId) throws CheetahException {

        String message = DirectoryXmlRequests.favoriteModifyRequest(fusionId, userName, DirectoryXmlRequests.FavoriteAction.ADD, contactOrder, null, defEmailAttributeId, defSMSAttributeId, defPhoneAttributeId);
        FavoriteModifyParser handler = new FavoriteModifyParser();
        SyncDataSource dataSource = RequestFactory.postRequest("xml", message, DCApplication.getInstance());
        dataSource.fetchItems(handler);
        return new ParsedResult(handler.getFavoritePair(), dataSource);
    }

    /**
     * Sends no default attribute ids and returns only the handler's isExists flag.
     */
    public static DataRecord deleteFavorite(Long fusionId, String userName, Long contactOrder) throws CheetahException {

        String message = DirectoryXmlRequests.favoriteModifyRequest(fusionId, userName, DirectoryXmlRequests.FavoriteAction.DELETE, null, contactOrder, null, null, null);
        FavoriteModifyParser handler = new FavoriteModifyParser();
        SyncDataSource dataSource = RequestFactory.postRequest("xml", message, DCApplication.getInstance());
        dataSource.fetchItems(handler);
        return new ParsedResult(handler.isExists(), dataSource);
    }

    /**
     * Passes the new default attribute ids through unchanged and returns the favorite id the
     * handler read from the reply.
     */
    public static DataRecord changeFavorite(Long fusionId, String userName, Long contactOrder, Long defEmailAttributeId, Long defSMSAttributeId, Long defPhoneAttributeId) throws CheetahException {

        String message = DirectoryXmlRequests.favoriteModifyRequest(fusionId, userName, DirectoryXmlRequests.FavoriteAction.CHANGE, null, contactOrder, defEmailAttributeId, defSMSAttributeId, defPhoneAttributeId);
        FavoriteModifyParser handler = new FavoriteModifyParser();
        SyncDataSource dataSource = RequestFactory.postRequest("xml", message, DCApplication.getInstance());
        dataSource.fetchItems(handler);
        return new ParsedResult(handler.getFavoriteId(), dataSource);
    }

    /**
     * GET is named both when the request is built and when it is fetched.
     */
    public static DataRecord fetchChannelsSubscribed(Long fusionId, String userName) throws CheetahException {

        String message = DirectoryXmlRequests.channelsSubscribedRequest(fusionId, userName);
        ChannelsHandler handler = new ChannelsHandler();
        SyncDataSource dataSource = RequestFactory.buildRequest("xml", message, DCApplication.getInstance(), HttpMethod.GET);
        dataSource.fetchItemsFiltered(handler, HttpMethod.GET);

        return new ParsedResult(handler.getChannels(), dataSource);
    }

    /**
     * Sends the given channels by POST and returns the channel list the handler parsed from the
     * reply.
     */
    public static DataRecord subscribeChannels(Long fusionId, String userName, List channels) throws CheetahException {

        String message = DirectoryXmlRequests.channelsSubscriptionRequest(fusionId, userName, channels);
        ChannelsHandler handler = new ChannelsHandler();
        SyncDataSource dataSource = RequestFactory.buildRequest("xml", message, DCApplication.getInstance(), HttpMethod.POST);
        dataSource.fetchItemsFiltered(handler, HttpMethod.POST);

        return new ParsedResult(handler.getChannels(), dataSource);
    }

    /**
     * Returns a Pair whose first element is the parsed contact and whose second is the feature
     * list.
     */
    public static DataRecord fetchProfile(Long fusionId, String userName) throws CheetahException {

        String message = DirectoryXmlRequests.profileRequest(fusionId, userName);
        FeatureParser handler = new FeatureParser();
        SyncDataSource dataSource = RequestFactory.buildRequest("xml", message, DCApplication.getInstance(), HttpMethod.GET);
        dataSource.fetchItemsFiltered(handler, HttpMethod.GET);

        return new ParsedResult(Pair.create(handler.getContact(), handler.getFeatures()), dataSource);
    }

    /**
     * POST variant of fetchProfile that also sends the given contacts. The session token is
     * written to the debug log after the fetch.
     */
    public static DataRecord profileWithSettings(Long fusionId, String userName, List contacts) throws CheetahException {

        String message = DirectoryXmlRequests.profileWithSettingsRequest(fusionId, userName, contacts);
        FeatureParser handler = new FeatureParser();
        SyncDataSource dataSource = RequestFactory.buildRequest("xml", message, DCApplication.getInstance(), HttpMethod.POST);
        dataSource.fetchItemsFiltered(handler, HttpMethod.POST);
        Log.d(TAG, dataSource.getSessionToken()+"");
        return new ParsedResult(Pair.create(handler.getContact(), handler.getFeatures()), dataSource);
    }

    /**
     * Returns the statuses the handler collected.
     */
    public static DataRecord fetchGroupStatuses(Long fusionId, String userName) throws CheetahException {

        String message = DirectoryXmlRequests.groupStatusesRequest(fusionId, userName);
        StatusParser handler = new StatusParser();
        SyncDataSource dataSource = RequestFactory.postRequest("xml", message, DCApplication.getInstance());
        dataSource.fetchItems(handler);

        return new ParsedResult(handler.getStatuses(), dataSource);
    }

    /**
     * The handler is given fusionId and stamps it as the contact id on every favorite it keeps.
     */
    public static DataRecord fetchFavorites(Long fusionId, String userName) throws CheetahException {

        String message = DirectoryXmlRequests.favoritesRequest(fusionId, userName);
        FavoritesXmlHandler handler = new FavoritesXmlHandler(fusionId);
        SyncDataSource dataSource = RequestFactory.postRequest("xml", message, DCApplication.getInstance());
        dataSource.fetchItems(handler);

        return new ParsedResult(handler.getItems(), dataSource);
    }

    /**
     * Returns the features whose id is above -1, as kept by FeaturesXmlHandler.
     */
    public static DataRecord fetchFeatures(Long fusionId, String userName) throws CheetahException {

        String message = DirectoryXmlRequests.featuresRequest(fusionId, userName);
        FeaturesXmlHandler handler = new FeaturesXmlHandler();
        SyncDataSource dataSource = RequestFactory.postRequest("xml", message, DCApplication.getInstance());
        dataSource.fetchItems(handler);

        return new ParsedResult(handler.getFeatures(), dataSource);
    }

    /**
     * Groups reach the caller's listener during parsing, so the ParsedResult holds only the data
     * source.
     */
    public static DataRecord fetchGroupList(Long fusionId, String userName, ContactsListener listener) throws CheetahException {

        String message = DirectoryXmlRequests.groupListSimpleRequest(fusionId, userName);
        GroupListXmlHandler handler = new GroupListXmlHandler(listener);
        SyncDataSource dataSource = RequestFactory.postRequest("xml", message, DCApplication.getInstance());
        dataSource.fetchItems(handler);

        return new ParsedResult(dataSource);
    }

    /**
     * Returns the spots the handler collected from the find-new-groups reply.
     */
    public static DataRecord fetchNewSpots(Long fusionId, String userName) throws CheetahException {

        String message = DirectoryXmlRequests.findNewGroupsRequest(fusionId, userName);
        NewSpotsHandler handler = new NewSpotsHandler();
        SyncDataSource dataSource = RequestFactory.postRequest("xml", message, DCApplication.getInstance());
        dataSource.fetchItems(handler);

        return new ParsedResult(handler.getSpots(), dataSource);
    }

    /**
     * The request carries only fusionId and userName. groupId goes to the parser alone, and the
     * parser's count becomes the result.
     */
    public static DataRecord fetchContactCount(long groupId, Long fusionId, String userName) throws CheetahException {

        String message = DirectoryXmlRequests.contactListRequest(fusionId, userName);
        ContactXmlParser handler = new ContactXmlParser(groupId, fusionId);
        SyncDataSource dataSource = RequestFactory.postRequest("xml", message, DCApplication.getInstance());
        dataSource.fetchItems(handler);

        return new ParsedResult(handler.getContactCount(), dataSource);
    }

    /**
     * Returns the attribute types the parser collected.
     */
    public static DataRecord fetchAttributeTypes(Long fusionId, String userName) throws CheetahException {

        String message = DirectoryXmlRequests.attributeTypesRequest(fusionId, userName);
        AttributeTypeParser handler = new AttributeTypeParser();
        SyncDataSource dataSource = RequestFactory.postRequest("xml", message, DCApplication.getInstance());
        dataSource.fetchItems(handler);

        return new ParsedResult(handler.getAttributeTypes(), dataSource);
    }

    /**
     * Parsed changes go to groupListener as they are read. The result is only the handler's
     * hasChanges flag.
     */
    public static DataRecord fetchChanges(Long fusionId, String userName, String timestamp, GroupListener groupListener) throws CheetahException {

        String message = DirectoryXmlRequests.changesRequest(fusionId, userName, timestamp);
        ChangesParser handler = new ChangesParser(groupListener);
        SyncDataSource dataSource = RequestFactory.postRequest("xml", message, DCApplication.getInstance());
        dataSource.fetchItems(handler);

        return new ParsedResult(handler.hasChanges(), dataSource);
    }

    /**
     * Sends the caller's URL and parameters as a GET and parses the reply with a group member
     * parser under the naked tag. The parser itself is returned, and the authentication state is
     * logged.
     */
    public static DataRecord checkUserInRequest(String url, Map params) throws CheetahException {

        SyncDataSource dataSource = RequestFactory.createRequestWithParams(url, params, DCApplication.getInstance(), HttpMethod.GET);
        GroupMemberXmlParser handler = new GroupMemberXmlParser(ResponseTag.NAKED_TAG_NAME);
        dataSource.fetchItemsFiltered(handler, HttpMethod.GET);

        Log.d(TAG, "checkUserInRequest isValid:" + dataSource.isAuthenticated());

        return new ParsedResult(handler, dataSource);
    }

    public static DataRecord sendContactUpdate(String url, Long fusionId, String userName, String data, Map contactParams, boolean newContact) throws CheetahException {

        final String xmlMessage = DirectoryXmlRequests.contactXml(fusionId, userName, data, newContact);
        // Changes the caller's map in place: "nd" is overwritten and any "url" entry dropped
        // before the map becomes the request parameters. An unmodifiable map would make put throw
        // UnsupportedOperationException.
        contactParams.put("nd", "mobile-contact_update");
        contactParams.remove("url");

        SyncDataSource dataSource = RequestFactory.createRequest(url, "xml", xmlMessage, contactParams, DCApplication.getInstance(), HttpMethod.POST);

        PlainTagHandler handler = new PlainTagHandler(); // no action on response

        HttpMethod method = HttpMethod.POST;
        dataSource.fetchItemsFiltered(handler, method);

        Log.d(TAG, "sendContactUpdateRequest isValid:" + dataSource.isAuthenticated());

        // Only the data source is returned; the reply content is not read.
        return new ParsedResult(dataSource);
    }

    /**
     * Differs from resendNotificationToken only in the final true passed to the request builder.
     * The parsed reply is not returned, only the data source.
     */
    public static DataRecord sendNotificationToken(Long fusionId, String userName, String token) throws CheetahException {

        final String xmlMessage = DirectoryXmlRequests.notificationTokenRequest(fusionId, userName, token, true);
        ContentValuesParser handler =  new ContentValuesParser(ResponseTag.SEND_NOTIFICATION_TOKEN_RESPONSE);
        SyncDataSource dataSource = RequestFactory.postRequest("xml", xmlMessage, DCApplication.getInstance());
        dataSource.fetchItems(handler);
        Log.d(TAG, dataSource.getSessionToken()+"");

        return new ParsedResult(dataSource);
    }

    /**
     * Same as sendNotificationToken, with false as the last request argument.
     */
    public static DataRecord resendNotificationToken(Long fusionId, String userName, String token) throws CheetahException {

        final String xmlMessage = DirectoryXmlRequests.notificationTokenRequest(fusionId, userName, token, false);
        ContentValuesParser handler =  new ContentValuesParser(ResponseTag.SEND_NOTIFICATION_TOKEN_RESPONSE);
        SyncDataSource dataSource = RequestFactory.postRequest("xml", xmlMessage, DCApplication.getInstance());
        dataSource.fetchItems(handler);
        Log.d(TAG, dataSource.getSessionToken()+"");

        return new ParsedResult(dataSource);
    }

    /**
     * Wraps the handler's contacts in RecruitListData and keeps the raw item list alongside.
     */
    public static DataRecord fetchContactsOnDemand(Long fusionId, String userName, Map params) throws CheetahException {

        SyncDataSource dataSource = RequestFactory.postRequest("xml", DirectoryXmlRequests.contactsOnDemandRequest(params, fusionId, userName), DCApplication.getInstance());
        RecruitXmlHandler handler = new RecruitXmlHandler(ResponseTag.CONTACTS_ON_DEMAND_REQUEST);
        List items = dataSource.fetchItems(handler);
        return new ParsedResult(new RecruitListData(handler.getContacts()), dataSource, items);
    }

    /**
     * Returns the handler's boolean value, read from the reply under the bad content report tag.
     */
    public static DataRecord sendBadContentReport(Long fusionId, String userName, Long contactId, String category, Long sgroupId, String firstName, String lastName, String phoneNumber, String action, String location) throws CheetahException {
        final String xmlMessage = DirectoryXmlRequests.badContentRequest(fusionId, userName, contactId, category, sgroupId, firstName, lastName, phoneNumber, action, location);
        BadContentReportHandler handler =  new BadContentReportHandler();
        SyncDataSource dataSource = RequestFactory.postRequest("xml", xmlMessage, DCApplication.getInstance());
        dataSource.fetchItems(handler);

        return new ParsedResult(handler.getBooleanValue(), dataSource);
    }

    public static DataRecord fetchAppHashes(Long fusionId, String userName, String appName, String appVersion, String androidId) throws CheetahException {

        String message = DirectoryXmlRequests.applicationHashRequest(fusionId, userName, appName, appVersion, androidId);
        // Names of the values the parser keeps from the reply.
        final String[] names = new String[]{"timestamp", "hash", "expirationtime", "result"};
        ValuesParser handler = new ValuesParser(ResponseTag.APP_HASH_REQUEST_TAG_NAME, names);
        SyncDataSource dataSource = RequestFactory.postRequest("xml", message, DCApplication.getInstance());
        dataSource.fetchItems(handler);

        // The array order is hash, timestamp, expiration time, unlike names, so index 0 is the
        // hash. "result" is parsed but not returned.
        return new ParsedResult(new String[]{handler.getValue("hash"),handler.getValue("timestamp"),handler.getValue("expirationtime")}, dataSource);
    }

    /**
     * The app list is used both to build the request and by the processor, whose getApps result is
     * returned.
     */
    public static DataRecord fetchAppsHashes(Long fusionId, String userName, List apps) throws CheetahException {

        String message = DirectoryXmlRequests.appsHashRequest(fusionId, userName, apps);
        AppHashesProcessor handler = new AppHashesProcessor(ResponseTag.APPS_HASHES_REQUEST_TAG_NAME, apps);
        SyncDataSource dataSource = RequestFactory.postRequest("xml", message, DCApplication.getInstance());
        dataSource.fetchItems(handler);

        return new ParsedResult(handler.getApps(), dataSource);
    }

    /**
     * ContentValuesParser preset to the bad content report tag.
     */
    protected static class BadContentReportHandler extends ContentValuesParser {

        public BadContentReportHandler() {
            super(ResponseTag.BAD_CONTENT_REPORT_NAME);
        }
    }

}

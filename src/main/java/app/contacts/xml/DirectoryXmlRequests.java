/*
 * Assembles the XML request bodies that the directory client sends, with one public static builder
 * per operation. Each builder returns a complete document string with an XML declaration and a
 * single root element. The builders share a few append helpers that either escape text or wrap it
 * in CDATA, and most of them skip null values, so optional fields simply drop out of the output.
 * Most bodies carry an identity pair (contactId and token) plus the device and app block from
 * getDeviceXml, while the channel, profile, notification and login builders carry the richer block
 * from authXml. Device XML, app info and the device UUID are computed once and kept in static
 * fields; clearCache resets only the app info and the UUID.
 */
package app.contacts.xml;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import app.contact.data.ContactHelper;
import app.db.ContactGroupDao;
import app.model.AppType;
import app.util.AppUtils;
import app.util.DateFormats;
import app.util.DeviceInfo;
import prefs.PreferencesManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builders for the XML request bodies sent to the directory API.
 *
 * <p>Each method assembles the body for one directory operation (auth,
 * profiles, contact lists, groups, settings, etc.) along with the common
 * identity, device, and API-version metadata.  Values are escaped as they
 * are embedded into the returned XML strings.
 */
public abstract class DirectoryXmlRequests {

	/**
	 * Operation written into the action tag of favoriteModifyRequest. The label is sent, not the
	 * constant name, so ADD is written as Add.
	 */
	public enum FavoriteAction {
		ADD("Add"), DELETE("Delete"), CHANGE("Change");

		private String label;

		FavoriteAction(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}

	/**
	 * Builds a request for new group data for one group, or all if groupId is null.
	 */
	public static String groupListRequest(Long contactId, String token, Long groupId, boolean skip_apps) {
		// Built in one pass: the identity pair first, then the api version, then the optional
		// filters, and last the cached device block before the root element is closed.
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<directoryGroupListRequest>");
		result.append(identityXml(contactId, token));
		appendTag(result, "api", "2");

		// appendLongTag skips a null value, so a null groupId leaves the tag out, which is how the
		// all-groups case in the method comment is expressed. groupListSimpleRequest relies on
		// this.
		appendLongTag(result, "groupId", groupId);

		// Only a true flag produces output, as <skip_apps>True</skip_apps>. A false flag writes
		// nothing at all rather than False.
		if (skip_apps) {
			appendBooleanTag(result, "skip_apps", true);
		}

		result.append(getDeviceXml());

		result.append("</directoryGroupListRequest>");
		return result.toString();
	}

	/**
	 * Builds a request for group statuses
	 */
	public static String groupStatusesRequest(Long contactId, String token) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<directoryGetGroupStatuses>");
		result.append(identityXml(contactId, token));
		result.append(getDeviceXml());

		result.append("</directoryGetGroupStatuses>");
		return result.toString();
	}

	/**
	 * Builds a request to add, change or delete a favorite.
	 */
	public static String favoriteModifyRequest(Long requestContactId,
											   String groupId,
											   FavoriteAction action,
											   Long favoriteContactId,
											   Long favoriteId,
											   Long defaultEmailAttributeId,
											   Long defaultPhoneAttributeId,
											   Long defaultWorkAttributeId) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<directoryModifyFavoriteRequest>");
		// identityXml places its second argument in the token element, so the groupId parameter is
		// what this body carries as the token.
		result.append(identityXml(requestContactId, groupId));

		appendTag(result, "action", action.getLabel());
		// favoriteId is written only for Delete and Change. For Add it is dropped even when it is
		// non-null.
		if (favoriteId != null && (action == FavoriteAction.DELETE || action == FavoriteAction.CHANGE)) {
			appendTag(result, "favoriteId", "" + favoriteId);
		}
		if (favoriteContactId != null) {
			appendTag(result, "favoriteContactId", "" + favoriteContactId);
		}
		if (defaultEmailAttributeId != null) {
			appendTag(result, "defaultEmailAttributeId", "" + defaultEmailAttributeId);
		}
		// Parameter and tag names do not line up here. defaultPhoneAttributeId is written as
		// defaultSMSAttributeId, and defaultWorkAttributeId is written as defaultPhoneAttributeId.
		if (defaultPhoneAttributeId != null) {
			appendTag(result, "defaultSMSAttributeId", "" + defaultPhoneAttributeId);
		}
		if (defaultWorkAttributeId != null) {
			appendTag(result, "defaultPhoneAttributeId", "" + defaultWorkAttributeId);
		}
		result.append(getDeviceXml());

		result.append("</directoryModifyFavoriteRequest>");
		return result.toString();
	}

	public static String channelsSubscriptionRequest(Long contactId, String token, List channelGids) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<channelsSubscription>");

		appendTag(result, "api", "2");
		// Unlike the directory requests, this body carries the full auth block (device, user and
		// client sections) instead of identityXml plus getDeviceXml.
		result.append(authXml(contactId, token, null));

		result.append("<channels>");
		// AppUtils.getChannelNames maps the gids to names, and each non-null name becomes its own
		// channel element. A null collection leaves an empty channels element.
		Collection channels = AppUtils.getChannelNames(channelGids);
		appendTags(result, "channel", channels);
		result.append("</channels>");
		// Each non-null organization id from the application becomes a repeated organizationId
		// element. A null array adds none.
		String[] organizations = DCApplication.getInstance().getOrganizationIds();
		appendTagArray(result, "organizationId", organizations);

		result.append("</channelsSubscription>");
		return result.toString();
	}

	public static String channelsSubscribedRequest(Long contactId, String token) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		// Shares the channelsSubscription root with channelsSubscriptionRequest. It differs by the
		// subscribed flag and by having no channels element.
		result.append("<channelsSubscription>");
		appendTag(result, "api", "2");
		appendTag(result, "subscribed", "1");

		result.append(authXml(contactId, token, null));
		String[] organizations = DCApplication.getInstance().getOrganizationIds();
		appendTagArray(result, "organizationId", organizations);

		result.append("</channelsSubscription>");
		return result.toString();
	}

	public static String phoneAuthRequest(String phone) {
		StringBuilder result = new StringBuilder();

		// Only the escaped phone element is built here. authRequest adds the declaration, the root
		// element and the device block around it.
		result.append("<phone>").append(escapeXml(phone)).append("</phone>");

		return authRequest(result);
	}

	public static String phoneVerifyRequest(String phone, String code, Long requestContactId, Long groupId) {
		StringBuilder result = new StringBuilder();
		result.append("<phone>");
		result.append(escapeXml(phone));
		result.append("</phone>");

		// The Long ids are appended raw because their text needs no escaping, and each is left out
		// when null. verifyAuthRequest then adds the code, api 3 and load_profile.
		if (requestContactId != null) {
			result.append("<contactId>");
			result.append(requestContactId);
			result.append("</contactId>");
		}

		if (groupId != null) {
			result.append("<groupId>");
			result.append(groupId);
			result.append("</groupId>");
		}

		return verifyAuthRequest(result, code);
	}

	public static String profileRequest(Long contactId, String token) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<directoryProfileRequest>");

		result.append(authXml(contactId, token, null));

		appendTag(result, "api", "2");

		// getGroupIdList returns null when there are no contact-update applications, and appendTag
		// then drops the gids element.
		String groupIds = getGroupIdList();
		appendTag(result, "gids", groupIds);

		String[] organizations = DCApplication.getInstance().getOrganizationIds();
		appendTagArray(result, "organizationId", organizations);

		result.append("</directoryProfileRequest>");
		return result.toString();
	}

	/**
	 * Expects a map from a Long group id to an inner map whose keys are String external contact
	 * ids. Each group becomes one group element with its ids joined by commas: {5 -> {a, b}} gives
	 * <group><gid>5</gid><ext_cids>a,b</ext_cids></group>. Order follows the maps' own iteration
	 * order.
	 */
	private static String groupsXml(Map groups) {
		StringBuilder groupsList = new StringBuilder();
		Iterator<Long> it = groups.keySet().iterator();

		while (it.hasNext()) {
			Long groupID = it.next();
			groupsList.append("<group>");

			groupsList.append("<gid>");
			groupsList.append(groupID);
			groupsList.append("</gid>");

			groupsList.append("<ext_cids>");

			// Copying the inner key set into a list allows index access. The comma is then added
			// only between ids, never after the last one, and an empty inner map yields an empty
			// ext_cids element.
			List mCIDs = new ArrayList(((Map) groups.get(groupID)).keySet());

			for (int i = 0; i < mCIDs.size(); i++) {
				groupsList.append(escapeXml((String) mCIDs.get(i)));
				if (i < mCIDs.size() - 1) {
					groupsList.append(",");
				}
			}

			groupsList.append("</ext_cids>");
			groupsList.append("</group>");
		}

		return groupsList.toString();
	}

	public static String contactsOnDemandRequest(Map groups, Long contactId, String token) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<directoryContactsOnDemandRequest>");
		// Here the device block comes before contactId and token. Those two are written by
		// separate appendTag calls rather than by identityXml, and the token is still escaped.
		result.append(getDeviceXml());
		appendTag(result, "contactId", "" + contactId);
		appendTag(result, "token", token);

		result.append("<request>");
		result.append(groupsXml(groups));
		result.append("</request>");

		result.append("</directoryContactsOnDemandRequest>");
		return result.toString();
	}

	public static String badContentRequest(Long requestContactId,
										   String token,
										   Long groupId,
										   String type,
										   Long appId,
										   String itemId,
										   String itemType,
										   String utcDateTime,
										   String contactId,
										   String content) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<BadContentRequest>");
		result.append(identityXml(requestContactId, token));

		appendTag(result, "groupId", "" + groupId);
		appendTag(result, "appId", "" + appId);
		appendTag(result, "itemId", "" + itemId);

		if (itemId != null) {
			appendTag(result, "itemId", "" + itemId);
		}

		if (itemType != null) {
			appendTag(result, "itemType", itemType);
		}

		if (utcDateTime != null) {
			appendTag(result, "utcDate", utcDateTime);
		}

		if (contactId != null) {
			appendTag(result, "createdById", contactId);
		}

		if (type != null) {
			// Only the first character of type is sent as reportType, so Spam becomes S. An empty
			// type string makes substring throw StringIndexOutOfBoundsException.
			appendTag(result, "reportType", type.substring(0, 1));
		}

		if (content != null) {
			// The content goes into CDATA, so free text needs no entity escaping. appendCdataTag
			// splits any ]]> so it cannot end the section early.
			appendCdataTag(result, "content", content);
		}

		String[] organizations = DCApplication.getInstance().getOrganizationIds();
		appendTagArray(result, "organizationId", organizations);

		appendTag(result, "os", "Android");

		result.append(getDeviceXml());

		result.append("</BadContentRequest>");
		return result.toString();
	}

	public static String notificationTokenRequest(Long contactId, String groupId, String token, boolean isRemovedToken) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<notificationToken>");
		appendTag(result, "api", "2");

		// The groupId argument fills the token slot of authXml, and the group slot is passed as
		// null.
		result.append(authXml(contactId, groupId, null));
		appendTag(result, "ntoken", token);

		// Only a removal adds act with the value delete. A registration is signalled by the
		// absence of act.
		if (isRemovedToken) {
			appendTag(result, "act", "delete");
		}

		result.append("</notificationToken>");
		return result.toString();
	}

	/**
	 * contactId is appended as is, so a null Long prints as null. The token is escaped, but a null
	 * token also appends the text null, because escapeXml returns null and StringBuilder.append
	 * prints it.
	 */
	private static StringBuilder identityXml(Long contactId, String token) {
		StringBuilder result = new StringBuilder();

		result.append("<contactId>").append(contactId).append("</contactId>")
				.append("<token>").append(escapeXml(token)).append("</token>");
		return result;
	}

	/**
	 * Once built, cachedDeviceXml stays for the life of the process, because clearCache does not
	 * touch it.
	 */
	private static String cachedDeviceXml;
	private static String cachedAppInfo;
	private static String cachedUuid;

	/**
	 * Synchronized on the class, like getAppInfo and authXml, so a reset cannot interleave with
	 * building the app info. The next call to getAppInfo or getUuid recomputes its value.
	 */
	public static synchronized void clearCache() {
		cachedAppInfo = null;
		cachedUuid = null;
	}

	/**
	 * Builds a request to find new groups which the user has just joined.
	 */
	public static String findNewGroupsRequest(Long contactId, String token) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<directoryFindNewGroups>");
		result.append(identityXml(contactId, token));
		result.append(getDeviceXml());

		result.append("</directoryFindNewGroups>");
		return result.toString();
	}

	/**
	 * Produces text such as Name, Version 2.1 (21). If the package lookup fails, the version reads
	 * version not found and the code stays 0.
	 */
	public static synchronized String getAppInfo() {
		if (cachedAppInfo == null) {
			StringBuilder result = new StringBuilder();

			DCApplication application = DCApplication.getInstance();

			result.append(application.getAppName() + ", ");

			String version = "";
			long versionCode = 0;

			try {
				PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
				version = info.versionName;
				// PackageInfoCompat returns the long version code on every API level, which
				// includes the major part on newer platforms.
				versionCode = PackageInfoCompat.getLongVersionCode(info);

			} catch (PackageManager.NameNotFoundException e) {
				version = "version not found";
			}
			result.append("Version " + version);
			result.append(" (" + versionCode + ")");

			cachedAppInfo = result.toString();
		}
		return cachedAppInfo;
	}

	/**
	 * Every call after the first returns the same string. The block also holds the app name, the
	 * version and the organization ids, so changes to these after the first build do not show up.
	 */
	public static String getDeviceXml() {
		if (cachedDeviceXml == null) {
			cachedDeviceXml = buildDeviceXml();
		}
		return cachedDeviceXml;
	}

	/**
	 * The UUID is read from DeviceInfo once and reused by authXml until clearCache resets it.
	 */
	public static String getUuid() {
		if (cachedUuid == null) {
			cachedUuid = DeviceInfo.getInstance().getUuid();
		}
		return cachedUuid;
	}

	/**
	 * Asks ContactHelper for applications of the CONTACT_UPDATE type and joins their group ids
	 * with commas: groups 3, 8 and 12 give 3,8,12. A null or empty result returns null, so the
	 * caller leaves the tag out.
	 */
	private static String getGroupIdList() {
		List typeList = new ArrayList<>();
		typeList.add(AppType.CONTACT_UPDATE.getTypeName());

		List apps = ContactHelper.getApplicationsByTypes(typeList);
		if (apps == null || apps.size() == 0) return null;

		String groups = "";

		// The loop stops one short of the end and the last id is appended after it, which keeps a
		// trailing comma off. A single application skips the loop entirely.
		for (int i = 0; i < apps.size() - 1; i++) {
			RApplication m = (RApplication) apps.get(i);
			groups += m.getGroupID() + ",";
		}

		RApplication m = (RApplication) apps.get(apps.size() - 1);
		groups += m.getGroupID();

		return groups;
	}

	/**
	 * Key for the uid cache in appsHashRequest. Contact 7 and group 42 give 7_42.
	 */
	private static String cacheKey(Long contactId, Long appId) {
		return contactId + "_" + appId;
	}

	public static String loginVerifyRequest(Long contactId, String token, Long groupId) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<loginVerify>");

		// Uses api 3, like the verify requests, and passes the group into the user section of the
		// auth block.
		result.append(authXml(contactId, token, groupId));
		appendTag(result, "api", "3");

		result.append("</loginVerify>");
		return result.toString();
	}

	/**
	 * Reads the pending hide preferences once. If at least one is set, it writes a settings
	 * element for every application in apps, all sharing the same values. When all seven are null,
	 * the builder is returned unchanged.
	 */
	private static StringBuilder appendSettings(StringBuilder doc, List apps) {
		PreferencesManager pref = new PreferencesManager();

		String calendar = pref.getChangedHideCalendar();
		String email = pref.getChangedHideEmail();
		String cell = pref.getChangedHideCellPhone();
		String work = pref.getChangedHideWorkPhone();
		String home = pref.getChangedHideHomePhone();
		String address = pref.getChangedHideAddress();
		String all = pref.getChangedHideAll();

		if (calendar == null && email == null && cell == null && work == null && home == null && address == null && all == null)
			return doc;

		String datetime = DateFormats.formatUtcPlain(new Date());

		Iterator iter = apps.iterator();

		while (iter.hasNext()) {
			RApplication item = (RApplication) iter.next();

			doc.append("<settings>");
			appendTag(doc, "gid", "" + item.getGroupID());

			doc.append("<hide>");
			// Each preference string goes through AppUtils.yesNoToBoolean before appendTag. Note
			// that the calendar preference feeds the name tag.
			appendTag(doc, "email", AppUtils.yesNoToBoolean(email));
			appendTag(doc, "name", AppUtils.yesNoToBoolean(calendar));
			appendTag(doc, "cell_phone", AppUtils.yesNoToBoolean(cell));
			appendTag(doc, "work_phone", AppUtils.yesNoToBoolean(work));
			appendTag(doc, "home_phone", AppUtils.yesNoToBoolean(home));
			appendTag(doc, "address", AppUtils.yesNoToBoolean(address));
			appendTag(doc, "all", AppUtils.yesNoToBoolean(all));
			doc.append("</hide>");

			// The timestamp is computed once before the loop, so every settings element in one
			// request carries the same UTC time.
			appendCdataTag(doc, "timestamp", datetime);

			doc.append("</settings>");
		}

		return doc;
	}

	/**
	 * Long values need no escaping, so they are appended directly. A null value writes nothing.
	 */
	private static void appendLongTag(StringBuilder xml, String tag, Long value) {
		if (value != null) {
			xml.append("<" + tag + ">");
			xml.append("" + value);
			xml.append("</" + tag + ">");
		}
	}

	/**
	 * Central helper for text elements: a null value skips the whole element, and any other value
	 * is escaped. Tag names are written as given.
	 */
	private static void appendTag(StringBuilder xml, String tag, String value) {
		if (value != null) {
			xml.append("<" + tag + ">");
			xml.append(escapeXml(value));
			xml.append("</" + tag + ">");
		}
	}

	/**
	 * Each of the five predefined XML entities is replaced per character. For example, a<b & 'c'
	 * becomes a&lt;b &amp; &apos;c&apos;. A null input returns null, which callers treat as
	 * "omit".
	 */
	private static String escapeXml(String value) {
		if (value == null) return null;
		StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&apos;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Writes True or False with a capital first letter. Unlike the null-skipping helpers, it
	 * always emits the element.
	 */
	private static void appendBooleanTag(StringBuilder xml, String tag, boolean value) {
		xml.append("<" + tag + ">");
		xml.append(value ? "True" : "False");
		xml.append("</" + tag + ">");
	}

	private static void appendCdataTag(StringBuilder xml, String tag, String value) {
		if (value != null) {
			xml.append("<" + tag + "><![CDATA[");
			// The sequence ]]> cannot appear inside a CDATA section, so it is split across two
			// sections. a]]>b becomes <![CDATA[a]]]]><![CDATA[>b]]>, which a parser reads back as
			// a]]>b.
			xml.append(value.replace("]]>", "]]]]><![CDATA[>"));
			xml.append("]]></" + tag + ">");
		}
	}

	private static void appendTags(StringBuilder xml, String tag, Collection values) {
		if (values == null) return;

		for (Object value : values) {
			if (value != null) {
				// Each element of the raw collection is cast to String, so a non-String entry
				// throws ClassCastException. Null entries never reach the cast.
				appendTag(xml, tag, (String) value);
			}
		}
	}

	private static void appendTagArray(StringBuilder xml, String tag, String[] values) {
		if (values == null) return;

		for (String value : values) {
			if (value != null) {
				appendTag(xml, tag, value);
			}
		}
	}

	/**
	 * Writes the same contactId and token pair as identityXml, but into the caller's builder.
	 * authXml uses this to nest the pair inside its user element.
	 */
	private static StringBuilder appendIdentity(StringBuilder xml, Long contactId, String token) {
		xml.append("<contactId>");
		xml.append(contactId);
		xml.append("</contactId>");
		xml.append("<token>");
		xml.append(escapeXml(token));
		xml.append("</token>");
		return xml;
	}

	/**
	 * Builds an request for a profile for the provided contactId, including user settings.
	 */
	public static String profileWithSettingsRequest(Long contactId, String groupId, List apps) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<directoryProfileRequest>");
		// As in several builders here, the groupId argument fills the token element.
		result.append(identityXml(contactId, groupId));

		result.append(getDeviceXml());

		// appendSettings changes result in place. Its return value is the same builder, so it is
		// not needed here.
		appendSettings(result, apps);
		result.append("</directoryProfileRequest>");
		return result.toString();
	}

	/**
	 * Builds a request for the hash of one application.
	 */
	public static String applicationHashRequest(Long contactId,
												String clientUniqueGroupID,
												String groupToSearch,
												String receiverEmail,
												String uniqueID) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<directoryApplicationHashRequest>");

		// clientUniqueGroupID fills the token element. The other three arguments map to
		// applicationID, externalUserID and externalGroupID, and each is left out when null.
		result.append(identityXml(contactId, clientUniqueGroupID));

		appendTag(result, "applicationID", groupToSearch);
		appendTag(result, "externalUserID", receiverEmail);
		appendTag(result, "externalGroupID", uniqueID);

		result.append(getDeviceXml());

		result.append("</directoryApplicationHashRequest>");
		return result.toString();
	}

	/**
	 * Builds a request to check for changes in Apps
	 */
	public static String appsHashRequest(Long contactId, String groupId, List changedApps) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<AppsHashRequest>");

		result.append(identityXml(contactId, groupId));

		// external user ids looked up once per contact and group
		Map uidCache = new HashMap();
		ContactGroupDao dao = new ContactGroupDao();

		for (Object item : changedApps) {
			RApplication app = (RApplication) item;

			// An application that already holds a uid uses it directly. Otherwise the uid is
			// looked up and stored back on the object with setUid, which changes the caller's list
			// items.
			String uid = app.getUid();

			if (uid == null) {
				// The cache saves repeated findExtUserId queries when several changed apps share a
				// group. A null result is cached too, because containsKey decides rather than a
				// null check.
				if (uidCache.containsKey(cacheKey(contactId, app.getGroupID()))) {
					uid = (String) uidCache.get(cacheKey(contactId, app.getGroupID()));
				} else {
					uid = dao.findExtUserId(contactId, app.getGroupID());
					uidCache.put(cacheKey(contactId, app.getGroupID()), uid);
				}
				app.setUid(uid);
			}

			result.append("<item>");
			appendTag(result, "id", "" + app.getApplicationId());
			appendTag(result, "egid", app.getExtGroupID());
			// A uid that is still null leaves out the euid element.
			appendTag(result, "euid", uid);
			result.append("</item>");
		}

		result.append(getDeviceXml());

		result.append("</AppsHashRequest>");
		return result.toString();
	}

	/**
	 * Builds a request for attribute types without a group.
	 */
	public static String attributeTypesRequest(Long contactId, String groupId) {
		// Passes a null default group, so the groupId tag is left out.
		return attributeTypesForGroupRequest(contactId, groupId, null);
	}

	public static String attributeTypesForGroupRequest(Long contactId, String clientGroupId, Long defaultGroupId) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<directoryAttributeTypeRequest>");

		result.append(identityXml(contactId, clientGroupId));

		appendLongTag(result, "groupId", defaultGroupId);

		result.append(getDeviceXml());

		result.append("</directoryAttributeTypeRequest>");
		return result.toString();
	}

	/**
	 * Builds the auth block with device, user and client sections. It is synchronized on the same
	 * class lock as getAppInfo and clearCache, so the cached values cannot be reset part way
	 * through one call.
	 */
	public static synchronized String authXml(Long contactId, String token, Long vGroupId) {
		StringBuilder doc = new StringBuilder();

		doc.append("<auth>");

		doc.append("<device>");
		appendTag(doc, "uuid", getUuid());
		// The OS is written as Android plus the release string, for example Android 14.
		// buildDeviceXml instead writes the model and then Android and the release inside CDATA.
		appendTag(doc, "os", "Android " + Build.VERSION.RELEASE);
		appendTag(doc, "model", "" + Build.MODEL);
		doc.append("</device>");

		doc.append("<user>");
		appendIdentity(doc, contactId, token); // <contactId>

		appendTag(doc, "groupId", "" + vGroupId);

		doc.append("</user>");

		doc.append("<client>");

		appendTag(doc, "name", getAppInfo());
		appendTag(doc, "type", DCApplication.getInstance().getClientType());
		doc.append("</client>");

		doc.append("</auth>");

		return doc.toString();
	}

	/**
	 * Wraps a prebuilt credential fragment without escaping it again. Callers must escape their
	 * own values first, as phoneAuthRequest and emailAuthRequest do.
	 */
	private static String authRequest(StringBuilder auth) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<directoryAuthRequest>");

		result.append(auth);
		result.append(getDeviceXml());

		result.append("</directoryAuthRequest>");
		return result.toString();
	}

	/**
	 * After the credential fragment it adds the verification code as authToken, then api 3 and
	 * load_profile True.
	 */
	private static String verifyAuthRequest(StringBuilder auth, String code) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<directoryAuthVerify>");

		result.append(auth);
		appendTag(result, "authToken", code);
		appendTag(result, "api", "3");

		appendBooleanTag(result, "load_profile", true);
		result.append(getDeviceXml());

		result.append("</directoryAuthVerify>");
		return result.toString();
	}

	/**
	 * Builds a request to check for changes in a group since the specified Date.
	 */
	public static String changesRequest(Long contactId, String vGroupId, String lastUpdate) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<directoryChangesRequest>");

		result.append(identityXml(contactId, vGroupId));

		appendTag(result, "lastUpdated", lastUpdate);

		appendTag(result, "api", "2");

		// The group id of the first top-level group returned by the database, if there is one, is
		// sent as vGroupId. With no groups the tag is left out.
		List allGroups = AppDatabase.shared().groupModel().getTopLevelGroups();

		if (allGroups != null && allGroups.size() > 0) {
			appendTag(result, "vGroupId", "" + ((Group) allGroups.get(0)).getGroupId());
		}

		result.append(getDeviceXml());

		result.append("</directoryChangesRequest>");
		return result.toString();
	}

	/**
	 * Builds a request for the groups the user has joined which shares contact info and apps.
	 */
	public static String contactListRequest(Long contactId, String token) {
		return contactListForContactRequest(contactId, token, null);
	}

	/**
	 * Builds a request for the groups the user has joined which shares contact info and apps.
	 */
	public static String contactListForContactRequest(Long contactId, String token, Long filterContactId) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<directoryContactListRequest>");
		result.append(identityXml(contactId, token));

		// api 2 is written as literal markup here instead of through appendTag. The output is the
		// same.
		result.append("<api>2</api>");
		appendTag(result, "requestContactId", "" + filterContactId);

		List allGroups = AppDatabase.shared().groupModel().getTopLevelGroups();

		if (allGroups != null && allGroups.size() > 0) {
			appendTag(result, "vGroupId", "" + ((Group) allGroups.get(0)).getGroupId());
		}

		result.append(getDeviceXml());

		result.append("</directoryContactListRequest>");
		return result.toString();
	}

	/**
	 * Builds a request for updating contact data for the groups the user has joined
	 */
	public static String contactXml(Long contactId, String vGroupId, String lastLogin, boolean skipAccount) {
		// This body has no request root element. The document root is contact, holding cid and
		// gid, an optional privacy block and an optional login block.
		PreferencesManager pref = new PreferencesManager();

		StringBuilder doc = new StringBuilder();
		doc.append("<?xml version='1.0' encoding='UTF-8'?>");

		doc.append("<contact>");
		appendTag(doc, "cid", "" + contactId);
		appendTag(doc, "gid", vGroupId);

		if (!skipAccount) {
			String calendar = pref.getChangedHideCalendar();
			String email = pref.getChangedHideEmail();
			String cell = pref.getChangedHideCellPhone();
			String work = pref.getChangedHideWorkPhone();
			String home = pref.getChangedHideHomePhone();
			String address = pref.getChangedHideAddress();
			String all = pref.getChangedHideAll();

			// The privacy block appears only when skipAccount is false and at least one hide
			// preference has a pending value. Unlike appendSettings, the stored strings are sent
			// unconverted and under camelCase tag names.
			boolean isRequered = (calendar != null || email != null || cell != null || work != null || home != null || address != null || all != null);

			if (isRequered) {
				doc.append("<privacy>");
				doc.append("<hide>");

				appendTag(doc, "email", email);
				appendTag(doc, "name", calendar);
				appendTag(doc, "cellPhone", cell);
				appendTag(doc, "workPhone", work);
				appendTag(doc, "homePhone", home);
				appendTag(doc, "address", address);
				appendTag(doc, "all", all);
				doc.append("</hide>");
				doc.append("</privacy>");
			}
		}

		if (lastLogin != null) {
			doc.append("<login>");
			appendTag(doc, "lastLoginTime", lastLogin);
			doc.append("</login>");
		}
		doc.append("</contact>");
		return doc.toString();
	}

	/**
	 * Produces two CDATA elements and then the organization ids, for example
	 * <device><![CDATA[ModelX Android 14]]></device><app><![CDATA[Name, Version 2.1 (21)]]></app>.
	 * A null model or release is left out. The app text repeats the logic of getAppInfo instead of
	 * calling it, so that cache has no effect on it.
	 */
	public static String buildDeviceXml() {
		StringBuilder doc = new StringBuilder();

		doc.append("<device><![CDATA[");
		String model = Build.MODEL;
		if (model != null) {
			doc.append(model + " ");
		}
		doc.append("Android ");
		String fwver = Build.VERSION.RELEASE;
		if (fwver != null) {
			doc.append(fwver);
		}
		doc.append("]]></device>");

		DCApplication application = DCApplication.getInstance();
		doc.append("<app><![CDATA[");
		doc.append(application.getAppName() + ", ");
		String version = "";
		long versionCode = 0;

		try {
			PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
			version = info.versionName;
			versionCode = PackageInfoCompat.getLongVersionCode(info);

		} catch (PackageManager.NameNotFoundException e) {
			version = "version not found";
		}
		doc.append("Version " + version);
		doc.append(" (" + versionCode + ")");
		doc.append("]]></app>");

		String[] orgs = DCApplication.getInstance().getOrganizationIds();
		appendTagArray(doc, "organizationId", orgs);

		return doc.toString();
	}

	public static String emailAuthRequest(String email) {
		StringBuilder result = new StringBuilder();

		// Only the escaped email element is built here. authRequest supplies the declaration, the
		// root element and the device block.
		result.append("<email>").append(escapeXml(email)).append("</email>");

		return authRequest(result);
	}

	public static String emailVerifyRequest(String email, String code, Long contactId, Long vGroupId) {
		StringBuilder result = new StringBuilder();
		// Mirrors phoneVerifyRequest, with an email element in place of the phone element. The
		// optional ids are each left out when null.
		result.append("<email>");
		result.append(escapeXml(email));
		result.append("</email>");

		if (contactId != null) {
			result.append("<contactId>");
			result.append(contactId);
			result.append("</contactId>");
		}

		if (vGroupId != null) {
			result.append("<groupId>");
			result.append(vGroupId);
			result.append("</groupId>");
		}

		return verifyAuthRequest(result, code);
	}

	/**
	 * Builds a request for favorites.
	 */
	public static String favoritesRequest(Long contactId, String groupId) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<directoryFavoritesRequest>");
		// api 2 is written before the identity pair here, while most other builders put it after.
		result.append("<api>2</api>");

		result.append(identityXml(contactId, groupId));

		result.append(getDeviceXml());

		result.append("</directoryFavoritesRequest>");
		return result.toString();
	}

	/**
	 * Builds a request for features.
	 */
	public static String featuresRequest(Long contactId, String groupId) {
		StringBuilder result = new StringBuilder();

		result.append("<?xml version='1.0' encoding='UTF-8'?>");
		result.append("<directoryFeaturesRequest>");
		result.append(identityXml(contactId, groupId));
		result.append(getDeviceXml());
		result.append("</directoryFeaturesRequest>");
		return result.toString();
	}

	/**
	 * Builds a request with default group. Used while logging in
	 */
	public static String groupListSimpleRequest(Long contactId, String groupId) {
		// The groupId argument becomes the token. A null group id asks for all groups, and false
		// leaves skip_apps out.
		return groupListRequest(contactId, groupId, null, false);
	}
}

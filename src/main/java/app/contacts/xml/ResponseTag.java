/*
 * Names the XML element that marks each kind of server response or record. getTagName returns the
 * exact string, and RecruitXmlHandler passes a constant on to ContentValuesParser.
 */
package app.contacts.xml;

public enum ResponseTag {
	AUTH_REQUEST_TAG_NAME("directoryAuthResponse"), 
	CONTACTS_ON_DEMAND_REQUEST("directoryContactsOnDemandRequest"),
	AUTH_VERIFY_REQUEST_TAG_NAME("directoryAuthVerifyResponse"), 
	AUTH_ANONYMOUS_TAG_NAME("directoryAnonymousResponse"), 
	VERIFY_LOGIN("loginVerifyResponse"),
	ADD_FB_ID_TAG_NAME("directoryAddFacebookResponse"), 
	CHECK_FB_ID_TAG_NAME("directoryCheckFacebookResponse"),
    CONTACT_LIST_TAG_NAME("directoryContactListResponse"), 
	CONTACT_TAG_NAME("contact"), 
	ATTRIBUTE_TYPE_TAG_NAME("attributeType"), 
	STATUS_TAG_NAME("groupStatusType"), 
	FAVORITE_CONTACT_TAG_NAME("favorite"), 
	FAVORITE_CONTACT_TAG_NAME_API_2("fav"),
	FEATURE_TAG_NAME("feature"), 
	NOTIFICATION_CHANNELS_TAG_NAME("channel"),
	FIREBASE_NOTIFICATION_CHANNELS_TAG_NAME("channels"),
	SEND_NOTIFICATION_TOKEN_RESPONSE("notificationTokenResponse"), 
	FAVORITE_MODIFY_TAG_NAME("directoryModifyFavoriteResponse"), 
	ATTRIBUTE_MODIFY_TAG_NAME("directoryModifyAttributeResponse"),
	ATTRGROUP_MODIFY_TAG_NAME("directoryModifyAttributeGroupPermissionResponse"),
	FIND_JOIN_GROUP_TAG_NAME("directoryFindNewGroupsResponse"), 
	APP_HASH_REQUEST_TAG_NAME("directoryApplicationHashResponse"),
    /**
     * Shares its tag string with APP_HASH_REQUEST_TAG_NAME, so both constants name the same
     * element.
     */
    APPS_HASHES_REQUEST_TAG_NAME("directoryApplicationHashResponse"), 
    COMMENTS("comments"), 
    COMMENT("comment"),
	GROUP_LIST_TAG_NAME("group"),
	/**
	 * Unlike most entries, this string is all lower case.
	 */
	CHANGES_TAG_NAME("directorychangesresponse"),
	BAD_CONTENT_REPORT_NAME("BadContentResponse"),
	
	NAKED_TAG_NAME("response");
    
    
	private final String tagName;

	private ResponseTag(String tagName) {
		this.tagName = tagName;
	}

	public String getTagName() {
		return tagName;
	}
}

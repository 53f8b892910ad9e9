/*
 * Enumerates the request kinds a BaseRequest carries; the hash request constructors pass
 * WebGetHash themselves. Declaration order sets ordinal() and values() order, so inserting a
 * constant shifts every later ordinal.
 */
package app.network.request;

public enum RequestType {
    Deserialize,
    Consume,
    FeedConsume,
    FeedDeserialize,
    WebGetHash,
    FavoriteContact,
    FavoriteAttribute,
    GetGroupApplications,
    ProfilePhoto,
    NewSpotJoin,
    PrivateContact,
    Registration,
    Activation,
    Logging,
    NotifyServerAboutSubs,
    FeedFiltersQuery,
    CalendarFiltersQuery,
    ContactsFiltersQuery,
    LoadContacts,
    UploadComment,
    UploadItem,
    LikeItem,
    ReportContent,
    UpdateHashForBottomApps,
    GetComments,
    SendUserData,
    LogoutUser,
    CheckUserInOut,
    AutoCheckIn,
    EnrichFeedItems,

    HomePageRefresh
}

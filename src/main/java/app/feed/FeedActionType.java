/*
 * Lists the kinds of action a feed entry can record, from posting content to liking or unliking
 * it.
 */
package app.feed;

public enum FeedActionType {
    POST,
    PHOTO,
    FILE,
    LIKE,
    UNLIKE,
}

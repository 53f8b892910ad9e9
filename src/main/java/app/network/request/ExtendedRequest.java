/*
 * Request with a count, active and visible flags, a title, a subtitle and a FeedActionType. The
 * fields are public and set by the constructor, so callers may change them later; getters exist
 * only for subtitle, info, active and visible, and count and title are read as fields.
 */
package app.network.request;

import app.feed.FeedActionType;

public class ExtendedRequest extends BaseRequest {

    public int count;
    public boolean active;
    public boolean visible;
    public String title;

    public String getSubtitle() {
        return subtitle;
    }

    public String subtitle;
    public FeedActionType info;

    public FeedActionType getInfo() {
        return info;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isVisible() {
        return visible;
    }

    public ExtendedRequest(String requestId, String account, RequestType requestType, boolean me, int count, boolean active, boolean visible, String title, String subtitle, FeedActionType info) {
        super(requestId, account, requestType, me);
        this.count = count;
        this.active = active;
        this.visible = visible;
        this.title = title;
        this.subtitle = subtitle;
        this.info = info;
    }

}

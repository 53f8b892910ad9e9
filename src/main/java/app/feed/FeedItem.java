/*
 * Carries one feed entry's display data as plain mutable fields with getters and setters. Two
 * getters resolve fallbacks: the recruit name and the photo URL come from an attached Recruit only
 * when the item's own fields are null, and a photo override wins over both.
 */
package app.feed;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Recruit;

public class FeedItem {

    private Long recruitId;
    private String displayName;
    private Long sortOrder;
    private String headline;
    private String summary;
    private String photoUrl;
    private String extraInfo;
    private String category;
    private String recruitName;
    private String photoOverride;     // non-null overrides photoUrl
    private Recruit recruit;

    public Long getRecruitId()   { return recruitId; }
    public String getDisplayName() { return displayName; }
    public Long getSortOrder()   { return sortOrder; }
    public String getHeadline()  { return headline; }
    public String getSummary()   { return summary; }
    public String getExtraInfo() { return extraInfo; }
    public String getCategory()  { return category; }

    /**
     * Only null falls through, so an empty name set here still wins over the recruit's name; with
     * neither set the result is null.
     */
    public String getRecruitName() {
        if (recruitName != null) return recruitName;
        if (recruit != null) return recruit.getName();
        return null;
    }

    /**
     * Checked in order: override, own URL, then the recruit's URL. For example, with the override
     * and photoUrl both null and a recruit attached, the result is recruit.getPhotoUrl().
     */
    public String getPhotoUrl() {
        if (photoOverride != null) return photoOverride;
        if (photoUrl != null) return photoUrl;
        if (recruit != null) return recruit.getPhotoUrl();
        return null;
    }
    public void setRecruitId(Long v) { this.recruitId = v; }
    public void setDisplayName(String v) { this.displayName = v; }
    public void setSortOrder(Long v) { this.sortOrder = v; }
    public void setPhotoUrl(String v) { this.photoUrl = v; }
    public void setHeadline(String v) { this.headline = v; }
    public void setSummary(String v) { this.summary = v; }
    public void setExtraInfo(String v) { this.extraInfo = v; }
    public void setCategory(String v) { this.category = v; }
    public void setRecruitName(String v) { this.recruitName = v; }
    /**
     * Setting this back to null restores the normal photoUrl lookup.
     */
    public void setPhotoOverride(String v) { this.photoOverride = v; }
    /**
     * The getters query the recruit on each call rather than copying its values when it is set.
     */
    public void setRecruit(Recruit v) { this.recruit = v; }
}

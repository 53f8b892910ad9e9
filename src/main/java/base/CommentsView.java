package base;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

/**
 * A comments screen as its host activity sees it: the host hands over the item and the session
 * values read from its launching intent.
 */
public interface CommentsView {
    void setAppId(String appId);

    void setUid(String uid);

    void setGroupName(String groupName);

    void setFilebucketItemId(String filebucketItemId);

    void setApplication(RApplication application);

    void setMyContactId(Long contactId);

    void setToken(String token);
}

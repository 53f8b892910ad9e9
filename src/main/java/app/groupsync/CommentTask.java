/*
 * Optionally uploads a comment, then reloads an item's comment list and stores data derived from
 * it. For UploadComment, runTask posts the emoji-aliased, URL-encoded comment through the upload
 * application and may receive a replacement for text, in which case data under the old value is
 * remapped with saveValue. The list is then fetched through the comments application. Each item is
 * tagged and either linked to a stored contact or queued as a recruit, and the last text, count,
 * photos and attributes are saved. deliverResult passes the list and the final text to the
 * listener in a ListRequest.
 */
package app.groupsync;

import android.util.Log;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Recruit;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.CommentsParser;
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.BaseOutsideParserManager;
import com.vdurmont.emoji.EmojiParser;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.AppType;
import app.contact.data.ContactHelper;
import app.contact.data.ContactHelper2;
import app.credentials.Credentials;
import app.feed.FeedItem;
import hashparams.HashParamsBuilder;
import app.network.request.ListRequest;
import app.network.request.RequestType;
import app.util.AppUtils;

public class CommentTask extends AsyncTaskBase {
  
  private List contacts;
  private String itemId;
  private String parentId;
  private String text;
  /**
   * Comment body; the second constructor only overwrites it with a non-null value.
   */
  private String comment = "";
  /**
   * Holds text's earlier value when the upload returns a replacement.
   */
  private String previousComment = null;
  private Long groupId;
  private RApplication application;
  private String itemType;
  private Long ownerId;
  private RequestType requestType;
  
  public CommentTask(String id, RequestType requestType,
      String itemType, RApplication application,
      String itemId, Long groupId, Long ownerId, String parentId, String text) {
    super(id);
    this.requestType = requestType;
    this.itemType = itemType;
    this.application = application;
    this.itemId = itemId;
    this.groupId = groupId;
    this.ownerId = ownerId;
    this.parentId = parentId;
    this.text = text;
  }
  
  public CommentTask(String id, RequestType requestType,
      String itemType, RApplication application,
      String itemId, Long groupId, Long ownerId, String parentId, String text, String comment) {
    this(id, requestType, itemType, application, itemId, groupId, ownerId, parentId, text);
    if (comment != null) {
      this.comment = comment;
    }
  }
  
  /**
   * Recruits are grouped by groupId and then keyed by the comment's category. A repeated category
   * replaces the map entry, but each comment still gets its own Recruit.
   */
  private void addRecruit(Map<Long, Map<String, Recruit>> map, FeedItem comment, String extGroupId, Long groupId) {
    Map<String, Recruit> list = map.get(groupId);
    if (list == null) {
      list = new HashMap<>();
    }
    
    Recruit recruit = new Recruit();
    recruit.setExtContactId(comment.getCategory());
    recruit.setExtGroupId(extGroupId);
    recruit.setGroupId(groupId);
    comment.setRecruit(recruit);
    
    list.put(comment.getCategory(), recruit);
    map.put(groupId, list);
  }
  
  /**
   * Comments that already have a recruit name are skipped. Others are matched to a stored contact
   * by sort order, category and group; a match supplies the name and, when missing, the photo.
   * Unmatched comments become recruits, merged in one call only if there is at least one.
   */
  private void resolveContacts(List<FeedItem> contacts, RApplication app) {
    Map<Long, Map<String, Recruit>> map = new HashMap<>();
    
    for (FeedItem comment : contacts) {
      if (comment.getRecruitName() != null) {
        continue;
      }
      
      IContact contact = ContactHelper2.loadContact(
          comment.getSortOrder(), comment.getCategory(), app.getGroupID());
      
      if (contact != null) {
        comment.setRecruitName(contact.getFullName());
        if (comment.getPhotoUrl() == null) {
          comment.setPhotoUrl(contact.getPhotoUrl());
        }
        continue;
      }
      
      addRecruit(map, comment, app.getExtGroupID(), app.getGroupID());
    }
    
    if (map.size() > 0) {
      AppUtils.mergeRecruits(ownerId, parentId, map);
    }
  }
  
  /**
   * Fills missing photo URLs from the stored complex contact with the item's sort order; items
   * without a sort order are left alone.
   */
  private void loadPhotos(List<FeedItem> contacts) {
    for (FeedItem contact : contacts) {
      if (contact.getPhotoUrl() == null && contact.getSortOrder() != null) {
        ComplexContact cc = AppDatabase.shared()
            .complexContactModel()
            .getComplexContact(contact.getSortOrder());
        
        if (cc != null) {
          contact.setPhotoUrl(cc.getPhotoUrl());
        }
      }
    }
  }
  
  @Override
  public void deliverResult() {
    ListRequest request = new ListRequest(taskName, getName(),
        requestType, succeeded, contacts, text);
    
    listener.onResult(request);
  }
  
  @Override
  protected void runTask() {
    // Starts false so that every early return reports failure.
    succeeded = false;
    
    try {
      if (requestType == RequestType.UploadComment) {
        //first push to api
        RApplication app = ContactHelper.findApplication(groupId, AppType.UPLOAD);
        Credentials creds = new Credentials(itemId, app.getExtGroupID(), text);
        creds.fallbackUid = new HashParamsBuilder(
            app, itemId, app.getExtGroupID(), ownerId, parentId);
        
        CommentsParser parser = new CommentsParser(creds, app);
        String url = app.getViewer_xml_url();
        if (comment == null) {
          comment = "";
        }
        // Emoji are replaced by their text aliases, then the comment is URL-encoded as UTF-8 and
        // appended to the viewer URL.
        comment = EmojiParser.parseToAliases(comment);
        url += "&item_type=comment&comments=" + URLEncoder.encode(comment, "UTF-8");
        Log.v("url", url);
        
        try {
          Pair<Boolean, String> result = parser.fetchEndpointPair(url);
          succeeded = result.first;
          // A non-null second value replaces text; the old value is kept so its saved data can be
          // remapped below.
          if (result.second != null) {
            previousComment = text;
            text = result.second;
          }
        } catch (BaseOutsideParserManager.OutsideParsingException ex) {
          succeeded = false;
          return;
        } catch (BaseOutsideParserManager.OutsideConnectionException ex) {
          succeeded = false;
          return;
        } catch (HashRequestException ex) {
          succeeded = false;
          return;
        }
        
        // a failed upload is not logged, but the comments are still reloaded below
        if (succeeded) {
          ContactHelper.logEvent(text);
        }
      }
      
      // Set only after an upload that returned a new value.
      if (previousComment != null) {
        ContactHelper.saveValue(previousComment, text);
      }
      
      RApplication app = ContactHelper.findApplication(groupId, AppType.COMMENTS);
      // text, possibly replaced by the upload, goes into the credentials and is passed first to
      // the save calls below.
      Credentials creds = new Credentials(itemId, app.getExtGroupID(), text);
      creds.fallbackUid = new HashParamsBuilder(
          app, itemId, app.getExtGroupID(), ownerId, parentId);
      
      CommentsParser parser = new CommentsParser(creds, app);
      try {
        contacts = parser.fetchList(app.getViewer_xml_url(), FeedItem.class);
      } catch (BaseOutsideParserManager.OutsideParsingException ex) {
        succeeded = false;
        return;
      } catch (BaseOutsideParserManager.OutsideConnectionException ex) {
        succeeded = false;
        return;
      } catch (HashRequestException ex) {
        succeeded = false;
        return;
      }
      
      if (((List<FeedItem>)contacts).size() > 0) {
        // The loop variable shadows the comment field. Each item gets the application id and the
        // credentials' extra info before contacts are resolved.
        for (FeedItem comment : (List<FeedItem>)contacts) {
          comment.setRecruitId(app.getApplicationId());
          comment.setExtraInfo(creds.getSeInfo());
        }
        
        resolveContacts(contacts, app);
        // The last item's text is saved; in a three-item list that is the item at index 2.
        ContactHelper.saveText(text, AppUtils.extractText((FeedItem) contacts.get(contacts.size() - 1)));
        ContactHelper.saveCount(text, contacts.size());
        loadPhotos(contacts);
      }
      
      // Attributes are saved even when the list is empty.
      ContactHelper.saveAttributes(contacts, groupId);
    } catch (Exception e) {
      succeeded = false;
      return;
    }
    
    // Reaching this line reports success even when the upload step returned false, because the
    // reload completed.
    succeeded = true;
  }
  
}

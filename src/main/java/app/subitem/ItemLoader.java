/*
 * Builds and filters a list of ApplicationEntry objects and fills sub-items with poster and group
 * details. load wraps each non-null RApplication in an entry that shares one recruit cache.
 * filterItems then picks entries, either by ids that ContactHelper returns (populate true) or by
 * the selected and done flags (populate false). The static assignPosters resolves each sub-item's
 * posting group and contact through ContactHelper2, falling back to a cached placeholder Recruit
 * when no contact is found. markAllShown marks every entry selected, so a later non-populating
 * filter returns every entry not marked done.
 */
package app.subitem;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Recruit;

import app.contact.data.ContactHelper;
import app.contact.data.ContactHelper2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class ItemLoader {

    private Long groupId = null;
    protected Section section;
    private Queue pending = null;
    private List items;
    private boolean loaded = false;

    // The cache holds one map of recruits per group, keyed by external contact id.
    private static Recruit getRecruit( Map recruitCache , String extContactId , String extGroupId , Long groupId ) {
        // Creates and stores the group's map on first use, so the cache gains an entry for every
        // group asked about.
        Map groupRecruits = (Map) recruitCache.get( groupId );
        Recruit recruit;
        if ( groupRecruits != null ) {
            recruit = (Recruit) groupRecruits.get( extContactId );
        }
        else {
            groupRecruits = new HashMap();
            recruitCache.put( groupId , groupRecruits );
            recruit = null;
        }
        // A miss stores a new Recruit, so later calls with the same group id and contact id get
        // this same object back.
        if ( recruit == null ) {
            recruit = new Recruit();
            recruit.setExtContactId( extContactId );
            recruit.setExtGroupId( extGroupId );
            recruit.setGroupId( groupId );
            groupRecruits.put( extContactId , recruit );
        }
        return recruit;
    }

    public static void assignPosters( Long groupId , String extGroupId , List subItems , RApplication application , Map recruitCache ) {
        if ( subItems != null ) {
            Map groupIds = null;
            for ( AppSubItem item : (List<AppSubItem>) subItems ) {
                // Every item starts with the application's group as its posted group, and the
                // branches below may overwrite it.
                item.setPostedGroupId( application.getGroupID() );
                // Items with a poster id take one of three paths, each ending in continue: the
                // external group is found in the contact map, the external group is not found, or
                // there is no external group.
                if ( item.getPostedbyId() != null ) {
                    if ( item.getPostedToExtGroupId() != null ) {
                        // The contact map is fetched only when first needed and is reused for
                        // later items once it is non-null.
                        if ( groupIds == null ) {
                            groupIds = ContactHelper2.getContactMap( application.getGroupID() );
                        }
                        // Maps the item's external group id to a local group id. On a miss, the
                        // branch below uses the application's group instead.
                        Long postedGroupId = (Long) groupIds.get( item.getPostedToExtGroupId() );
                        if ( postedGroupId != null ) {
                            item.setPostedGroupId( postedGroupId );
                            Long contactId = ContactHelper2.findIdByKey( item.getPostedbyId() , postedGroupId );
                            item.setPostedContactId( contactId );
                            IContact contact = ContactHelper2.findContact( contactId , item.getPostedbyId() , application.getGroupID() );
                            // When no contact is found, a cached placeholder Recruit is attached
                            // instead, keyed by the poster id under the application's group.
                            if ( contact == null ) {
                                item.setPostLoadedContact( getRecruit( recruitCache , item.getPostedbyId() , application.getExtGroupID() ,
                                        application.getGroupID() ) );
                            }
                            else {
                                item.setPostLoadedContact( contact );
                            }
                        }
                        else {
                            item.setPostedGroupId( application.getGroupID() );
                            Long contactId = ContactHelper2.findIdByKey( item.getPostedbyId() , application.getGroupID() );
                            item.setPostedContactId( contactId );
                            IContact contact = ContactHelper2.findContact( contactId , item.getPostedbyId() , application.getGroupID() );
                            if ( contact == null ) {
                                item.setPostLoadedContact( getRecruit( recruitCache , item.getPostedbyId() , application.getExtGroupID() ,
                                        application.getGroupID() ) );
                            }
                            else {
                                item.setPostLoadedContact( contact );
                            }
                        }
                        // Runs whether or not the external group was found, so postedGroupId may
                        // be null here.
                        updateGroupName( item , postedGroupId );
                        continue;
                    }
                    item.setPostedGroupId( application.getGroupID() );
                    Long contactId = ContactHelper2.findIdByKey( item.getPostedbyId() , application.getGroupID() );
                    item.setPostedContactId( contactId );
                    IContact contact = ContactHelper2.findContact( contactId , item.getPostedbyId() , application.getGroupID() );
                    if ( contact == null ) {
                        item.setPostLoadedContact( getRecruit( recruitCache , item.getPostedbyId() , application.getExtGroupID() ,
                                application.getGroupID() ) );
                        continue;
                    }
                    item.setPostLoadedContact( contact );
                    continue;
                }
                // Items without a poster only get their posted group and group name updated, and
                // only when they have an external group id.
                if ( item.getPostedToExtGroupId() != null ) {
                    if ( groupIds == null ) {
                        groupIds = ContactHelper2.getContactMap( application.getGroupID() );
                    }
                    if ( groupIds != null ) {
                        Long postedGroupId = (Long) groupIds.get( item.getPostedToExtGroupId() );
                        updateGroupName( item , postedGroupId );
                        if ( postedGroupId != null ) {
                            item.setPostedGroupId( postedGroupId );
                        }
                    }
                }
            }
        }
    }

    /**
     * Each item gets its own ItemData, and all are built from the same entry.
     */
    public static void attachData( List subItems , ApplicationEntry entry ) {
        if ( subItems != null ) {
            for ( AppSubItem item : (List<AppSubItem>) subItems ) {
                item.setData( new ItemData( entry ) );
            }
        }
    }

    private static void updateGroupName( AppSubItem item , Long groupId ) {
        // An existing name is kept, and only a missing name is looked up by group id.
        if ( item.getPostedToGroupName() == null ) {
            item.setPostedToGroupName( ContactHelper2.getNameById( groupId ) );
        }
        else {
            item.setPostedToGroupName( item.getPostedToGroupName() );
        }
    }

    /**
     * With populate true, the ids of all entries go to ContactHelper.getAllByIds, and each entry
     * whose id comes back is marked selected and added in entry order. With populate false,
     * selected entries not marked done are returned. Example: entries 1, 2, 3 with {3, 1} returned
     * give [1, 3].
     */
    public List filterItems( boolean populate) {
        List load = new ArrayList( items != null ? items.size() : 1 );
        if ( items != null && items.size() > 0 && populate ) {
            Long[] ids = new Long[ items.size() ];
            int n = 0;
            for ( ApplicationEntry anItem : (List<ApplicationEntry>) items ) {
                ids[n++] = anItem.applicationId;
            }
            Long[] itemsIds = ContactHelper.getAllByIds( ids );
            if ( itemsIds.length > 0 ) {
                for ( ApplicationEntry anItem : (List<ApplicationEntry>) items ) {
                    for ( Long id : itemsIds ) {
                        // Each entry needs a non-null applicationId, since equals is called on it.
                        if ( anItem.applicationId.equals(id)) {
                            anItem.selected = true;
                            load.add(anItem);
                            break;
                        }
                    }
                }
            }
        }
        if (  items != null && !populate ) {
            for ( ApplicationEntry anItem : (List<ApplicationEntry>) items ) {
                if ( anItem.done ) {
                    continue;
                }
                if ( anItem.selected ) {
                    load.add( anItem );
                }
            }
        }
        return load;
    }

    public void markAllShown() {
        if ( items != null ) {
            for ( ApplicationEntry anItem : (List<ApplicationEntry>) items ) {
                anItem.selected = true;
            }
        }
    }

    /**
     * items is replaced only for a non-empty list. A null or empty list keeps the previous
     * entries, while section and loaded are still set.
     */
    public void load( List applications , Section section , Map recruitCache ) {
        this.section = section;
        if ( applications != null && applications.size() > 0 ) {
            items = new ArrayList( applications.size() );
            for ( Object anAppId : applications ) {
                RApplication rapp = (RApplication) anAppId;
                // Null elements are skipped, so items may be shorter than applications. Every
                // other element must be an RApplication.
                if ( rapp == null ) {
                    continue;
                }
                ApplicationEntry appe = new ApplicationEntry( ((RApplication) anAppId).getApplicationId() , recruitCache);
                appe.viewerXmlUrl = ((RApplication) anAppId).getViewer_xml_url();
                appe.application = rapp;
                items.add( appe );
            }
        }
        synchronized ( this ) {
            loaded = true;
        }
    }

    public void setGroupId (Long groupId) {
        this.groupId = groupId;
    }

    public enum Section {
        Feed, Calendar, CheckIn, CheckInAdmin
    }
}

/*
 * Builds one Group and its related item lists from a stream of XML element callbacks, then passes
 * them to a GroupDataWriter. The caller reports each opening tag through onElementStart and each
 * closing tag, with its collected text, through onElementEnd, and calls finish at the end. Tags
 * outside any known section become fields of the group. Section tags switch on a flag so that
 * nested tags start or fill items, and each finished list is sent to the listener, keyed by the
 * group id, when its section closes. The group itself is written the first time a non-field end
 * tag arrives, so the listener receives it before any of its lists.
 */
package app.contacts.xml;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AccessType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Photo;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionGroup;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionMapping;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RelationshipType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.StatusType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;

import app.sync.model.GroupDataWriter;
import app.util.AppUtils;
import prefs.PreferencesManager;

import java.util.LinkedList;
import java.util.List;

/**
 * This is group xml parser helper class.
 */

public class GroupParser {

  /**
   * The group being built by parseGroup; finish sets it to null after a pending flush, so getGroup
   * returns null afterwards in that case.
   */
  private Group group;
  /**
   * Each section keeps three pieces of state: a flag that openSection sets and closeSection
   * clears, a current item that openItem creates and handleEndElement finishes, and a list that
   * exists only while the section is open.
   */
  private boolean inAttributes;
  private Attribute currentAttribute;
  private List attributes;
  private boolean inPhotos;
  private Photo currentPhoto;
  private List photos;
  private boolean inAttributeTypes;
  private AttributeType currentAttributeType;
  private List attributeTypes;
  private boolean inAccessTypes;
  private AccessType currentAccessType;
  private List accessTypes;
  private boolean inRelationshipTypes;
  private RelationshipType currentRelationshipType;
  private List relationshipTypes;
  private boolean inStatusTypes;
  private StatusType currentStatusType;
  private List statusTypes;
  private boolean inApplications;
  private RApplication currentApplication;
  private List applications;
  /**
   * isInItem does not read this flag, so while it is set, start tags are still checked against
   * section names rather than opened as items.
   */
  private boolean inPositions;
  private boolean inPositionTypes;
  private PositionType currentPositionType;
  private List positionTypes;
  private boolean inPositionGroups;
  private PositionGroup currentPositionGroup;
  private List positionGroups;
  private PositionMapping currentPositionMapping;
  private List positionMappings;
  private boolean inMappings;
  /**
   * True when the latest start tag was neither a section name nor inside a section; it sends the
   * next end tag's text to parseGroup.
   */
  private boolean inGroupTag;
  private boolean inGroupMembers;
  /**
   * Created when a groupmembers section opens and set to null when that section closes.
   */
  private GroupMemberHandler groupMemberParser;
  private GroupDataWriter listener;
  /**
   * Tells whether the group has been handed to the listener; parseGroup clears it on every
   * recognized field, so fields that come later cause another flush.
   */
  private boolean groupFlushed;
  boolean updateUserAccount;
  /**
   * Stores an extuserid value under the id of the current group.
   */
  private PreferencesManager extUserIdStore;

  /**
   * The group starts empty and every flag starts false; the updateUserAccount argument is assigned
   * last, so it is the value that applies.
   */
  GroupParser(GroupDataWriter listener, boolean updateUserAccount) {
    super();
    group = new Group();
    inAttributes = false;
    inPhotos = false;
    inAttributeTypes = false;
    inAccessTypes = false;
    inRelationshipTypes = false;
    inStatusTypes = false;
    inApplications = false;
    inPositions = false;
    inPositionTypes = false;
    inPositionGroups = false;
    inMappings = false;
    inGroupTag = false;
    inGroupMembers = false;
    groupFlushed = false;
    this.updateUserAccount = false;
    this.extUserIdStore = new PreferencesManager();
    groupMemberParser = null;
    this.listener = listener;
    this.updateUserAccount = updateUserAccount;
  }

  /**
   * Returns true when the end tag belonged to an open item and false when no item was open. The
   * closing tag of an item adds it to its list and clears the current item, while any other tag is
   * read as one field of that item. For example, inside attributes, </aid> with text 7 sets the
   * id, and </attribute> then adds the item because 7 > -1.
   */
  private boolean handleEndElement(String name, StringBuilder buf) {
    if (inAttributes && currentAttribute != null) {
      if (name.equalsIgnoreCase("attribute")) {
        // Items whose id is -1 or lower are dropped, yet the current item is still cleared.
        if (currentAttribute.getAttributeId() > -1L) {
          attributes.add(currentAttribute);
        }

        currentAttribute = null;
      } else {
        parseAttribute(currentAttribute, name, buf);
      }
    } else if (inPhotos && currentPhoto != null) {
      if (name.equalsIgnoreCase("photo")) {
        if (currentPhoto.getPhotoId() > -1L) {
          photos.add(currentPhoto);
        }

        currentPhoto = null;
      } else {
        parsePhoto(currentPhoto, name, buf);
      }
    } else if (inAttributeTypes && currentAttributeType != null) {
      if (name.equalsIgnoreCase("attributetype")) {
        if (currentAttributeType.getAttributeTypeId() > -1L) {
          attributeTypes.add(currentAttributeType);
        }

        currentAttributeType = null;
      } else {
        parseAttributeType(currentAttributeType, name, buf);
      }
    } else if (inAccessTypes && currentAccessType != null) {
      if (name.equalsIgnoreCase("accesstype")) {
        if (currentAccessType.getAccessTypeId() > -1L) {
          this.accessTypes.add(currentAccessType);
        }

        currentAccessType = null;
      } else {
        parseAccessType(currentAccessType, name, buf);
      }
    } else if (inPositionGroups && currentPositionGroup != null) {
      if (name.equalsIgnoreCase("pgroup")) {
        if (currentPositionGroup.getPositionGroupId() > -1L) {
          this.positionGroups.add(currentPositionGroup);
        }

        currentPositionGroup = null;
      } else {
        parsePositionGroup(currentPositionGroup, name, buf);
      }
    } else if (inPositionTypes && currentPositionType != null) {
      if (name.equalsIgnoreCase("ptype")) {
        if (currentPositionType.getPositionTypeId() > -1L) {
          this.positionTypes.add(currentPositionType);
        }

        currentPositionType = null;
      } else {
        parsePositionType(currentPositionType, name, buf);
      }
    } else if (inMappings && currentPositionMapping != null) {
      if (name.equalsIgnoreCase("m")) {
        // Position mappings are added without any id check.
        this.positionMappings.add(currentPositionMapping);
        currentPositionMapping = null;
      } else {
        parsePositionMapping(currentPositionMapping, name, buf);
      }
    } else if (inRelationshipTypes && currentRelationshipType != null) {
      if (name.equalsIgnoreCase("relationshiptype")) {
        // Relationship types are also added without an id check.
        this.relationshipTypes.add(currentRelationshipType);
        currentRelationshipType = null;
      } else {
        parseRelationshipType(currentRelationshipType, name, buf);
      }
    } else if (inStatusTypes && currentStatusType != null) {
      if (name.equalsIgnoreCase("statustype")) {
        if (currentStatusType.getStatusTypeId() > -1L) {
          this.statusTypes.add(currentStatusType);
        }

        currentStatusType = null;
      } else {
        parseStatusType(currentStatusType, name, buf);
      }
    } else if (inApplications && currentApplication != null) {
      if (name.equalsIgnoreCase("application")) {
        if (currentApplication.getApplicationId() > -1L) {
          // The application takes the group's ext id as it stands at this point, so extgroupid or
          // syncrefnum must be parsed before the applications section.
          currentApplication.setExtGroupID(group.getExtGroupId());
          this.applications.add(currentApplication);
        }

        currentApplication = null;
      } else {
        parseApplication(currentApplication, name, buf);
      }
    } else if (inGroupMembers && this.groupMemberParser.isInMember()) {
      return this.groupMemberParser.endTag(name, buf);
    } else {
      return false;
    }

    return true;
  }

  /**
   * End parse section
   *
   * @param name xmlTagName
   * @return is section
   */
  private boolean closeSection(String name) {
    // Returns true only for a known section name. Each list section sends its list to one listener
    // method when the list is not empty and both listener and group exist; attributes go to
    // addInvitations, photos to addSettings, and so on. Either way the list is then released and
    // the flag cleared, so an item tag that arrives later is no longer collected.
    if (name.equalsIgnoreCase("attributes")) {
      if (this.attributes != null && this.attributes.size() > 0 && this.listener != null &&
          this.group != null) {
        this.listener.addInvitations(this.group.getGroupId(), this.attributes);
      }

      this.attributes = null;
      inAttributes = false;
    } else if (name.equalsIgnoreCase("photos")) {
      if (this.photos != null && this.photos.size() > 0 && this.listener != null &&
          this.group != null) {
        this.listener.addSettings(this.group.getGroupId(), this.photos);
      }

      this.photos = null;
      inPhotos = false;
    } else if (name.equalsIgnoreCase("attributetypes")) {
      if (this.attributeTypes != null && this.attributeTypes.size() > 0 && this.listener != null &&
          this.group != null) {
        this.listener.addTopics(this.group.getGroupId(), this.attributeTypes);
      }

      inAttributeTypes = false;
      this.attributeTypes = null;
    } else if (name.equalsIgnoreCase("accesstypes")) {
      if (this.accessTypes != null && this.accessTypes.size() > 0 && this.listener != null &&
          this.group != null) {
        this.listener.addEvents(this.group.getGroupId(), this.accessTypes);
      }

      inAccessTypes = false;
      this.accessTypes = null;
    } else if (name.equalsIgnoreCase("ptypes")) {
      if (this.positionTypes != null && this.positionTypes.size() > 0 && this.listener != null &&
          this.group != null) {
        this.listener.addFiles(this.group.getGroupId(), this.positionTypes);
      }

      inPositionTypes = false;
      this.positionTypes = null;
    } else if (name.equalsIgnoreCase("pgroups")) {
      if (this.positionGroups != null && this.positionGroups.size() > 0 && this.listener != null &&
          this.group != null) {
        this.listener.addPosts(this.group.getGroupId(), this.positionGroups);
      }

      inPositionGroups = false;
      this.positionGroups = null;
    } else if (name.equalsIgnoreCase("mappings")) {
      if (this.positionMappings != null && this.positionMappings.size() > 0 &&
          this.listener != null && this.group != null) {
        this.listener.addPhotos(this.group.getGroupId(), this.positionMappings);
      }

      inMappings = false;
      this.positionMappings = null;
    } else if (name.equalsIgnoreCase("relationshiptypes")) {
      if (this.relationshipTypes != null && this.relationshipTypes.size() > 0 &&
          this.listener != null && this.group != null) {
        this.listener.addMemberRequests(this.group.getGroupId(), this.relationshipTypes);
      }

      inRelationshipTypes = false;
      this.relationshipTypes = null;
    } else if (name.equalsIgnoreCase("statustypes")) {
      if (this.statusTypes != null && this.statusTypes.size() > 0 && this.listener != null &&
          this.group != null) {
        this.listener.addMembers(this.group.getGroupId(), this.statusTypes);
      }

      inStatusTypes = false;
      this.statusTypes = null;
    } else if (name.equalsIgnoreCase("applications")) {
      if (this.applications != null && this.applications.size() > 0 && this.listener != null &&
          this.group != null) {
        this.listener.addPolls(this.group.getGroupId(), this.applications);
      }

      inApplications = false;
      this.applications = null;
    } else if (name.equalsIgnoreCase("positions")) {
      // positions has no list of its own; this only clears its flag.
      inPositions = false;
    } else {
      // Any unknown name returns false, which lets onElementEnd try it as an item end tag.
      if (!name.equalsIgnoreCase("groupmembers")) {
        return false;
      }

      if (this.groupMemberParser != null) {
        // Members gathered by the handler go to addAdmins under the current group id.
        List list = this.groupMemberParser.getMembers();
        if (list != null && list.size() > 0) {
          this.listener.addAdmins(this.group.getGroupId(), list);
        }

        this.groupMemberParser = null;
      }

      inGroupMembers = false;
    }

    return true;
  }

  /**
   * Open xml item section
   *
   * @param name xmlTagName
   * @return isItem
   */
  private boolean openItem(String name) {
    // New items, except photos and position mappings, start with the parent group's id. A
    // gid/groupId child element, where the item parser handles one, overwrites it.
    if (inAttributes && name.equalsIgnoreCase("attribute")) {
      // The group id copied here is whatever parseGroup has set so far, so the group's id tag must
      // come before its sections for items to inherit it.
      currentAttribute = new Attribute();
      currentAttribute.setGroupId(group.getGroupId());
      return true;
    } else if (inPhotos && name.equalsIgnoreCase("photo")) {
      // A photo keeps no group id; parsePhoto ignores gid and groupId.
      currentPhoto = new Photo();
      return true;
    } else if (inAttributeTypes && name.equalsIgnoreCase("attributetype")) {
      currentAttributeType = new AttributeType();
      currentAttributeType.setGroupId(group.getGroupId());
      return true;
    } else if (inAccessTypes && name.equalsIgnoreCase("accesstype")) {
      currentAccessType = new AccessType();
      currentAccessType.setGroupId(group.getGroupId());
      return true;
    } else if (inRelationshipTypes && name.equalsIgnoreCase("relationshiptype")) {
      currentRelationshipType = new RelationshipType();
      currentRelationshipType.setGroupId(group.getGroupId());
      return true;
    } else if (inStatusTypes && name.equalsIgnoreCase("statustype")) {
      currentStatusType = new StatusType();
      currentStatusType.setGroupId(group.getGroupId());
      return true;
    } else if (inApplications && name.equalsIgnoreCase("application")) {
      currentApplication = new RApplication();
      currentApplication.setGroupId(group.getGroupId());
      return true;
    } else if (inPositionGroups && name.equalsIgnoreCase("pgroup")) {
      currentPositionGroup = new PositionGroup();
      currentPositionGroup.setGroupId(group.getGroupId());
      return true;
    } else if (inPositionTypes && name.equalsIgnoreCase("ptype")) {
      currentPositionType = new PositionType();
      currentPositionType.setGroupId(group.getGroupId());
      return true;
    } else if (inMappings && name.equalsIgnoreCase("m")) {
      currentPositionMapping = new PositionMapping();
      return true;
    } else {
      // Inside groupmembers, start tags go to the handler; onElementStart ignores this return
      // value.
      return inGroupMembers ? this.groupMemberParser.startTag(name) : false;
    }
  }

  /**
   * Open xml section
   *
   * @param name xmlTagName
   * @return isSection
   */
  private boolean openSection(String name) {
    // Returns false for names that are not sections, and onElementStart then treats them as group
    // fields. Opening a section allocates a fresh list, so a section name that repeats drops items
    // not yet sent from the earlier list.
    if (name.equalsIgnoreCase("attributes")) {
      inAttributes = true;
      this.attributes = new LinkedList();
    } else if (name.equalsIgnoreCase("photos")) {
      inPhotos = true;
      this.photos = new LinkedList();
    } else if (name.equalsIgnoreCase("attributetypes")) {
      inAttributeTypes = true;
      this.attributeTypes = new LinkedList();
    } else if (name.equalsIgnoreCase("accesstypes")) {
      inAccessTypes = true;
      this.accessTypes = new LinkedList();
    } else if (name.equalsIgnoreCase("pgroups")) {
      inPositionGroups = true;
      this.positionGroups = new LinkedList();
    } else if (name.equalsIgnoreCase("ptypes")) {
      inPositionTypes = true;
      this.positionTypes = new LinkedList();
    } else if (name.equalsIgnoreCase("mappings")) {
      inMappings = true;
      this.positionMappings = new LinkedList();
    } else if (name.equalsIgnoreCase("relationshiptypes")) {
      inRelationshipTypes = true;
      this.relationshipTypes = new LinkedList();
    } else if (name.equalsIgnoreCase("statustypes")) {
      inStatusTypes = true;
      this.statusTypes = new LinkedList();
    } else if (name.equalsIgnoreCase("applications")) {
      inApplications = true;
      this.applications = new LinkedList();
    } else if (name.equalsIgnoreCase("positions")) {
      // Only the flag is set; no list is created for positions.
      inPositions = true;
    } else if (name.equalsIgnoreCase("pgroups")) {
      inPositionGroups = true;
    } else if (name.equalsIgnoreCase("ptypes")) {
      inPositionTypes = true;
    } else if (name.equalsIgnoreCase("mappings")) {
      inMappings = true;
    } else {
      if (!name.equalsIgnoreCase("groupmembers")) {
        return false;
      }

      // The handler receives the group id and listener only when a group id is already known, so
      // groupid must precede groupmembers for that form to be used.
      inGroupMembers = true;
      if (this.group != null && this.group.getGroupId() != null) {
        this.groupMemberParser = new GroupMemberHandler(this.group.getGroupId(), this.listener);
      } else {
        this.groupMemberParser = new GroupMemberHandler();
      }
    }

    return true;
  }

  /**
   * Whether parsing is currently inside a list section
   *
   * @return isInSection
   */
  private boolean isInItem() {
    // Decides whether a start tag is matched as an item (true) or as a section or group field
    // (false); inPositions is not part of the check.
    return inAttributes || inPhotos || inAttributeTypes || inAccessTypes || inPositionGroups ||
        inPositionTypes || inMappings || inRelationshipTypes || inStatusTypes || inApplications ||
        inGroupMembers;
  }

  /**
   * Text that is empty is ignored. Tag names are compared without regard to case, and a
   * non-numeric id throws NumberFormatException out of the parse.
   */
  private void parseAccessType(AccessType accessType, String name, StringBuilder buf) {
    String value = null;
    if (buf.length() > 0) {
      value = buf.toString();
    }

    if (value != null && value.length() != 0) {
      if (name.equalsIgnoreCase("accessTypeId")) {
        accessType.setAccessTypeId(Long.parseLong(value));
      } else if (!name.equalsIgnoreCase("groupId") && !name.equalsIgnoreCase("gid")) {
        if (name.equalsIgnoreCase("name")) {
          accessType.setName(AppUtils.unescapeHtml(value));
        } else {
          Log.d("GroupProcessor", "Cannot recognize photo xml tag name [" + name + "]");
        }
      } else {
        accessType.setGroupId(Long.parseLong(value));
      }
    }
  }

  /**
   * Unlike the other item parsers, every name except gid must be lowercase to match, and no value
   * is HTML-unescaped.
   */
  private void parseApplication(RApplication application, String name, StringBuilder buf) {
    String value = null;
    if (buf.length() > 0) {
      value = buf.toString();
    }

    if (value != null && value.length() != 0) {
      if (name.equals("applicationid")) {
        application.setApplicationId(Long.parseLong(value));
      } else if (!name.equals("groupid") && !name.equalsIgnoreCase("gid")) {
        if (name.equals("applicationname")) {
          application.setName(value);
        } else if (name.equals("applicationtype")) {
          application.setType(value);
        } else if (name.equals("applicationimage")) {
          application.setImage(value);
        } else if (name.equals("applicationregistrationurl")) {
          application.setReg_url(value);
        } else if (name.equals("applicationviewerxmlurl")) {
          application.setViewer_xml_url(value);
        } else if (name.equals("hash")) {
          application.setViewer_hash(value);
        } else if (name.equals("timestamp")) {
          application.setTimestamp(value);
        } else if (name.equals("expirationtime")) {
          application.setExpiration_time(value);
        } else {
          Log.d("GroupProcessor", "Cannot recognize application xml tag name [" + name + "]");
        }
      } else {
        application.setGroupId(Long.parseLong(value));
      }
    }
  }

  /**
   * Values are stored by slot: valueN or vN with N from 1 to 10. For example, value7 becomes
   * substring "7" and goes to slot 7. v12 parses to 12 and is skipped as out of range. vx logs a
   * bad index, and a bare value or v has an empty suffix and is skipped.
   */
  private void parseAttribute(Attribute attribute, String name, StringBuilder buf) {
    String value = null;
    if (buf.length() > 0) {
      value = buf.toString();
    }

    int intValue;
    String iString;
    if (value != null && value.length() != 0) {
      if (!name.equalsIgnoreCase("attributeId") && !name.equalsIgnoreCase("aId") &&
          !name.equalsIgnoreCase("id")) {
        if (name.equalsIgnoreCase("attributeTypeId")) {
          attribute.setAttributeTypeId(Long.parseLong(value));
        } else if (name.equalsIgnoreCase("vms_md")) {
          attribute.setVms_modified_date(value);
        } else if (!name.equalsIgnoreCase("groupId") && !name.equalsIgnoreCase("gid")) {
          // value is tested before v because every value tag also starts with v.
          if (name.startsWith("value")) {
            iString = name.substring(5);
            if (iString.length() > 0) {
              try {
                intValue = Integer.parseInt(iString);
                if (intValue >= 1 && intValue <= 10) {
                  attribute.setValue(intValue, value);
                }
              } catch (NumberFormatException e) {
                Log.d("GroupProcessor","Wrong attribute value index [" + iString + "]");
              }
            }
          } else if (name.startsWith("v")) {
            iString = name.substring(1);
            if (iString.length() > 0) {
              try {
                intValue = Integer.parseInt(iString);
                if (intValue >= 1 && intValue <= 10) {
                  attribute.setValue(intValue, value);
                }
              } catch (NumberFormatException e) {
                Log.d("GroupProcessor",
                    "Wrong attribute value index [" + iString + "]");
              }
            }
          } else {
            Log.d("GroupProcessor",
                "Cannot recognize attribute xml tag name [" + name + "]");
          }
        } else {
          attribute.setGroupId(Long.parseLong(value));
        }
      } else {
        attribute.setAttributeId(Long.parseLong(value));
      }
    }
  }

  /**
   * The string fields are HTML-unescaped; ids are parsed as longs and names match in any case.
   */
  private void parseAttributeType(AttributeType attributeType, String name, StringBuilder buf) {
    String value = null;
    if (buf.length() > 0) {
      value = buf.toString();
    }

    if (value != null && value.length() != 0) {
      if (name.equalsIgnoreCase("attributeTypeId")) {
        attributeType.setAttributeTypeId(Long.parseLong(value));
      } else if (name.equalsIgnoreCase("groupId") || name.equalsIgnoreCase("gid")) {
        attributeType.setGroupId(Long.parseLong(value));
      } else if (name.equalsIgnoreCase("name")) {
        attributeType.setName(AppUtils.unescapeHtml(value));
      } else if (name.equalsIgnoreCase("type")) {
        attributeType.setType(AppUtils.unescapeHtml(value));
      } else if (name.equalsIgnoreCase("subtype")) {
        attributeType.setSubtype(AppUtils.unescapeHtml(value));
      } else if (name.equalsIgnoreCase("allowedValues")) {
        attributeType.setAllowedValues(AppUtils.unescapeHtml(value));
      } else if (name.equalsIgnoreCase("category")) {
        attributeType.setCategory(AppUtils.unescapeHtml(value));
      } else {
        Log.d("GroupProcessor", "Cannot recognize access type xml tag name [" + name + "]");
      }
    }
  }

  /**
   * Only this parser trims the text. Names must be lowercase to match, except extuserid. Every
   * recognized field, id included, clears groupFlushed so the changed group gets written again.
   */
  private void parseGroup(Group group, String name, StringBuilder buf) {
    String value = null;
    if (buf.length() > 0) {
      value = buf.toString().trim();
    }

    if (value != null && value.length() > 0) {
      if (!name.equals("groupid") && !name.equals("gid") && !name.equals("id")) {
        if (name.equals("syncrefnum")) {
          // syncrefnum and extgroupid set the same field, so whichever closes last wins.
          group.setExtGroupId(value);
        } else if (name.equals("extgroupid")) {
          group.setExtGroupId(value);
        } else if (name.equals("name")) {
          group.setName(AppUtils.unescapeHtml(value));
        } else if (name.equals("description")) {
          group.setDescription(AppUtils.unescapeHtml(value));
        } else if (name.equals("type")) {
          group.setType(value);
        } else if (name.equals("parentgroupid")) {
          group.setParentGroupId(Long.parseLong(value));
        } else if (name.equals("toplevelgroupid")) {
          group.setTopLevelGroupId(Long.parseLong(value));
        } else if (name.equals("photoid")) {
          group.setPhotoId(Long.parseLong(value));
        } else if (name.equals("organizationid")) {
          group.setOrganizationId(value);
        } else if (name.equalsIgnoreCase("extuserid")) {
          // extuserid is not kept on the group but stored against the current group id, so it
          // relies on the id already being parsed.
          this.extUserIdStore.saveExtUserIdInGroup(group.getGroupId(), value);
          UserAccountData.updateUserDataWithExtUserId(group.getGroupId(), value);
        } else if (name.equals("homepage")) {
          group.setHomepage(AppUtils.unescapeHtml(value));
        } else if (name.equals("status")) {
          group.setStatus(AppUtils.unescapeHtml(value));
        } else if (name.equals("menu_items")) {
          group.setMenuItems(AppUtils.unescapeHtml(value));
        } else if (name.equals("priority")) {
          group.setPriority(Long.parseLong(value));
        } else {
          Log.d("GroupProcessor", "Cannot recognize group xml tag name [" + name + "]");
          // An unknown tag returns early and leaves groupFlushed unchanged.
          return;
        }
      } else {
        group.setGroupId(Long.parseLong(value));
      }

      this.groupFlushed = false;
    }
  }

  /**
   * photoId, pid and id all set the photo's id; text values are stored without unescaping.
   */
  private void parsePhoto(Photo photo, String name, StringBuilder buf) {
    String value = null;
    if (buf.length() > 0) {
      value = buf.toString();
    }

    if (value != null && value.length() != 0) {
      if (!name.equalsIgnoreCase("photoId") && !name.equalsIgnoreCase("pid") && !name.equalsIgnoreCase("id")) {
        if (name.equalsIgnoreCase("groupId") || name.equalsIgnoreCase("gid")) {
          // the group id is not stored on photos
        } else if (name.equalsIgnoreCase("uploadDateTime")) {
          photo.setUploadDateTime(value);
        } else if (name.equalsIgnoreCase("photoUrl")) {
          photo.setPhotoUrl(value);
        } else if (name.equalsIgnoreCase("thumbnailUrl")) {
          photo.setThumbnailUrl(value);
        } else {
          Log.d("GroupProcessor", "Cannot recognize photo xml tag name [" + name + "]");
        }
      } else {
        photo.setPhotoId(Long.parseLong(value));
      }
    }

  }

  /**
   * Only id and name are read; the group id set by openItem is not overwritten here.
   */
  private void parsePositionGroup(PositionGroup group, String name, StringBuilder buf) {
    String value = null;
    if (buf.length() > 0) {
      value = buf.toString();
    }

    if (value != null && value.length() != 0) {
      if (name.equalsIgnoreCase("id")) {
        group.setPositionGroupId(Long.parseLong(value));
      } else if (name.equalsIgnoreCase("name")) {
        group.setName(AppUtils.unescapeHtml(value));
      } else {
        Log.d("GroupProcessor", "Cannot recognize positionGroup type xml tag name [" + name + "]");
      }
    }
  }

  /**
   * Mappings hold three ids that link a position group to a position type; any non-numeric value
   * throws.
   */
  private void parsePositionMapping(PositionMapping mapping, String name, StringBuilder buf) {
    String value = null;
    if (buf.length() > 0) {
      value = buf.toString();
    }

    if (value != null && value.length() != 0) {
      if (name.equalsIgnoreCase("mid")) {
        mapping.setPositionMappingId(Long.parseLong(value));
      } else if (name.equalsIgnoreCase("pgid")) {
        mapping.setPositionGroupId(Long.parseLong(value));
      } else if (name.equalsIgnoreCase("ptid")) {
        mapping.setPositionTypeId(Long.parseLong(value));
      } else {
        Log.d("GroupProcessor", "Cannot recognize positionMapping type xml tag name [" + name + "]");
      }
    }
  }

  /**
   * Reads only id and name, matched in any case; the name is HTML-unescaped.
   */
  private void parsePositionType(PositionType type, String name, StringBuilder buf) {
    String value = null;
    if (buf.length() > 0) {
      value = buf.toString();
    }

    if (value != null && value.length() != 0) {
      if (name.equalsIgnoreCase("id")) {
        type.setPositionTypeId(Long.parseLong(value));
      } else if (name.equalsIgnoreCase("name")) {
        type.setName(AppUtils.unescapeHtml(value));
      } else {
        Log.d("GroupProcessor", "Cannot recognize positionType type xml tag name [" + name + "]");
      }
    }
  }

  /**
   * A gid or groupId tag replaces the group id that openItem copied from the group.
   */
  private void parseRelationshipType(RelationshipType type, String name, StringBuilder buf) {
    String value = null;
    if (buf.length() > 0) {
      value = buf.toString();
    }

    if (value != null && value.length() != 0) {
      if (name.equalsIgnoreCase("relationshipTypeId")) {
        type.setRelationshipTypeId(Long.parseLong(value));
      } else if (!name.equalsIgnoreCase("groupId") && !name.equalsIgnoreCase("gid")) {
        if (name.equalsIgnoreCase("name")) {
          type.setName(AppUtils.unescapeHtml(value));
        } else {
          Log.d("GroupProcessor", "Cannot recognize relationship type xml tag name [" + name + "]");
        }
      } else {
        type.setGroupId(Long.parseLong(value));
      }
    }
  }

  /**
   * The status name is stored as given, without the HTML unescaping used for other names.
   */
  private void parseStatusType(StatusType type, String name, StringBuilder buf) {
    String value = null;
    if (buf.length() > 0) {
      value = buf.toString();
    }

    if (value != null && value.length() != 0) {
      if (name.equalsIgnoreCase("statusTypeId")) {
        type.setStatusTypeId(Long.parseLong(value));
      } else if (!name.equalsIgnoreCase("groupId") && !name.equalsIgnoreCase("gid")) {
        if (name.equalsIgnoreCase("name")) {
          type.setName(value);
        } else {
          Log.d("GroupProcessor", "Cannot recognize satus type xml tag name [" + name + "]");
        }
      } else {
        type.setGroupId(Long.parseLong(value));
      }
    }

  }

  /**
   * Hands the group to the listener and, when updateUserAccount is set, pushes its homepage,
   * status, menu items and priority to UserAccountData under the group id.
   */
  private void flushGroup() {
    if (this.listener != null && this.group != null) {
      this.listener.setGroup(group);
    }

    if (this.group != null && this.updateUserAccount) {
      UserAccountData
          .updateUserDataWithHomePage(this.group.getGroupId(), this.group.getHomepage());
      UserAccountData.updateUserDataWithStatus(this.group.getGroupId(), this.group.getStatus());
      UserAccountData.updateUserDataWithMenuItems(this.group.getGroupId(), this.group.getMenuItems());
      UserAccountData.updateUserDataWithGroupPriority(this.group.getGroupId(), this.group.getPriority());
    }

  }

  /**
   * Returns false when the text was taken as a group field. Otherwise it returns true for a
   * section close, or else the result of handleEndElement. The flush before closeSection means the
   * listener receives the group before the first list; for example, </gid> then </attribute>
   * flushes once, at </attribute>.
   */
  public boolean onElementEnd(String name, StringBuilder buf) {
    boolean result = true;
    if (this.inGroupTag) {
      this.parseGroup(this.group, name, buf);
      result = false;
    } else {
      if (!this.groupFlushed) {
        // Even without a listener the flag is set, so no later flush is attempted until parseGroup
        // clears it.
        if (this.listener != null) {
          this.flushGroup();
        }

        this.groupFlushed = true;
      }

      if (!this.closeSection(name)) {
        result = this.handleEndElement(name, buf);
      }
    }

    return result;
  }

  /**
   * Always returns true. inGroupTag is reset on every start, so only a tag that opens no section
   * and lies outside all sections routes its end text to parseGroup.
   */
  public boolean onElementStart(String name) {
    this.inGroupTag = false;
    if (!this.isInItem()) {
      if (!this.openSection(name)) {
        this.inGroupTag = true;
      }
    } else {
      this.openItem(name);
    }

    return true;
  }

  public Group getGroup() {
    return this.group;
  }

  /**
   * Flushes only a group that has not yet been written, and then drops it; if it was already
   * flushed, the group stays available through getGroup.
   */
  public boolean finish() {
    if (!this.groupFlushed && this.listener != null && this.group != null) {
      this.flushGroup();
      this.group = null;
    }

    return true;
  }
}

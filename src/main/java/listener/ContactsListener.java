package listener;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.SyncedModelDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.sync.model.GroupDataWriter;

/**
 * Collects the groups that GroupParser reads from a group list or verify reply, with their
 * attributes, photos, types, applications and members, and stores them on {@link #flush()},
 * recorded under the sync time so that the purge after a full sync keeps them. A top-level group
 * that the user switched off, and every group under it, is stored switched off.
 *
 * <p>GroupParser calls the add methods by the names of GroupDataWriter; the comments say what
 * each list holds.
 */
public class ContactsListener implements GroupDataWriter {

    private final Set offTopGroups;
    private final long syncTime;
    private final Long contactId;

    private final List<Group> groups = new ArrayList<>();
    private final List attributes = new ArrayList();
    private final List photos = new ArrayList();
    private final List attributeTypes = new ArrayList();
    private final List accessTypes = new ArrayList();
    private final List relationshipTypes = new ArrayList();
    private final List statusTypes = new ArrayList();
    private final List applications = new ArrayList();
    private final List members = new ArrayList();
    private final List positionGroups = new ArrayList();
    private final List positionTypes = new ArrayList();
    private final List positionMappings = new ArrayList();

    public ContactsListener(Set offTopGroups, Long contactId) {
        this(offTopGroups, System.currentTimeMillis(), contactId);
    }

    public ContactsListener(Set offTopGroups, long syncTime, Long contactId) {
        this.offTopGroups = offTopGroups;
        this.syncTime = syncTime;
        this.contactId = contactId;
    }

    @Override
    public void setGroup(Group group) {
        if (offTopGroups != null && (offTopGroups.contains(group.getGroupId())
                || (group.getTopLevelGroupId() != null && offTopGroups.contains(group.getTopLevelGroupId())))) {
            group.setIsGroupOn(false);
        }
        // GroupParser writes a group again when a group field follows a section.
        groups.remove(group);
        groups.add(group);
    }

    /** Status types. */
    @Override
    public void addMembers(Long groupId, List list) {
        statusTypes.addAll(list);
    }

    /** Group members with their attribute groups and relationships, in batches. */
    @Override
    public void addAdmins(Long groupId, List list) {
        members.addAll(list);
    }

    /** Position groups. */
    @Override
    public void addPosts(Long groupId, List list) {
        positionGroups.addAll(list);
    }

    /** Position types. */
    @Override
    public void addFiles(Long groupId, List list) {
        positionTypes.addAll(list);
    }

    /** Access types. */
    @Override
    public void addEvents(Long groupId, List list) {
        accessTypes.addAll(list);
    }

    /** Position mappings. */
    @Override
    public void addPhotos(Long groupId, List list) {
        positionMappings.addAll(list);
    }

    /** Applications. */
    @Override
    public void addPolls(Long groupId, List list) {
        applications.addAll(list);
    }

    /** Attribute types. */
    @Override
    public void addTopics(Long groupId, List list) {
        attributeTypes.addAll(list);
    }

    /** Relationship types. */
    @Override
    public void addMemberRequests(Long groupId, List list) {
        relationshipTypes.addAll(list);
    }

    /** Attributes. */
    @Override
    public void addInvitations(Long groupId, List list) {
        attributes.addAll(list);
    }

    /** Photos. */
    @Override
    public void addSettings(Long groupId, List list) {
        photos.addAll(list);
    }

    /** Stores everything collected so far in one transaction and empties the buffers. */
    public void flush() {
        final AppDatabase db = AppDatabase.shared();
        db.runInTransaction(new Runnable() {
            @Override
            public void run() {
                if (!groups.isEmpty()) db.groupModel().insert(new ArrayList<Group>(groups));
                if (!attributes.isEmpty()) db.attributeModel().insert(attributes, contactId);
                if (!photos.isEmpty()) db.photoModel().insert(photos);
                if (!attributeTypes.isEmpty()) db.attributeTypeModel().insert(attributeTypes);
                if (!accessTypes.isEmpty()) db.accessTypeModel().insert(accessTypes);
                if (!relationshipTypes.isEmpty()) db.relationshipTypeModel().insert(relationshipTypes);
                if (!statusTypes.isEmpty()) db.statusTypeModel().insert(statusTypes);
                if (!applications.isEmpty()) db.applicationModel().insert(applications);
                if (!members.isEmpty()) db.groupMemberModel().insertWithProps(syncTime, members);
                if (!positionGroups.isEmpty()) db.positionGroupModel().insert(positionGroups);
                if (!positionTypes.isEmpty()) db.positionTypeModel().insert(positionTypes);
                if (!positionMappings.isEmpty()) db.positionMappingModel().insert(positionMappings);
                SyncedModelDao.insertSyncedModels(syncTime, attributes);
                SyncedModelDao.insertSyncedModels(syncTime, photos);
                SyncedModelDao.insertSyncedModels(syncTime, attributeTypes);
                SyncedModelDao.insertSyncedModels(syncTime, accessTypes);
                SyncedModelDao.insertSyncedModels(syncTime, relationshipTypes);
                SyncedModelDao.insertSyncedModels(syncTime, statusTypes);
                SyncedModelDao.insertSyncedModels(syncTime, applications);
                SyncedModelDao.insertSyncedModels(syncTime, positionGroups);
                SyncedModelDao.insertSyncedModels(syncTime, positionTypes);
                SyncedModelDao.insertSyncedModels(syncTime, positionMappings);
            }
        });
        groups.clear();
        attributes.clear();
        photos.clear();
        attributeTypes.clear();
        accessTypes.clear();
        relationshipTypes.clear();
        statusTypes.clear();
        applications.clear();
        members.clear();
        positionGroups.clear();
        positionTypes.clear();
        positionMappings.clear();
    }

    /** Ends the reply: whatever is still collected is stored. */
    public void finish() {
        flush();
    }
}

/*
 * Each add method takes a Long offset and a list of one content kind, and setGroup sets the Group.
 * addSettings has no getter counterpart in GroupDataSet.
 */
package app.sync.model;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.util.List;

public interface GroupDataWriter {
    void addMembers(Long offset, List households);
    void addAdmins(Long offset, List admins);
    void addPosts(Long offset, List posts);
    void addFiles(Long offset, List files);
    void addEvents(Long offset, List events);
    void addPhotos(Long offset, List photos);
    void addPolls(Long offset, List polls);
    void addTopics(Long offset, List topics);
    void addMemberRequests(Long offset, List memberRequests);
    void addInvitations(Long offset, List invitations);
    void setGroup(Group group);
    void addSettings(Long offset, List settings);
}

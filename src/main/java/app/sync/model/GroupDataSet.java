/*
 * Read access to a Group and to one untyped list per kind of its content, such as members, admins,
 * posts, files, polls and invitations.
 */
package app.sync.model;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.util.List;

public interface GroupDataSet {
    List getMembers();
    List getAdmins();
    List getPosts();
    List getFiles();
    List getEvents();
    List getPhotos();
    List getPolls();
    Group getGroup();
    List getMemberRequests();
    List getInvitations();
    List getTopics();
}

/*
 * Gives the navigation screen the application-scoped database and a live map of one contact's
 * group memberships, keyed by group id.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationActivityViewModel extends AndroidViewModel {

  public AppDatabase getDb(){
    return AppDatabase.getDatabase(this.getApplication());
  }

  public NavigationActivityViewModel(Application application) {
    super(application);

  }

  /**
   * The map is rebuilt on each emission. When two memberships share a group id, the later one
   * replaces the earlier.
   */
  public LiveData<Map<Long, GroupMember>> getMyGroupMembers(Long myContactId){
    final AppDatabase db = getDb();
    return Transformations.map(db.groupMemberModel().getMyGroupMembers(myContactId),groupMembers -> {
      Map<Long, GroupMember> map = new HashMap<>();
      for (GroupMember gm : (List<GroupMember>)groupMembers) {
        try {
            map.put(gm.getGroupId(), gm);
        }catch (NumberFormatException ex){

        }
      }
      return map;
    });
  }
}

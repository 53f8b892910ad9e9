/*
 * Feeds listing screens from the app database. getApps turns a live list of applications into a
 * live map keyed by application id. getAppSubItems picks one query factory from the filters given,
 * enriches each loaded page with its application, group name and posting contact, and emits paged
 * results as an RxJava Flowable.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.paging.RxPagedListBuilder;

import app.model.StatsViewModel;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import app.contact.data.ContactHelper2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedListingViewModel extends StatsViewModel {

  public FeedListingViewModel(Application application) {
    super(application);

  }

  public boolean isRefreshing;
  public Long groupId;

  {
    isRefreshing = false;
  }

  public LiveData<Map<Long, RApplication>> getApps() {
    return getApps(null, null);
  }

  /**
   * appIds takes precedence over groupId, and with neither set every application is loaded.
   */
  public LiveData<Map<Long, RApplication>> getApps(long[] appIds, Long groupId) {

    final AppDatabase db = getDb();

    LiveData<List<RApplication>> apps;

    if (appIds != null) {
      apps = db.applicationModel().getLiveDataAppsByAppIds(appIds);
    } else {
      if (groupId != null) {
        apps = db.applicationModel().getLiveDataAppsByGroupId(groupId);
      } else {
        apps = db.applicationModel().getLiveDataApps();
      }
    }

    // The map is rebuilt on each emission of the source LiveData. For a duplicate application id
    // the later row wins, and HashMap keeps no row order.
    return Transformations.map(apps, apps1 -> {
      Map<Long, RApplication> map = new HashMap<>();
      for (RApplication app : apps1) {
        map.put(app.getApplicationId(), app);
      }
      return map;
    });


  }

  /**
   * Emits PagedList values: pages of 50, prefetched 100 items ahead, at most 250 items held.
   * BackpressureStrategy.LATEST keeps only the newest list when the subscriber falls behind.
   */
  public Flowable getAppSubItems(long[] appIds, Long groupId, String q, String type) {

    AppDatabase db = getDb();

    DataSource.Factory<Integer, AppSubItem> factory;
    // Case-insensitive substring match, so a type of "Photos" switches to the photo queries.
    boolean wantPhotos = (type != null && type.toLowerCase().contains("photo"));
    // A leading -1 drops the whole id filter, e.g. {-1, 5} becomes null.
    if(appIds != null && appIds.length > 0 && appIds[0] == -1){appIds = null;}
    // With no ids but a group, the feed narrows to that group's "activity" application. This
    // lookup returns the row directly, so it runs on the calling thread. If no such application
    // exists, the feed stays unfiltered.
    if((appIds == null) && (groupId != null)){
      AppDatabase appDb = AppDatabase.shared();
      RApplication app = appDb.applicationModel().getApplicationByGroupIdAndType(groupId,"activity");
      if(app != null){appIds = new long[]{app.getApplicationId()};}
    }

    // q with type uses a photo or typed search; q alone ignores type entirely; type alone uses a
    // photo or typed listing; with neither, every sub-item loads. Each case is scoped to appIds
    // when present.
    if (q != null && type != null) {
      if (appIds != null) {
        if(wantPhotos) {
          factory = db.appSubItemModel().loadPhotoFeedSubItemsByGroup(appIds, q);
        } else{
          factory = db.appSubItemModel().loadFeedSubItemsByGroupAndType(appIds, q, type);
        }
      } else {
        if(wantPhotos) {
          factory = db.appSubItemModel().loadPhotoFeedSubItemsByGroup(q);
        } else{
          factory = db.appSubItemModel().loadFeedSubItemsByGroupAndType(q, type);
        }
      }
    } else {
      if (q != null) {
        if (appIds != null) {
          factory = db.appSubItemModel().loadFeedSubItemsByGroup(appIds, q);
        } else {
          factory = db.appSubItemModel().loadFeedSubItemsByGroup(q);
        }
      } else {
        if (type != null) {
          if (appIds != null) {
            if(wantPhotos) {
              factory = db.appSubItemModel().loadPhotoFeedSubItems(appIds);
            } else{
              factory = db.appSubItemModel().loadFeedSubItemsByType(appIds, type);
            }
          } else {
            if(wantPhotos) {
              factory = db.appSubItemModel().loadPhotoFeedSubItems();
            } else{
              factory = db.appSubItemModel().loadFeedSubItemsByType(type);
            }
          }
        } else {
          if (appIds != null) {
            factory = db.appSubItemModel().loadFeedSubItems(appIds);
          } else {
            factory = db.appSubItemModel().loadFeedSubItems();
          }
        }
      }
    }


    // Runs once for each page as it loads and issues per-item database lookups. Null entries in a
    // page are skipped.
    DataSource.Factory<Integer, AppSubItem> postProcessableFactory = factory.mapByPage(new Function<List<AppSubItem>, List<AppSubItem>>() {
      @Override
      public List<AppSubItem> apply(List<AppSubItem> input) {

        AppDatabase db = AppDatabase.shared();

        for (AppSubItem item : input) {

          if (item != null) {

            Group group = null;
            // An unknown application leaves the item's application null. The group name is set
            // only when the group row exists.
            RApplication app = db.applicationModel().getApplicationByApplicationId(item.getApplicationId());
            if(app != null){
              group = db.groupModel().getGroupByGroupId(app.getGroupId());
              if(group != null){
                app.setGroupName(group.getName());
              }
            }
            item.setPostLoadedApplication(app);
            //append more data
            item.setPostLoadedContact(ContactHelper2.findContact(item.getPostedContactId(), item.getPostedbyId(), item.getPostedGroupId()));
          }
        }

        // Returns the same list, with its items filled in place.
        return input;
      }
    });

    //pagination setup
    return new RxPagedListBuilder<>(postProcessableFactory, new PagedList.Config.Builder().setPageSize(50).setMaxSize(250).setPrefetchDistance(100).build()).buildFlowable(BackpressureStrategy.LATEST);
  }//getAppSubItems

}

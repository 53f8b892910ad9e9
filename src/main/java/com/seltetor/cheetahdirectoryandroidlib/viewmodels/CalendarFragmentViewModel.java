/*
 * Loads calendar sub-items from the app database as LiveData and regroups them into CalendarItems
 * on every emission, for use by a list adapter. getAppSubItems picks one of eight loaders by
 * whether group, type and groupIds are present, then maps each emitted list through the
 * CalendarItems constructor. That constructor sorts the list by date and splits it into registered
 * (attending) and other (upcoming) items. It then cuts each side into per-day groups by UTC
 * calendar day, drops groups outside the optional date bounds, flags the first and last item of
 * each day, and flattens the result into one adapter list.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.comparators.ByDateAscendingAppSubItemComparator;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import androidx.arch.core.util.Function;
import viewmodel.DatabaseViewModel;

public class CalendarFragmentViewModel extends DatabaseViewModel {

    LiveData<CalendarItems> calendarItemsLiveData;

    public CalendarFragmentViewModel(Application application) {
        super(application);
    }

    /**
     * Each call builds a new mapped LiveData and stores it in calendarItemsLiveData, replacing the
     * previous one, so observers must subscribe to the returned instance. gId only stands in when
     * group is null; a non-null group wins even if gId is set.
     */
    public LiveData<CalendarItems> getAppSubItems(@Nullable String dateAfter, @Nullable String dateBefore, long[] groupIds, @Nullable Long gId, @Nullable String group, @Nullable String type, boolean showAttendingOnly) {
        // When no group name is given, gId is used as the group if it is present; otherwise the
        // type-only or unfiltered loaders below run.
        if (group == null && gId != null) group = "" + gId;
        final AppDatabase db = getDb();
        // Group and type both set selects the group-and-type query, group alone the group query,
        // type alone the type query, and neither the unfiltered query; in each case a non-null
        // groupIds selects the overload that also takes the ids. The lambda captures
        // showAttendingOnly and the date bounds, so the same values apply to every later emission.
        calendarItemsLiveData = Transformations.map((group != null && type != null) ?
                (groupIds != null ? db.appSubItemModel().loadCalendarSubItemsByGroupAndType(groupIds, group, type) :
                        db.appSubItemModel().loadCalendarSubItemsByGroupAndType(group, type)) :
                (group != null ? (groupIds  != null? db.appSubItemModel().loadCalendarSubItemsByGroup(groupIds, group) :
                        db.appSubItemModel().loadCalendarSubItemsByGroup(group)) :
                        (type != null ? (groupIds  != null? db.appSubItemModel().loadCalendarSubItemsByType(groupIds, type) :
                                db.appSubItemModel().loadCalendarSubItemsByType(type)) :
                                groupIds  != null? db.appSubItemModel().loadCalendarSubItems(groupIds) :
                                        db.appSubItemModel().loadCalendarSubItems())),
                (Function<List<AppSubItem>, CalendarItems>)
                        (list) -> new CalendarItems(list, showAttendingOnly, dateAfter, dateBefore));
        return calendarItemsLiveData;
    }

    public static class CalendarItems {

        /**
         * Two dates share a day group only if they format to the same yyyy-MM-dd string in UTC.
         * The instance is static and shared by all CalendarItems.
         */
        public static final DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US); // Change locale if needed
        static {formatter.setTimeZone(TimeZone.getTimeZone("UTC"));}


        private List<AppSubItem> allItems = null; // allItems := attending + upcoming where attending and/or upcoming may have dates + nulls. dates are from original UTC. Grouped by dates in original UTC.
        /**
         * Each inner list holds one day's items in ascending date order; an outer list stays null
         * when no item of that kind was seen.
         */
        private List<List<AppSubItem>> upcoming = null, attending = null;
        /**
         * These counts cover only the groups kept by the date filter in addDayItemsToList, not
         * every item of the input list.
         */
        private int attendingAllItemsCount = 0, upcomingAllItemsCount = 0, allItemsCount = 0;

        private String dateAfter, dateBefore;
        private boolean showAttendingOnly;
        private CTU ctu = new CTU();

        public CalendarItems(List<AppSubItem> list, boolean showAttendingOnly, String dateAfter, String dateBefore) { // list is in original UTC
            this.dateAfter = dateAfter; this.dateBefore = dateBefore;
            this.showAttendingOnly = showAttendingOnly;
            groupItems(list);
        }

        /**
         * A single pass starts a new day group whenever an item's UTC day differs from that of the
         * previous dated item of the same kind, flushing the finished group first. For example,
         * registered items A and B on one day and C on the next give attending groups [A,B] and
         * [C] and attendingAllItemsCount 3, if both days lie inside the bounds. A null list leaves
         * allItems null, so getAdapterItem returns null.
         */
        private void groupItems(List<AppSubItem> list) {
            if (list == null) return;
            if (upcoming != null) upcoming.clear(); if (attending != null) attending.clear();
            // This sorts the emitted list in place; the grouping relies on items of the same day
            // being adjacent.
            Collections.sort(list, new ByDateAscendingAppSubItemComparator());
            List<AppSubItem> noDateListAttend = new ArrayList<>(), noDateListUpcoming = new ArrayList<>();
            AppSubItem li, lastiu = null , lastia = null;
            ArrayList<AppSubItem> laList = null, luList = null;
            for (int i = 0; i < list.size(); i++) {
                li = list.get(i);
                if (li.getIs_registered()) {
                    if (attending == null) attending = new ArrayList<>();
                    Date dti = li.getDateInstUTC(ctu.yyyy_MM_dd__HHmmss__UTC);
                    // An item whose date cannot be read is set aside and never starts or ends a
                    // day group.
                    if (dti == null) {
                        noDateListAttend.add(li);
                        continue;
                    }
                    Date lidt = null;
                    if (lastia != null) lidt = lastia.getDateInstUTC(ctu.yyyy_MM_dd__HHmmss__UTC);
                    if ((lastia == null || lidt == null || !(formatter.format(lidt).equals(formatter.format(dti))))) {
                        // On the first dated item laList is still null, so this flush adds nothing
                        // and returns 0.
                        attendingAllItemsCount += addDayItemsToList(attending, laList);
                        laList = new ArrayList<>();
                    }
                    laList.add(li);
                    lastia = li;
                }
                else  {
                    if (upcoming == null) upcoming = new ArrayList<>();
                    Date dti = li.getDateInstUTC(ctu.yyyy_MM_dd__HHmmss__UTC);
                    if (dti == null) {
                        noDateListUpcoming.add(li);
                        continue;
                    }
                    Date lidt = null;
                    if (lastiu != null) lidt = lastiu.getDateInstUTC(ctu.yyyy_MM_dd__HHmmss__UTC);
                    if ( (lastiu == null || lidt == null || !(formatter.format(lidt).equals(formatter.format(dti))))) {
                        upcomingAllItemsCount += addDayItemsToList(upcoming, luList);
                        luList = new ArrayList<>();
                    }
                    luList.add(li);
                    lastiu = li;
                }
            }
            // Undated items are appended as one final group, after any dated groups.
            if (laList != null) attendingAllItemsCount += addDayItemsToList(attending, laList);
            if (noDateListAttend.size() > 0) attendingAllItemsCount += addDayItemsToList(attending, noDateListAttend);
            if (luList != null) upcomingAllItemsCount += addDayItemsToList(upcoming, luList);
            if (noDateListUpcoming.size() > 0) upcomingAllItemsCount += addDayItemsToList(upcoming, noDateListUpcoming);
            // The flags are set only after all groups exist, so they follow the final group order,
            // including the trailing undated group.
            markHeaders(attending); markLastOnes(attending);  markHeaders(upcoming); markLastOnes(upcoming);
            createAllItemsList();
            allItemsCount = allItems.size();
        }

        /**
         * Returns the number of items added, so the caller can add it to its running count. The
         * bounds are compared as strings against the first item's getDate value and are inclusive,
         * so they must use the same date format to order as dates. A group whose first date is
         * null is always kept.
         */
        public int addDayItemsToList(List<List<AppSubItem>> outerList, List<AppSubItem> innerList) {
            if (innerList != null ) {
                String ldate = innerList.get(0).getDate();
                if (ldate != null && (dateAfter != null || dateBefore != null)) {
                    if (dateAfter != null && ldate.compareTo(dateAfter) < 0) return 0;
                    if (dateBefore != null && ldate.compareTo(dateBefore) > 0) return 0;
                }
                outerList.add(innerList);
                return innerList.size();
            } else {
                return 0;
            }
        }

        /**
         * Attending items come first, in group order; upcoming items follow unless
         * showAttendingOnly is set. getItemCount must therefore be given the same flag to match
         * allItems.size().
         */
        public void createAllItemsList() {
            allItems = new ArrayList<>(allItemsCount);
            if (attending != null) for (List<AppSubItem> l: attending) for (AppSubItem li: l) allItems.add(li);
            if (showAttendingOnly) return;
            if (upcoming != null) for (List<AppSubItem> l: upcoming) for (AppSubItem li: l) allItems.add(li);
        }


        /**
         * @param index of item
         * @return item
         */
        public AppSubItem getAdapterItem(int index) {
            if (allItems == null) return null;
            if (allItems.size() == 0) return null;
            // Out-of-range indexes are clamped instead of throwing: with three items, index 5
            // returns the third item and -1 returns the first.
            if (index > allItems.size()-1) return allItems.get(allItems.size()-1);
            if (index < 0 ) return allItems.get(0);
            return allItems.get(index);
        }

        public int getAttendingAllItemsCount() {
            return attendingAllItemsCount;
        }

        public int getAttendingSectionCount() {
            if (attending == null) return 0;
            return attending.size();
        }

        /**
         * Uses the caller's flag, not the one passed to the constructor.
         */
        public int getItemCount(boolean showAttendingOnly) {
            return showAttendingOnly? attendingAllItemsCount: (attendingAllItemsCount + upcomingAllItemsCount);
        }

        public int getUpcomingAllItemsCount() {
            return upcomingAllItemsCount;
        }

        public int getUpcomingSectionCount() {
            if (upcoming == null) return 0;
            return upcoming.size();
        }

        /**
         * Relies on every group being non-empty, which holds because addDayItemsToList is only
         * given lists that already hold at least one item.
         */
        public void markHeaders(List<List<AppSubItem>> l) {
            if (l == null) return;
            for (int i = 0; i < l.size(); i++) {
                List<AppSubItem> li = l.get(i);
                li.get(0).setFirstInDay(Boolean.TRUE);
                // Parity alternates by group index within one list, so the first day of attending
                // and the first day of upcoming are both even.
                li.get(0).setEven(i%2==0? true: false);
            }
        }

        public void markLastOnes(List<List<AppSubItem>> l) {
            if (l == null) return;
            for (List<AppSubItem> li : l) {
                if (li.size() > 0) li.get(li.size()-1).setLastInDay(Boolean.TRUE);
            }
        }
    }
}

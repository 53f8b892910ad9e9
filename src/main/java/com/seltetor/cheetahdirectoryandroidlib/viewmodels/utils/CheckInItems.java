/*
 * Sorts check-in items by date and splits them into per-day sections, with undated items in one
 * trailing section. Sections whose date falls outside an optional string range are dropped. The
 * first and last item of each remaining section are flagged for display. All work runs once in the
 * constructor, and the getters only read the results.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels.utils;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.comparators.ByDateAscendingAppSubItemComparator;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.util.DateTimeUtils;

public class CheckInItems {

    /**
     * Formatting two instants with this UTC day-only pattern turns the same-day test into a string
     * comparison. The instance is static, so every CheckInItems shares it.
     */
    public final static DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    static {
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private CTU ctu = new CTU();
    /**
     * Captured once at construction; dated items before it count as past.
     */
    private Date today = DateTimeUtils.startOfDay(new Date());
    private List<CheckInItem> allItems = null;
    private List<List<CheckInItem>> upcoming = null;
    private List<CheckInItem> checkedInItems = new ArrayList<>();
    /**
     * Ends as the number of dated items before today minus one, counted before range filtering;
     * e.g. three past items give 2.
     */
    private int lastPastEventIndex = -1;// -1 means no past events
    /**
     * Compared to each section's getDate() as plain strings, with both bounds inclusive. This is
     * only a date comparison when both use the same fixed-width format.
     */
    private String dateAfter, dateBefore;

    public CheckInItems(List<CheckInItem> inputItems, String include_dates_after, String include_dates_before) {

        this.dateAfter = include_dates_after;
        this.dateBefore = include_dates_before;

        groupItems(inputItems);
    }

    /**
     * Null input leaves every result empty, with lastPastEventIndex at -1. The caller's list is
     * sorted in place and kept as allItems.
     */
    private void groupItems(List<CheckInItem> inputItems) {

        if (inputItems == null) {
            return;
        }

        if (upcoming != null) {
            upcoming.clear();
        }

        Collections.sort(inputItems, new ByDateAscendingAppSubItemComparator());

        List<CheckInItem> undated = new ArrayList<>();
        List<CheckInItem> grouped = null;
        CheckInItem previousItem = null;
        for (int i = 0; i < inputItems.size(); i++) {
            CheckInItem item = inputItems.get(i);

            // Collected from every item, including undated and out-of-range ones: checked in, not
            // of type IN_ONLY, and not yet checked out.
            if (item.is_checked_in() && item.getType() != CheckInItem.ServerCheckInType.IN_ONLY && item.is_checked_out() != true) {
                checkedInItems.add(item);
            }

            // Created on the first item, so an empty input leaves it null and
            // getUpcomingSectionCount returns 0.
            if (upcoming == null) {
                upcoming = new ArrayList<>();
            }

            // A null date sends the item to the undated section. previousItem is set only for
            // dated items, so undated items never split a day.
            Date eachItemDate = item.getDateInstUTC(ctu.yyyy_MM_dd__HHmmss__UTC);
            //there are items without time
            if (eachItemDate == null) {
                undated.add(item);
            } else {
                //history
                if (eachItemDate.before(today)) {
                    if (lastPastEventIndex == -1) {
                        lastPastEventIndex = 0;
                    } else {
                        lastPastEventIndex += 1;
                    }
                }

                //group items by date
                Date prevEventDate = null;
                // The same-day test only compares with the previous dated item, which relies on
                // the ascending sort.
                if (previousItem != null) {
                    prevEventDate = previousItem.getDateInstUTC(ctu.yyyy_MM_dd__HHmmss__UTC);
                }

                if (previousItem != null && prevEventDate != null) {
                    //there is already a previous item with valid date
                    if (formatter.format(prevEventDate).equals(formatter.format(eachItemDate))) {
                        //add on to existing day
                        grouped.add(item);
                    } else {
                        //new date, add to next date
                        addDayItemsToList(upcoming, grouped);
                        // The finished day is flushed before a new group starts with this item.
                        grouped = new ArrayList<>();
                        grouped.add(item);
                    }
                } else {
                    //there is no previous item with valid date
                    addDayItemsToList(upcoming, grouped);
                    // Reached only for the first dated item, where grouped is still null, so the
                    // flush adds nothing.
                    grouped = new ArrayList<>();
                    grouped.add(item);
                }
                previousItem = item;
            }
        }//for(i)

        //is there still more items
        if (grouped != null) {

            // The loop only flushes when a new day starts, so the last day is added here.
            addDayItemsToList(upcoming, grouped);
        }
        if (undated.size() > 0) {
            // Undated items form one last section. Its range test uses the first item's getDate(),
            // and a null date keeps the section.
            addDayItemsToList(upcoming, undated);
        }

        // Runs after filtering, so even/odd alternates over the sections actually kept.
        markHeaders(upcoming);
        markLastOnes(upcoming);
        // Holds every sorted item, including those in dropped sections. getItemCount and
        // getAdapterItem index this flat list, not the sections.
        allItems = inputItems;
    }

    /**
     * Returns the number of items added, or 0 when grouped is null or out of range. The whole
     * section is judged by its first item's date string.
     */
    public int addDayItemsToList(List<List<CheckInItem>> upcoming, List<CheckInItem> grouped) {

        int dayItemsCount = 0;

        if (grouped != null) {

            //select wanted date range (without time)
            String dayItemDate = grouped.get(0).getDate();
            if (dayItemDate != null && (dateAfter != null || dateBefore != null)) {
                if (dateAfter != null && dayItemDate.compareTo(dateAfter) < 0) {
                    //earlier than the start of the wanted range
                    return 0;
                } else if (dateBefore != null && dayItemDate.compareTo(dateBefore) > 0) {
                    //later than the end of the wanted range
                    return 0;
                }
            }

            upcoming.add(grouped);
            dayItemsCount += grouped.size();
        }

        return dayItemsCount;
    }

    public int getItemCount() {
        return allItems == null ? 0 : allItems.size();
    }

    public int getUpcomingSectionCount() {
        return upcoming == null ? 0 : upcoming.size();
    }

    /**
     * Requires non-null input at construction and a position from 0 to getItemCount()-1.
     */
    public CheckInItem getAdapterItem(int position) {
        return allItems.get(position);
    }

    public void markHeaders(List<List<CheckInItem>> upcoming) {
        if (upcoming == null) {
            return;
        }

        for (int i = 0; i < upcoming.size(); i++) {
            List<CheckInItem> eachDate = upcoming.get(i);
            // get(0) cannot fail: every section is created holding an item, and the undated
            // section is added only when non-empty. Section 0 is even, section 1 odd, and so on.
            eachDate.get(0).setFirstInDay(true);
            eachDate.get(0).setEven((i % 2) == 0);
        }
    }

    public void markLastOnes(List<List<CheckInItem>> upcoming) {
        if (upcoming == null) {
            return;
        }

        for (List<CheckInItem> dayItems : upcoming) {
            if (dayItems.size() > 0) {
                dayItems.get(dayItems.size() - 1).setLastInDay(true);
            }
        }
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<CheckInItem> getCheckedInItems() {
        return checkedInItems;
    }

    public int getLastPastEventIndex() {
        return lastPastEventIndex;
    }

    /**
     * Compares the computed sections, lists, past index and range bounds. today and ctu are left
     * out.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        CheckInItems o = (CheckInItems) obj;

        if (lastPastEventIndex != o.lastPastEventIndex) return false;
        if (allItems != null ? !allItems.equals(o.allItems) : o.allItems != null) return false;
        if (upcoming != null ? !upcoming.equals(o.upcoming) : o.upcoming != null) return false;
        if (checkedInItems != null ? !checkedInItems.equals(o.checkedInItems) : o.checkedInItems != null)
            return false;
        if (dateAfter != null ? !dateAfter.equals(o.dateAfter) : o.dateAfter != null)
            return false;

        return dateBefore != null ? dateBefore.equals(o.dateBefore) : o.dateBefore == null;

    }

    @Override
    public int hashCode() {
        // Mixes exactly the fields that equals compares, so equal objects produce equal hashes.
        int result = allItems != null ? allItems.hashCode() : 0;
        result = 31 * result + (upcoming != null ? upcoming.hashCode() : 0);
        result = 31 * result + (checkedInItems != null ? checkedInItems.hashCode() : 0);
        result = 31 * result + lastPastEventIndex;
        result = 31 * result + (dateAfter != null ? dateAfter.hashCode() : 0);
        result = 31 * result + (dateBefore != null ? dateBefore.hashCode() : 0);
        return result;
    }
}

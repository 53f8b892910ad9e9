/*
 * Orders sub-items by name, with SubItemComparator placing null items and null names last.
 */
package app.subitem;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;

public class NameComparator extends SubItemComparator {

    @Override
    protected int compareContent(AppSubItem o1, AppSubItem o2) {
        return compareByName(o1, o2);
    }
}

/*
 * Base comparator for sub-items. compare casts both arguments, and compareItems sorts null items
 * after non-null ones and treats the same instance as equal. It then defers to the subclass's
 * compareContent.
 */
package app.subitem;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;

import java.util.Comparator;

public abstract class SubItemComparator implements Comparator {

    @Override
    public int compare(Object o, Object o1) {
        return compareItems( (AppSubItem) o , (AppSubItem) o1 );
    }

    public int compareItems( AppSubItem o1 , AppSubItem o2 ) {
        if ( o1 == null ) {
            if ( o2 == null ) {
                return 0;
            }
            else {
                return 1;
            }
        }
        if ( o2 == null ) {
            return -1;
        }

        if ( o1 == o2 ) {
            return 0;
        }

        return compareContent(o1, o2);
    }

    protected abstract int compareContent(AppSubItem o1 , AppSubItem o2 );

    /**
     * A null name sorts after any non-null name. Otherwise names use natural String order, which
     * is case-sensitive, so Zeta comes before alpha.
     */
    protected int compareByName( AppSubItem o1 , AppSubItem o2 ) {
        String n1 = o1.getName();
        String n2 = o2.getName();
        if ( n1 == null || n2 == null ) {
            if ( n1 == null ) {
                if ( n2 == null ) {
                    return 0;
                }
                else {
                    return 1;
                }
            }
            else {
                return -1;
            }
        }
        else {
            return n1.compareTo( n2 );
        }
    }
}

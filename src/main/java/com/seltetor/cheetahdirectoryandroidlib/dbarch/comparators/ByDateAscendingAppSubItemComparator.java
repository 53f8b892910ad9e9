/*
 * Sorts items by date string ascending, using plain lexicographic order. Null dates go last, and
 * equal or both-null dates are broken by the base class's name order.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.comparators;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IListableItem;

public class ByDateAscendingAppSubItemComparator extends BaseAppSubItemComparator {

	@Override
	protected int compareItems(IListableItem first, IListableItem second) {
		String firstDate = first.getDate();
		String secondDate = second.getDate();

		if (firstDate == null) {
			if (secondDate == null) {
				return compareByName(first, second);
			}

			return 1;
		} else if (secondDate == null) {
			return -1;
		}

		int result = firstDate.compareTo(secondDate);
		if (result == 0) {
			return compareByName(first, second);
		}

		return result;
	}
}

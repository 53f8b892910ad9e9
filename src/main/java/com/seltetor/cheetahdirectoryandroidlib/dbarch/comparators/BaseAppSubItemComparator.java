/*
 * Orders listable items with nulls last: a null item sorts after a non-null one, identical
 * references compare equal, and the rest go to compareItems. Subclasses override compareItems; by
 * default it compares names as Strings, again placing null names last.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.comparators;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IListableItem;

import java.util.Comparator;

public abstract class BaseAppSubItemComparator implements Comparator<IListableItem> {

	@Override
	public int compare(IListableItem first, IListableItem second) {
		if (first == null) {
			if (second == null) {
				return 0;
			}

			return 1;
		} else if (second == null) {
			return -1;
		}

		if (first == second) {
			return 0;
		}

		return compareItems(first, second);
	}

	protected int compareByName(IListableItem first, IListableItem second) {
		String firstName = first.getName();
		String secondName = second.getName();

		if (firstName != null && secondName != null) {
			return firstName.compareTo(secondName);
		} else if (firstName == null) {
			if (secondName == null) {
				return 0;
			}

			return 1;
		} else if (secondName == null) {
			return -1;
		}

		return 1;
	}

	protected int compareItems(IListableItem first, IListableItem second) {
		return compareByName(first, second);
	}
}

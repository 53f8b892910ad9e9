/*
 * Navigation entry that holds two lists of RApplication items and converts them into arrays of
 * application ids. Both constructors pass type, name, id and description to NmiEntry; the second
 * also stores extraItems, and title is set only through setTitle.
 */
package app.model;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.util.List;

/**
 * A navigation entry holding a group of applications.
 */
public class ApplicationGroup extends NmiEntry {

	String title;

	List items;

	List extraItems;

	public ApplicationGroup(TabType type, String name, List items, Long id, String description) {
		super(type, name, id, description);
		this.items = items;
	}


	public ApplicationGroup(TabType type, String name, List items, List extraItems, Long id, String description) {
		this(type, name, items, id, description);
		this.extraItems = extraItems;
	}

	/**
	 * Returns null when no extra list was given. Every element must be an RApplication or the cast
	 * throws ClassCastException; for example, two applications give a two-element array in list
	 * order.
	 */
	public long[] getExtraItemIds() {
		if (extraItems == null) {
			return null;
		}
		long[] ret = new long[extraItems.size()];
		for (int i=0; i< extraItems.size(); i++) {
			ret[i] = ((RApplication)extraItems.get(i)).getApplicationId();
		}
		return ret;
	}

	/**
	 * An empty list gives an empty array, while a null list gives null.
	 */
	public long[] getItemIds() {
		if (items == null) {
			return null;
		}
		long[] ret = new long[items.size()];
		for (int i=0; i< items.size(); i++) {
			ret[i] = ((RApplication)items.get(i)).getApplicationId();
		}
		return ret;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

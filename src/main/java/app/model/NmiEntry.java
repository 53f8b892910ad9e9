/*
 * Navigation menu item implementing GroupInfo: it holds a tab type, group id, description and raw
 * name. It returns the name after passing it through AppUtils.normalizeHomeType, and toString
 * returns the same normalized name.
 */
package app.model;

import app.sync.model.GroupInfo;
import app.util.AppUtils;

/**
 * NmiEntry represents a Navigation Menu Item.
 */
public class NmiEntry implements GroupInfo {

	private String description;
	private Long groupId;
	private TabType type;
	private String rawName;
	private String cachedName;
	
	public NmiEntry(TabType type, String name, Long id, String description) {
		this.type = type;
		this.rawName = name;
		this.groupId = id;
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public Long getGroupID() {
		return groupId;
	}


	@Override
	public TabType getNMIType() {
		return type;
	}

	@Override
	public String getName() {
		// The normalized name is cached after the first call; if normalization returns null, it is
		// recomputed on every call.
		if (cachedName != null) {
			return cachedName;
		}

		// computed once and cached
		cachedName = AppUtils.normalizeHomeType(rawName);

		return cachedName;
	}
	
	@Override
	public String toString() {
		return getName();
	}
}

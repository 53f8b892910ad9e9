/*
 * Reads the result of a favorite change by capturing the favoriteId and exists texts at their end
 * tags, reported singly or as a Pair.
 */
package app.contacts.xml;

import androidx.core.util.Pair;

public class FavoriteModifyParser extends ContentValuesParser 
{
	private Long favoriteId = null;
	private boolean exists = false;
	
	public FavoriteModifyParser() 
	{
		super(ResponseTag.FAVORITE_MODIFY_TAG_NAME);
	}

	@Override
	protected boolean endItem(String itemName) 
	{
		boolean handled = true;
		if (itemName.equalsIgnoreCase("favoriteId")) {
			// Long.parseLong throws on empty or non-numeric text, and favoriteId stays null if the
			// tag never appears.
			favoriteId = Long.parseLong(buffer.toString());
		} else if (itemName.equalsIgnoreCase("exists")) {
			// Any text other than "true" in any case gives false.
			exists = Boolean.parseBoolean(buffer.toString());
		} else {
			handled = false;
		}
		buffer.setLength(0);
		return handled;
	}

	public Long getFavoriteId() {
		return favoriteId;
	}

	public Pair getFavoritePair() {
		return Pair.create(favoriteId, exists);
	}
	
	public boolean isExists() {
		return exists;
	}
}

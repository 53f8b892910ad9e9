/*
 * Base for response parsers whose items are ContentValues: each field is stored as a string under
 * its tag name. It names responseMessage and validRequest as the flag and value tags.
 */
package app.contacts.xml;

import android.content.ContentValues;

public class ContentValuesParser extends BaseXmlHandler
{

	public ContentValuesParser(ResponseTag tag) 
	{
		super(tag.getTagName());
	}
	
	public ContentValuesParser(ResponseTag tag, boolean skipOuterTag) 
	{
		super(tag.getTagName(), skipOuterTag);
	}
	
	@Override
	protected void handleField(String itemName, String itemValue) 
	{
		((ContentValues)current).put(itemName, itemValue);
	}

	@Override
	protected String getFlagTagName() 
	{
		return "responseMessage";
	}

	@Override
	protected String getValueTagName() 
	{
		return "validRequest";
	}

	@Override
	protected ContentValues createItem() 
	{
		return new ContentValues();
	}

}

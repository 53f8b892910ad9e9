/*
 * Routes SAX start and end tags to a RecruitsProcessor created anew in startDocument, falling back
 * to the ContentValuesParser behaviour when it declines a tag. Exceptions are logged and turn into
 * false. The accessors read the processor's state, so they need startDocument to have run.
 */
package app.contacts.xml;

import android.util.Log;

import java.util.List;

import org.xml.sax.SAXException;

public class GroupMemberXmlParser extends ContentValuesParser {

	private RecruitsProcessor handler;

  public GroupMemberXmlParser(ResponseTag tag) {
	  super(tag);
  }

	@Override
	protected boolean endItem(String item) {
	  try {
	  	if (!handler.endTag(item, buffer))
	  	  return super.endItem(item);
		  return true;
	  } catch (Exception e) {
	  	Log.e("Contact Parser", e.getMessage(), e);
		  buffer.setLength(0);
		  return false;
	  }
	}

	@Override
	protected boolean endValue(String value) {
		boolean ret = super.endValue(value);
		if (ret)
			buffer.setLength(0);
		return ret;
	}

	@Override
	protected boolean startItem(String item) {
	  try {
	  	// Returns true whichever side handled the tag, ignoring the base result, and the finally
	  	// block empties the buffer after every start tag.
	  	if (!handler.startTag(item))
	  		super.startItem(item);
	  	return true;
	  }
	  catch (Exception e) {
	  	Log.e("Contact Parser", e.getMessage(), e);
	  	return false;
	  }
		finally {
			buffer.setLength(0);
		}
	}

  public List getParsedItems() {
		return handler.getAccounts();
	}

	public boolean hasItems() {
		return handler.isCheckedIn();
	}

	public boolean hasCurrentItem() {
		return handler.isCheckedOut();
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		handler = new RecruitsProcessor();
	}
}

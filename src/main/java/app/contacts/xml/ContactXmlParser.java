/*
 * Parses contact XML by forwarding each start and end tag, together with the shared text buffer,
 * to a ContactParser rebuilt in startDocument. In both methods any exception is logged and
 * reported as false. The ContactSyncState made in the constructor outlives documents, so one
 * instance run over several documents keeps a single counter.
 */
package app.contacts.xml;

import android.util.Log;

import org.xml.sax.SAXException;

import app.sync.ContactSyncState;

class ContactXmlParser extends ContentValuesParser {

	private ContactParser contactParser; 
	private BatchListener counter;

  public ContactXmlParser(long transactionId, Long lastValue) {
	  super(ResponseTag.CONTACT_TAG_NAME);
	  counter = new ContactSyncState(transactionId, lastValue);
  }

  @Override
  protected boolean endItem(String item) {
  	boolean ret = false;
	  try {
	  	ret = contactParser.handleEndTag(item, buffer);
	  } catch (Exception e) {
	  	Log.e("Contact Parser", e.getMessage(), e);
	  	ret = false;
	  }
		finally {
			// Runs even when the handler throws, so a failed element leaves no text behind.
			buffer.setLength(0);
		}
	  return ret;
	}

	@Override
	protected boolean endValue(String value) {
		boolean ret = super.endValue(value);
		// Cleared only when the base class accepted the value.
		if (ret)
			buffer.setLength(0);
		return ret;
	}

	@Override
	protected boolean startItem(String item) {
	  try {
	  	return contactParser.handleStartTag(item);
	  }
	  catch (Exception e) {
	  	Log.e("Contact Parser", e.getMessage(), e);
	  	return false;
		}
	}

	public int getContactCount() {
		return this.counter.getBatchThreshold();
	}

	@Override
	public void notationDecl(String p1, String p2, String p3) throws SAXException {
		super.notationDecl(p1, p2, p3);
	}

	@Override
	public void processingInstruction(String p1, String p2)
      throws SAXException {
    super.processingInstruction(p1, p2);
  }

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		results = null;
		contactParser = new ContactParser(counter);
	}
}

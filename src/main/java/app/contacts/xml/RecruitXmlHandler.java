/*
 * A SAX handler that offers each start and end element to a RecruitXmlState first. It falls back
 * to ContentValuesParser's handling only when the state declines the element. startDocument
 * creates a new state for each parse, so it must run before any element callback, and getContacts
 * reflects only the latest document.
 */
package app.contacts.xml;

import android.util.Log;

import java.util.List;

import org.xml.sax.SAXException;

class RecruitXmlHandler extends ContentValuesParser {
	private RecruitXmlState recruitState;

	public RecruitXmlHandler(ResponseTag tag) {
		super(tag);
	}

	@Override
	protected boolean endItem(String element) {
		try {
			// Parse errors, such as a non-numeric contactId, are logged and the buffer is cleared.
			// The method then returns false.
			if (!recruitState.endElement(element, buffer)) {
				return super.endItem(element);
			}
			return true;
		} catch (Exception e) {
			Log.e("Contact Parser", e.getMessage(), e);
			buffer.setLength(0);
			return false;
		}
	}

	@Override
	protected boolean endValue(String element) {
		boolean res = super.endValue(element);
		if (res) {
			// The buffer is cleared only when the superclass handled the value.
			buffer.setLength(0);
		}
		return res;
	}

	@Override
	protected boolean startItem(String element) {
		boolean res = true;
		try {
			if (!recruitState.startElement(element)) {
				super.startItem(element);
			}
		} catch (Exception e) {
			Log.e("Contact Parser", e.getMessage(), e);
			res = false;
		}
		// Clearing the buffer on every start keeps the collected text limited to the current
		// element.
		buffer.setLength(0);
		return res;
	}

	public List getContacts() {
		if (recruitState.getContacts() != null) {
			return recruitState.getContacts();
		} else {
			return null;
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		recruitState = new RecruitXmlState();
	}
}

/*
 * Collects joinable groups from a find-and-join response. startDocument creates a fresh list, and
 * each group element opens a new spot. The spot's child values set its id, name and contact
 * fields. When the group closes, the spot is added to the list if its id is above -1.
 */
package app.contacts.xml;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NewSpot;

import java.util.LinkedList;
import java.util.List;

import org.xml.sax.SAXException;

public class NewSpotsHandler extends ResettingXmlHandler {

	private NewSpot currentSpot;
	private List<NewSpot> spots;

	public NewSpotsHandler() {
		super(ResponseTag.FIND_JOIN_GROUP_TAG_NAME, false);
	}

	@Override
	protected boolean endItem(String elName) {
		String value = null;
		boolean handled = true;

		if (elName.equals("group")) {
			if (currentSpot != null && currentSpot.getGroupId() > -1) {
				spots.add(currentSpot);
			}
			currentSpot = null;
		} else if (currentSpot != null) {
			// Empty elements are ignored, and unknown child names are claimed without any change,
			// so the spot keeps its earlier values.
			value = buffer.length() > 0 ? buffer.toString() : null;

			if (value != null) {
				if (elName.equals("groupid")) {
					currentSpot.setGroupId(Long.parseLong(value));
				} else if (elName.equals("groupname")) {
					currentSpot.setName(value);
				} else if (elName.equals("contactid")) {
					currentSpot.setContactId(Long.parseLong(value));
				} else if (elName.equals("contactname")) {
					currentSpot.setContactName(value);
				} else {
					// not error
				}
			}
		} else {
			// Tags outside a group return false so the base class can handle them.
			handled = false;
		}

		buffer.setLength(0);

		return handled;
	}

	@Override
	protected boolean startItem(String elName) {
		boolean handled = true;

		if (elName.equals("group")) {
			currentSpot = new NewSpot();
		} else {
			handled = (currentSpot != null);
		}

		return handled;
	}

	public List<NewSpot> getSpots() {
		return spots;
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		spots = new LinkedList<NewSpot>();
	}
}

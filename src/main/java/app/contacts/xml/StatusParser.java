/*
 * Collects Status objects from a response. Each item tag (itemTagName from the base) opens a new
 * Status. Child end tags set its fields from the buffered text. The item's end tag adds the Status
 * to the list if its id is above -1. startDocument creates the list, so getStatuses returns null
 * before parsing starts.
 */
package app.contacts.xml;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Status;

import java.util.LinkedList;
import java.util.List;

import org.xml.sax.SAXException;

class StatusParser extends ContentValuesParser
{
	private List statuses;
	private Status currentStatus;
	
	
	public StatusParser() 
	{
		super(ResponseTag.STATUS_TAG_NAME, false);
	}
	
	/**
	 * Field names are matched with case here, unlike the item tag. Id fields use Long.parseLong,
	 * which throws on non-numeric text.
	 */
	private void setStatusField(Status status, String itemName, String itemValue) 
	{
		if (itemName.equals("groupstatusid")) {
			status.setStatusId(Long.parseLong(itemValue));
		} else
		if (itemName.equals("groupid")) {
			status.setGroupId(Long.parseLong(itemValue));
		} else
		if (itemName.equals("status")) {
			status.setName(itemValue);
		} else
		if (itemName.equals("contactid")) {
			status.setContactId(Long.parseLong(itemValue));
		} else {
			Log.d("AcmeStatusTypeXMLH", "Cannot recognize attribute type xml tag name [" + itemName + "]");
		}
	}
	
	@Override
	protected boolean endItem(String itemName) 
	{
		boolean handled = true;
		if (itemName.equalsIgnoreCase(itemTagName)) {
			// A status with an id of -1 or less is dropped, and the open status is cleared either
			// way.
			if (currentStatus != null && currentStatus.getStatusId() > -1) {
				if (statuses != null) {
					statuses.add(currentStatus);					
				}
			}
			currentStatus = null;
		} else {
			if (currentStatus != null) {
				String value = null;
				if (buffer.length() > 0) {
					value = buffer.toString();
				}
				if (value != null) {
					setStatusField(currentStatus, itemName, value);
				}
			} else {
				handled = false;
			}
		}
		buffer.setLength(0);
		return handled;
	}

	@Override
	protected boolean startItem(String itemName) 
	{
		boolean handled = false;
		if (itemName.equalsIgnoreCase(itemTagName)) {
			currentStatus = new Status();
			handled = true;
		} else {
			// Child tags count as handled only while a status is open.
			handled = currentStatus != null;
		}
		return handled;
	}

	public List getStatuses() {
		return statuses;
	}
	
	@Override
	public void startDocument() throws SAXException 
	{
		super.startDocument();
		// Each document gets a fresh list, created after the base setup.
		statuses = new LinkedList();
	}
}

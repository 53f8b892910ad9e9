/*
 * Builds AttributeType objects from SAX callbacks. A start tag matching the item tag creates a new
 * object, and each closing child tag copies the buffered text into one field. The closing item tag
 * appends the object to a list that startDocument recreates for every document. Child tags seen
 * while no item is open are rejected.
 */
package app.contacts.xml;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType;

import java.util.LinkedList;
import java.util.List;

import org.xml.sax.SAXException;

import app.util.AppUtils;

class AttributeTypeParser extends ResettingXmlHandler {

  private AttributeType currentType;

  private List attributeTypes;

  public AttributeTypeParser() {
    super(ResponseTag.ATTRIBUTE_TYPE_TAG_NAME, false);
  }

	/**
	 * Tag names match case-insensitively, and name and allowedValues are HTML-unescaped. A
	 * non-numeric id makes Long.parseLong throw NumberFormatException. Unknown tags are only
	 * logged.
	 */
	private void applyAttributeTypeField(AttributeType attrType, String tagName, String value) {
	  if (tagName.equalsIgnoreCase("attributeTypeId"))
	  	attrType.setAttributeTypeId(Long.parseLong(value));
	  else if (tagName.equalsIgnoreCase("groupId"))
	  	attrType.setGroupId(Long.parseLong(value));
	  else if (tagName.equalsIgnoreCase("name"))
	  	attrType.setName(AppUtils.unescapeHtml(value));
	  else if (tagName.equalsIgnoreCase("allowedValues"))
	  	attrType.setAllowedValues(AppUtils.unescapeHtml(value));
	  else if (tagName.equalsIgnoreCase("category"))
	  	attrType.setCategory(value);
	  else {
	  	Log.d("CheetahAttributeTypeXML", "Cannot recognize attribute type xml tag name [" + tagName + "]");
	  }
	}

	@Override
	protected boolean endItem(String item) {
		boolean ret = true;
  	String value = null;
		if (item.equalsIgnoreCase(itemTagName)) {
			// An item lacking a non-negative id or a name is dropped silently.
			if (currentType != null && currentType.getAttributeTypeId() > -1 &&
					currentType.getName() != null)
				if (attributeTypes != null)
					attributeTypes.add(currentType);
			currentType = null;
		} else if (currentType != null) {
  		if (buffer.length() > 0)
  			value = buffer.toString();
  		if (value != null) {
  		  applyAttributeTypeField(currentType, item, value);
  		}
		} else
			ret = false;
		
		// Cleared on every end tag so text from one element never prefixes the next.
		buffer.setLength(0);
		return ret;
	}

	@Override
	protected boolean startItem(String itemTagName) {
		if (itemTagName.equalsIgnoreCase(this.itemTagName)) {
			currentType = new AttributeType();
			return true;
  	} else
  		return currentType != null;
	}

	public List getAttributeTypes() {
		return attributeTypes;
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		attributeTypes = new LinkedList();
	}

}

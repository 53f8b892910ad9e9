/*
 * Parses a feature response by offering each tag first to a ProfileProcessor for contact data,
 * then to a PrivacyParser for settings, and only then to the base handler. Results are read back
 * as the ContactInfo built by the privacy parser and the ContactAndProps built by the processor.
 */
package app.contacts.xml;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;

import app.sync.model.ContactInfo;

class FeatureParser extends ContentValuesParser
{
	private ProfileProcessor contactHandler = new ProfileProcessor();	
	private PrivacyParser featureHandler = new PrivacyParser();
		
	public FeatureParser() 
	{
		super(ResponseTag.FEATURE_TAG_NAME, true);
	}

	@Override
	protected boolean endItem(String itemName) 
	{
		boolean handled;
		try {
			// If either helper throws, the error is logged, the buffer is cleared and the tag is
			// reported unhandled.
			if (contactHandler.handleEndElement(itemName, buffer)) {
				handled = true;
			} else
			if (featureHandler.parseSetting(itemName, buffer)) {
				handled = true;
			} else {
				handled = super.endItem(itemName);
			}
		} catch (Exception ex) {
			Log.e("Contact Parser", ex.getMessage(), ex);
			buffer.setLength(0);
			handled = false;
		}
		return handled;
	}
	
	@Override
	protected boolean endValue(String itemName) 
	{
		// The buffer is cleared only when the base parsed the value, so otherwise its text is
		// kept.
		boolean parsed = super.endValue(itemName);
		if (parsed) {
			buffer.setLength(0);
		}
		return parsed;
	}

	@Override
	protected boolean startItem(String itemName) 
	{
		boolean handled;
		try {
			// This returns true whenever nothing throws, even if no handler claimed the tag. The
			// buffer is always cleared so each element collects only its own text.
			if (!contactHandler.handleStartElement(itemName) && !featureHandler.startHide(itemName)) {
				super.startItem(itemName);
			}
			handled = true;
		} catch (Exception ex) {
			Log.e("Contact Parser", ex.getMessage(), ex);
			handled = false;
		}
		buffer.setLength(0);
		return handled;
	}

	public ContactInfo getFeatures() {
		return featureHandler.getProfile();
	}

	public ContactAndProps getContact() {
		return contactHandler.getContactProps();
	}
}

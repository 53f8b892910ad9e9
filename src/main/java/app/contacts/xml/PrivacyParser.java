package app.contacts.xml;

import app.sync.model.ContactInfo;
import app.util.AppUtils;

/**
 * Collects the hide flags of a {@code <hide>} block while a response is parsed.
 *
 * <p>{@link #startHide} is called for each opening tag and creates the
 * profile on {@code <hide>}; {@link #parseSetting} is called for each closing
 * tag and records the value of every field inside the block.
 */
class PrivacyParser {

	private ContactInfo profile = null;
	private boolean isWaitingForFirstTag = false;
	private boolean isOpenedHideTag = false;

	public PrivacyParser() {
	}

	private void setHideOption(ContactInfo contactInfo, String name, String value) {
		// Only "true", in any case, becomes yes. Any other text becomes no. Unknown names are
		// ignored.
		String lowerValue = value.toLowerCase();
		boolean parsedValue = Boolean.parseBoolean(lowerValue);
		value = AppUtils.booleanToYesNo(parsedValue);

		if (name.equalsIgnoreCase("address")) {
			contactInfo.hideAddress = value;

		} else if (name.equalsIgnoreCase("cell_phone")) {
			contactInfo.hideCellPhone = value;

		} else if (name.equalsIgnoreCase("work_phone")) {
			contactInfo.hideWorkPhone = value;

		} else if (name.equalsIgnoreCase("home_phone")) {
			contactInfo.hideHomePhone = value;

		} else if (name.equalsIgnoreCase("email")) {
			contactInfo.hideEmail = value;

		} else if (name.equalsIgnoreCase("name")) {
			contactInfo.hideName = value;

		} else if (name.equalsIgnoreCase("all")) {
			contactInfo.hideAll = value;
		}
	}

	boolean parseSetting(String name, StringBuilder text) {
		// The closing </hide> sets the waiting flag, and closing tags after that are reported as
		// unhandled. An empty text leaves its field unset.
		boolean isHide = name.equals("hide");
		boolean handled = true;
		if (isHide) {
			isWaitingForFirstTag = true;
			isOpenedHideTag = false;
		} else if (profile != null && !isWaitingForFirstTag) {
			if (isOpenedHideTag) {
				String value;
				if (text.length() > 0) {
					value = text.toString();
				} else {
					value = null;
				}
				if (value != null) {
					setHideOption(profile, name, value);
				}
			}
		} else {
			handled = false;
		}
		return handled;
	}

	boolean startHide(String name) {
		// Each <hide> replaces the profile. Once a profile exists, every opening tag is claimed.
		if (name.equals("hide")) {
			isOpenedHideTag = true;
			profile = new ContactInfo();
			return true;
		} else if (profile != null) {
			return true;
		}
		return false;
	}

	public ContactInfo getProfile() {
		return profile;
	}

}

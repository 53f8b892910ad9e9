/*
 * Builds a list of notification channels from a channel-subscription XML response. startDocument
 * creates a fresh list. startItem opens a new channel on each channel element and claims child
 * elements only while a channel is open. endItem stores name, gid and removed values on the open
 * channel and adds it to the list when it closes, provided it has a name. A "No channels found"
 * message in the response wrapper sets the base class boolean value instead.
 */
package app.contacts.xml;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NotificationChannel;

import java.util.LinkedList;
import java.util.List;

import org.xml.sax.SAXException;

import app.util.AppUtils;

class ChannelsHandler extends ResettingXmlHandler {

	private List<NotificationChannel> channels;
	private NotificationChannel currentChannel;

	public ChannelsHandler() {
		super(ResponseTag.FIREBASE_NOTIFICATION_CHANNELS_TAG_NAME, true);
	}

	@Override
	protected boolean endItem(String elName) {
		boolean process = true;
		String value;
		if (elName.equalsIgnoreCase("channel")) {
			if (currentChannel.getName() != null && channels != null) {
				channels.add(currentChannel);
			}
			currentChannel = null;
		} else if (elName.equalsIgnoreCase("channelsSubscriptionResponse")) { // if no channels found
			value = getTextValue();
			// The wrapper text is only searched for the phrase. Returning false leaves the element
			// to the base class.
			if (value != null && value.contains("No channels found")) {
				setBooleanValue(true);
			}
			process = false;
		} else {
			value = buffer.length() > 0 ? buffer.toString() : null;
			if (value != null) {
				setChannelField(currentChannel, elName, value);
			}
		}
		buffer.setLength(0);
		return process;
	}

	@Override
	protected boolean startItem(String elName) {
		if (elName.equalsIgnoreCase("channel")) {
			currentChannel = new NotificationChannel();
			return true;
		} else {
			return currentChannel != null;
		}
	}

	public List<NotificationChannel> getChannels() {
		return channels;
	}

	private void setChannelField(NotificationChannel channel, String elName, String value) {
		if (elName.equalsIgnoreCase("name")) {
			channel.setName(AppUtils.unescapeHtml(value));
		} else if (elName.equalsIgnoreCase("gid")) {
			channel.setGid(Long.parseLong(value));
		} else if (elName.equalsIgnoreCase("removed")) {
			try {
				// Only a value of exactly 1 marks the channel removed; a non-numeric value leaves
				// the flag untouched.
				channel.setRemoved(Integer.parseInt(value) == 1);
			} catch (NumberFormatException ignored) {
			}
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		channels = new LinkedList<NotificationChannel>();
	}

}

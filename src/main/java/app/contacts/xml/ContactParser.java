/*
 * Builds ContactAndProps objects from start and end tag callbacks, including nested photos,
 * attributes and positions. handleStartTag creates a contact on "c" and marks which child section
 * is open. handleEndTag takes the caller's buffered element text, sets fields through the
 * set*Field dispatchers, and closes child items into per-contact lists. On the end of "c" it
 * attaches those lists and appends the contact. With a BatchListener, copies of the list are
 * handed over once it grows past getBatchSize and again at "contacts". Without one, contacts
 * accumulate and are read through getContacts.
 */
package app.contacts.xml;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Photo;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Position;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

class ContactParser
{
	/**
	 * This is the contact whose "c" element is open. It is null between contacts, and then every
	 * other tag goes unhandled.
	 */
	private ContactAndProps currentContact = null;
	/**
	 * At most one of the three section flags is true, because handleStartTag sets one only when
	 * all are false.
	 */
	private boolean inAttributes = false;
	private boolean inPhotos = false;
	private boolean inPositions = false;
	/**
	 * The list is created lazily on the first kept contact, so getContacts returns null if no
	 * contact had an id.
	 */
	private List contacts;
	private List photos = null;
	private Photo currentPhoto = null;
	private List attributes = null;
	private ComplexAttribute currentAttribute = null;
	private Position currentPosition = null;
	private List positions = null;
	/**
	 * This may be null, as when ChangesParser builds the parser, and then nothing is ever flushed.
	 */
	private BatchListener listener;
	
	public ContactParser(BatchListener listener) 
	{
		this.listener = listener;
	}
	
	/**
	 * Maps a child tag to an attribute setter, ignoring case for the named keys. vms_md and
	 * validated are tested before the "v" prefix branch, which would otherwise catch them. v1 to
	 * v10 set the numbered slot, so "v3" fills slot 3, while "v11" or "vx" are ignored. Numeric
	 * keys use Long.parseLong, which throws NumberFormatException on non-numeric text.
	 */
	private void setAttributeField(Attribute attribute, String itemName, String itemValue) 
	{
		if (itemName.equalsIgnoreCase("id")) {
			attribute.setAttributeId(Long.parseLong(itemValue));
		} else
		if (itemName.equalsIgnoreCase("cid")) {
			attribute.setContactId(Long.parseLong(itemValue));
		} else
		if (itemName.equalsIgnoreCase("typeId")) {
			attribute.setAttributeTypeId(Long.parseLong(itemValue));
		} else
		if (itemName.equalsIgnoreCase("vms_md")) {
			attribute.setVms_modified_date(itemValue);
		} else
		if (itemName.equalsIgnoreCase("validated")) {
			// "yes" and "no" in any case map to true and false. Any other text goes through
			// Boolean.parseBoolean, so only "true" in any case gives true.
			attribute.setValidated("yes".equalsIgnoreCase(itemValue) || "no".equalsIgnoreCase(itemValue) ? "yes".equalsIgnoreCase(itemValue) : Boolean.parseBoolean(itemValue));
		} else
		if (itemName.startsWith("v")) {
			String index = itemName.substring(1);
			if (index.length() > 0) {
				try {
					int i = Integer.parseInt(index);
					if (i >= 1 && i <= 10) {
						attribute.setValue(i, itemValue);
					}
				} catch(NumberFormatException ne) {
					Log.d("ContactProcessor", "Wrong attribute value index [" + index + "]");
				}
			}
		} else {
			Log.d("ContactProcessor", "Cannot recognize attribute xml tag name [" + itemName + "]");
		}
	}
	
	/**
	 * id and photoId are parsed as longs, other known names are stored as text, and unknown names
	 * are only logged.
	 */
	private void setContactField(ContactAndProps contact, String itemName, String itemValue) 
	{
		if (itemName.equalsIgnoreCase("id")) {
			contact.contact.setContactId(Long.parseLong(itemValue));
		} else 
		if (itemName.equalsIgnoreCase("type")) {
			contact.contact.setType(itemValue);
		} else
		if (itemName.equalsIgnoreCase("title")) {
			contact.contact.setTitle(itemValue);
		} else
		if (itemName.equalsIgnoreCase("preferredName")) {
			contact.contact.setPreferredName(itemValue);
		} else
		if (itemName.equalsIgnoreCase("firstName")) {
			contact.contact.setFirstName(itemValue);
		} else
		if (itemName.equalsIgnoreCase("middleName")) {
			contact.contact.setMiddleName(itemValue);
		} else
		if (itemName.equalsIgnoreCase("lastName")) {
			contact.contact.setLastName(itemValue);
		} else
		if (itemName.equalsIgnoreCase("suffix")) {
			contact.contact.setSuffix(itemValue);
		} else
		if (itemName.equalsIgnoreCase("photoId")) {
			contact.contact.setPhotoId(Long.parseLong(itemValue));
		} else {
			Log.d("ContactProcessor", "Cannot recognize contact xml tag name [" + itemName + "]");
		}
	}
	
	/**
	 * groupId and gid are accepted but discarded so they are not logged as unknown.
	 */
	private void setPhotoField(Photo photo, String itemName, String itemValue) 
	{
		if (itemName.equalsIgnoreCase("id")) {
			photo.setPhotoId(Long.parseLong(itemValue));
		} else				
		if (itemName.equalsIgnoreCase("cid")) {
			photo.setContactId(Long.parseLong(itemValue));
		} else
		if (itemName.equalsIgnoreCase("groupId") || itemName.equalsIgnoreCase("gid")) {
			// skip group id
		} else
		if (itemName.equalsIgnoreCase("uploadDateTime")) {
			photo.setUploadDateTime(itemValue);
		} else
		if (itemName.equalsIgnoreCase("url")) {
			photo.setPhotoUrl(itemValue);
		} else 
		if (itemName.equalsIgnoreCase("thumbUrl")) {
			photo.setThumbnailUrl(itemValue);
		} else {
			Log.d("ContactProcessor", "Cannot recognize photo xml tag name [" + itemName + "]");
		}
	}
	
	/**
	 * Both contactId and cid set the contact id, and type is parsed as a numeric position type id.
	 */
	private void setPositionField(Position position, String itemName, String itemValue) 
	{
		if (itemName.equalsIgnoreCase("id")) {
			position.setPositionId(Long.parseLong(itemValue));
		} else
		if (itemName.equalsIgnoreCase("contactId")) {
			position.setContactId(Long.parseLong(itemValue));
		} else
		if (itemName.equalsIgnoreCase("cid")) {
			position.setContactId(Long.parseLong(itemValue));
		} else 
		if (itemName.equalsIgnoreCase("type")) {
			position.setPositionTypeId(Long.parseLong(itemValue));
		} else
		if (itemName.equalsIgnoreCase("startDate")) {
			position.setStartDate(itemValue);
		} else
		if (itemName.equalsIgnoreCase("endDate")) {
			position.setEndDate(itemValue);
		} else {
			Log.d("ContactProcessor", "Cannot recognize attribute xml tag name [" + itemName + "]");
		}
	}

	/**
	 * Returns false only when no contact is open and the tag is not "c". The buffer must hold the
	 * text of the element just closed, and it is not cleared here.
	 */
	boolean handleEndTag(String tagName, StringBuilder buffer) 
	{
		boolean handled = true;
		// end of the contact list: hand over the remaining batch
		if (tagName.equals("contacts") && listener != null && contacts != null) {
			// A copy is handed over because the shared list is cleared right after.
			listener.onBatchReady(new ArrayList(contacts));
			contacts.clear();
		}
		if (tagName.equals("c")) {
			// A contact without an id is dropped, and its gathered children go with it through the
			// reset below.
			if (currentContact != null && currentContact.getContactId() != null) {
				if (photos != null && photos.size() > 0) {
					currentContact.setPhotos(photos);
				}
				if (attributes != null && attributes.size() > 0) {
					currentContact.setAttributes(attributes);
				}
				if (positions != null && positions.size() > 0) {
					currentContact.setPositions(positions);
				}
				if (contacts == null) {
					contacts = new LinkedList();
				}
				contacts.add(currentContact);
				// The flush fires when the size exceeds the batch size, so with the default of
				// 2000 each flushed batch holds 2001 contacts.
				if (listener != null && contacts.size() > listener.getBatchSize()) {
					listener.onBatchReady(new ArrayList(contacts));
					contacts.clear();
				}
			}
			// All per-contact state is reset whether or not the contact was kept, so the next "c"
			// starts clean.
			currentContact = null;				
			inAttributes = false;
			inPhotos = false;
			inPositions = false;
			currentPhoto = null;
			photos = null;
			currentAttribute = null;
			attributes = null;
			currentPosition = null;
			positions = null;
		} else 
		if (currentContact != null) {
			if (inAttributes || inPhotos || inPositions) {
				if (inPhotos) {
					if (tagName.equalsIgnoreCase("photo") && currentPhoto != null) {
						// A photo whose id is not above -1 is not added and stays as currentPhoto.
						// handleStartTag then creates no new Photo, so the next photo's fields
						// land on this object.
						if (currentPhoto.getPhotoId() > -1) {
							if (photos == null) {
								photos = new ArrayList(5);
							}
							photos.add(currentPhoto);
							currentPhoto = null;
						}
					} else 
					if (tagName.equalsIgnoreCase("photos")) {
						inPhotos = false;
					} else {						
						String value = null;
						// Empty element text is skipped, so an empty tag leaves the field
						// unchanged.
						if (buffer.length() > 0) {
							value = buffer.toString();
						}
						if (value != null) {
							setPhotoField(currentPhoto, tagName, value);
						}						
					}
				} else 
				if (inAttributes) {
					if (tagName.equalsIgnoreCase("a") && currentAttribute != null) {
						if (currentAttribute.getAttributeId() > -1) {
							if (attributes == null) {
								attributes = new ArrayList(10);
							}
							attributes.add(currentAttribute);
							currentAttribute = null;				
						}							
					} else 
					if (tagName.equalsIgnoreCase("attrs")) {
						inAttributes = false;
					} else {
						String value = null;
						if (buffer.length() > 0) {
							value = buffer.toString();
						}
						if (value != null) {
							setAttributeField(currentAttribute, tagName, value);
						}
					}
				} else 
				if (inPositions) {
					if (tagName.equalsIgnoreCase("position") && currentPosition != null) {
						if (currentPosition.getPositionId() > -1) {
							if (positions == null) {
								positions = new ArrayList(10);
							}
							positions.add(currentPosition);
							currentPosition = null;
						}
					} else
					if (tagName.equalsIgnoreCase("positions")) {
						inPositions = false;
					} else {
						String value = null;
						if (buffer.length() > 0) {
							value = buffer.toString();
						}
						if (value != null) {
							setPositionField(currentPosition, tagName, value);
						}
					}
				}
			} else {
				// Outside any child section, tags are treated as contact fields.
				String value = null;
				if (buffer.length() > 0) {
					value = buffer.toString();
				}
				if (value != null) {
					setContactField(currentContact, tagName, value);
				}
			}
		} else {
			handled = false;
		}
		return handled;
	}
	
	/**
	 * A "c" tag always starts a new contact and replaces any open one. Section tags are recognised
	 * only at contact level. Item tags (photo, a, position) create an item only when none is
	 * pending. Other tags inside a contact return true with no effect, and tags outside a contact
	 * return false.
	 */
	boolean handleStartTag(String tagName) 
	{
		boolean handled = true;
		if (tagName.equals("c")) {
			currentContact = new ContactAndProps();
		} else
		if (currentContact != null) {
			if (!inAttributes && !inPhotos && !inPositions) {
				if (tagName.equals("attrs")) {
					inAttributes = true;
				} else 
				if (tagName.equals("photos")) {
					inPhotos = true;
				} else
				if (tagName.equals("positions")) {
					inPositions = true;
				}
			} else 
			if (inPhotos) {
				if (currentPhoto == null && tagName.equals("photo")) {
					currentPhoto = new Photo();
				}
			} else 
			if (inAttributes) {
				if (currentAttribute == null && tagName.equals("a")) {
					currentAttribute = new ComplexAttribute();
				}
			} else 
			if (inPositions) {
				if (currentPosition == null && tagName.equals("position")) {
					currentPosition = new Position();
					// The position copies whatever contact id has been read so far, which is set
					// only if the contact's id element came before its positions. A cid or
					// contactId child overrides it.
					currentPosition.setContactId(currentContact.getContactId());					
				}
			}
		} else {
			handled = false;
		}
		return handled;
	}

	/**
	 * Returns the live list. With a listener, it holds only the contacts not yet flushed.
	 */
	List getContacts() {
		return contacts;
	}
}

/*
 * Builds a list of row objects from an item-list XML response with a small SAX state machine.
 * startElement opens an item, or the response block, and a text buffer for their child elements;
 * characters fills that buffer; endElement hands the trimmed text to setItemField or stores the
 * status and message. newItem and setItemField are the hooks a subclass overrides to produce
 * another row type. After parsing, callers read the rows through getComments and the outcome
 * through isValid and getMessage.
 */
package com.seltetor.cheetahdirectoryandroidlib.sync.parsers.handlers;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;

import org.xml.sax.Attributes;

import java.util.ArrayList;
import java.util.List;

import app.credentials.RegistrationStatus;
import app.sync.xml.BaseXmlHandler;

/**
 * Reads the item list of a feed or calendar application: each item element becomes an AppSubItem
 * whose fields come from the child elements of the same name. The response block carries the
 * status, read the same way as in CommentXmlHandler.
 */
public class EndpointSAXHandler extends BaseXmlHandler {
    protected static final String TAG = "EndpointSAXHandler";

    /**
     * Rows in document order, appended as each item element closes; a raw list because it holds
     * whatever newItem returns.
     */
    private ArrayList items = new ArrayList();
    /**
     * Row being filled, non-null only between an item's start and end tags; while it is set, child
     * text goes to setItemField.
     */
    private Object currentItem = null;
    private boolean inResponse = false;
    private boolean success = false;
    private String message = null;
    /**
     * Text of the current child element. It is null outside one, so text between tags is dropped.
     */
    private StringBuilder textBuffer = null;

    /**
     * A new empty row for an item element.
     */
    protected Object newItem() {
        return new AppSubItem();
    }

    /**
     * Sets one field of the current row; unknown names are ignored.
     */
    protected void setItemField(Object row, String field, String value) {
        AppSubItem item = (AppSubItem) row;
        switch (field) {
            case "id": item.setId(value); break;
            case "name": item.setName(value); break;
            case "type": item.setType(value); break;
            case "sub_type": item.setSub_type(value); break;
            case "description": item.setDescription(value); break;
            case "image": item.setImage(value); break;
            case "url": item.setUrl(value); break;
            case "date": item.setDate(value); break;
            case "date_utc": item.setDate_utc(value); break;
            case "reminder_time_utc": item.setReminder_time_utc(value); break;
            case "length_minutes": item.setLength_minutes(toLong(value)); break;
            case "posted_by_id": item.setPostedbyId(value); break;
            case "posted_by_name": item.setPostedbyName(value); break;
            case "posted_by_photo": item.setPostedbyPhoto(value); break;
            case "posted_contact_id": item.setPostedContactId(toLong(value)); break;
            case "posted_group_id": item.setPostedGroupId(toLong(value)); break;
            case "posted_to_ext_group_id": item.setPostedToExtGroupId(value); break;
            case "posted_to_group_name": item.setPostedToGroupName(value); break;
            case "location_name": item.setLocationName(value); break;
            case "county": item.setCounty(value); break;
            case "latitude": item.setLatitude(toDouble(value)); break;
            case "longitude": item.setLongitude(toDouble(value)); break;
            case "is_registered": item.setIs_registered(toBoolean(value)); break;
            case "status": item.setStatus(RegistrationStatus.fromString(value)); break;
            case "has_options": item.setHas_options(toBoolean(value)); break;
            case "extra": item.setExtra(value); break;
            case "filebucket_item_id": item.setFilebucket_item_id(value); break;
            case "filebucket_likes": item.setFilebucket_likes(toLong(value)); break;
            case "filebucket_comment_count": item.setFilebucket_comment_count(toLong(value)); break;
            case "filebucket_like_names": item.setFilebucket_like_names(value); break;
            case "filebucket_i_like": item.setFilebucket_i_like(toBoolean(value)); break;
            case "filebucket_last_comment": item.setFilebucket_last_comment(value); break;
            default:
                Log.d(TAG, "Cannot recognize item xml tag name [" + field + "]");
        }
    }

    /**
     * Returns null instead of throwing when the text is not a whole number, such as "12.5" or
     * "abc".
     */
    protected static Long toLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            Log.d(TAG, "Not a number [" + value + "]");
            return null;
        }
    }

    /**
     * Falls back to 0 on text that does not parse, so a bad coordinate looks the same as a real 0.
     */
    protected static double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            Log.d(TAG, "Not a number [" + value + "]");
            return 0d;
        }
    }

    /**
     * Accepts "true" and "yes" in any case and exactly "1"; every other string, null included,
     * gives false.
     */
    protected static Boolean toBoolean(String value) {
        return "true".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value) || "1".equals(value);
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public List getComments() {
        // Frees spare capacity and returns the live list itself; any further parsing through this
        // handler keeps adding to it.
        items.trimToSize();
        return items;
    }

    /**
     * True when the response reports a failure, as in CommentXmlHandler.
     */
    @Override
    public boolean isValid() {
        // Returns false only when success was read as true and no message element came. A failure
        // flag, or a success that carries a message, gives true.
        return !success || (success && message != null);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (textBuffer != null) {
            textBuffer.append(ch, start, length);
        }
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
        // An item element starts a fresh row; a row still open at that point is replaced without
        // being added.
        if ("item".equals(qName)) {
            currentItem = newItem();
        } else if ("response".equals(qName)) {
            inResponse = true;
        } else if (currentItem != null || inResponse) {
            textBuffer = new StringBuilder();
        }
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName) {
        // The buffer is read and cleared first, so text never carries into the next element. A
        // closing tag with no buffer, such as item itself, gives null.
        String value = textBuffer == null ? null : textBuffer.toString().trim();
        textBuffer = null;

        if (currentItem != null) {
            if ("item".equals(qName)) {
                items.add(currentItem);
                currentItem = null;
            } else if (value != null && value.length() > 0) {
                setItemField(currentItem, qName, value);
            }
        } else if (inResponse) {
            if ("response".equals(qName)) {
                inResponse = false;
            } else if (value != null) {
                // Both tags set the same flag, and whichever comes last wins. Boolean.valueOf
                // gives false for anything but "true" in any case, so an empty element clears the
                // flag.
                if (qName.equals("validRequest") || qName.equals("success")) {
                    success = Boolean.valueOf(value);
                } else if (qName.equals("message")) {
                    message = value;
                }
            }
        }
    }
}

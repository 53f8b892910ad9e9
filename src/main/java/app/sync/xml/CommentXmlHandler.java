/*
 * Collects comments from an end point's XML reply into FeedItem objects and reads the reply's
 * status fields from its response element. SAX calls startElement, characters and endElement in
 * document order. startElement sets the in* flags that decide which text characters buffers, and
 * endElement hands the trimmed text to handleCommentField or setResponseField by element name,
 * then clears the buffer. EndpointResponseParser reads getComments, isValid and getMessage after
 * the parse; no field is reset, so one instance serves one document.
 */
package app.sync.xml;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

import app.feed.FeedItem;
import app.util.AppUtils;

public class CommentXmlHandler extends BaseXmlHandler {
    /**
     * Filled in document order as each comment element closes; getComments returns this same list.
     */
    private ArrayList comments = new ArrayList();
    /**
     * Holds the qName of the element last opened and is cleared at each end tag; only startElement
     * reads it.
     */
    private String currentElement;
    private FeedItem currentComment = null;
    private boolean inComment = false;
    /**
     * True from the start to the end of any element opened inside a comment; characters buffers
     * text only while this flag or inResponseField is set.
     */
    private boolean inCommentText = false;
    private boolean inResponse = false;
    private boolean inResponseField = false;
    /**
     * Set from validRequest or success. Boolean.valueOf turns anything except "true", in any
     * letter case, into false.
     */
    private boolean success = false;

    private String message = null;
    private String responseMessage = null;
    private String filebucketItemId;
    /**
     * Created on the first buffered characters call and set back to null at each field end, so
     * null means no text arrived.
     */
    private StringBuilder textBuffer = null;

    /**
     * A null value, from a field element with no text, leaves the earlier value in place.
     * filebucket_item_id and new_filebucket_item_id fill one field, so whichever closes last wins.
     */
    private void setResponseField(String field, String value) {
        if (value == null) {
            return;
        }

        if (field.equals("validRequest") || field.equals("success")) {
            success = Boolean.valueOf(value);
        } else if (field.equals("message")) {
            message = value;
        } else if (field.equals("responseMessage")) {
            responseMessage = value;
        }
        else if(field.equals("filebucket_item_id")) {
          filebucketItemId = value;
        } else if(field.equals("new_filebucket_item_id")) {
            filebucketItemId = value;
        }
    }

    /**
     * Runs once for each closed child of a comment, after the comment's start tag created
     * currentComment; unknown field names are ignored. Only the comments text passes through
     * AppUtils.decodeUrlAndEmoji before it is stored.
     */
    private void handleCommentField(String field, String value) {
        // comment already created... set the field
        // Fields: comments, date, date_utc, posted_by_id, posted_by_name, posted_by_photo
        if ("comments".equals(field)) {
            String decodedValue = AppUtils.decodeUrlAndEmoji(value);
            currentComment.setDisplayName(decodedValue);
        } else if ("date".equals(field)) {
            currentComment.setHeadline(value);
        } else if ("date_utc".equals(field)) {
            currentComment.setSummary(value);
        } else if ("posted_by_id".equals(field)) {
            currentComment.setCategory(value);
        } else if ("posted_by_name".equals(field)) {
            currentComment.setRecruitName(value);
        } else if ("posted_by_photo".equals(field)) {
            currentComment.setPhotoOverride(value);
        }
    }

    public String getMessage() {
        return message;
    }

    /**
     * Trims the list's spare capacity and returns the list itself, so callers see any later
     * additions.
     */
    public List getComments() {
        comments.trimToSize();
        return comments;
    }

    /**
     * True means failure. For example, success true with no message gives false, so
     * EndpointResponseParser returns the comments. Success false with no message gives true and
     * raises an OutsideParsingException with a fixed text.
     */
    public boolean isValid() {
        return !success || (success && message != null);
    }

    /*
     * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
     */
    @Override
    public void characters(char[] ch, int start, int length) {
        // Text outside comment children and the listed response fields is dropped. SAX may split
        // one element's text over several calls, hence the appending.
        if (inCommentText || inResponseField) {
            if (textBuffer == null) {
                textBuffer = new StringBuilder();
            }
            textBuffer.append(ch, start, length);
        }
    }

    /*
     * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String , java.lang.String, java.lang.String)
     */
    @Override
    public void endElement(String namespaceURI, String localName, String qName) {
        if (inCommentText) {
            inCommentText = false;

            // Length is checked before trimming, so whitespace-only text reaches
            // handleCommentField as an empty string, while an element with no text is skipped.
            if (textBuffer != null && textBuffer.length() > 0) {
                handleCommentField(qName, textBuffer.toString().trim());
            }
            textBuffer = null;
        }

        // A comment's children end first and only clear inCommentText, so this branch is reached
        // on the comment's own end tag.
        if (inComment && qName.equals("comment")) {
            inComment = false;
            if (currentComment != null) {
                comments.add(currentComment);
            }
        }

        //handle response fields
        if (inResponse) {
            //stop collecting inResponseField characters
            if (inResponseField) {
                // Stays null when the field had no text, and setResponseField then ignores it.
                String value = null;
                if (textBuffer != null) {
                    value = textBuffer.toString().trim();
                }
                setResponseField(qName, value);
                textBuffer = null;
                inResponseField = false;
                //stop collecting inResponse fields
            } else if (qName.equals("response")) {
                inResponse = false;
            }
        }

        currentElement = null;
    }

    public String getFilebucketItemId() {
        return filebucketItemId;
    }

    /**
     * @return the responseMessage
     */
    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * @return the success
     */
    public boolean isSuccess() {
        return success;
    }

    /*
     * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String,
     * java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
        currentElement = qName;

        // The comment check comes first, so a comment element starts a new FeedItem even inside
        // response. Inside a comment, every other element counts as a comment field, and response
        // fields are recognised only while inResponse is set.
        if ("comment".equals(qName)) {
            currentComment = new FeedItem();
            inComment = true;
        } else if (inComment) {
            inCommentText = true;
        } else if ("response".equals(currentElement)) {
            inResponse = true;
        } else if (inResponse && ("validRequest".equals(currentElement) || "responseMessage".equals(currentElement)
                || "message".equals(currentElement) || "success".equals(currentElement)
                || "filebucket_item_id".equals(currentElement) || "new_filebucket_item_id".equals(currentElement))) {
            inResponseField = true;
        }
    }
}

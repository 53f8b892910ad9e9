/*
 * Builds ViewerProfile objects from SAX events. startElement opens a profile, or an attribute
 * inside an open profile, and clears the text buffer. endElement reads the trimmed buffer and
 * either closes the open profile or attribute or stores the value on the attribute or in the
 * status fields. State is kept in fields and never reset, so one instance serves one document.
 */
package app.sync.xml;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Reads an application's profile list: each profile element becomes a ViewerProfile and each attr
 * in it an Attribute (aid, typeId, value1..value10); validRequest and message give the status.
 */
public class SimpleXmlHandler extends BaseXmlHandler {
    private final List<ViewerProfile> profiles = new ArrayList<>();
    private ViewerProfile profile;
    private Attribute attribute;
    private final StringBuilder text = new StringBuilder();
    private boolean success = false;
    private String message = null;

    public String getMessage() {
        return message;
    }

    public List getComments() {
        return profiles;
    }

    public boolean isValid() {
        // true when the response reports a failure, as in CommentXmlHandler
        return !success || message != null;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
        if ("profile".equals(qName)) {
            profile = new ViewerProfile();
        } else if ("attr".equals(qName) && profile != null) {
            attribute = new Attribute();
        }
        // Cleared at every start tag, so text written before a child element is lost and only the
        // text after the last start tag is read at an end tag.
        text.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName) {
        String value = text.toString().trim();
        text.setLength(0);
        if ("profile".equals(qName) && profile != null) {
            profiles.add(profile);
            profile = null;
        } else if ("attr".equals(qName) && attribute != null) {
            profile.getAttributes().add(attribute);
            attribute = null;
        } else if (attribute != null && !value.isEmpty()) {
            if ("aid".equals(qName)) {
                attribute.setAttributeId(Long.parseLong(value));
            } else if ("typeId".equals(qName)) {
                attribute.setAttributeTypeId(Long.parseLong(value));
            } else if (qName.matches("value([1-9]|10)")) {
                attribute.setValue(Integer.parseInt(qName.substring(5)), value);
            }
        } else if ("validRequest".equals(qName)) {
            success = Boolean.valueOf(value);
        } else if ("message".equals(qName)) {
            message = value;
        }
    }
}

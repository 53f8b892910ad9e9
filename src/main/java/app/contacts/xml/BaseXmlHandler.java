/*
 * Turns SAX events into a list of items plus a boolean and a text result, leaving item creation
 * and field handling to subclasses. startDocument must run first, because it creates the shared
 * text buffer and, when collecting, the results list. Each start tag goes to startValue, and goes
 * to startItem only if it is not the value or flag tag. Each end tag goes to endValue and then to
 * endItem, which passes every non-item tag closed inside an item to handleField with the buffered
 * text.
 */
package app.contacts.xml;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public abstract class BaseXmlHandler extends DefaultHandler {

    protected Object current;
    protected String itemTagName;
    protected StringBuilder buffer;
    protected List results;
    /**
     * While set, the closing value tag sets booleanValue. Only "true" in any letter case gives
     * true, so "yes" or "1" give false, and an empty tag keeps the old value.
     */
    private boolean readingValue = false;
    private boolean booleanValue = false;
    private boolean readingText = false;
    /**
     * Text of the last non-empty flag tag.
     */
    private String textValue = null;
    /**
     * When false, startDocument creates no results list.
     */
    private boolean collectResults = true;

    public BaseXmlHandler(String itemTagName) {
        this.itemTagName = itemTagName;
    }

    public BaseXmlHandler(String itemTagName, boolean collectResults) {
        this.itemTagName = itemTagName;
        this.collectResults = collectResults;
    }

    protected abstract void handleField(String fieldName, String value);

    protected boolean endItem(String qName) {

        if (current != null) {
            if (qName.equalsIgnoreCase(itemTagName)) {
                results.add(current);
                current = null;
            } else {
                handleField(qName, buffer.toString());
            }
            // Cleared after every end tag inside an item, so each field sees only text written
            // since the previous end tag.
            buffer.setLength(0);
            return true;
        } else {
            return false;
        }
    }

    protected boolean endValue(String qName) {

        if (readingValue || readingText) {
            String s = buffer.toString();
            if (s.length() > 0) {
                if (readingValue) {
                    if (s.equalsIgnoreCase("true")) {
                        booleanValue = true;
                    } else {
                        booleanValue = false;
                    }
                } else {
                    textValue = s;
                }
            }
            readingValue = false;
            readingText = false;
            return true;
        } else {
            return false;
        }
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        buffer.append(ch, start, length);
    }

    protected boolean startItem(String qName) {

        if (qName.equalsIgnoreCase(itemTagName)) {
            current = createItem();
            buffer.setLength(0);
            return true;
        } else {
            return false;
        }
    }

    protected boolean startValue(String qName) {

        String tagName = getValueTagName();
        if (tagName != null && qName.equalsIgnoreCase(tagName)) {
            readingValue = true;
            buffer.setLength(0);
            return true;
        }
        tagName = getFlagTagName();
        if (tagName != null && qName.equalsIgnoreCase(tagName)) {
            readingText = true;
            buffer.setLength(0);
            return true;
        }
        return false;
    }

    protected abstract Object createItem();

    public List getResults() {
        return results;
    }

    public String getTextValue() {
        return textValue;
    }

    protected abstract String getFlagTagName();

    protected abstract String getValueTagName();

    public boolean getBooleanValue() {
        return booleanValue;
    }

    protected void setBooleanValue(boolean value) {
        booleanValue = value;
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        if (collectResults) {
            results = new ArrayList();
        }
        buffer = new StringBuilder();
    }

    @Override
    public void startElement(String namspace, String tagName, String qName, Attributes attrs) throws SAXException {
        super.startElement(namspace, tagName, qName, attrs);

        if (startValue(tagName)) {
            return;
        }
        startItem(tagName.toLowerCase());
    }

    @Override
    public void endElement(String namspace, String tagName, String qName) throws SAXException {
        super.endElement(namspace, tagName, qName);

        // No early return here: a value or flag tag closed inside an item also reaches endItem and
        // so handleField.
        endValue(tagName);
        // Lowercased, so handleField gets names such as "firstname" for <FirstName>.
        endItem(tagName.toLowerCase());
    }
}

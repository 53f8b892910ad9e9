package app.contacts.xml;

import java.util.HashMap;
import java.util.Map;

/**
 * Tag handler for tags that contain multiple string values,
 * as opposed to ContentValues (ContentValuesParser)
 *
 */
public class ValuesParser extends ContentValuesParser {

    /**
     * Keys are the configured tag names in lower case. A value stays null until non-empty text
     * arrives.
     */
    private Map<String, String> values;

    /**
     * @param tag tag name
     * @param valueTags tag names for string values. These will
     *        become keys in the key-value pair container
     */
    public ValuesParser(ResponseTag tag, String[] valueTags) {
        super(tag);
        values = new HashMap();
        if (valueTags!=null) {
            for (String valTag : valueTags) {
                if (valTag!=null) {
                    values.put(valTag.toLowerCase(), null);
                }
            }
        }
    }

    @Override
    protected boolean endItem(String localName) {
        boolean handled;
        // Keys are stored in lower case
        String key = localName.toLowerCase();
        // Only configured tags are handled. Any other tag returns false to the base class.
        if (values.containsKey(key)) {
            String value = buffer.toString();
            // Empty text keeps the earlier value. Text is trimmed after the length check, so
            // whitespace alone is stored as an empty string.
            if (value!=null && value.length() > 0) {
                values.put(key, value.trim());
            }
            handled = true;
        } else {
            handled = false;
        }
        buffer.setLength(0);
        return handled;
    }

    /**
     * Retrieve a parsed value
     *
     * @param tagName tag name
     *
     * @return null if the tag name wasn't provided in the constructor,
     *         null if the tag content was blank
     */
    public String getValue(String tagName) {
        // Lookup ignores case because keys are lower-cased.
        return values.get(tagName.toLowerCase());
    }

}

package app.contacts.xml;

/**
 * Handler for responses under the naked tag name
 *
 */
class PlainTagHandler extends ContentValuesParser {

    /**
     * Parses responses rooted at the naked tag name, with no handling of its own.
     */
    public PlainTagHandler() {
        super(ResponseTag.NAKED_TAG_NAME);
    }
}

/*
 * Clears the text buffer whenever the inherited endValue reports that it handled a value tag, so
 * that text does not leak into later fields.
 */
package app.contacts.xml;

public abstract class ResettingXmlHandler extends ContentValuesParser {

    public ResettingXmlHandler(ResponseTag itemTag, boolean collectResults) {
        super(itemTag, collectResults);
    }

    @Override
    protected boolean endValue(String qName) {
        boolean result = super.endValue(qName);
        if (result) {
            buffer.setLength(0);
        }
        return result;
    }
}

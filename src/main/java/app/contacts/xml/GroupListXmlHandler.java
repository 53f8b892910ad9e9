/*
 * Hands every element inside a group tag to a GroupParser built for that group with the shared
 * tracker. That parser's finish result becomes the return value at the group's end tag. No results
 * list is kept, because the groups go to the tracker.
 */
package app.contacts.xml;

import listener.ContactsListener;

class GroupListXmlHandler extends ResettingXmlHandler {

    private GroupParser groupHandler = null;
    private ContactsListener tracker;

    public GroupListXmlHandler(ContactsListener tracker) {
        super(ResponseTag.GROUP_LIST_TAG_NAME, false);
        this.tracker = tracker;
    }

    @Override
    protected boolean endItem(String qName) {

        boolean result;
        if (qName.equalsIgnoreCase(itemTagName)) {

            result = groupHandler.finish();
            groupHandler = null;
        } else {
            if (groupHandler != null) {
                // The parser receives the live buffer, which is cleared right after this call, so
                // it must read the text during the call.
                result = groupHandler.onElementEnd(qName, buffer);
            } else {
                result = false;
            }
        }
        buffer.setLength(0);
        return result;
    }

    @Override
    protected boolean startItem(String qName) {

        if (qName.equalsIgnoreCase(itemTagName)) {
            groupHandler = new GroupParser(tracker, false);
            return true;
        } else if (groupHandler != null) {
            boolean sr = groupHandler.onElementStart(qName);
            return sr;
        } else {
            return false;
        }
    }
}

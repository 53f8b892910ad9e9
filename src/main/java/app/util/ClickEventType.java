/*
 * Lists the kinds of click events, each paired with the short event-name string that getEventName
 * returns.
 */
package app.util;

public enum ClickEventType {
    ACTION_CLICK("a_click"),
    ACTION_LONG_CLICK("a_l_click"),
    LIST_LONG_CLICK("list_l_click"),
    LIST_CLICK("list_click")
    ;

    private String eventName;

    ClickEventType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}

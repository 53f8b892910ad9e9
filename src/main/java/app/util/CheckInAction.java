/*
 * Names check-in actions, each with the string value it carries, and picks the next action for an
 * item from its checked-in flag.
 */
package app.util;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;

public enum CheckInAction {
    CheckIn("checkin"),
    CheckOut("checkout"),
    Auto("auto")
    ;

    private String value;

    CheckInAction(String value) {
        this.value = value;
    }

    public static CheckInAction fromItem(CheckInItem checkIn) {
        // A checked-in item maps to CheckOut and any other item to CheckIn; Auto is never returned
        // here.
        return checkIn.is_checked_in() ? CheckOut : CheckIn;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Keys for messages about code expiry, check-in steps and camera access.
 */
package app.model;

public enum MessageKey {
    CODE_EXPIRED,
    CHECKIN_SURE,
    CHECKIN_INFO,
    CHECKIN_PLEASE_CHECK_OUT,
    CHECKIN_ALREADY_CHECKED_OUT,
    CAMERA_RATIONALE,
    CAMERA_GO_TO_SETTINGS
}

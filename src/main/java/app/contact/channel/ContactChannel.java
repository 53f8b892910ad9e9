package app.contact.channel;

/**
 * The ways a favorite contact can be reached by default: a call, a text or an email.
 */
public enum ContactChannel {
    PHONE,
    SMS,
    EMAIL
}

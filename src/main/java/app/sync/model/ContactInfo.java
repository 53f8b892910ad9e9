package app.sync.model;

/**
 * The privacy settings of a profile reply (its {@code <hide>} block), each "yes" or "no", or null
 * when the reply left it out. hideName is the setting that the app keeps as "hide calendar".
 */
public class ContactInfo {
    public String hideAddress;
    public String hideCellPhone;
    public String hideWorkPhone;
    public String hideHomePhone;
    public String hideEmail;
    public String hideName;
    public String hideAll;
}

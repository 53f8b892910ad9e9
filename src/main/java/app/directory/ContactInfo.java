/*
 * Contact record adding a favorite flag and first and last names to the inherited title.
 */
package app.directory;

public class ContactInfo extends BaseModel {
    public boolean favorite;
    public String firstName;
    public String lastName;
}

/*
 * Settings response with a label, a URL, several state flags and an untyped list of entries.
 */
package app.model;

import java.util.List;

public class SettingsResponse extends BaseModel {
    public String label;
    public String url;
    public boolean enabled;
    public boolean notifications;
    public boolean visible;
    public boolean locked;
    public boolean archived;
    public List entries;
}

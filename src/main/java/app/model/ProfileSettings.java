/*
 * Profile settings that add enabled, hidden, featured and public flags, tags and an attribute map
 * to BaseSettings.
 */
package app.model;

import java.util.Map;
import java.util.Set;

public class ProfileSettings extends BaseSettings {
    public boolean isEnabled;
    public boolean isHidden;
    public Set tags;
    public boolean isFeatured;
    public boolean isPublic;
    public Map attributes;
}

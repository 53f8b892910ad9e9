/*
 * Mutable profile record: the inherited title, capability and status flags, an untyped attribute
 * map and lists, and its own FragmentStack.
 */
package app.directory;

import java.util.List;
import java.util.Map;

public class UserProfile extends BaseModel {
    public boolean active;
    public boolean canCall;
    public boolean canChat;
    public boolean canEmail;
    public boolean canPay;
    public boolean canSms;
    public boolean canVideo;
    public boolean verified;
    public Map attributes;
    public String avatarUrl;
    public String displayName;
    public List categories;
    public List items;
    public FragmentStack fragmentStack;
}

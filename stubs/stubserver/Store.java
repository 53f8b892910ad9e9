/*
 * Stand-in server: the in-memory data of the small local server that stands in for the
 * app's directory XML API, per-application endpoints and status service. Own code.
 * Loaded once from the seed file (seed.xml, read with the JDK's DOM parser); what the app sends
 * (favourites, posts, comments, likes, check-ins, reports, tokens, privacy) changes it in memory.
 */
package stubserver;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import org.w3c.dom.Element;

final class Store {

    static final class Group {
        long id, priority;
        Long parent;
        String ext, name, type, org, description, homepage, menuItems, greeting, bgHomeUrl;
        final List<Feature> features = new ArrayList<>();
        final List<App> apps = new ArrayList<>();
    }

    static final class Feature {
        long id;
        String name, value;
        boolean enabled;
    }

    static final class App {
        long id, groupId;
        String type, name, image;
    }

    static final class Named {
        long id;
        Long groupId;
        String name, category, type;
    }

    static final class Attr {
        long id, typeId;
        final String[] v = new String[11];
    }

    static final class Member {
        long id, groupId, access, status;
        String ext, letter;
        boolean upload;
    }

    static final class Position {
        long id, typeId;
        String start, end;
    }

    static final class Contact {
        long id, modified;
        Long photoId;
        String first, middle, last, suffix, title, preferred, photoUrl, token, lastLogin;
        final List<Attr> attrs = new ArrayList<>();
        final List<Member> members = new ArrayList<>();
        final List<Position> positions = new ArrayList<>();
        final Map<String, String> hide = new LinkedHashMap<>();
        final Set<String> pushTokens = new LinkedHashSet<>();
        final Set<String> channels = new LinkedHashSet<>();
        final Set<Long> deliveredGroups = new HashSet<>();

        String name() {
            return preferred != null ? preferred : (first + " " + last);
        }
    }

    /** A feed post or a calendar event (both reach the app as AppSubItems). */
    static final class Item {
        String id, type, subType, name, description, image, url, location, county;
        long appId, created;
        Long by;
        int minutes;
        Date when;
        double lat, lon;
        final Set<Long> likes = new LinkedHashSet<>();
        final Set<Long> registered = new LinkedHashSet<>();
        final Set<Long> hiddenFor = new HashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        Long by;
        String text;
        Date when;
    }

    static final class CheckIn {
        String id, name, type, code, location;
        long appId, registration, radius;
        Date when, end, reminder;
        double lat, lon;
        boolean gpsIn, gpsOut, flex, auto, beaconIn, beaconOut;
        int max;
        final Map<Long, String> state = new HashMap<>();
    }

    static final class Fav {
        long id, owner, target;
        Long email, sms, phone;
    }

    static final class Alert {
        String id, title, body, type, url, fa;
        long groupId;
        Date start, end;
    }

    static final class Tile {
        int id;
        long groupId;
        String title, url, view, browser, fa, submenu;
    }

    /** A pending sign-up: the code sent to an email or phone and the contacts it matched. */
    static final class Activation {
        String code;
        long created;
        List<Long> contacts;
    }

    final Map<Long, Group> groups = new LinkedHashMap<>();
    final Map<Long, App> apps = new LinkedHashMap<>();
    final Map<Long, Contact> contacts = new LinkedHashMap<>();
    final List<Named> attrTypes = new ArrayList<>();
    final List<Named> positionTypes = new ArrayList<>();
    final List<Named> accessTypes = new ArrayList<>();
    final List<Named> statusTypes = new ArrayList<>();
    final Map<String, Item> items = new LinkedHashMap<>();
    final Map<String, CheckIn> checkIns = new LinkedHashMap<>();
    final List<Fav> favs = new ArrayList<>();
    final List<Alert> alerts = new ArrayList<>();
    final List<Tile> tiles = new ArrayList<>();
    final Map<String, Activation> activations = new HashMap<>();
    final List<String> outbox = new ArrayList<>();
    final List<Map<String, String>> reports = new ArrayList<>();
    final Set<Long> deletedGroups = new LinkedHashSet<>();
    String secret = "stand-in";
    long hashLifeSeconds = 3600, codeLifeMillis = 15 * 60 * 1000L;
    boolean maintenance;
    String maintenanceMessage = "";
    private long nextId = 900000;

    long newId() {
        return ++nextId;
    }

    // ---- seed ------------------------------------------------------------------------------

    static Store load(String path) throws Exception {
        String text;
        if (path != null) {
            text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } else {
            File f = new File("stubs/stubserver/seed.xml");
            if (f.exists()) {
                text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            } else {
                try (InputStream in = Store.class.getResourceAsStream("seed.xml")) {
                    if (in == null) throw new IllegalStateException("seed.xml not found: pass its path");
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        }
        Store s = new Store();
        s.read(Xml.parse(text).getDocumentElement());
        return s;
    }

    private static String a(Element e, String name) {
        return e.hasAttribute(name) ? e.getAttribute(name) : null;
    }

    private static long n(Element e, String name, long dflt) {
        return e.hasAttribute(name) ? Long.parseLong(e.getAttribute(name)) : dflt;
    }

    private static double d(Element e, String name) {
        return e.hasAttribute(name) ? Double.parseDouble(e.getAttribute(name)) : 0d;
    }

    /** Seed dates are relative to today ("days" from now, at "hour":"minute"), so they stay current. */
    private static Date when(Element e) {
        java.util.Calendar c = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.add(java.util.Calendar.DAY_OF_MONTH, (int) n(e, "days", 0));
        if (e.hasAttribute("hour")) {
            c.set(java.util.Calendar.HOUR_OF_DAY, (int) n(e, "hour", 0));
            c.set(java.util.Calendar.MINUTE, (int) n(e, "minute", 0));
            c.set(java.util.Calendar.SECOND, 0);
        }
        return c.getTime();
    }

    private Named named(Element e, List<Named> into) {
        Named t = new Named();
        t.id = n(e, "id", newId());
        t.groupId = e.hasAttribute("group") ? n(e, "group", 0) : null;
        t.name = a(e, "name");
        t.category = a(e, "category");
        t.type = a(e, "type");
        into.add(t);
        return t;
    }

    private void read(Element root) {
        if (root.hasAttribute("secret")) secret = root.getAttribute("secret");
        for (Element e : Xml.children(root, null)) {
            switch (e.getTagName()) {
                case "accessType": named(e, accessTypes); break;
                case "statusType": named(e, statusTypes); break;
                case "positionType": named(e, positionTypes); break;
                case "attributeType": named(e, attrTypes); break;
                case "group": readGroup(e, null); break;
                case "contact": readContact(e); break;
                case "item": readItem(e); break;
                case "checkin": readCheckIn(e); break;
                case "favorite": {
                    Fav f = new Fav();
                    f.id = n(e, "id", newId());
                    f.owner = n(e, "owner", 0);
                    f.target = n(e, "contact", 0);
                    favs.add(f);
                    break;
                }
                case "alert": {
                    Alert al = new Alert();
                    al.id = a(e, "id");
                    al.groupId = n(e, "group", 0);
                    al.title = a(e, "title");
                    al.body = e.getTextContent().trim();
                    al.type = a(e, "type");
                    al.url = a(e, "url");
                    al.fa = a(e, "fa");
                    al.start = when(e);
                    al.end = new Date(al.start.getTime() + n(e, "lastDays", 30) * 86400000L);
                    alerts.add(al);
                    break;
                }
                case "tile": {
                    Tile t = new Tile();
                    t.id = (int) n(e, "id", 0);
                    t.groupId = n(e, "group", 0);
                    t.title = a(e, "title");
                    t.url = a(e, "url");
                    t.view = a(e, "view");
                    t.browser = a(e, "browser");
                    t.fa = a(e, "fa");
                    t.submenu = a(e, "submenu");
                    tiles.add(t);
                    break;
                }
                default:
                    throw new IllegalArgumentException("unknown seed element " + e.getTagName());
            }
        }
    }

    private void readGroup(Element e, Group parent) {
        Group g = new Group();
        g.id = n(e, "id", newId());
        g.parent = parent == null ? null : parent.id;
        g.ext = a(e, "ext");
        g.name = a(e, "name");
        g.type = a(e, "type");
        g.org = parent != null ? parent.org : a(e, "org");
        g.homepage = a(e, "homepage");
        g.menuItems = a(e, "menu");
        g.greeting = a(e, "greeting");
        g.bgHomeUrl = a(e, "background");
        g.priority = n(e, "priority", 0);
        groups.put(g.id, g);
        for (Element c : Xml.children(e, null)) {
            switch (c.getTagName()) {
                case "description": g.description = c.getTextContent().trim(); break;
                case "feature": {
                    Feature f = new Feature();
                    f.id = n(c, "id", newId());
                    f.name = a(c, "name");
                    f.enabled = "1".equals(a(c, "enabled"));
                    f.value = a(c, "value");
                    g.features.add(f);
                    break;
                }
                case "app": {
                    App ap = new App();
                    ap.id = n(c, "id", newId());
                    ap.groupId = g.id;
                    ap.type = a(c, "type");
                    ap.name = a(c, "name");
                    ap.image = a(c, "image");
                    g.apps.add(ap);
                    apps.put(ap.id, ap);
                    break;
                }
                case "group": readGroup(c, g); break;
                default: throw new IllegalArgumentException("unknown group element " + c.getTagName());
            }
        }
    }

    private void readContact(Element e) {
        Contact c = new Contact();
        c.id = n(e, "id", newId());
        c.first = a(e, "first");
        c.middle = a(e, "middle");
        c.last = a(e, "last");
        c.suffix = a(e, "suffix");
        c.title = a(e, "title");
        c.preferred = a(e, "preferred");
        c.token = a(e, "token");
        if (e.hasAttribute("photo")) c.photoId = c.id;
        c.modified = System.currentTimeMillis() - 86400000L;
        for (Element x : Xml.children(e, null)) {
            switch (x.getTagName()) {
                case "attr": {
                    Attr at = new Attr();
                    at.id = n(x, "id", newId());
                    at.typeId = n(x, "type", 0);
                    for (int i = 1; i <= 10; i++) at.v[i] = a(x, "v" + i);
                    c.attrs.add(at);
                    break;
                }
                case "member": {
                    Member m = new Member();
                    m.id = n(x, "id", newId());
                    m.groupId = n(x, "group", 0);
                    m.ext = a(x, "ext");
                    m.access = n(x, "access", 1);
                    m.status = n(x, "status", 1);
                    m.letter = x.hasAttribute("letter") ? a(x, "letter") : "f";
                    m.upload = "1".equals(a(x, "upload"));
                    c.members.add(m);
                    break;
                }
                case "position": {
                    Position p = new Position();
                    p.id = n(x, "id", newId());
                    p.typeId = n(x, "type", 0);
                    p.start = a(x, "start");
                    p.end = a(x, "end");
                    c.positions.add(p);
                    break;
                }
                case "hide": c.hide.put(a(x, "name"), a(x, "value")); break;
                default: throw new IllegalArgumentException("unknown contact element " + x.getTagName());
            }
        }
        contacts.put(c.id, c);
    }

    private void readItem(Element e) {
        Item it = new Item();
        it.id = a(e, "id");
        it.appId = n(e, "app", 0);
        it.type = a(e, "type");
        it.subType = a(e, "subtype");
        it.name = a(e, "name");
        it.image = a(e, "image");
        it.url = a(e, "url");
        it.location = a(e, "location");
        it.county = a(e, "county");
        it.by = e.hasAttribute("by") ? n(e, "by", 0) : null;
        it.minutes = (int) n(e, "minutes", 0);
        it.lat = d(e, "lat");
        it.lon = d(e, "lon");
        it.when = when(e);
        it.created = it.when.getTime();
        for (Element x : Xml.children(e, null)) {
            switch (x.getTagName()) {
                case "description": it.description = x.getTextContent().trim(); break;
                case "like": it.likes.add(n(x, "by", 0)); break;
                case "registered": it.registered.add(n(x, "by", 0)); break;
                case "comment": {
                    Comment cm = new Comment();
                    cm.by = n(x, "by", 0);
                    cm.text = x.getTextContent().trim();
                    cm.when = when(x);
                    it.comments.add(cm);
                    break;
                }
                default: throw new IllegalArgumentException("unknown item element " + x.getTagName());
            }
        }
        items.put(it.id, it);
    }

    private void readCheckIn(Element e) {
        CheckIn ci = new CheckIn();
        ci.id = a(e, "id");
        ci.appId = n(e, "app", 0);
        ci.registration = n(e, "registration", newId());
        ci.name = a(e, "name");
        ci.type = e.hasAttribute("type") ? a(e, "type") : "inout";
        ci.code = a(e, "code");
        ci.location = a(e, "location");
        ci.when = when(e);
        ci.end = "1".equals(a(e, "noEnd")) ? null : new Date(ci.when.getTime() + n(e, "minutes", 240) * 60000L);
        ci.reminder = new Date(ci.when.getTime() - n(e, "reminder", 60) * 60000L); // minutes before the start
        ci.lat = d(e, "lat");
        ci.lon = d(e, "lon");
        ci.radius = n(e, "radius", 500);
        ci.gpsIn = "1".equals(a(e, "gpsIn"));
        ci.gpsOut = "1".equals(a(e, "gpsOut"));
        ci.flex = "1".equals(a(e, "flex"));
        ci.auto = "1".equals(a(e, "auto"));
        ci.beaconIn = "1".equals(a(e, "beaconIn"));
        ci.beaconOut = "1".equals(a(e, "beaconOut"));
        ci.max = (int) n(e, "max", 20);
        for (Element x : Xml.children(e, "registered")) ci.state.put(n(x, "by", 0), "registered");
        checkIns.put(ci.id, ci);
    }

    // ---- queries ---------------------------------------------------------------------------

    Group top(Group g) {
        while (g.parent != null) g = groups.get(g.parent);
        return g;
    }

    Member membership(Contact c, long groupId) {
        for (Member m : c.members) if (m.groupId == groupId) return m;
        return null;
    }

    /** The contact's membership of the group or of the nearest group above it. */
    Member memberOrAbove(Contact c, Group g) {
        for (Group x = g; x != null; x = x.parent == null ? null : groups.get(x.parent)) {
            Member m = membership(c, x.id);
            if (m != null) return m;
        }
        return null;
    }

    /** Groups the contact belongs to, with every sub-group of a top-level group they belong to. */
    List<Group> groupsOf(Contact c) {
        List<Group> out = new ArrayList<>();
        for (Group g : groups.values()) if (memberOrAbove(c, g) != null) out.add(g);
        return out;
    }

    List<Contact> membersOf(Group g) {
        List<Contact> out = new ArrayList<>();
        for (Contact c : contacts.values()) if (membership(c, g.id) != null) out.add(c);
        return out;
    }

    /** Every contact sharing a top-level group with c (the directory c may see). */
    List<Contact> visibleTo(Contact c) {
        Set<Long> tops = new HashSet<>();
        for (Member m : c.members) tops.add(top(groups.get(m.groupId)).id);
        List<Contact> out = new ArrayList<>();
        for (Contact o : contacts.values()) {
            for (Member m : o.members) {
                if (tops.contains(top(groups.get(m.groupId)).id)) {
                    out.add(o);
                    break;
                }
            }
        }
        return out;
    }

    Named attrType(long id) {
        for (Named t : attrTypes) if (t.id == id) return t;
        return null;
    }

    /** Values of the contact's attributes of one category (Email, Phone). */
    List<String> values(Contact c, String category) {
        List<String> out = new ArrayList<>();
        for (Attr at : c.attrs) {
            Named t = attrType(at.typeId);
            if (t != null && category.equalsIgnoreCase(t.category) && at.v[1] != null) out.add(at.v[1]);
        }
        return out;
    }

    static String digits(String phone) {
        String d = phone.replaceAll("[^0-9]", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    /** Sign-up look-up: an email ("##" account markers dropped) or a phone matches Email/Phone attributes. */
    List<Long> match(String method, String value) {
        List<Long> out = new ArrayList<>();
        if (value == null) return out;
        String v = value.trim();
        if (v.contains("##")) v = v.substring(0, v.indexOf("##"));
        for (Contact c : contacts.values()) {
            for (String x : values(c, method.equals("email") ? "Email" : "Phone")) {
                boolean same = method.equals("email") ? x.equalsIgnoreCase(v) : digits(x).equals(digits(v)) && !digits(v).isEmpty();
                if (same) {
                    out.add(c.id);
                    break;
                }
            }
        }
        return out;
    }

    Contact byExt(String ext) {
        if (ext == null) return null;
        for (Contact c : contacts.values()) for (Member m : c.members) if (ext.equals(m.ext)) return c;
        return null;
    }

    Group byExtGroup(String ext) {
        for (Group g : groups.values()) if (g.ext != null && g.ext.equals(ext)) return g;
        return null;
    }

    App appOf(Group g, String type) {
        for (App ap : g.apps) if (ap.type.equals(type)) return ap;
        return null;
    }

    /** The url hash: the first 32 hex digits of SHA-256 over the secret, application, user, group and time. */
    String hash(long appId, String uid, String gid, String timestamp) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(
                    (secret + "|" + appId + "|" + uid + "|" + gid + "|" + timestamp).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 16; i++) sb.append(String.format("%02x", h[i]));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** When a hash made at timestamp (epoch seconds) expires, as the app reads it (RApplication: UTC yyyy-MM-dd HH:mm:ss). */
    String expiry(String timestamp) {
        return utc(new Date((Long.parseLong(timestamp) + hashLifeSeconds) * 1000L));
    }

    static String fmt(Date d, String zone) {
        if (d == null) return null;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone(zone));
        return f.format(d);
    }

    /** The app's AppSubItem dates are read in GMT-5 ("date") and UTC ("date_utc"). */
    static String local(Date d) {
        return fmt(d, "GMT-5");
    }

    static String utc(Date d) {
        return fmt(d, "UTC");
    }

    /** Accepts epoch milliseconds or seconds, or yyyy-MM-dd HH:mm:ss (UTC); anything else is 0 (all). */
    static long parseTime(String s) {
        if (s == null) return 0;
        try {
            long v = Long.parseLong(s.trim());
            return v < 100000000000L ? v * 1000 : v;
        } catch (NumberFormatException e) {
            for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy HH:mm:ss"}) {
                try {
                    SimpleDateFormat f = new SimpleDateFormat(p);
                    f.setTimeZone(TimeZone.getTimeZone("UTC"));
                    return f.parse(s.trim()).getTime();
                } catch (Exception ignored) {
                }
            }
            return 0;
        }
    }
}

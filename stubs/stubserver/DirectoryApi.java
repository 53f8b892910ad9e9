/*
 * Stand-in server: answers the documents the app POSTs as form field xml=<document> to
 * /api/ClientRequest/ (the directory XML API). Own code, written from the requests the app builds
 * (DirectoryXmlRequests) and the SAX handlers that read the answers (app/contacts/xml): each answer
 * is built from the in-memory Store and what the request carries.
 */
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.w3c.dom.Element;

final class DirectoryApi {
    private final Store s;
    private final String base;
    private final SecureRandom random = new SecureRandom();

    DirectoryApi(Store store, String baseUrl) {
        this.s = store;
        this.base = baseUrl;
    }

    String answer(String document) {
        Element r;
        try {
            r = Xml.parse(document).getDocumentElement();
        } catch (Exception e) {
            return new Xml().open("response").status(false, "Malformed request").close("response").toString();
        }
        switch (r.getTagName()) {
            case "directoryAuthRequest": return authRequest(r);
            case "directoryAuthVerify": return authVerify(r);
            case "loginVerify": return loginVerify(r);
            case "directoryGroupListRequest": return groupList(r);
            case "directoryGetGroupStatuses": return statuses(r);
            case "directoryModifyFavoriteRequest": return modifyFavorite(r);
            case "directoryFavoritesRequest": return favorites(r);
            case "directoryFeaturesRequest": return features(r);
            case "directoryAttributeTypeRequest": return attributeTypes(r);
            case "directoryFindNewGroups": return newGroups(r);
            case "directoryProfileRequest": return profile(r);
            case "channelsSubscription": return channels(r);
            case "notificationToken": return notificationToken(r);
            case "BadContentRequest": return badContent(r);
            case "directoryApplicationHashRequest": return applicationHash(r);
            case "AppsHashRequest": return appsHash(r);
            case "directoryContactListRequest": return contactList(r);
            case "directoryContactsOnDemandRequest": return contactsOnDemand(r);
            case "directoryChangesRequest": return changes(r);
            default:
                return new Xml().open("response").status(false, "Unknown request " + r.getTagName()).close("response").toString();
        }
    }

    /** The sender: contactId with its session token (top level or inside auth/user). */
    private Store.Contact auth(Element r) {
        Long id = Xml.num(r, "contactId");
        String token = Xml.text(r, "token");
        Store.Contact c = id == null ? null : s.contacts.get(id);
        return c != null && c.token != null && c.token.equals(token) ? c : null;
    }

    private static String denied(String root) {
        return new Xml().open(root).status(false, "Invalid token").close(root).toString();
    }

    // ---- sign-up, activation and login -----------------------------------------------------

    private static String method(Element r) {
        return Xml.text(r, "email") != null ? "email" : "phone";
    }

    private static String key(String method, String value) {
        String v = value.trim().toLowerCase();
        if (v.contains("##")) v = v.substring(0, v.indexOf("##"));
        return method + ":" + (method.equals("phone") ? Store.digits(v) : v);
    }

    private String authRequest(Element r) {
        String method = method(r);
        String value = Xml.text(r, method);
        Xml x = new Xml().open("directoryAuthResponse");
        List<Long> matches = s.match(method, value);
        if (matches.isEmpty()) {
            x.status(false, method.equals("email") ? "This email address is not registered" : "This phone number is not registered");
        } else {
            Store.Activation a = new Store.Activation();
            a.code = String.format("%06d", random.nextInt(1000000));
            a.created = System.currentTimeMillis();
            a.contacts = matches;
            s.activations.put(key(method, value), a);
            String to = value.contains("##") ? value.substring(0, value.indexOf("##")).trim() : value.trim();
            String sent = method + " to " + to + ": activation code " + a.code;
            s.outbox.add(sent);
            System.out.println("[stand-in server] " + sent);
            x.status(true, "An activation code was sent to " + to);
        }
        return x.close("directoryAuthResponse").toString();
    }

    private String authVerify(Element r) {
        String method = method(r);
        String value = Xml.text(r, method);
        String code = Xml.text(r, "authToken");
        Long chosen = Xml.num(r, "contactId");
        Long groupId = Xml.num(r, "groupId");
        Xml x = new Xml().open("directoryAuthVerifyResponse");
        Store.Activation a = value == null ? null : s.activations.get(key(method, value));
        if (a == null) {
            x.status(false, "No activation code was requested for " + value);
        } else if (System.currentTimeMillis() - a.created > s.codeLifeMillis) {
            s.activations.remove(key(method, value));
            x.status(false, "The activation code has expired").tag("expired", true);
        } else if (code == null || !code.equals(a.code)) {
            x.status(false, "The activation code is not valid");
        } else if (chosen != null && !a.contacts.contains(chosen)) {
            x.status(false, "The chosen contact does not match this " + method);
        } else if (chosen == null && a.contacts.size() > 1) {
            // Several contacts share the address: list them, the app asks which one and verifies again.
            x.status(true, "Several contacts match; choose one").tag("expired", false).open("accounts");
            for (Long id : a.contacts) {
                Store.Contact c = s.contacts.get(id);
                x.open("account").tag("contactId", c.id).tag("name", c.name()).tag("firstName", c.first)
                        .tag("lastName", c.last).tag("title", c.title).open("groups");
                for (Store.Member m : c.members) {
                    Store.Group g = s.groups.get(m.groupId);
                    if (g.parent == null) {
                        x.open("group").tag("gid", g.id).tag("name", g.name).tag("organizationId", g.org).close("group");
                    }
                }
                x.close("groups").close("account");
            }
            x.close("accounts");
        } else {
            Store.Contact c = s.contacts.get(chosen != null ? chosen : a.contacts.get(0));
            s.activations.remove(key(method, value));
            c.token = UUID.randomUUID().toString();
            c.lastLogin = Store.utc(new java.util.Date());
            x.status(true, "Activated").tag("contactId", c.id).tag("token", c.token).tag("expired", false);
            profile(x, c);
            groups(x, c, groupId, true);
        }
        return x.close("directoryAuthVerifyResponse").toString();
    }

    private String loginVerify(Element r) {
        Store.Contact c = auth(r);
        if (c == null) return denied("loginVerifyResponse");
        c.lastLogin = Store.utc(new java.util.Date());
        Xml x = new Xml().open("loginVerifyResponse").status(true, "OK").tag("contactId", c.id).tag("token", c.token);
        profile(x, c);
        groups(x, c, null, true);
        return x.close("loginVerifyResponse").toString();
    }

    // ---- groups ----------------------------------------------------------------------------

    private String groupList(Element r) {
        Store.Contact c = auth(r);
        if (c == null) return denied("directoryGroupListResponse");
        boolean skipApps = "true".equalsIgnoreCase(Xml.text(r, "skip_apps"));
        Xml x = new Xml().open("directoryGroupListResponse").status(true, null);
        groups(x, c, Xml.num(r, "groupId"), !skipApps);
        return x.close("directoryGroupListResponse").toString();
    }

    /** The contact's groups (one group, or one top-level group's tree, when groupId is given). */
    private void groups(Xml x, Store.Contact c, Long groupId, boolean withApps) {
        x.open("groups");
        for (Store.Group g : s.groupsOf(c)) {
            if (groupId != null && g.id != groupId && s.top(g).id != groupId) continue;
            group(x, g, c, withApps);
            c.deliveredGroups.add(g.id);
        }
        x.close("groups");
    }

    /** One group as GroupParser reads it: its own fields first, then the type, application and member sections. */
    void group(Xml x, Store.Group g, Store.Contact me, boolean withApps) {
        Store.Member mine = s.memberOrAbove(me, g);
        x.open("group").tag("gid", g.id).tag("name", g.name).tag("description", g.description).tag("type", g.type)
                .tag("parentgroupid", g.parent).tag("toplevelgroupid", s.top(g).id).tag("organizationid", g.org)
                .tag("extgroupid", g.ext).tag("extuserid", mine == null ? null : mine.ext)
                .tag("homepage", g.homepage).tag("status", mine == null ? null : mine.letter)
                .tag("menu_items", g.menuItems).tag("priority", g.priority);
        if (g.parent == null) {
            x.open("attributetypes");
            for (Store.Named t : s.attrTypes) {
                if (t.groupId == null || t.groupId == g.id) {
                    x.open("attributetype").tag("attributetypeid", t.id).tag("name", t.name).tag("type", t.type)
                            .tag("category", t.category).close("attributetype");
                }
            }
            x.close("attributetypes").open("accesstypes");
            for (Store.Named t : s.accessTypes) x.open("accesstype").tag("accesstypeid", t.id).tag("name", t.name).close("accesstype");
            x.close("accesstypes").open("statustypes");
            for (Store.Named t : s.statusTypes) x.open("statustype").tag("statustypeid", t.id).tag("name", t.name).close("statustype");
            x.close("statustypes").open("ptypes");
            for (Store.Named t : s.positionTypes) x.open("ptype").tag("id", t.id).tag("name", t.name).close("ptype");
            x.close("ptypes");
        }
        if (withApps && !g.apps.isEmpty()) {
            x.open("applications");
            for (Store.App ap : g.apps) {
                String uid = mine == null ? null : mine.ext;
                String ts = String.valueOf(System.currentTimeMillis() / 1000);
                x.open("application").tag("applicationid", ap.id).tag("applicationname", ap.name)
                        .tag("applicationtype", ap.type).tag("applicationimage", ap.image)
                        .tag("applicationviewerxmlurl", appUrl(ap)).tag("hash", s.hash(ap.id, uid, g.ext, ts))
                        .tag("timestamp", ts).tag("expirationtime", s.expiry(ts))
                        .close("application");
            }
            x.close("applications");
        }
        x.open("groupmembers");
        for (Store.Contact o : s.membersOf(g)) {
            Store.Member m = s.membership(o, g.id);
            x.open("gm").tag("gmid", m.id).tag("gid", g.id).tag("cid", o.id).tag("extuserid", m.ext)
                    .tag("accesstypeid", m.access).tag("statustypeid", m.status)
                    .tag("canuploadphoto", m.upload).tag("canuploadfile", m.upload).close("gm");
        }
        x.close("groupmembers").close("group");
    }

    /** Every application lives at /app/<id>/ on this server; the query string is there for the app's "&..." parameters. */
    String appUrl(Store.App ap) {
        return base + "/app/" + ap.id + "/?app=" + ap.id;
    }

    private String statuses(Element r) {
        Store.Contact c = auth(r);
        if (c == null) return denied("directoryGetGroupStatusesResponse");
        Xml x = new Xml().open("directoryGetGroupStatusesResponse").status(true, null);
        for (Store.Member m : c.members) {
            String name = null;
            for (Store.Named t : s.statusTypes) if (t.id == m.status) name = t.name;
            x.open("groupStatusType").tag("groupStatusId", m.status).tag("groupId", m.groupId).tag("status", name)
                    .tag("contactId", c.id).close("groupStatusType");
        }
        return x.close("directoryGetGroupStatusesResponse").toString();
    }

    private String newGroups(Element r) {
        Store.Contact c = auth(r);
        if (c == null) return denied("directoryFindNewGroupsResponse");
        Xml x = new Xml().open("directoryFindNewGroupsResponse").status(true, null);
        for (Store.Group g : s.groupsOf(c)) {
            if (!c.deliveredGroups.contains(g.id)) {
                x.open("group").tag("groupid", g.id).tag("groupname", g.name).tag("contactid", c.id)
                        .tag("contactname", c.name()).close("group");
            }
        }
        return x.close("directoryFindNewGroupsResponse").toString();
    }

    private String features(Element r) {
        Store.Contact c = auth(r);
        if (c == null) return denied("directoryFeaturesResponse");
        Xml body = new Xml();
        int n = 0;
        for (Store.Group g : s.groupsOf(c)) {
            for (Store.Feature f : g.features) {
                body.open("feature").tag("id", f.id).tag("gid", g.id).tag("name", f.name).tag("enabled", f.enabled ? 1 : 0)
                        .tag("value", f.value).close("feature");
                n++;
            }
        }
        return wrap("directoryFeaturesResponse", n == 0 ? "No features found" : null, body);
    }

    private static String wrap(String root, String message, Xml body) {
        return new Xml().open(root).status(true, message).append(body).close(root).toString();
    }

    private String attributeTypes(Element r) {
        Store.Contact c = auth(r);
        if (c == null) return denied("directoryAttributeTypeResponse");
        Long groupId = Xml.num(r, "groupId");
        Xml x = new Xml().open("directoryAttributeTypeResponse").status(true, null);
        for (Store.Named t : s.attrTypes) {
            if (groupId != null && t.groupId != null && !t.groupId.equals(groupId)) continue;
            x.open("attributeType").tag("attributeTypeId", t.id).tag("groupId", t.groupId).tag("name", t.name)
                    .tag("category", t.category).close("attributeType");
        }
        return x.close("directoryAttributeTypeResponse").toString();
    }

    // ---- favourites ------------------------------------------------------------------------

    private String favorites(Element r) {
        Store.Contact c = auth(r);
        if (c == null) return denied("directoryFavoritesResponse");
        Xml body = new Xml();
        int n = 0;
        for (Store.Fav f : s.favs) {
            if (f.owner != c.id) continue;
            body.open("fav").tag("id", f.id).tag("fid", f.target).tag("defemailattrid", f.email)
                    .tag("defsmsattrid", f.sms).tag("defphoneattrid", f.phone).close("fav");
            n++;
        }
        return wrap("directoryFavoritesResponse", n == 0 ? "No favorites found" : null, body);
    }

    private String modifyFavorite(Element r) {
        Store.Contact c = auth(r);
        if (c == null) return denied("directoryModifyFavoriteResponse");
        String action = Xml.text(r, "action");
        Long favId = Xml.num(r, "favoriteId");
        Long target = Xml.num(r, "favoriteContactId");
        Store.Fav found = null;
        for (Store.Fav f : s.favs) {
            if (f.owner == c.id && ((favId != null && f.id == favId) || (favId == null && target != null && f.target == target))) found = f;
        }
        Xml x = new Xml().open("directoryModifyFavoriteResponse");
        if ("Add".equals(action)) {
            if (target == null || !s.contacts.containsKey(target)) {
                x.status(false, "Unknown contact");
            } else {
                if (found == null) {
                    found = new Store.Fav();
                    found.id = s.newId();
                    found.owner = c.id;
                    found.target = target;
                    s.favs.add(found);
                }
                defaults(found, r);
                x.status(true, "Favorite added").tag("favoriteId", found.id).tag("exists", true);
            }
        } else if ("Delete".equals(action)) {
            if (found != null) s.favs.remove(found);
            x.status(true, found != null ? "Favorite removed" : "No such favorite").tag("exists", false);
        } else if ("Change".equals(action) && found != null) {
            defaults(found, r);
            x.status(true, "Favorite changed").tag("favoriteId", found.id).tag("exists", true);
        } else {
            x.status(false, "No such favorite");
        }
        return x.close("directoryModifyFavoriteResponse").toString();
    }

    private static void defaults(Store.Fav f, Element r) {
        if (Xml.num(r, "defaultEmailAttributeId") != null) f.email = Xml.num(r, "defaultEmailAttributeId");
        if (Xml.num(r, "defaultSMSAttributeId") != null) f.sms = Xml.num(r, "defaultSMSAttributeId");
        if (Xml.num(r, "defaultPhoneAttributeId") != null) f.phone = Xml.num(r, "defaultPhoneAttributeId");
    }

    // ---- profile, privacy, channels, tokens, reports ---------------------------------------

    private static final String[] HIDE = {"email", "name", "cell_phone", "work_phone", "home_phone", "address", "all"};

    /** The profile element ProfileProcessor reads (with the hide block PrivacyParser reads). */
    void profile(Xml x, Store.Contact c) {
        x.open("profile").tag("cid", c.id).tag("preferredName", c.name()).tag("firstName", c.first)
                .tag("middleName", c.middle).tag("lastName", c.last).tag("suffix", c.suffix).tag("photoid", c.photoId);
        if (c.photoId != null) {
            x.open("photos").open("photo").tag("pid", c.photoId).tag("url", base + "/photos/" + c.id + ".png")
                    .close("photo").close("photos");
        }
        x.open("attrs");
        for (Store.Attr at : c.attrs) {
            Store.Named t = s.attrType(at.typeId);
            x.open("attr").tag("aid", at.id).tag("typeId", at.typeId).tag("typeName", t == null ? null : t.name)
                    .tag("typeCategory", t == null ? null : t.category);
            for (int i = 1; i <= 10; i++) x.tag("value" + i, at.v[i]);
            x.close("attr");
        }
        x.close("attrs").open("positions");
        for (Store.Position p : c.positions) {
            x.open("position").tag("id", p.id).tag("type", p.typeId).tag("startDate", p.start).tag("endDate", p.end).close("position");
        }
        x.close("positions").open("hide");
        for (String h : HIDE) x.tag(h, "true".equals(c.hide.get(h)));
        x.close("hide").close("profile");
    }

    private String profile(Element r) {
        Store.Contact c = auth(r);
        if (c == null) return denied("directoryProfileResponse");
        List<Element> settings = Xml.children(r, "settings");
        for (Element st : settings) {
            Element hide = Xml.children(st, "hide").isEmpty() ? null : Xml.children(st, "hide").get(0);
            if (hide == null) continue;
            for (String h : HIDE) {
                String v = Xml.text(hide, h);
                if (v != null) c.hide.put(h, String.valueOf(v.equalsIgnoreCase("true") || v.equalsIgnoreCase("yes") || v.equals("1")));
            }
            c.modified = System.currentTimeMillis();
        }
        Xml x = new Xml().open("directoryProfileResponse").status(true, settings.isEmpty() ? null : "Settings saved");
        profile(x, c);
        return x.close("directoryProfileResponse").toString();
    }

    private String channels(Element r) {
        Store.Contact c = auth(r);
        if (c == null) return denied("channelsSubscriptionResponse");
        List<Store.Group> mine = s.groupsOf(c);
        if (c.channels.isEmpty()) for (Store.Group g : mine) c.channels.add(g.name);
        if (!"1".equals(Xml.text(r, "subscribed"))) {
            c.channels.clear();
            for (Element ch : list(r, "channel")) {
                c.channels.add(ch.getTextContent().trim());
            }
        }
        Xml x = new Xml().open("channelsSubscriptionResponse").status(true, mine.isEmpty() ? "No channels found" : null).open("channels");
        for (Store.Group g : mine) {
            x.open("channel").tag("name", g.name).tag("gid", g.id).tag("removed", c.channels.contains(g.name) ? 0 : 1).close("channel");
        }
        return x.close("channels").close("channelsSubscriptionResponse").toString();
    }

    private static List<Element> list(Element r, String name) {
        List<Element> out = new ArrayList<>();
        org.w3c.dom.NodeList l = r.getElementsByTagName(name);
        for (int i = 0; i < l.getLength(); i++) out.add((Element) l.item(i));
        return out;
    }

    private String notificationToken(Element r) {
        Store.Contact c = auth(r);
        if (c == null) return denied("notificationTokenResponse");
        String token = Xml.text(r, "ntoken");
        boolean delete = "delete".equals(Xml.text(r, "act"));
        if (token != null) {
            if (delete) c.pushTokens.remove(token);
            else c.pushTokens.add(token);
        }
        return new Xml().open("notificationTokenResponse").status(true, delete ? "Token removed" : "Token saved")
                .close("notificationTokenResponse").toString();
    }

    /** A report hides the item from the reporter; a block ("b") hides everything its author posted. */
    private String badContent(Element r) {
        Store.Contact c = auth(r);
        if (c == null) return denied("BadContentResponse");
        Map<String, String> rep = new HashMap<>();
        for (String k : new String[]{"groupId", "appId", "itemId", "itemType", "utcDate", "createdById", "reportType", "content"}) {
            rep.put(k, Xml.text(r, k));
        }
        rep.put("reporter", String.valueOf(c.id));
        s.reports.add(rep);
        Store.Item it = rep.get("itemId") == null ? null : s.items.get(rep.get("itemId"));
        if (it != null) it.hiddenFor.add(c.id);
        // createdById: the author's posted_by_id, the member's external id
        Store.Contact author = s.byExt(rep.get("createdById"));
        if ("b".equalsIgnoreCase(rep.get("reportType")) && author != null) {
            for (Store.Item o : s.items.values()) if (Long.valueOf(author.id).equals(o.by)) o.hiddenFor.add(c.id);
        }
        return new Xml().open("BadContentResponse").status(true, "Thank you, the report was received").close("BadContentResponse").toString();
    }

    // ---- application hashes ----------------------------------------------------------------

    private String applicationHash(Element r) {
        Store.Contact c = auth(r);
        if (c == null) return denied("directoryApplicationHashResponse");
        Long appId = Xml.num(r, "applicationID");
        Xml x = new Xml().open("directoryApplicationHashResponse");
        if (appId == null || !s.apps.containsKey(appId)) {
            x.status(false, "Unknown application").tag("result", "error");
        } else {
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            x.status(true, null).tag("timestamp", ts)
                    .tag("hash", s.hash(appId, Xml.text(r, "externalUserID"), Xml.text(r, "externalGroupID"), ts))
                    .tag("expirationtime", s.expiry(ts)).tag("result", "ok");
        }
        return x.close("directoryApplicationHashResponse").toString();
    }

    private String appsHash(Element r) {
        Store.Contact c = auth(r);
        if (c == null) return denied("directoryApplicationHashResponse");
        Xml x = new Xml().open("directoryApplicationHashResponse").status(true, null);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        for (Element item : list(r, "item")) {
            Long id = Xml.num(item, "id");
            if (id == null || !s.apps.containsKey(id)) continue;
            x.open("app").tag("id", id).tag("hash", s.hash(id, Xml.text(item, "euid"), Xml.text(item, "egid"), ts))
                    .tag("timestamp", ts).tag("exp", s.expiry(ts)).close("app");
        }
        return x.close("directoryApplicationHashResponse").toString();
    }

    // ---- contacts --------------------------------------------------------------------------

    /** Whether the owner's privacy settings keep this attribute from other members. */
    private boolean hidden(Store.Contact owner, Store.Attr at) {
        if ("true".equals(owner.hide.get("all"))) return true;
        Store.Named t = s.attrType(at.typeId);
        if (t == null) return false;
        String cat = String.valueOf(t.category).toLowerCase(), name = String.valueOf(t.name).toLowerCase();
        if (cat.equals("email")) return "true".equals(owner.hide.get("email"));
        if (cat.equals("address")) return "true".equals(owner.hide.get("address"));
        if (cat.equals("phone")) {
            String k = name.contains("cell") || name.contains("mobile") ? "cell_phone" : name.contains("work") ? "work_phone" : "home_phone";
            return "true".equals(owner.hide.get(k));
        }
        return false;
    }

    /** One contact as ContactParser reads it (element c). */
    void contact(Xml x, Store.Contact o, Store.Contact viewer) {
        x.open("c").tag("id", o.id).tag("title", o.title).tag("preferredName", o.name()).tag("firstName", o.first)
                .tag("middleName", o.middle).tag("lastName", o.last).tag("suffix", o.suffix).tag("photoId", o.photoId);
        x.open("attrs");
        for (Store.Attr at : o.attrs) {
            if (o != viewer && hidden(o, at)) continue;
            x.open("a").tag("id", at.id).tag("cid", o.id).tag("typeId", at.typeId);
            for (int i = 1; i <= 10; i++) x.tag("v" + i, at.v[i]);
            x.close("a");
        }
        x.close("attrs");
        if (o.photoId != null) {
            String url = base + "/photos/" + o.id + ".png";
            x.open("photos").open("photo").tag("id", o.photoId).tag("cid", o.id).tag("url", url).tag("thumbUrl", url)
                    .close("photo").close("photos");
        }
        x.open("positions");
        for (Store.Position p : o.positions) {
            x.open("position").tag("id", p.id).tag("cid", o.id).tag("type", p.typeId).tag("startDate", p.start)
                    .tag("endDate", p.end).close("position");
        }
        x.close("positions").close("c");
    }

    private String contactList(Element r) {
        Store.Contact c = auth(r);
        if (c == null) return denied("directoryContactListResponse");
        Long only = Xml.num(r, "requestContactId");
        Xml x = new Xml().open("directoryContactListResponse").status(true, null).open("contacts");
        for (Store.Contact o : s.visibleTo(c)) if (only == null || only == o.id) contact(x, o, c);
        return x.close("contacts").close("directoryContactListResponse").toString();
    }

    private String contactsOnDemand(Element r) {
        Store.Contact c = auth(r);
        if (c == null) return denied("directoryContactsOnDemandRequest");
        Xml x = new Xml().open("directoryContactsOnDemandRequest").status(true, null).open("contacts");
        for (Element g : list(r, "group")) {
            Long gid = Xml.num(g, "gid");
            String ids = Xml.text(g, "ext_cids");
            if (gid == null || ids == null) continue;
            for (String ext : ids.split(",")) {
                Store.Contact o = s.byExt(ext.trim());
                if (o == null || s.membership(o, gid) == null) continue;
                x.open("contact").tag("contactId", o.id).tag("ext_cid", ext.trim()).tag("preferredName", o.name())
                        .tag("firstName", o.first).tag("middleName", o.middle).tag("lastName", o.last).tag("title", o.title)
                        .tag("photoUrl", o.photoId == null ? null : base + "/photos/" + o.id + ".png")
                        .open("groups").open("group").tag("gid", gid).close("group").close("groups").close("contact");
            }
        }
        return x.close("contacts").close("directoryContactsOnDemandRequest").toString();
    }

    private String changes(Element r) {
        Store.Contact c = auth(r);
        if (c == null) return denied("directoryChangesResponse");
        long since = Store.parseTime(Xml.text(r, "lastUpdated"));
        Xml body = new Xml().open("changedContacts");
        int n = 0;
        for (Iterator<Store.Contact> it = s.visibleTo(c).iterator(); it.hasNext(); ) {
            Store.Contact o = it.next();
            if (o.modified > since) {
                contact(body, o, c);
                n++;
            }
        }
        body.close("changedContacts");
        Xml x = new Xml().open("directoryChangesResponse").status(true, n == 0 ? "No changes found" : n + " changes found");
        if (n > 0) x.append(body);
        return x.close("directoryChangesResponse").toString();
    }
}

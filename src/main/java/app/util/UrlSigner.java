/*
 * Gets a hash and timestamp from HashParamsBuilder for an application, user and group. It then
 * either builds a signed viewer, application or shift URL through AppUtils, or packs the values
 * into SignedParams. The item and application variants also store the URL on the RApplication.
 * syncAll fetches hashes for many applications in one request and writes them into those objects
 * in place.
 */
package app.util;

import androidx.core.util.Pair;

import app.contacts.xml.DirectoryRequests;
import app.model.TabType;
import hashparams.HashParamsBuilder;
import app.sync.model.GroupInfo;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class UrlSigner {

    /**
     * Plain holder for one signed request; toMap exposes its fields under their own names as keys.
     */
    public static class SignedParams {
        public String url;
        public String uid;
        public String gid;
        public String timestamp;
        public String hash;

        public SignedParams(String url, String uid, String gid, String timestamp, String hash) {
            this.url = url;
            this.uid = uid;
            this.gid = gid;
            this.timestamp = timestamp;
            this.hash = hash;
        }

        public Map toMap() {
            Map m = new HashMap();
            m.put("url", url);
            m.put("uid", uid);
            m.put("gid", gid);
            m.put("timestamp", timestamp);
            m.put("hash", hash);
            return m;
        }
    }

    private static SignedParams buildSignedParams(AppSubItem item, RApplication rApplication, String uid, String gid, String timestamp, String hash) {
        // Without a sub-item, the application's viewer XML URL is used; otherwise the sub-item's
        // own URL is used.
        return new SignedParams(item == null ? rApplication.getViewer_xml_url() : item.getUrl(), uid, gid, timestamp, hash);
    }

    public static String signItemUrl(AppSubItem item, RApplication rApplication, String uid, String gid, Long timestamp, String utlsec) throws HashRequestException {

        // first holds the hash and second the timestamp, as buildSignedParams' parameter order
        // shows. The URL uses the returned timestamp, which may differ from the one passed in.
        Pair<String, String> hashTimestamp = new HashParamsBuilder(rApplication, uid, gid, timestamp, utlsec).execute();

        String url = AppUtils.buildViewerUrl(item, rApplication, uid, gid, hashTimestamp.second, hashTimestamp.first);
        // Changes the caller's RApplication, so later readers of it see the newly signed URL.
        rApplication.setUrlWithHash(url);
        return url;
    }

    public static String signApplicationUrl(RApplication rApplication, String uid, String gid, Long timestamp, String utlsec) throws HashRequestException {

        Pair<String, String> hashTimestamp = new HashParamsBuilder(rApplication, uid, gid, timestamp, utlsec).execute();

        String url = AppUtils.buildApplicationUrl(rApplication, uid, gid, hashTimestamp.second, hashTimestamp.first);
        rApplication.setUrlWithHash(url);
        return url;
    }

    public static String signTimedUrl(long startTimestamp, boolean businessDay, RApplication rApplication, String uid, String gid, Long timestamp, String utlsec) throws HashRequestException {

        Pair<String, String> hashTimestamp = new HashParamsBuilder(rApplication, uid, gid, timestamp, utlsec).execute();

        // Unlike the other URL builders, the result is only returned and is not stored on
        // rApplication.
        String url = AppUtils.buildFlexShiftUrl(startTimestamp, businessDay, rApplication, uid, gid, hashTimestamp.second, hashTimestamp.first);
        return url;
    }

    public static SignedParams createSignedParams(AppSubItem item, RApplication rApplication, String uid, String gid, Long timestamp, String utlsec) throws HashRequestException {

        Pair<String, String> hashTimestamp = new HashParamsBuilder(rApplication, uid, gid, timestamp, utlsec).execute();

        // Passes second (timestamp) before first (hash) to match buildSignedParams' parameters.
        return buildSignedParams(item, rApplication, uid, gid, hashTimestamp.second, hashTimestamp.first);
    }

    public static List syncAll(List feeds, Long uid, String gid) throws HashRequestException {

        // One request signs all the applications: the reply's hashes are written into them in place.
        try {
            DirectoryRequests.fetchAppsHashes(uid, gid, feeds);
        } catch (CheetahException e) {
            // Wraps the request failure so that every method here reports a single exception type.
            throw new HashRequestException(e);
        }
        // Returns the same list it received, now carrying the fetched hashes.
        return feeds;
    }

    public static void syncApps(List<GroupInfo> feeds, Long uid, String gid) throws HashRequestException {

        List<RApplication> apps = new ArrayList<>();
        for (GroupInfo feed : feeds) {
            // Feeds typed AppItem are cast to RApplication; any that is not one would throw
            // ClassCastException here.
            if (feed.getNMIType() == TabType.AppItem) {
                apps.add((RApplication) feed);
            }
        }
        // The returned list is ignored because the hashes are written into the collected
        // applications themselves.
        syncAll(apps, uid, gid);
    }

}

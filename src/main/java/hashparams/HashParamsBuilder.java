package hashparams;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import java.util.Date;

import app.contacts.xml.DirectoryRequests;
import app.sync.model.DataRecord;

/**
 * Supplies the (hash, timestamp) pair that signs an application's URLs for one external user and
 * group. The pair stored on the application is used while it has not expired; otherwise a new one
 * is asked from the directory API (&lt;directoryApplicationHashRequest&gt;) and stored on the
 * application.
 */
public class HashParamsBuilder {
    private final RApplication application;
    private final String uid;
    private final String gid;
    private final Long contactId;
    private final String token;

    public HashParamsBuilder(RApplication application, String uid, String gid, Long contactId, String token) {
        this.application = application;
        this.uid = uid;
        this.gid = gid;
        this.contactId = contactId;
        this.token = token;
    }

    /**
     * @return first the hash, second the timestamp
     */
    public Pair<String, String> execute() throws HashRequestException {
        Date expiration = application.getExpirationTimeAsDate();
        if (application.getViewer_hash() == null || application.getTimestamp() == null
                || expiration == null || !expiration.after(new Date())) {
            refreshHash();
        }
        return new Pair<>(application.getViewer_hash(), application.getTimestamp());
    }

    public Pair<String, String> getHash() throws HashRequestException {
        return execute();
    }

    /**
     * Asks the server for a new pair and stores it on the application. A reply that is not valid
     * throws with the server's message.
     */
    public void refreshHash() throws HashRequestException {
        DataRecord record;
        try {
            record = DirectoryRequests.fetchAppHashes(contactId, token, String.valueOf(application.getApplicationId()), uid, gid);
        } catch (CheetahException e) {
            throw new HashRequestException(e);
        }
        if (!record.isEmpty()) {
            throw new HashRequestException(record.getTitle());
        }
        // hash, timestamp, expiration time
        String[] values = (String[]) record.getData();
        application.setViewer_hash(values[0]);
        application.setTimestamp(values[1]);
        application.setExpiration_time(values[2]);
    }
}

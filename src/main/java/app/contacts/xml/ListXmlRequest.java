/*
 * SyncDataSource over BaseRequest. fetchItems always posts, fetchItemsFiltered uses the caller's
 * method, and fetchGroupItems posts with a plain ContentValuesParser for the given tag.
 */
package app.contacts.xml;

import android.content.Context;

import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import java.util.List;
import java.util.Map;

import app.sync.model.SyncDataSource;
import app.util.HttpMethod;

public class ListXmlRequest extends BaseRequest implements SyncDataSource {

    public ListXmlRequest(String nd, Map params, Context context) {
        super(nd, params, context);
    }

    @Override
    public List fetchItems(final ContentValuesParser handler) throws CheetahException {
        return super.executePost(handler);
    }

    @Override
    public List fetchItemsFiltered(final ContentValuesParser handler, HttpMethod method) throws CheetahException {
        return super.execute(handler, method);
    }

    @Override
    public List fetchGroupItems(ResponseTag rt) throws CheetahException {
        // A new parser is made for each call, so no parsed state carries over between fetches.
        return fetchItems(new ContentValuesParser(rt));
    }
}

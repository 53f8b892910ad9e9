/*
 * Holds one application's state for ItemLoader: its id, viewer URL, attached RApplication, a
 * shared recruit cache and two flags that ItemLoader reads when filtering. Both getters prefer the
 * directly set field and fall back to the attached application only when that field is null.
 */
package app.subitem;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.util.List;
import java.util.Map;

public class ApplicationEntry {

    public Long applicationId;
    public Map recruitCache;
    public String extGroupId;
    public List subItems;
    public String viewerXmlUrl;
    public RApplication application;
    /**
     * filterItems with populate false returns entries that are selected but not done.
     */
    boolean done;
    boolean selected;

    public ApplicationEntry( Long appId , Map recruitCache ) {
        applicationId = appId;
        this.recruitCache = recruitCache;
    }

    public Long getApplicationId() {
        Long id = applicationId;
        if ( id == null ) {
            if ( application != null ) {
                id = application.getApplicationId();
            }
        }
        return id;
    }

    public String getViewerXmlUrl() {
        String url = viewerXmlUrl;
        if ( url == null ) {
            if ( application != null ) {
                url = application.getViewer_xml_url();
            }
        }
        return url;
    }

    public void setDone( boolean done ) {
        this.done = done;
    }
}

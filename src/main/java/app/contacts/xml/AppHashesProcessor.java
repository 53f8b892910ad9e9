/*
 * Fills viewer-hash details into a known list of applications from an XML response. The
 * constructor indexes the given applications by id. As each field element ends, endItem routes
 * hash-related fields to setAppField, where an id element selects the current application and
 * later fields are stored on it. When an app element closes, that application's URL is rebuilt
 * from its uid, group, timestamp and hash, and the current application is cleared. getApps returns
 * the same list that was passed in.
 */
package app.contacts.xml;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util.AppUtils;
import app.util.ErrorReporter;

public class AppHashesProcessor extends ContentValuesParser {

	private Map<String, String> appMap = new HashMap<String, String>();

	private RApplication currentApp;

	private List<RApplication> apps;

	/**
	 * Only these element names are claimed by endItem; any other name returns false so the base
	 * class may handle it.
	 */
	private Set<String> hashFields = new HashSet<String>(Arrays.asList("id", "hash", "timestamp", "exp", "error"));

	private Map<Long, RApplication> appsById = new HashMap<Long, RApplication>();

	/**
	 * Entries are matched by id, so if two applications share an id the later one replaces the
	 * earlier in the map and only it receives the hash values.
	 */
	public AppHashesProcessor(ResponseTag name, List<RApplication> firstApps) {
		super(name);
		this.apps = firstApps;
		for (RApplication app : firstApps) {
			appsById.put(app.getApplicationId(), app);
		}
	}

	private void updateUrlWithHash(RApplication app) {
		if (app == null) {
			return;
		}
		String newUrl = AppUtils.buildViewerUrl(null, app, app.getUid(), app.getExtGroupID(), app.getTimestamp(), app.getViewer_hash());
		app.setUrlWithHash(newUrl);
	}

	private void setAppField(String fieldName) {
		String value = buffer.toString();
		if (fieldName.equalsIgnoreCase("id")) {
			// An id missing from the map, or a field arriving before any id, leaves currentApp
			// null, and the field is reported instead of applied.
			currentApp = appsById.get(Long.parseLong(value));
		}

		if (currentApp == null) {
			ErrorReporter.recordException2(new Exception("Wrong order of elements in xml returning apps hashes"));
			return;
		}

		if (fieldName.equalsIgnoreCase("hash")) {
			currentApp.setViewer_hash(value);
		} else if (fieldName.equalsIgnoreCase("timestamp")) {
			currentApp.setTimestamp(value);
		} else if (fieldName.equalsIgnoreCase("exp")) {
			currentApp.setExpiration_time(value);
		} else if (fieldName.equalsIgnoreCase("valid")) {

		} else if (fieldName.equalsIgnoreCase("error")) {
			currentApp.errorObtainingHash = value;
		}
	}

	@Override
	protected boolean endItem(String localName) {
		boolean handled;
		if (hashFields.contains(localName)) {
			setAppField(localName);
			handled = true;
		} else {
			handled = false;
			if ("app".equalsIgnoreCase(localName)) {
				updateUrlWithHash(currentApp);
				// Clearing the application means any field that comes before the next id element
				// is reported as out of order.
				currentApp = null;
			}
		}
		buffer.setLength(0);
		return handled;
	}

	public List<RApplication> getApps() {
		return apps;
	}

}

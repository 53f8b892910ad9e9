/*
 * Builds ListXmlRequest objects for the ClientRequest API. postRequest and buildRequest pass
 * through buildRequestWithUrl into createRequest. When no base URL is given, createRequest picks
 * the staging or production endpoint from preferences and passes it through ServerAddress.apply.
 * GET puts all parameters into the query string. POST sends them as a parameter map. Any other
 * method drops them.
 */
package app.contacts.xml;

import android.content.Context;
import android.net.Uri;

import app.sync.model.SyncDataSource;
import app.util.HttpMethod;
import app.util.ServerAddress;
import prefs.PreferencesManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class RequestFactory {

	static public SyncDataSource postRequest(String key, String value, Context context) {
		return buildRequest(key, value, context, HttpMethod.POST);
	}

	static public SyncDataSource buildRequest(String key, String value, Context context, HttpMethod method) {
		return buildRequestWithUrl(null, key, value, context, method);
	}

	/**
	 * isStg chooses which preference picks staging: the temporary (sign-up) staging flag when true, the general
	 * staging flag otherwise.
	 */
	static public SyncDataSource clientRequest(String key, String value, Context context, boolean isStg) {
		// A fresh map with the single pair is always sent, so clientRequest never mutates a
		// caller's map.
		Map paramsMap = new HashMap();
		paramsMap.put(key, value);
		PreferencesManager prefMan = new PreferencesManager();

		String requestUrl = null;
		if (isStg) {
			requestUrl = prefMan.isTmpStgState() ? "https://stage-api.appservice.example/api/ClientRequest/"
					: "https://api.appservice.example/api/ClientRequest/";
		} else {
			requestUrl = prefMan.isStgState() ? "https://stage-api.appservice.example/api/ClientRequest/"
					: "https://api.appservice.example/api/ClientRequest/";
		}

		// Always built with the parameter map, whatever the HTTP method.
		return new ListXmlRequest(ServerAddress.apply(requestUrl), paramsMap, context);
	}

	static public SyncDataSource buildRequestWithUrl(String baseUrl, String key, String value, Context context,
			HttpMethod method) {

		return createRequest(baseUrl, key, value, null, context, method);
	}

	static public SyncDataSource createRequest(String baseUrl, String key, String value, Map paramsList, Context context,
			HttpMethod method) {
		if (baseUrl == null) {
			PreferencesManager prefMan = new PreferencesManager();
			// A base URL passed in by the caller is used as given, without ServerAddress.apply.
			baseUrl = prefMan.isStgState() ? "https://stage-api.appservice.example/api/ClientRequest/"
					: "https://api.appservice.example/api/ClientRequest/";
			baseUrl = ServerAddress.apply(baseUrl);
		}

		// Example: base ".../ClientRequest/", key "a" with value "b" and params {c: d} give
		// ".../ClientRequest/?a=b&c=d". Uri.Builder encodes the values, and the params follow the
		// map's iteration order.
		if (method == HttpMethod.GET) {
			if (key != null) {
				Uri uri = Uri.parse(baseUrl).buildUpon().appendQueryParameter(key, value).build();
				baseUrl = uri.toString();
			}

			if (paramsList != null && paramsList.size() > 0) {
				Uri.Builder uri = Uri.parse(baseUrl).buildUpon();
				Set paramKeys = paramsList.keySet();
				for (Iterator iterator = paramKeys.iterator(); iterator.hasNext();) {
					String paramKey = (String) iterator.next();
					uri.appendQueryParameter(paramKey, (String) paramsList.get(paramKey));
				}

				baseUrl = uri.build().toString();
			}
			// The query string now carries every parameter, so no parameter map is passed.
			paramsList = null;
		} else {
			if (method == HttpMethod.POST) {
				if (paramsList != null) {
					// POST writes the pair into the caller's map, mutating it.
					// createRequestWithParams passes a null key, which adds no entry.
					if (key != null)
						paramsList.put(key, value);
				} else {
					paramsList = new HashMap();
					if (key != null)
						paramsList.put(key, value);
				}
			} else {
				// For methods other than GET and POST, the key, value and params are all
				// discarded.
				paramsList = null;
			}
		}

		return new ListXmlRequest(baseUrl, paramsList, context);
	}

	static public SyncDataSource createRequestWithParams(String baseUrl, Map paramsList, Context context,
			HttpMethod method) {
		return createRequest(baseUrl, null, null, paramsList, context, method);
	}

}

/*
 * Sends one HTTP request through the inherited openStream, parses the XML reply with a SAX parser
 * into the caller's BaseXmlHandler and returns the handler's result list. execute first clears
 * hasMore and cursor, then refills them from the handler's boolean and text values, so
 * getSessionToken and isAuthenticated report only the latest call. Failures end as a
 * CheetahException with a numeric code chosen by throwMappedException, after the stream is closed
 * and release() is called.
 */
package app.contacts.xml;

import android.content.Context;

import androidx.core.util.Pair;

import app.util.AppUtils;
import app.util.HttpMethod;

import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public abstract class BaseRequest extends FeedParser {
	/**
	 * Holds the handler's boolean value from the last successful parse and is returned by
	 * isAuthenticated.
	 */
	private boolean hasMore = false;
	private String cursor = null;

	public BaseRequest(String baseUrl, Map params, Context context) {
		super(baseUrl, params, context);
	}

	/**
	 * Never returns normally. A CheetahException is rethrown unchanged, so codes set earlier
	 * survive. Known network exception types get fixed codes. The message test catches connect
	 * failures reported only as text, e.g. "failed to connect to host after 10000ms", which maps
	 * to -120 like a timeout. A null message becomes "" so the contains checks cannot fail.
	 */
	private void throwMappedException(Exception e) throws CheetahException {
		String message = e.getMessage();
		if (message == null) {
			message = "";
		}

		if (e instanceof CheetahException) {
			throw (CheetahException) e;
		} else if (e instanceof UnknownHostException) {
			throw new CheetahException(-118, message);
		} else if (e instanceof SSLProtocolException) {
			throw new CheetahException(-119, message);
		} else if (e instanceof SocketTimeoutException) {
			throw new CheetahException(-120, message);
		} else if (e instanceof SSLHandshakeException) {
			throw new CheetahException(-121, message);
		} else if (message.contains("failed to connect to") && message.contains("after")) {
			throw new CheetahException(-120, message);
		} else {
			throw new CheetahException(e.getMessage(), e);
		}
	}

	public String getSessionToken() {
		return cursor;
	}

	public boolean isAuthenticated() {
		return hasMore;
	}

	public List executePost(BaseXmlHandler handler) throws CheetahException {
		return execute(handler, HttpMethod.POST);
	}

	public List execute(BaseXmlHandler handler, HttpMethod method) throws CheetahException {
		List res = null;
		InputStream inputStream = null;

		// Clearing these first means a failed call leaves no values from an earlier request.
		hasMore = false;
		cursor = null;

		try {
			// openStream returns a Pair whose first item is an exception, if any, and whose second
			// is the stream. The second attempt passes true instead of false.
			Pair p = openStream(false, method);
			inputStream = (InputStream) p.second;
			if (inputStream == null) {
				// retry once after a short pause
				try {
					Thread.sleep(2000);
				} catch (Exception e) {
				}

				p = openStream(true, method);
				inputStream = (InputStream) p.second;
			}

			if (inputStream != null) {
				SAXParserFactory saxf = SAXParserFactory.newInstance();
				// The handlers match element names by localName, which a parser fills only when
				// namespace aware.
				saxf.setNamespaceAware(true);
				// Stops the parser from loading external general and parameter entities that the
				// document refers to.
				saxf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				saxf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				SAXParser parser = saxf.newSAXParser();
				InputSource inSource = new InputSource(inputStream);
				// The bytes are decoded as UTF-8 whatever the document declares.
				inSource.setEncoding("UTF-8");
				parser.parse(inSource, handler);
				res = handler.getResults();
				hasMore = handler.getBooleanValue();
				cursor = handler.getTextValue();
				try {
					inputStream.close();
				} catch (IOException e) {
				}
				release();
			} else {
				// Being offline is checked before the reported exception, so an offline device
				// gets -116 even when openStream supplied an exception.
				if (!AppUtils.isConnectedToNetwork()) {
					throw new CheetahException(-116, "Application is not online");
				} else if (p.first != null) {
					throwMappedException((Exception) p.first);
				} else {
					throw new CheetahException(-115, "Cannot open http input stream");
				}
			}
		} catch (Exception e) {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e1) {
				}
			}
			release();

			if (!AppUtils.isConnectedToNetwork()) {
				throw new CheetahException(-116, "Application is not online");
			}
			throwMappedException(e);
		} finally {
			// Closes the stream on every exit path and ignores close errors.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}

		return res;
	}
}

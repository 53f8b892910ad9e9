package app.contacts.xml;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;

import app.sync.model.DataRecord;
import app.util.AppUtils;

import java.util.List;

/**
 * Generic {@link DataRecord} used to surface API errors.
 *
 * <p>Holds an error {@link #code} and a human-readable {@link #message}.
 * Construction derives a user-facing message: if there is no network
 * connection, or the code is {@code -116}, it asks the user to check their
 * connection, and the code {@code -115} maps to the server-error string with
 * an error report appended.
 */
public class ErrorResult implements DataRecord {
	String message = "error";
	int code;

	/**
	 * The network check comes first, so when offline every code gets the connection message. Codes
	 * other than -115 and -116 keep "error" while online.
	 */
	public ErrorResult(int code) {
		this.code = code;
		if (!AppUtils.isConnectedToNetwork()) {
			message = DCApplication.getInstance().getString(R.string.error_check_connection);
		} else if (code == -116) {
			message = DCApplication.getInstance().getString(R.string.error_check_connection);
		} else if (code == -115) {
			message = DCApplication.getInstance().getString(R.string.api_server_error);
			message += AppUtils.errorReport(code);
		}
	}

	public ErrorResult(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public ErrorResult() {
		// With no code given, the result uses -4 and keeps the message "error".
		this.code = -4;
	}

	@Override
	public String getTitle() {
		return message;
	}

	@Override
	public int getCount() {
		return code;
	}

	@Override
	public boolean isEmpty() {
		// This always returns false, so an error record is never treated as empty.
		return false;
	}

	@Override
	public List getItems() {
		return null;
	}

	@Override
	public Object getData() {
		return null;
	}
}

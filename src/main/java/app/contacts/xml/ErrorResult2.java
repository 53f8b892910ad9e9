/*
 * A DataRecord that carries an error in place of data. getTitle returns the message and getCount
 * returns the error code, while isEmpty is false and there are no items or data.
 */
package app.contacts.xml;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;

import app.sync.model.DataRecord;
import app.util.AppUtils;

import java.util.List;

public class ErrorResult2 implements DataRecord<Void> {
	private int errorCode;
	private String errorMessage = "error";

	/**
	 * Connectivity is checked before the code, so offline gives the connection text for any code.
	 * Code -116 gives the same text, and -115 gives the server-error text plus
	 * AppUtils.errorReport(code). Any other code keeps "error".
	 */
	public ErrorResult2(int code) {
		errorCode = code;
		if (!AppUtils.isConnectedToNetwork()) {
			errorMessage = DCApplication.getInstance().getString(R.string.error_check_connection);
		} else if (code == -116) {
			errorMessage = DCApplication.getInstance().getString(R.string.error_check_connection);
		} else if (code == -115) {
			errorMessage = DCApplication.getInstance().getString(R.string.api_server_error);
			errorMessage += AppUtils.errorReport(code);
		}
	}

	public ErrorResult2(int code, String errorMessage) {
		this.errorCode = code;
		this.errorMessage = errorMessage;
	}

	public ErrorResult2(String errorMessage) {
		// Without a code, -2 is used.
		this.errorCode = -2;
		this.errorMessage = errorMessage;
	}

	@Override
	public String getTitle() {
		return errorMessage;
	}

	@Override
	public int getCount() {
		return errorCode;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public List getItems() {
		return null;
	}

	@Override
	public Void getData() {
		return null;
	}
}

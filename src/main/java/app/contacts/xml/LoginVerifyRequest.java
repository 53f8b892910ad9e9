package app.contacts.xml;

import listener.ContactsListener;

/**
 * Handler of the {@link ResponseTag#VERIFY_LOGIN} reply that verifies the login.
 */
public class LoginVerifyRequest extends ContactsHandler {

	public LoginVerifyRequest(ContactsListener listener) {
		super(listener, ResponseTag.VERIFY_LOGIN);
	}

	/**
	 * The session token that the reply carries (null when it has none).
	 */
	public String getRequestXml() {
		return processor.getToken();
	}
}

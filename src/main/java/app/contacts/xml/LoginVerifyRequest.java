package app.contacts.xml;

import app.listener.ContactsListener;

/**
 * Request of type {@link RequestType#VERIFY_LOGIN} that verifies the login.
 */
public class LoginVerifyRequest extends AddressHandler {

	/**
	 * The body comes from LoginRequestXml.verifyLogin(), which takes nothing from this request.
	 */
	public LoginVerifyRequest(ContactsListener listener) {
		super(listener, RequestType.VERIFY_LOGIN);
	}

	public String getRequestXml() {
		return LoginRequestXml.verifyLogin();
	}
}

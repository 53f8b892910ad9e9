package app.contacts.xml;

import android.util.Log;

import app.model2.SelectableItem;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

/**
 * Collects related accounts and check-in state by processing the response XML
 *
 */
class RecruitsProcessor {

    /**
     * Null until the first account ends.
     */
    private List accounts;
    private SelectableItem currentAccount;
    /**
     * A non-empty value other than yes sets false. Empty text keeps the previous value.
     */
    private boolean checkedIn;
    private boolean checkedOut;

    public RecruitsProcessor() {
        currentAccount = null;
     }

    private void setAccountField(SelectableItem account, String tagName, String value) {
        if (tagName.equalsIgnoreCase("accountId")) {
            account.setId(Long.parseLong(value));
        } else
        if (tagName.equalsIgnoreCase("accountName")) {
        	// The account name arrives URL-encoded
        	try {
        		account.setLabel(URLDecoder.decode(value, "UTF-8"));
			}
			catch (UnsupportedEncodingException e) {
				// UTF-8 is a standard charset, so this runs only without it. It restores spaces
				// and nothing else.
				account.setLabel(value.replace("%20", " "));
			}
        } else
        if (tagName.equalsIgnoreCase("accountRequired")) {
            // Selected only for yes, in any case.
            account.setSelected("yes".equalsIgnoreCase(value));
        } else
        {
            Log.d("RecruitsProcessor", "Cannot recognize contact xml tag name ["+tagName+"]");
        }
    }

    /**
     * Dispatch the value of the element to the appropriate handler
     *
     * @param elName element name
     * @param values stringbuilder containing the tag value
     *
     * @return false if the element didn't define a content value
     */
    boolean endTag(String elName, StringBuilder values) {
        if (elName.equals("relatedAccounts")) {
            return true;
        } else
        if (elName.equals("account")) {
            // Every account started is kept, even one without an id.
            if (currentAccount !=null) {
                if (accounts==null) {
                    accounts = new LinkedList();
                }
                accounts.add(currentAccount);
            }
            currentAccount = null;
            return true;
        } else
        if (elName.equalsIgnoreCase("checkedIn")) {
            if (values.length()>0){
                checkedIn = "yes".equalsIgnoreCase(values.toString());
            }
            return true;
        } else
        if (elName.equalsIgnoreCase("checkedOut")) {
            if (values.length()>0){
                checkedOut = "yes".equalsIgnoreCase(values.toString());
            }
            return true;
        } else
        if (currentAccount !=null) {
            final String value = values.length()>0 ? values.toString() : null;
            if (value!=null) {
                setAccountField(currentAccount, elName, value);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handle the start of the given tag
     *
     * @param elName tag name
     *
     * @return false if the element didn't define a content value
     */
    boolean startTag(String elName) {
        if (elName.equalsIgnoreCase("relatedAccounts")) {
            return true;
        } else
        if (elName.equals("account")) {
            currentAccount = new SelectableItem();
            return true;
        } else {
            // Other tags count only inside an account.
            return currentAccount!=null;
        }
    }

    public List getAccounts() {
        return accounts;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public boolean isCheckedOut() {
        return checkedOut;
    }
}

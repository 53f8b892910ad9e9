/*
 * Request carrying one text string, set in the constructor and read through getText.
 */
package app.network.request;

public class TextRequest extends BaseRequest {
    String text;

    public TextRequest(String requestId, String account, RequestType requestType, boolean me, String text) {
        super(requestId, account, requestType, me);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

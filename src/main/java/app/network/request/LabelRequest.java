/*
 * Request carrying a label, a text, an integer level and a boxed id. The id is a Long, so it may
 * be null, and callers must check it before unboxing.
 */
package app.network.request;

public class LabelRequest extends BaseRequest {
    private String label;
    private Long id;
    private String text;
    private int level;

    public LabelRequest(String requestId, String account, RequestType requestType, boolean me, String label, Long id, String text, int level) {
        super(requestId, account, requestType, me);
        this.label = label;
        this.id = id;
        this.text = text;
        this.level = level;
    }

    public Long getId() {
        return id;
    }

    public int getLevel(){
        return level;
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }
}

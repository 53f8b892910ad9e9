package app.network.request;

/**
 * Outcome of a background task, routed back to the component named by the receiver. Subclasses
 * (the *Request classes of this package) carry the task's data.
 */
public class TaskResult {
    private final String receiver;
    private final String serviceName;
    private final RequestType requestType;
    private final boolean success;

    /**
     * @param receiver    name of the component that started the task and gets the result
     * @param serviceName name of the task (or service) that produced it
     */
    public TaskResult(String receiver, String serviceName, RequestType requestType, boolean success) {
        this.receiver = receiver;
        this.serviceName = serviceName;
        this.requestType = requestType;
        this.success = success;
    }

    public String getReceiver() {
        return receiver;
    }

    /** The receiver's name, which hosts match against their components. */
    public String getName() {
        return receiver;
    }

    public String getTaskName() {
        return receiver;
    }

    public String getServiceName() {
        return serviceName;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public RequestType getType() {
        return requestType;
    }

    public RequestType getTaskType() {
        return requestType;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isSuccessful() {
        return success;
    }
}

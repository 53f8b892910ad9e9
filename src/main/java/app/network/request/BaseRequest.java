package app.network.request;

/**
 * Common base of the result classes of this package: a {@link TaskResult} that subclasses extend
 * with the data their task produced.
 */
public abstract class BaseRequest extends TaskResult {

    public BaseRequest(String receiver, String serviceName, RequestType requestType, boolean success) {
        super(receiver, serviceName, requestType, success);
    }
}

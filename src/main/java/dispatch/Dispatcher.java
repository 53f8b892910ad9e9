/*
 * One method hands a consumer together with a Success, and the other hands an HttpRequest together
 * with a Failure.
 */
package dispatch;

import functions.Consumer;
import functions.HttpRequest;

public interface Dispatcher {

    void dispatch(Success success, Consumer task);

    void processTask(Failure failure, HttpRequest task);


}

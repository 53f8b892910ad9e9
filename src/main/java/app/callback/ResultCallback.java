package app.callback;

/**
 * Receives the result a background task delivers when it finishes.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}

package common;

/** Receives the result of an asynchronous job. */
public interface Callback<T> {
    void onResult(T result);
}

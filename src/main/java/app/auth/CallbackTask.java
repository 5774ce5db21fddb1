/*
 * Adapts a Callback into a Runnable that calls it with null.
 */
package app.auth;

final public class CallbackTask implements Runnable {
    public final Callback callback;
    public CallbackTask(Callback f) {
        callback = f;
    }
    @Override
    public void run() {
        callback.onResult(null);
    }
}

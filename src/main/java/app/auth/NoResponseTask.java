/*
 * Reports lost connectivity by calling handleResponse with null, which shows the offline warning.
 */
package app.auth;

public final class NoResponseTask implements Runnable {
    public final ServerRequest request;
    public NoResponseTask(ServerRequest request) {
        this.request = request;
    }
    @Override
    public void run() {
        request.handleResponse(null);
    }
}

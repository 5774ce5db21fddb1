package app.auth;

/**
 * Posted to the main thread with the raw body; parsing and callbacks happen in handleResponse.
 */
public final class ResponseTask implements Runnable {
    public final ServerRequest request;
    public final StringBuilder body;
    public ResponseTask(ServerRequest request, StringBuilder body) {
        this.request = request;
        this.body = body;
    }
    @Override
    public void run() {
        // Try to decode JSON data from body content
        request.handleResponse(body.toString());
    }
}

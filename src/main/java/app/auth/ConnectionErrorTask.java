/*
 * Posted to the main thread after a failed request. It shows an error dialog in the request's
 * context and then closes the shared progress dialog.
 */
package app.auth;

public final class ConnectionErrorTask implements Runnable {
    public final ServerRequest request;
    public ConnectionErrorTask(ServerRequest request) {
        this.request = request;
    }
    @Override
    public void run() {
        AppUtils.showSimpleDialog(request.context, AppUtils.MessageType.ERROR, "Unexpected Error", "Couldn't reach the server!", "Okay");
        AppUtils.dismissProgress();
    }
}

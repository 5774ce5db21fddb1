package app.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;


import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;

/**
 * Task for making http network request
 */
public final class NetworkRequestTask implements Runnable {
    public final ServerRequest request;
    public NetworkRequestTask(ServerRequest request) {
        this.request = request;
    }

    /**
     * Every outcome is posted to the request's main-looper handler, so the result tasks can touch
     * UI.
     */
    @Override
    public void run() {
        final ServerRequest r = request;
        // Check if network is available
        ConnectivityManager cm = (ConnectivityManager) r.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only mobile and Wi-Fi are checked. A connection of any other type counts as offline.
        boolean isConnected = mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED ||
                wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED;
        if (!isConnected) {
            // Handle unavailability
            r.mainHandler.post(new NoResponseTask(r));
            // Offline: no request is sent, and handleResponse(null) shows the internet warning.
            return;
        }
        HttpURLConnection connection = null;
        try {
            // Build the request URL from the action of the request object
            URL url = new URL("https://server.example/" + r.action);
            // The receipts.baseUrl system property, when set, points the request at another server.
            if (System.getProperty("receipts.baseUrl") != null) url = new URL(System.getProperty("receipts.baseUrl") + r.action);
            // Append application info to params
            r.addAppInfo();
            AppUtils.logError(url, r.params.toString(2));
            // Open connection
            connection = (HttpURLConnection) url.openConnection();
            // Set type as POST
            connection.setRequestMethod("POST");
            // Enable input and output streams
            connection.setDoOutput(true);
            connection.setDoInput(true);

            // Send POST output
            OutputStream os = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
            // The body is the params JSON, including the app info, encoded as UTF-8.
            writer.write(r.params.toString());
            writer.flush();
            writer.close();
            os.close();

            // Fetch BodyContent
            InputStream inputStream = connection.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            StringBuilder body = new StringBuilder();
            String inputLine;

            // readLine drops line breaks. Whitespace between JSON tokens doesn't change parsing.
            while ((inputLine = in.readLine()) != null) { body.append(inputLine); }
            in.close();
            inputStream.close();
            // Hand the body to the main thread; the connection is closed below
            r.mainHandler.post(new ResponseTask(r, body));
        } catch (IOException | JSONException e) {
            // Any I/O or JSON failure, including a malformed URL, skips handleResponse and shows
            // the connection error dialog.
            AppUtils.logError(":", e.getMessage());
            r.mainHandler.post(new ConnectionErrorTask(r));
        } finally {
            // Also on a failure, so the connection and its streams are released.
            if (connection != null) connection.disconnect();
        }
    }
}

package app.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.soltevan.transactionslistlite.objects.UIDialog;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerRequest {
    public final JSONObject params;
    public final String action;
    /**
     * Bound to the main looper, so results posted here run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Callback callback;
    public final Context context;
    public final boolean withProgress;

    /**
     * @param context Context from which the ServerRequest object is created.
     * @param action Server operation to be invoked
     * @param params Parameters as a JSON object
     * @param callback Callback to be called within {@code handleResponse} if success
     */
    public ServerRequest(Context context, String action, JSONObject params, Callback callback) {
        this.context = context;
        this.action = action;
        this.params = params;
        this.callback = callback;
        this.withProgress = true;
    }

    /**
     * Handle parsed dialog and toast values from response
     */
    public final void showFromJson(JSONObject resObject) throws JSONException {
        // Dialog and toast are independent; a response carrying both shows both.
        if (resObject.has("dialog")) {
            JSONObject dlgObject = resObject.getJSONObject("dialog");
            String json = dlgObject.toString();
            Gson gson = new Gson();
            UIDialog dialog = gson.fromJson(json, UIDialog.class);
            SweetAlertDialog pDialog = new SweetAlertDialog(this.context, dialog.getTypeCode());
            pDialog.setTitle(dialog.getTitle());
            pDialog.setContentText(dialog.getText());
            String positiveText = dialog.getPositiveButton();
            pDialog.setConfirmText(positiveText);
            // The button listeners that createDialog would set stay null, so these buttons run no
            // callback.
            pDialog.setConfirmClickListener(null);
            pDialog.setCancelText(dialog.getNegativeButton());
            pDialog.setCancelClickListener(null);
            // isAutoClose decides whether the dialog can be cancelled.
            pDialog.setCancelable(dialog.isAutoClose());
            pDialog.show();
        }
        if (resObject.has("toast")) {
            JSONObject tstObject = resObject.getJSONObject("toast");
            // A toast without "text" throws JSONException after any dialog is already shown.
            AppUtils.showToast(this.context, tstObject.getString("text"));
        }
    }
    /**
     * Handle response from server
     */
    public final void handleResponse(String response) {
        // If body is null,
        // if internet is not available
        // if server is unavailable
        if (response == null) {
            // In this code null comes only from NoResponseTask, after the connectivity check
            // fails.
            AppUtils.showSimpleDialog(this.context, AppUtils.MessageType.WARNING, "Internet Unavailable", "Please connect to internet and try again!", "Okay");
            AppUtils.dismissProgress();
            return;
        }
        try {
            // try to get response as json object
            JSONObject resObject = new JSONObject(response);
            AppUtils.logError("Response", resObject.toString(2));

            // report an error if the response has no status, else handle json props
            if (!(resObject.has("prop") && resObject.getJSONObject("prop").has("status"))) {
                AppUtils.showSimpleDialog(this.context, AppUtils.MessageType.ERROR, "Unexpected Error", "Invalid response received!", "Okay");
                AppUtils.dismissProgress();
                return;
            }
            // handle dialog or toast from the response
            showFromJson(resObject);

            // Statuses other than success and failure do nothing further.
            switch (resObject.getJSONObject("prop").getString("status")) {
                case "success":
                    // Run on success callback if the response status is success
                    if (this.callback != null)
                        this.callback.onResult(resObject.has("data") ? resObject.get("data") : null);
                    break;
                // Returns here too, but finally still dismisses the progress dialog.
                case "failure": return;
            }

        } catch (JSONException e) { AppUtils.logError(":", e.getMessage());
            AppUtils.logError("Response", response);
            AppUtils.showSimpleDialog(this.context, AppUtils.MessageType.ERROR, "Unexpected Error", "Invalid response received!", "Okay");
        } finally { AppUtils.dismissProgress(); }
    }

    /**
     * Add app info required by the server
     */
    public final void addAppInfo() throws JSONException {
        // Example: params gains "app": {"android": {"version_code": 2}}, replacing any earlier
        // "app" value.
        JSONObject meta = new JSONObject();
        meta.put("version_code", 2);
        JSONObject appInfo = new JSONObject();
        appInfo.put("android", meta);
        this.params.put("app", appInfo);
    }

}

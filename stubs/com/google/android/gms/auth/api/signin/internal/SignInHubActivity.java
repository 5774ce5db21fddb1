/*
 * Stand-in for Google Play services' sign-in activity (play-services-auth; Google's sign-in service
 * is not on this machine). It answers the app's sign-in request at once with RESULT_OK and a fixed
 * local account: display name, e-mail (when asked for), a generated picture and, when an id token
 * is asked for, an unsigned JWT-shaped id token for the app's client id that carries the account's
 * id, name, e-mail and picture. No server is contacted. The account becomes the last signed-in one.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    public static final String EXTRA_SCOPES = "scopes";

    /** The fixed local account. */
    public static final String ACCOUNT_ID = "100000000000000000001";
    public static final String DISPLAY_NAME = "Local User";
    public static final String EMAIL = "local.user@localhost";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String clientId = request.getStringExtra(EXTRA_SERVER_CLIENT_ID);
        String email = request.getBooleanExtra(EXTRA_REQUEST_EMAIL, false) ? EMAIL : null;
        ArrayList<String> scopes = request.getStringArrayListExtra(EXTRA_SCOPES);
        Uri photo = writePicture();
        String photoUrl = photo == null ? null : photo.toString();
        String idToken = null;
        if (clientId != null) {
            try {
                idToken = idToken(clientId, email, photoUrl);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        GoogleSignInAccount account = new GoogleSignInAccount(ACCOUNT_ID, email, DISPLAY_NAME, photoUrl, idToken,
                scopes == null ? new ArrayList<>() : scopes);
        Bundle accountBundle = account.toBundle();
        Storage.saveAccount(this, accountBundle);
        setResult(RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, accountBundle));
        finish();
    }

    /** header.payload. with no signature, base64url-encoded as in a JWT. */
    private String idToken(String clientId, String email, String photoUrl) throws JSONException {
        long now = System.currentTimeMillis() / 1000;
        JSONObject payload = new JSONObject()
                .put("iss", "localhost")
                .put("aud", clientId)
                .put("sub", ACCOUNT_ID)
                .put("name", DISPLAY_NAME)
                .put("iat", now)
                .put("exp", now + 3600);
        if (email != null) {
            payload.put("email", email);
        }
        if (photoUrl != null) {
            payload.put("picture", photoUrl);
        }
        return encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(payload.toString()) + ".";
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** The account's picture: the initial on a coloured disc, written as a PNG in the app's files. */
    private Uri writePicture() {
        int size = 96;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(66, 133, 244));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(DISPLAY_NAME.substring(0, 1), size / 2f, size / 2f - (paint.ascent() + paint.descent()) / 2, paint);
        File file = new File(new File(getFilesDir(), "signin"), "photo_" + ACCOUNT_ID + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }
}

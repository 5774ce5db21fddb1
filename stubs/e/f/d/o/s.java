/*
 * Stand-in for Firebase Auth's Google credential (firebase-auth is not served and its sign-in service
 * is not on this machine; the class keeps the name the app's code uses): the Google account's id
 * token handed to FirebaseAuth.
 */
package e.f.d.o;

public class s {
    public final String idToken;

    public s(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        this.idToken = idToken;
    }
}

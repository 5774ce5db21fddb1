/*
 * Stand-in for Google Play services' GoogleSignInOptions (play-services-auth, whose sign-in service
 * is not on this machine): what the app asks the sign-in for (web client id, scopes, e-mail), handed
 * to the local sign-in activity.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInOptions {
    /** The user's id and basic profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN =
            new Builder().requestScopes(new Scope("openid"), new Scope("profile")).build();

    final String serverClientId;
    final boolean emailRequested;
    final ArrayList<String> scopes;

    GoogleSignInOptions(String serverClientId, boolean emailRequested, Set<String> scopes) {
        this.serverClientId = serverClientId;
        this.emailRequested = emailRequested;
        this.scopes = new ArrayList<>(scopes);
    }

    public static final class Builder {
        private String serverClientId;
        private boolean emailRequested;
        private final Set<String> scopes = new LinkedHashSet<>();

        Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            emailRequested = options.emailRequested;
            scopes.addAll(options.scopes);
        }

        /** Asks for an id token issued to this (web) client id. */
        public Builder requestIdToken(String serverClientId) {
            if (serverClientId == null || serverClientId.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            if (this.serverClientId != null && !this.serverClientId.equals(serverClientId)) {
                throw new IllegalArgumentException("two different server client ids provided");
            }
            this.serverClientId = serverClientId;
            scopes.add("openid");
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope.getScopeUri());
            for (Scope s : scopes) {
                this.scopes.add(s.getScopeUri());
            }
            return this;
        }

        public Builder requestEmail() {
            emailRequested = true;
            scopes.add("email");
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, emailRequested, scopes);
        }
    }
}

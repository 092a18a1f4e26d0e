// Stand-in for FirebaseUI Auth: the sign-in intent answers with the user a run set (setRunUser), or a cancel; the result of that activity is the intent itself.
package com.firebase.ui.auth;

import android.content.Intent;
import com.google.firebase.auth.ActionCodeSettings;
import java.util.ArrayList;
import java.util.List;

public final class AuthUI {
    static final String ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN";
    static final String EXTRA_UID = "uid";
    static final String EXTRA_ID_TOKEN = "idToken";
    static final String EXTRA_ERROR = "error";

    private static final AuthUI INSTANCE = new AuthUI();

    private volatile String runUid;
    private volatile String runIdToken;

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    /** Stand-in only: the user (id and ID token) the next sign-in answers with; a null id makes it a cancel. */
    public void setRunUser(String uid, String idToken) {
        runUid = uid;
        runIdToken = idToken;
    }

    /** True for an e-mail sign-in link (it carries a one-time code). */
    public static boolean canHandleIntent(Intent intent) {
        return intent != null && intent.getData() != null
                && intent.getData().toString().contains("oobCode=");
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static final class IdpConfig {
        private final String providerId;
        private final ActionCodeSettings actionCodeSettings;
        private final boolean emailLink;

        private IdpConfig(String providerId, ActionCodeSettings actionCodeSettings, boolean emailLink) {
            this.providerId = providerId;
            this.actionCodeSettings = actionCodeSettings;
            this.emailLink = emailLink;
        }

        public String getProviderId() {
            return providerId;
        }

        public static final class PhoneBuilder {
            public IdpConfig build() {
                return new IdpConfig("phone", null, false);
            }
        }

        public static final class EmailBuilder {
            private ActionCodeSettings actionCodeSettings;
            private boolean emailLink;

            public EmailBuilder enableEmailLinkSignIn() {
                emailLink = true;
                return this;
            }

            public EmailBuilder setActionCodeSettings(ActionCodeSettings settings) {
                actionCodeSettings = settings;
                return this;
            }

            /**
             * With e-mail link sign-in on and no ActionCodeSettings this stub still builds, where
             * FirebaseUI's EmailBuilder throws.
             */
            public IdpConfig build() {
                return new IdpConfig(emailLink ? "emailLink" : "password", actionCodeSettings, emailLink);
            }
        }
    }

    public final class SignInIntentBuilder {
        private final List<IdpConfig> providers = new ArrayList<>();
        private int theme;
        private String emailLink;

        public SignInIntentBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public SignInIntentBuilder setEmailLink(String link) {
            emailLink = link;
            return this;
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providers.clear();
            providers.addAll(idpConfigs);
            return this;
        }

        /**
         * The providers, theme and e-mail link set on this builder are ignored here, while
         * FirebaseUI puts them into the intent that starts its sign-in activity.
         */
        public Intent build() {
            Intent intent = new Intent(ACTION_SIGN_IN);
            if (runUid != null) {
                intent.putExtra(EXTRA_UID, runUid);
                intent.putExtra(EXTRA_ID_TOKEN, runIdToken);
            }
            return intent;
        }
    }
}

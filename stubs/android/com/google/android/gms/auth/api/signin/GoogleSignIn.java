// Stand-in for Google Sign-In: answers with the account a run sets (setRunAccount), or a cancel when none is set.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    static volatile String runEmail;
    static volatile String runToken;
    static volatile GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {
    }

    /** Stand-in only: the account (and its OAuth token) that the next sign-in answers with; null e-mail makes it a cancel. */
    public static void setRunAccount(String email, String token) {
        runEmail = email;
        runToken = token;
    }

    /** Stand-in only: the token a run set for this account e-mail, or null. */
    public static String tokenFor(String email) {
        return email != null && email.equals(runEmail) ? runToken : null;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedIn;
    }
}

// Stand-in for Play services' GoogleSignInApi: turns the sign-in result intent into a GoogleSignInResult and remembers the account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import com.google.android.gms.common.api.Status;

/**
 * Reads extras this stub's GoogleSignInClient put in the sign-in intent, not a real sign-in
 * activity's answer.
 */
public final class GoogleSignInApi {

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || !data.hasExtra(GoogleSignInClient.EXTRA_STATUS)) return null;
        int code = data.getIntExtra(GoogleSignInClient.EXTRA_STATUS, GoogleSignInStatusCodes.SIGN_IN_FAILED);
        String email = data.getStringExtra(GoogleSignInClient.EXTRA_EMAIL);
        if (code != 0 || email == null) {
            String message = code == GoogleSignInStatusCodes.SIGN_IN_CANCELLED ? "Sign in cancelled" : "Sign in failed";
            return new GoogleSignInResult(null, new Status(code == 0 ? GoogleSignInStatusCodes.SIGN_IN_FAILED : code, message));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(email);
        GoogleSignIn.lastSignedIn = account;
        return new GoogleSignInResult(account, new Status(0, null));
    }
}

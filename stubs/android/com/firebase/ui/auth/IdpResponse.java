// Stand-in for FirebaseUI's IdpResponse: read from the sign-in result intent; a user in it is signed into FirebaseAuth, as FirebaseUI leaves it.
package com.firebase.ui.auth;

import android.content.Intent;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class IdpResponse {
    private final String uid;
    private final FirebaseUiException error;

    private IdpResponse(String uid, FirebaseUiException error) {
        this.uid = uid;
        this.error = error;
    }

    /** Null when there is no intent or it holds no answer (the user backed out). */
    public static IdpResponse fromResultIntent(Intent intent) {
        if (intent == null) return null;
        String uid = intent.getStringExtra(AuthUI.EXTRA_UID);
        if (uid != null) {
            FirebaseAuth.getInstance().setCurrentUser(new FirebaseUser(uid, intent.getStringExtra(AuthUI.EXTRA_ID_TOKEN)));
            return new IdpResponse(uid, null);
        }
        String error = intent.getStringExtra(AuthUI.EXTRA_ERROR);
        return error == null ? null : new IdpResponse(null, new FirebaseUiException(0, error));
    }

    public FirebaseUiException getError() {
        return error;
    }

    public boolean isSuccessful() {
        return error == null;
    }
}

// Stand-in for Play services' GoogleAuthUtil: hands out the token a run set for the signed-in account.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;
import java.io.IOException;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope) throws IOException {
        String token = com.google.android.gms.auth.api.signin.GoogleSignIn.tokenFor(account.name);
        if (token == null) throw new IOException("No token for " + account.name);
        return token;
    }
}

// Stand-in for Facebook Login's LoginManager: a login answers at once with the access token a run sets (setRunToken), or a cancel; the token becomes the SDK's current one.
package com.facebook.login;

import androidx.fragment.app.Fragment;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private volatile String runToken;
    private volatile String runUserId;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Stand-in only: the user id and token the next login answers with; a null token makes it a cancel. */
    public void setRunToken(String userId, String token) {
        runUserId = userId;
        runToken = token;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        FacebookCallback<LoginResult> cb = callback;
        String token = runToken;
        if (token == null) {
            if (cb != null) cb.onCancel();
            return;
        }
        Set<String> granted = new HashSet<>(permissions);
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), runUserId, granted,
                Collections.emptySet(), Collections.emptySet(), AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                null, new Date(), null);
        AccessToken.setCurrentAccessToken(accessToken);
        if (cb != null) cb.onSuccess(new LoginResult(accessToken, granted));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}

// Stand-in for Facebook Login's LoginResult: the access token of a finished login.
package com.facebook.login;

import com.facebook.AccessToken;
import java.util.Set;

/**
 * Unlike the SDK's LoginResult, it holds no denied permissions.
 */
public class LoginResult {
    private final AccessToken accessToken;
    private final Set<String> recentlyGrantedPermissions;

    public LoginResult(AccessToken accessToken, Set<String> recentlyGrantedPermissions) {
        this.accessToken = accessToken;
        this.recentlyGrantedPermissions = recentlyGrantedPermissions;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public Set<String> getRecentlyGrantedPermissions() {
        return recentlyGrantedPermissions;
    }
}

/*
 * Stand-in for the sign-in service's access token (the service is not rebuilt): the token of the
 * signed-in user, with the user's fields as the sign-in answer gave them, for the Graph stand-in.
 */
package com.facebook;

import org.json.JSONObject;

public class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    private final JSONObject user;
    private boolean revoked;

    public AccessToken(String token, JSONObject user) {
        this.token = token;
        this.user = user;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    JSONObject getUser() {
        return user;
    }

    boolean isRevoked() {
        return revoked;
    }

    void revoke() {
        revoked = true;
    }
}

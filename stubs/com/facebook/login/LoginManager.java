/*
 * Stand-in for the sign-in service's login manager (the service and its sign-in screen are not
 * rebuilt). logInWithReadPermissions starts the sign-in screen for a result; the screen answers,
 * as on a device, to the activity's onActivityResult, which hands the answer to the
 * CallbackManager. An answer with EXTRA_ERROR is an error; RESULT_OK with the user's token and
 * fields signs the user in; any other answer is a cancel.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final int REQUEST_CODE = 0xface;
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_ERROR = "error";
    /** The user's fields that the sign-in answer may carry, each under its own name. */
    private static final String[] USER_FIELDS = { "id", "first_name", "last_name", "email" };

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> onAnswer(resultCode, data, callback));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    private void onAnswer(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        if (error != null) {
            callback.onError(new FacebookException(error));
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCancel();
            return;
        }
        JSONObject user = new JSONObject();
        try {
            for (String field : USER_FIELDS) {
                if (data.hasExtra(field)) {
                    user.put(field, data.getStringExtra(field));
                }
            }
        } catch (JSONException e) {
            callback.onError(new FacebookException(e.getMessage()));
            return;
        }
        AccessToken accessToken = new AccessToken(data.getStringExtra(EXTRA_TOKEN), user);
        AccessToken.setCurrentAccessToken(accessToken);
        Profile.setCurrentProfile(new Profile(user.optString("id"), user.optString("first_name"),
                user.optString("last_name")));
        callback.onSuccess(new LoginResult(accessToken));
    }
}

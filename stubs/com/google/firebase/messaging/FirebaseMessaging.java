/*
 * Stand-in for Firebase Cloud Messaging's registration (Firebase's servers can't be had): the
 * registration token of this install is made once, at random, and kept in the app's
 * SharedPreferences.
 */
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {

    private static final String PREFERENCES = "com.google.firebase.messaging";
    private static final String TOKEN = "token";
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** A failed Task when FirebaseApp was never initialized. */
    public Task<String> getToken() {
        SharedPreferences preferences;
        try {
            preferences = FirebaseApp.getInstance().getApplicationContext()
                    .getSharedPreferences(PREFERENCES, 0);
        } catch (IllegalStateException e) {
            return Tasks.forException(e);
        }
        String token = preferences.getString(TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(TOKEN, token).apply();
        }
        return Tasks.forResult(token);
    }
}

/*
 * Stand-in for Firebase's older instance-id registration (Firebase's servers can't be had): its
 * token is the one FirebaseMessaging keeps for this install.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        Task<String> token = FirebaseMessaging.getInstance().getToken();
        if (!token.isSuccessful()) {
            return Tasks.forException(token.getException());
        }
        InstanceIdResult result = token::getResult;
        return Tasks.forResult(result);
    }
}

/*
 * Stand-in for Firebase's older instance-id answer (Firebase's servers can't be had).
 */
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}

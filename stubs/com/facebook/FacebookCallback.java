/*
 * Stand-in for the sign-in service's result callback (the service is not rebuilt).
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}

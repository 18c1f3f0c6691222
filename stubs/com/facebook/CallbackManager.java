/*
 * Stand-in for the sign-in service's callback manager (the service is not rebuilt): it hands the
 * answer of the sign-in screen to the callback registered for that screen's request code.
 */
package com.facebook;

import android.content.Intent;

public class CallbackManager {

    /** Turns the sign-in screen's answer into a callback call. */
    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    private int requestCode;
    private Callback callback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /** A new registration replaces the old one. */
    public void registerCallback(int requestCode, Callback callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callback == null || requestCode != this.requestCode) {
            return false;
        }
        callback.onActivityResult(resultCode, data);
        return true;
    }
}

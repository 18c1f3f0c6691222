/*
 * Stand-in for the sign-in service's error (the service is not rebuilt).
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}

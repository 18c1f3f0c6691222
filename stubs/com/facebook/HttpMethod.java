/*
 * Stand-in for the Graph service's request methods (the service is not rebuilt).
 */
package com.facebook;

public enum HttpMethod {
    GET,
    DELETE
}

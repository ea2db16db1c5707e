package com.google.android.gms.common.api;

/**
 * Stand-in for ApiException: a Google services call that ended with a failed status.
 */
public class ApiException extends Exception {

    public final Status status;

    public ApiException(Status status) {
        super("Status code " + status.code);
        this.status = status;
    }
}

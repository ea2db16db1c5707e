package com.google.android.gms.common.api;

/**
 * Stand-in for the Google services Status of a call.
 */
public class Status {

    public static final Status RESULT_CANCELED = new Status(16);

    public final int code;

    public Status(int code) {
        this.code = code;
    }
}

package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Google services Status of a call.
 */
public class Status implements Parcelable {

    /** RESULT_SUCCESS */
    public static final Status h = new Status(0);
    /** RESULT_CANCELED */
    public static final Status j = new Status(16);

    public final int code;

    public Status(int code) {
        this.code = code;
    }

    /** isSuccess */
    public boolean J() {
        return code <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}

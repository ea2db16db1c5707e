package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for AdRequest.
 */
public class AdRequest {

    /** The extras for each ad network, by its adapter class. */
    public final Map<Class<?>, Bundle> networkExtras;
    public final Set<String> testDevices;

    /**
     * The fields are public here; the SDK's AdRequest gives out extras through
     * getNetworkExtrasBundle instead.
     */
    public AdRequest(Builder builder) {
        this.networkExtras = builder.networkExtras;
        this.testDevices = builder.testDevices;
    }

    /** Stand-in for AdRequest.Builder. */
    public static class Builder {

        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        private final Set<String> testDevices = new HashSet<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request: it only records the test devices named; no ad is ever
 * requested.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        /**
         * The device id is dropped here, unlike the real builder.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

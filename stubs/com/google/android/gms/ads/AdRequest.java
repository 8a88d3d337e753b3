package com.google.android.gms.ads;

/** Stand-in for the Google ad service's ad request: it carries nothing, as no ad server is asked. */
public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

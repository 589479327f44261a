// Stand-in for the ad SDK's ad request and its builder; DEVICE_ID_EMULATOR is the emulator's
// test-device id.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    AdRequest() {
    }

    public static final class Builder {
        /**
         * The id is ignored here, while the SDK builder records it so the matching device is
         * served test ads.
         */
        public Builder addTestDevice(String testDevice) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

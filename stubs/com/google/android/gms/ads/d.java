// Stand-in for the ad SDK's ad request; a is the emulator's test-device id.
package com.google.android.gms.ads;

public final class d {
    public static final String a = "B3EEABB8EE11C2BE770B684D95219ECB";

    d() {
    }
}

// Stand-in for the ad SDK's ad request builder: b adds a test device, a builds the request.
package com.google.android.gms.ads;

public final class e {
    public e b(String testDevice) {
        return this;
    }

    public d a() {
        return new d();
    }
}

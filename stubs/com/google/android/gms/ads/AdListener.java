// Stand-in for the ad SDK's listener: onAdLoaded on a loaded ad, onAdFailedToLoad on a failed one.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}

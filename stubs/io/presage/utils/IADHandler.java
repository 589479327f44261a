// Stand-in for the interstitial ad SDK's callback.
package io.presage.utils;

public interface IADHandler {
    void onAdNotFound();

    void onAdFound();

    void onAdClosed();

    void onAdError(int errorCode);

    void onAdDisplayed();
}

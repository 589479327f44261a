// Stand-in for the interstitial ad SDK: no ad is to be had here, so every request finds none.
package io.presage;

import android.content.Context;

import io.presage.utils.IADHandler;

public final class Presage {
    private static final Presage instance = new Presage();

    public static Presage getInstance() {
        return instance;
    }

    public void setContext(Context context) {
    }

    public void start() {
    }

    public void adToServe(String type, IADHandler handler) {
        handler.onAdNotFound();
    }
}

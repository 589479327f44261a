/*
 * Receives an ad SDK's callbacks for the main activity and only logs each event under the PRESAGE
 * tag; no callback changes app state.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.util.Log;

import io.presage.utils.IADHandler;

final class PresageAdListener implements IADHandler {
    final MainActivity activity;

    PresageAdListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdNotFound() {
        Log.i("PRESAGE", "ad not found");
    }

    @Override
    public final void onAdFound() {
        Log.i("PRESAGE", "ad found");
    }

    @Override
    public final void onAdClosed() {
        Log.i("PRESAGE", "ad closed");
    }

    @Override
    public final void onAdError(int errorCode) {
        // The error code is not logged, only the fact that an error occurred.
        Log.i("PRESAGE", "ad error");
    }

    @Override
    public final void onAdDisplayed() {
        Log.i("PRESAGE", "ad displayed");
    }
}

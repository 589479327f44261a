/*
 * Shows or hides the activity's ad container after each banner ad load, hiding it when the load
 * fails and showing it when an ad arrives.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class AdmobBannerListener extends AdListener {
    final AdmobActivity activity;

    AdmobBannerListener(final AdmobActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // The error code is ignored, and GONE also removes the container from layout.
        this.activity.adContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        // The container becomes visible again when an ad loads.
        this.activity.adContainer.setVisibility(View.VISIBLE);
    }
}

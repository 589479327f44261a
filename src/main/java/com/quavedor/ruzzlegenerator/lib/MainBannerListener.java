/*
 * Hides the main activity's banner container when a banner ad fails to load and shows it once one
 * loads, so no empty ad space is left.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class MainBannerListener extends AdListener {
    final MainActivity activity;

    MainBannerListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        this.activity.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        this.activity.bannerContainer.setVisibility(View.VISIBLE);
    }
}

// Stand-in for the ad SDK's banner view: no ad is to be had here, so every request fails at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    /** The ad SDK's "no fill" error code. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad: answers that none is to be had. */
    public void loadAd(AdRequest request) {
        // The failure is reported on the caller's thread before loadAd returns; the SDK's banner
        // reports its load result later, asynchronously.
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    /** Destroys the view. */
    public void destroy() {
    }
}

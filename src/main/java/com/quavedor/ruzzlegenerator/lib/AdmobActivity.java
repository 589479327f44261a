/*
 * Shows a banner ad in a title-less window whose flags let touches outside it reach the windows
 * behind, while also reporting them as outside touches. onCreate loads the ad and registers a
 * FinishReceiver for "ToActivity" broadcasts, which onDestroy unregisters. The back key is
 * swallowed and touch events are left unhandled.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdmobActivity extends FragmentActivity {
    LinearLayout adContainer;
    private AdView adView;

    private Handler handler = new Handler();
    private BroadcastReceiver toActivityReceiver = new FinishReceiver(this);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.v("AdmobActivity", "onCreate");

        // Must come before setContentView, as Android rejects window features requested after
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

        setContentView(LayoutIds.admob);
        adContainer = findViewById(ViewIds.bannerContainer);
        adView = findViewById(ViewIds.adView);
        adView.setAdListener(new AdmobBannerListener(this));

        AdRequest adRequest =
                new AdRequest.Builder()
                        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                        .build();

        if (adView != null) adView.loadAd(adRequest);

        if (toActivityReceiver != null) {
            // Only broadcasts with the action "ToActivity" reach the receiver.
            final IntentFilter toActivityFilter = new IntentFilter("ToActivity");
            registerReceiver(toActivityReceiver, toActivityFilter);
        }
    }


    /* The back key is consumed */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves every touch unhandled by this activity.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the receiver has to be removed before the
        // activity goes away.
        unregisterReceiver(toActivityReceiver);
    }
}

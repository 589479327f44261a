package com.quavedor.ruzzlegenerator.lib;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes its activity when the "ToActivity" broadcast arrives.
 */
final class FinishReceiver extends BroadcastReceiver {
    final Activity activity;

    FinishReceiver(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.activity.finish();
    }
}

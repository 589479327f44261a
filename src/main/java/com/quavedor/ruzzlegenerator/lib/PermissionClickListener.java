/*
 * On click, starts the overlay service when drawing over other apps is allowed, and otherwise
 * opens the system settings screen where that permission is granted.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

final class PermissionClickListener implements View.OnClickListener {
    final MainActivity activity;

    PermissionClickListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Before Android 6.0 this permission comes with install, so the check runs only from M
        // onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this.activity)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.activity.getPackageName()));
            // The result returns to the activity under overlayRequestCode, and this path does not
            // start the service.
            this.activity.startActivityForResult(intent, MainActivity.overlayRequestCode);
        } else {
            this.activity.showInterstitialAd();
            this.activity.startOverlayService();
        }
    }
}

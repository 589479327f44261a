/*
 * Closes the overlay: removes the control panel from the window manager if there is one, reports
 * the removal to the service, then stops the service.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

final class CloseOverlayListener implements View.OnClickListener {
    final OverlayService service;

    CloseOverlayListener(final OverlayService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        // With no panel, removeView is skipped but the service still stops.
        if (this.service.controlPanel != null) {
            ((WindowManager) this.service.getSystemService(Context.WINDOW_SERVICE)).removeView(this.service.controlPanel);
            OverlayService.onOverlayRemoved(this.service);
        }

        this.service.stopSelf();
    }
}

/*
 * Detects double taps by timing pairs of touches through time fields kept on the service, and
 * toggles the overlay when the second touch comes soon enough.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

final class DoubleTapListener implements View.OnTouchListener {
    final OverlayService service;

    DoubleTapListener(final OverlayService service) {
        this.service = service;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // two touches within 600 ms toggle the overlay
        if (this.service.overlayShown) {
            // A touch taken while the flag is set only stamps the time and clears the flag, so the
            // next touch is measured against this stamp.
            this.service.lastEventTime = SystemClock.uptimeMillis();
            this.service.overlayShown = false;
        } else {
            this.service.lastStartTime = this.service.lastEventTime;
            this.service.lastEventTime = SystemClock.uptimeMillis();
            // When the clock has not moved past the stored stamp, no toggle happens.
            if (this.service.lastEventTime > this.service.lastStartTime) {
                // Example: stamp 1000, next touch at 1400 gives 400, which toggles; a touch at
                // 1700 gives 700, which does not. Either way the flag is set again.
                if (this.service.lastEventTime - this.service.lastStartTime <= 600L) {
                    OverlayService.toggleOverlay(this.service);
                    this.service.overlayShown = true;
                } else {
                    this.service.overlayShown = true;
                }
            } else {
                this.service.overlayShown = true;
            }
        }
        // Returning false leaves the event unconsumed.
        return false;
    }
}

/*
 * Each click calls OverlayService.toggleOverlay, the same action the double-tap detector triggers.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.view.View;

final class ToggleOverlayListener implements View.OnClickListener {
    final OverlayService service;

    ToggleOverlayListener(final OverlayService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        OverlayService.toggleOverlay(this.service);
    }
}

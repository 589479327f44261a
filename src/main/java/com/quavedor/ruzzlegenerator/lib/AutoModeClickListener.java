package com.quavedor.ruzzlegenerator.lib;

import android.view.View;

final class AutoModeClickListener implements View.OnClickListener {
    final OverlayService service;

    AutoModeClickListener(final OverlayService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        // Applies false directly, then enters auto mode with the overlay hidden and the close
        // button shown.
        OverlayService.applyTileState(this.service, false);
        this.service.autoMode = true;
        this.service.overlayLayout.setVisibility(View.GONE);
        this.service.closeButton.setVisibility(View.VISIBLE);
    }
}

package com.quavedor.ruzzlegenerator.lib;

import android.view.View;

final class ManualModeClickListener implements View.OnClickListener {
    final OverlayService service;

    ManualModeClickListener(final OverlayService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        this.service.scrollToSelection();
        // Leaves auto mode and selects tile 0 with false. Then the overlay is shown and the
        // clicked view hides itself.
        this.service.autoMode = false;
        OverlayService.applyTileState(this.service, this.service.topGrid.selectTile(0, false));
        this.service.overlayLayout.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
    }
}

/*
 * Retry button: clears the service's board and selects tile 0, then passes the selection result to
 * applyTileState.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final OverlayService service;

    RetryClickListener(final OverlayService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        this.service.reset();
        OverlayService.applyTileState(this.service, this.service.topGrid.selectTile(0, true));
    }
}

/*
 * Forwards each click to OverlayService.showResults for the owning service; the clicked view is
 * ignored.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.view.View;

final class ShowResultsListener implements View.OnClickListener {
    final OverlayService service;

    ShowResultsListener(final OverlayService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        OverlayService.showResults(this.service);
    }
}

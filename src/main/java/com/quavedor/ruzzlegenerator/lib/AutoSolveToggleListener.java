/*
 * On each click, passes the toggle button's current checked state to the service's
 * bottom-visibility setter, so the bottom panel follows the toggle.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.view.View;

final class AutoSolveToggleListener implements View.OnClickListener {
    final OverlayService service;

    AutoSolveToggleListener(final OverlayService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        OverlayService.setBottomVisible(this.service, this.service.toggleButton.isChecked());
    }
}

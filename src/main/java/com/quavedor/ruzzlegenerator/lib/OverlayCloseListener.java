/*
 * Click handler that shuts an OverlayService down: it calls cancel and clearPath(false), removes
 * overlayView from the window manager when it is set, tells the service the view is gone, then
 * stops the service.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

final class OverlayCloseListener implements View.OnClickListener {
	final OverlayService service;

	OverlayCloseListener(OverlayService service) {
		this.service = service;
	}

	@Override
	public final void onClick(View v) {
		service.cancel();
		service.clearPath(false);
		// The view is removed only when set, so a close with no overlay view still stops the
		// service.
		if (service.overlayView != null) {
			((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).removeView(service.overlayView);
			service.onOverlayViewRemoved();
		}
		service.stopSelf();
	}
}

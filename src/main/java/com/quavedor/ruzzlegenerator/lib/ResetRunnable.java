/*
 * Delayed task that hides the overlay's bottom panel, resets the service's board state and then
 * calls showInterstitial, in that order.
 */
package com.quavedor.ruzzlegenerator.lib;

final class ResetRunnable implements Runnable {
    final ResultHandler handler;

    ResetRunnable(final ResultHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void run() {
        OverlayService.setBottomVisible(this.handler.service, false);
        this.handler.service.reset();
        this.handler.service.showInterstitial();
    }
}

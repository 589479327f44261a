/*
 * Shrinks the tile container's height by 5 dp per click while the toggle is checked, saves the new
 * value and applies it as the height.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.view.View;
import android.widget.LinearLayout;

final class SizeDecreaseListener implements View.OnClickListener {
    final OverlayService service;

    SizeDecreaseListener(final OverlayService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        if (this.service.toggleButton.isChecked()) {
            this.service.topDp -= 5;
            // Clamped at zero: from 3 dp a click gives -2, which becomes 0.
            if (this.service.topDp < 0) {
                this.service.topDp = 0;
            }

            this.service.saveTop(this.service.topDp);
            // The saved dp value is converted to pixels only here, when it is applied to the
            // layout.
            this.service.tileContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) OcrHelper.dpToPixels(this.service, this.service.topDp)));
        }
    }
}

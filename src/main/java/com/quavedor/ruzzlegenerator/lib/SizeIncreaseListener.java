package com.quavedor.ruzzlegenerator.lib;

import android.view.View;
import android.widget.LinearLayout;

final class SizeIncreaseListener implements View.OnClickListener {
    final OverlayService service;

    SizeIncreaseListener(final OverlayService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        if (this.service.toggleButton.isChecked()) {
            // Steps up 5 dp with no upper bound. The value is saved and then applied as the
            // height.
            this.service.topDp += 5;
            this.service.saveTop(this.service.topDp);
            this.service.tileContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) OcrHelper.dpToPixels(this.service, this.service.topDp)));
        }
    }
}

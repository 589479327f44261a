/*
 * A non-cancelable, untitled dialog built from a fixed style and layout.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public final class LoadingDialog extends Dialog {
    public LoadingDialog(final Context ctx) {
        super(ctx, StyleIds.loadingDialog);
        // The window feature must be requested before the content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key cannot cancel it, so it stays up until dismissed in code.
        this.setCancelable(false);
        this.setContentView(LayoutIds.loadingDialog);
    }
}

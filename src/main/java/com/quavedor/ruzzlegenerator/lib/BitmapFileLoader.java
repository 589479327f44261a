package com.quavedor.ruzzlegenerator.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

final class BitmapFileLoader implements FileCallback {
    final OverlayService service;

    BitmapFileLoader(final OverlayService service) {
        this.service = service;
    }

    @Override
    public final void onFileReady(final File file) {
        try (InputStream in = this.service.getContentResolver().openInputStream(Uri.fromFile(file))) {
            // BitmapFactory returns null for data it cannot decode, and that null is passed on to
            // processBitmap.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            OverlayService.showMessage(this.service, StringIds.screenshotLoaded);
            OverlayService.processBitmap(this.service, bitmap);
        } catch (IOException e) {
            // Only a file that cannot be opened or closed shows the error. The loaded message is
            // shown before processing starts.
            e.printStackTrace();
            OverlayService.showMessage(this.service, StringIds.screenshotError);
        }

    }
}

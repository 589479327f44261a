/*
 * Receives results for the overlay service, keyed by Message.arg1. Kind 1 shows a toast whose text
 * is the string id in arg2. Any other kind carries the recognized letters in obj: the handler
 * fills the top grid with them, reveals the bottom panel and starts the word search. After each
 * letters message, whether it succeeds or fails, a reset is scheduled two minutes later.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ResultHandler extends Handler {
    final OverlayService service;

    ResultHandler(final OverlayService service) {
        // The no-argument Handler constructor binds to the looper of the creating thread, so
        // messages are handled on that thread.
        super();
        this.service = service;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.arg1) {
            case 1:
                Toast.makeText(this.service, message.arg2, Toast.LENGTH_SHORT).show();
                break;
            default:
                String letters;
                if ((letters = (String) message.obj) != null && letters.length() > 0) {
                    this.service.reset();
                    this.service.firstInput = true;
                    int index = 0;

                    for (char letter : letters.toCharArray()) {
                        // Letter i goes to tile i, so a 16-letter string fills tiles 0 to 15.
                        this.service.topGrid.selectTile(index, false);
                        this.service.topGrid.setLetterAtCursor(letter);
                        ++index;
                    }

                    OverlayService.setBottomVisible(this.service, true);
                    Toast.makeText(this.service, StringIds.gridRecognized, Toast.LENGTH_SHORT).show();
                    this.service.searchWords();
                } else {
                    // Null or empty text shows a long failure toast and leaves the grid untouched.
                    Toast.makeText(this.service, StringIds.recognitionFailed, Toast.LENGTH_LONG).show();
                }

                // reset the board after two minutes
                this.service.handler.postDelayed(new ResetRunnable(this), 120000L);
        }

    }
}

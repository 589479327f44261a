/*
 * Helpers that act on views as a user would, by sending touch events instead of calling click
 * handlers, and that run the main looper after each act so posted work is done before a test
 * asserts. waitFor lets background work finish by sleeping between idles.
 */
package com.quavedor.ruzzlegenerator.lib;

import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.BooleanSupplier;

/**
 * What the tests do as a user would: touches on views and keys.
 */
final class Screen {
    private Screen() {
    }

    /** A finger down and up on the view at x, y of the view. */
    static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up carry the same time, a zero-length tap at one point.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps the keys of the keyboard whose labels are the text's characters ('<' is DEL). */
    static void type(KeyboardView keyboardView, String text) {
        for (char c : text.toCharArray()) {
            // Keys are matched on their labels, so letters are upper-cased first and '<' stands
            // for the key labelled DEL.
            String label = c == '<' ? "DEL" : String.valueOf(Character.toUpperCase(c));
            Keyboard.Key key = keyboardView.getKeyboard().getKeys().stream()
                    .filter(k -> label.contentEquals(k.label)).findFirst().get();
            // Key coordinates are inside the keyboard's padding, so the padding is added to hit
            // the key's centre.
            touch(keyboardView, key.x + key.width / 2f + keyboardView.getPaddingLeft(), key.y + key.height / 2f + keyboardView.getPaddingTop());
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for background work such as a query. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 3000 rounds of 10 ms, so the wait gives up after about 30 seconds with an
        // AssertionError.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}

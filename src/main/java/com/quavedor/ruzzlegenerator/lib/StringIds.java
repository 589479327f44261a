package com.quavedor.ruzzlegenerator.lib;

import com.quavedor.ruzzlegenerator.fr.R;

public final class StringIds {
    public static final int overlayPermissionTitle = R.string.overlay_permission_title;
    public static final int overlayPermissionMessage = R.string.overlay_permission_message;
    public static final int cancel = R.string.cancel;
    public static final int screenshotLoaded = R.string.screenshot_loaded;
    public static final int screenshotError = R.string.screenshot_error;
    public static final int gridRecognized = R.string.grid_recognized;
    public static final int recognitionFailed = R.string.recognition_failed;
    public static final int doubleLetter = R.string.double_letter;
    public static final int tripleLetter = R.string.triple_letter;
    public static final int doubleWord = R.string.double_word;
    public static final int tripleWord = R.string.triple_word;
}

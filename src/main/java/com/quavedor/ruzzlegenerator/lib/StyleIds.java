package com.quavedor.ruzzlegenerator.lib;

public final class StyleIds {
    /**
     * Used as the dialog theme and must stay a valid resource id.
     */
    public static final int loadingDialog = 2131362057;
}

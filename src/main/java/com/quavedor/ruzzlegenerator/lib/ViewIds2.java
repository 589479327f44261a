package com.quavedor.ruzzlegenerator.lib;

public final class ViewIds2 {
    /**
     * Used as the dialog theme and must stay a valid resource id.
     */
    public static final int viewId = 2131362057;
}

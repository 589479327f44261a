/*
 * Holds a single int constant, iconId, for use by other code.
 */
package com.quavedor.ruzzlegenerator.lib;

public final class IconIds {
    public static final int iconId = 2130837682;
}

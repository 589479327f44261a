/*
 * Holds one int constant, keyboard, for use by other code.
 */
package com.quavedor.ruzzlegenerator.lib;

public final class ValueIds {
    public static final int keyboard = 2131034112;
}

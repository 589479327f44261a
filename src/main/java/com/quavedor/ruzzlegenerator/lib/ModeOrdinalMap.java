package com.quavedor.ruzzlegenerator.lib;

final class ModeOrdinalMap {
    /**
     * Maps each ad value minus one to 1 through 4. A constant missing at runtime is skipped, and
     * its slot stays 0.
     */
    static final int[] ordinals = new int[android.support.v7.ad.a().length];

    static {
        try {
            ordinals[android.support.v7.ad.b - 1] = 1;
        } catch (NoSuchFieldError ex) { }

        try {
            ordinals[android.support.v7.ad.c - 1] = 2;
        } catch (NoSuchFieldError ex) { }

        try {
            ordinals[android.support.v7.ad.d - 1] = 3;
        } catch (NoSuchFieldError ex) { }

        try {
            ordinals[android.support.v7.ad.e - 1] = 4;
        } catch (NoSuchFieldError ex) { }
    }
}

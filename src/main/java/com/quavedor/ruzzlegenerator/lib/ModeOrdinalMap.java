package com.quavedor.ruzzlegenerator.lib;

import android.support.v7.BonusType;

final class ModeOrdinalMap {
    /**
     * Maps each bonus type minus one to 1 through 4. A constant missing at runtime is skipped, and
     * its slot stays 0.
     */
    static final int[] ordinals = new int[BonusType.values().length];

    static {
        try {
            ordinals[BonusType.DOUBLE_LETTER - 1] = 1;
        } catch (NoSuchFieldError ex) { }

        try {
            ordinals[BonusType.TRIPLE_LETTER - 1] = 2;
        } catch (NoSuchFieldError ex) { }

        try {
            ordinals[BonusType.DOUBLE_WORD - 1] = 3;
        } catch (NoSuchFieldError ex) { }

        try {
            ordinals[BonusType.TRIPLE_WORD - 1] = 4;
        } catch (NoSuchFieldError ex) { }
    }
}

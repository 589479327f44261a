/*
 * Supplies the French build's tracking id, French letter values and FRMainActivity as the main
 * activity class.
 */
package com.quavedor.ruzzlegenerator.fr;

import android.support.v7.LetterValues;

import com.quavedor.ruzzlegenerator.lib.MainApplication;

public class FRMainApplication extends MainApplication {
    @Override
    public final String getTrackingId() {
        return "UA-XXXXXXXX-X";
    }

    @Override
    public final int getLanguage() {
        return LetterValues.FRENCH;
    }

    @Override
    public final Class<?> getMainActivityClass() {
        return FRMainActivity.class;
    }

}

package com.quavedor.ruzzlegenerator.lib;

import android.support.multidex.MultiDexApplication;

import io.presage.Presage;

/**
 * Base application; each build supplies its tracking id, the language of its letter
 * values (a row of LetterValues.SCORES) and launcher activity.
 */
public abstract class MainApplication extends MultiDexApplication {
    public abstract String getTrackingId();

    public abstract int getLanguage();

    public abstract Class<?> getMainActivityClass();

    public static MainApplication getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    private static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();

        // The ad SDK is given a context before it is started.
        Presage.getInstance().setContext(getBaseContext());
        Presage.getInstance().start();

        // Set only after the ad SDK has started.
        instance = this;
    }

}

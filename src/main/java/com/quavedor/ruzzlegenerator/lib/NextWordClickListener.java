package com.quavedor.ruzzlegenerator.lib;

import android.view.View;

final class NextWordClickListener implements View.OnClickListener {
    final MainActivity activity;

    NextWordClickListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Delegates to MainActivity.selectNextWord.
        MainActivity.selectNextWord(this.activity);
    }
}

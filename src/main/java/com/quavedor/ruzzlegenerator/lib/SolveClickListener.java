package com.quavedor.ruzzlegenerator.lib;

import android.view.View;

final class SolveClickListener implements View.OnClickListener {
    final MainActivity activity;

    SolveClickListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Delegates to MainActivity.selectNextWord.
        MainActivity.selectNextWord(this.activity);
    }
}

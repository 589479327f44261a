package com.quavedor.ruzzlegenerator.lib;

import android.view.View;

final class PreviousWordClickListener implements View.OnClickListener {
    final MainActivity activity;

    PreviousWordClickListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Delegates to MainActivity.selectPreviousWord.
        MainActivity.selectPreviousWord(this.activity);
    }
}

package com.quavedor.ruzzlegenerator.lib;

import android.view.View;
import android.widget.AdapterView;

final class WordSelectionListener implements AdapterView.OnItemSelectedListener {
    final MainActivity activity;

    WordSelectionListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Stored before reading, so currentIndex always matches the highlighted item.
        this.activity.currentIndex = position;
        android.support.v7.t word = (android.support.v7.t) adapterView.getAdapter().getItem(this.activity.currentIndex);
        this.activity.tileGrid.highlightPath(word.c());
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}

/*
 * When a word is selected in the activity's list, records its position as the current index and
 * highlights that word's path on the tile grid.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.support.v7.FoundWord;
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
        this.activity.currentIndex = position;
        // The cast assumes the adapter holds FoundWord items; the index read back is the same
        // value as position.
        FoundWord word = (FoundWord) adapterView.getAdapter().getItem(this.activity.currentIndex);
        this.activity.tileGrid.highlightPath(word.getPath());
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}

/*
 * On a tap in the word list, stores the tapped position as the activity's current index and
 * scrolls to it.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.view.View;
import android.widget.AdapterView;

final class WordClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    WordClickListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The view and row id are ignored; only the position is used.
        this.activity.currentIndex = position;
        this.activity.scrollToCurrent();
    }
}

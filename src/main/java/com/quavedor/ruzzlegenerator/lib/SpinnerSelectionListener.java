/*
 * When a found word is chosen in the spinner, stores its position on the service and highlights
 * that word's tile path on both the top and bottom grids.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.support.v7.FoundWord;
import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final OverlayService service;

    SpinnerSelectionListener(final OverlayService service) {
        this.service = service;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The index is stored first and then read back, so both grids highlight the same item's
        // path.
        this.service.selectedIndex = position;
        // The adapter's items must be FoundWord objects, or this cast throws.
        FoundWord word = (FoundWord) adapterView.getAdapter().getItem(this.service.selectedIndex);
        this.service.topGrid.highlightPath(word.getPath());
        this.service.bottomGrid.highlightPath(word.getPath());
    }

    /**
     * Clearing the selection leaves the stored index and both highlights as they were.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}

package com.quavedor.ruzzlegenerator.lib;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final OverlayService service;

    SpinnerSelectionListener(final OverlayService service) {
        this.service = service;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int indx, long l) {
        // The index is stored first and then read back, so both grids highlight the same item's
        // c().
        this.service.selectedIndex = indx;
        android.support.v7.t w = (android.support.v7.t) adapterView.getAdapter().getItem(this.service.selectedIndex);
        this.service.topGrid.highlightPath(w.c());
        this.service.bottomGrid.highlightPath(w.c());
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}

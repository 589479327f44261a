/*
 * Connects tile events to the overlay service: focusing a tile shows a hint for its bonus type,
 * and clicking a tile selects it in the top grid by index and applies the resulting state.
 */
package com.quavedor.ruzzlegenerator.lib;

import com.quavedor.ruzzlegenerator.lib.view.Tile;
import com.quavedor.ruzzlegenerator.lib.view.TileListener;

final class TileClickListener implements TileListener {
    final OverlayService service;

    TileClickListener(final OverlayService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onTileFocused(Tile t) {
        OverlayService.showBonusHint(this.service, t.getBonusType());
    }

    @Override
    public final void onTileClicked(final Tile tile) {
        OverlayService.applyTileState(this.service, this.service.topGrid.selectTile(tile.getIndex(), true));
    }
}

/*
 * Receives tile clicks from TileGrid and the tile each successful selectTile focuses.
 */
package com.quavedor.ruzzlegenerator.lib.view;

public abstract interface TileListener
{
  public abstract void onTileClicked(Tile tile);

  public abstract void onTileFocused(Tile tile);
}

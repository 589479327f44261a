/*
 * Turns a BonusType constant into the case number that Tile.onDraw switches on to pick a marker
 * color; the slot at the constant minus one holds 1 to 4.
 */
package com.quavedor.ruzzlegenerator.lib.view;

import android.support.v7.BonusType;

final class BonusTypeMap {
	static final int[] indexMap = new int[BonusType.values().length];
	static {
		// A constant absent at run time throws NoSuchFieldError, which is caught, so its slot
		// stays 0 and no marker is drawn.
		try { indexMap[BonusType.DOUBLE_LETTER - 1] = 1; } catch (NoSuchFieldError e) {}
		try { indexMap[BonusType.TRIPLE_LETTER - 1] = 2; } catch (NoSuchFieldError e) {}
		try { indexMap[BonusType.DOUBLE_WORD - 1] = 3; } catch (NoSuchFieldError e) {}
		try { indexMap[BonusType.TRIPLE_WORD - 1] = 4; } catch (NoSuchFieldError e) {}
	}
}

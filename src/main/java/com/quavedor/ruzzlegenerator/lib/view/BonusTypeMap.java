package com.quavedor.ruzzlegenerator.lib.view;

import android.support.v7.ad;

final class BonusTypeMap {
	static final int[] indexMap = new int[ad.a().length];
	static {
		// Maps each 1-based bonus constant to a case in Tile.onDraw. Unlisted constants stay 0 and
		// draw no marker.
		try { indexMap[ad.b - 1] = 1; } catch (NoSuchFieldError e) {}
		try { indexMap[ad.c - 1] = 2; } catch (NoSuchFieldError e) {}
		try { indexMap[ad.d - 1] = 3; } catch (NoSuchFieldError e) {}
		try { indexMap[ad.e - 1] = 4; } catch (NoSuchFieldError e) {}
	}
}

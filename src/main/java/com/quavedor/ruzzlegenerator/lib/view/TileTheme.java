/*
 * Shared static drawing settings that Tile reads while painting: colors are packed ARGB ints, and
 * strokes, radius and inset are in pixels. The fields are public and mutable, so a change shows at
 * a tile's next draw.
 */
package com.quavedor.ruzzlegenerator.lib.view;

public final class TileTheme {
	public static int borderInset = 2;
	public static int cornerRadius = 4;
	public static int colorTile = 0xFFAFB1B3;
	public static int colorSelected = 0xFFFFB800;
	public static int colorHinted = 0xFFFB4B4B;
	public static int colorText = 0xFFFFFFFF;
	public static int colorHighlightText = 0xFFFCFF00;
	/**
	 * Tile sets alpha 127 after applying this color, so it is drawn at half opacity whatever its
	 * own alpha.
	 */
	public static int colorMarker = 0xFF00A8FF;
	public static float selectedStroke = 4.0F;
	public static float lineStroke = 8.0F;
	public static int colorLetterBonus = 0xFF0F9E05;
	public static int colorLetterBonusTriple = 0xFF056FBE;
	public static int colorWordBonus = 0xFFFFC300;
	public static int colorWordBonusTriple = 0xFFEE0000;
	
	public static int colorShadow = 0x550F9E05;
	public static int colorShadowAlt = 0x55056FBE;
	
	public static int colorDimmed = 0x55FFC300;
	public static int colorDimmedAlt = 0x55EE0000;
	public static int colorBlank = 0x11000000;
	
	/**
	 * The 0xAA alpha of this and colorDot is what shows, because Tile calls setAlpha(127) before
	 * setColor, and setColor replaces the alpha.
	 */
	public static int colorLine = 0xAAFB4B4B;
	public static int colorDot = 0xAA00A8FF;
}

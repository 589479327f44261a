/*
 * Draws one square letter tile and holds its letter, bonus and path state. TileGrid creates it
 * with the one-argument constructor and calls setup, then sets the letter, bonus, chosen,
 * line-flag, mark and highlight state. onMeasure stores the size, onSizeChanged derives the inset
 * bounds and text position from it, and onDraw paints according to state. State 1 paints the full
 * tile; any other state paints only the path lines and the start dot.
 */
package com.quavedor.ruzzlegenerator.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v7.BonusType;
import android.support.v7.LetterValues;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quavedor.ruzzlegenerator.lib.MainApplication;

public class Tile extends ImageView {

	/**
	 * TileGrid uses this constructor, and it is the one that loads the bundled typeface and
	 * allocates the textBounds that updateTextMetrics fills.
	 */
	public Tile(Context context) {
		super(context);
		this.context = context;
		this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/TwCentMTExtraBold.ttf");
		this.textBounds = new Rect();
		this.selected = false;
		this.marked = false;
		this.lineFlags = 0;
	}
	
	public Tile(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public Tile(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Must run before the first size change or draw, because it creates the paint that
	 * onSizeChanged and onDraw use; the tile starts empty ('-') with no bonus.
	 */
	public final void setup(int tileIndex, int row, int column) {
		this.paint = new Paint();
		this.paint.setColor(Color.WHITE);
		this.paint.setTextAlign(Paint.Align.CENTER);
		this.rowIndex = row;
		this.columnIndex = column;
		this.index = tileIndex;
		this.letter = '-';
		this.bonusType = BonusType.NONE;
	}
	
	public final void setState(int newState) {
		this.state = newState;
	}
	
	public final char getLetter() {
		return letter;
	}

	public final int getIndex() {
		return index;
	}

	/**
	 * Read once when the class loads. Later changes to TileTheme.borderInset do not move the
	 * inset.
	 */
	private static int inset = TileTheme.borderInset;

	/**
	 * Only an EXACTLY spec is kept; any other mode gives 0. The bonus marker is a quarter of each
	 * side, so an 80px tile gets a 20px marker.
	 */
	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int widthMode = MeasureSpec.getMode(widthSpec);
		int widthSize = MeasureSpec.getSize(widthSpec);
		this.width = ((widthMode == MeasureSpec.EXACTLY) ? widthSize : 0);
		int heightMode = MeasureSpec.getMode(heightSpec);
		int heightSize = MeasureSpec.getSize(heightSpec);
		this.height = ((heightMode == MeasureSpec.EXACTLY) ? heightSize : 0);
		this.markerWidth = (this.width / 4);
		this.markerHeight = (this.height / 4);
		setMeasuredDimension(this.width, this.height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	/**
	 * Uses the width and height stored by onMeasure rather than the arguments; with inset 2 an
	 * 80px tile gets bounds 2,2 to 78,78.
	 */
	@Override
	protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
		updateTextMetrics();
		this.bounds = new Rect(inset, inset, this.width - inset, this.height - inset);
		this.boundsF = new RectF(this.bounds);
	}

	/**
	 * The text size is the height divided by 1.3, about 61.5 for 80px. textY puts the baseline
	 * half the glyph height below the centre, which centres the measured capital vertically; textX
	 * is the centre because the paint is centre-aligned.
	 */
	private void updateTextMetrics() {
		this.paint.setTypeface(this.typeface);
		this.paint.setTextSize(this.height / 1.3F);
		this.paint.getTextBounds(("" + letter).toUpperCase(), 0, 1, this.textBounds);
		this.textX = (this.width / 2);
		this.textY = ((this.height + this.textBounds.height()) / 2);
	}

	private Rect bounds;
	private RectF boundsF;

	@SuppressWarnings("incomplete-switch")
	@Override
	public void onDraw(Canvas canvas) {
		// State 1 paints the body: a full highlight square when focused, the rounded tile coloured
		// by chosen and marked, the letter, and thin path lines when chosen.
		if (this.state == 1) {
			if (this.highlighted) {
				this.paint.setColor(TileTheme.colorHighlightText);
				canvas.drawRect(0.0F, 0.0F, this.width, this.height, this.paint);
			}
			this.paint.setColor(this.selected ? (this.marked ? TileTheme.colorHinted : TileTheme.colorSelected) : TileTheme.colorTile);
			float cr = TileTheme.cornerRadius;
			canvas.drawRoundRect(this.boundsF, cr, cr, this.paint);
			this.paint.setColor(this.highlighted ? TileTheme.colorHighlightText : TileTheme.colorText);
			this.paint.setTypeface(this.typeface);
			canvas.drawText(("" + letter).toUpperCase(), this.textX, this.textY, this.paint);
			if (this.selected) {
				this.paint.setStrokeWidth(TileTheme.selectedStroke);
				this.paint.setColor(TileTheme.colorMarker);
				this.paint.setAlpha(127);
				drawLines(canvas, this.lineFlags);
			}
		}
		else {
			this.paint.setStrokeWidth(TileTheme.lineStroke);
			this.paint.setAlpha(127);
			if (this.selected) {
				this.paint.setColor(TileTheme.colorLine);
				drawLines(canvas, this.lineFlags);
			}
			if (this.marked) {
				this.paint.setColor(TileTheme.colorDot);
				canvas.drawCircle(this.width / 2, this.height / 2, 12.0F, this.paint);
			}
		}
		int markerColor = 0;
		// indexMap is indexed by bonusType minus one; a result outside 1 to 4 leaves markerColor
		// 0, so no marker square is drawn.
		switch(BonusTypeMap.indexMap[bonusType - 1]) {
		case 1:
			markerColor = TileTheme.colorLetterBonus;
			break;
		case 2:
			markerColor = TileTheme.colorLetterBonusTriple;
			break;
		case 3:
			markerColor = TileTheme.colorWordBonus;
			break;
		case 4:
			markerColor = TileTheme.colorWordBonusTriple;
			break;
		}
		
		if(markerColor != 0) {
			this.paint.setColor(markerColor);
			// The square fills the bottom-right quarter up to the inset, for example 60,60 to
			// 78,78 on an 80px tile.
			canvas.drawRect(this.width - this.markerWidth, this.height - this.markerHeight, this.width - inset, this.height - inset, this.paint);
		}
		
		this.invalidate();
		super.onDraw(canvas);
	}

	/**
	 * The metrics are recomputed because textY depends on the height of this letter's glyph.
	 */
	public final void setLetter(char l) {
		this.letter = l;
		this.updateTextMetrics();
		invalidate();
	}

	/**
	 * '-' is the empty value set by setup and by TileGrid.reset.
	 */
	public final boolean isEmpty() {
		return this.letter == '-';
	}
	
	public final void setChosen(boolean c) {
		this.selected = c;
	}

	public final void addLineFlags(int flags) {
		this.lineFlags |= flags;
	}

	public final void clearLineFlags() {
		this.lineFlags = 0;
	}

	public final void unmark() {
		this.marked = false;
	}

	public final void mark() {
		this.marked = true;
	}

	/**
	 * Each set bit adds one line from the centre, with bits as in TileGrid.directionBit: 1
	 * up-right, 2 up, 4 up-left, 8 left, 16 down-left, 32 down, 64 down-right, 128 right.
	 */
	private void drawLines(Canvas canvas, int flags) {
		if ((flags & 2) == 2) {
			drawLine(canvas, 2);
		}
		if ((flags & 32) == 32) {
			drawLine(canvas, 32);
		}
		if ((flags & 8) == 8) {
			drawLine(canvas, 8);
		}
		if ((flags & 128) == 128) {
			drawLine(canvas, 128);
		}
		if ((flags & 1) == 1) {
			drawLine(canvas, 1);
		}
		if ((flags & 4) == 4) {
			drawLine(canvas, 4);
		}
		if ((flags & 64) == 64) {
			drawLine(canvas, 64);
		}
		if ((flags & 16) == 16) {
			drawLine(canvas, 16);
		}
	}

	/**
	 * A straight direction ends at an edge midpoint and a diagonal at a corner; an unknown dir
	 * leaves the end at 0,0.
	 */
	private void drawLine(Canvas canvas, int dir) {
		int startX = this.width / 2;
		int startY = this.height / 2;
		int endX = 0;
		int endY = 0;
		switch (dir) {
		case 2:
			endX = this.width / 2;
			endY = 0;
			break;
		case 1:
			endX = this.width;
			endY = 0;
			break;
		case 128:
			endX = this.width;
			endY = this.height / 2;
			break;
		case 64:
			endX = this.width;
			endY = this.height;
			break;
		case 32:
			endX = this.width / 2;
			endY = this.height;
			break;
		case 16:
			endX = 0;
			endY = this.height;
			break;
		case 8:
			endX = 0;
			endY = this.height / 2;
			break;
		case 4:
			endX = 0;
			endY = 0;
		}

		canvas.drawLine(startX, startY, endX, endY, this.paint);
	}

	public final void highlight() {
		this.highlighted = true;
	}

	public final void unhighlight() {
		this.highlighted = false;
	}

	public final void setBonusType(int newBonusType) {
		this.bonusType = newBonusType;
		this.invalidate();
	}

	public final int getBonusType() {
		return this.bonusType;
	}

	public final int getScore() {
		// The letter must appear in LetterValues.ALPHABET, since indexOf gives -1 for any other
		// letter, including '-'.
		return LetterValues.SCORES[((MainApplication)this.getContext().getApplicationContext()).getLanguage()][LetterValues.ALPHABET.indexOf(letter)];
	}

	private Context context;
	public int rowIndex;
	public int columnIndex;
	public int gridRow;
	public int gridColumn;
	private int index;
	private int height = 80;
	private int width = 80;
	private int markerWidth = 20;
	private int markerHeight = 20;
	private int state;
	private char letter;
	private Paint paint;
	private float textX;
	private float textY;
	private Rect textBounds;
	private Typeface typeface;
	/**
	 * Bitmask of neighbour directions, OR-ed in by addLineFlags, cleared by clearLineFlags and
	 * drawn by drawLines.
	 */
	private int lineFlags;
	private boolean selected;
	/**
	 * True for the first tile of a path; together with selected it picks colorHinted in state 1.
	 */
	private boolean marked;
	private boolean highlighted;
	private int bonusType;
}

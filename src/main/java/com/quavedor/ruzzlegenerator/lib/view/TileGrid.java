/*
 * Lays out a square 4 by 4 grid of Tile views and drives letter entry and path display on them.
 * initGrid must run first to create the tiles; onMeasure splits the smaller side evenly among them
 * and onLayout places each by its grid row and column. The cursor index names the focused tile for
 * setLetterAtCursor and setBonusAtCursor, and highlightPath draws a word path across tiles. Clicks
 * and focus changes go out through listener.
 */
package com.quavedor.ruzzlegenerator.lib.view;

import android.content.Context;
import android.support.v7.BonusType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.Vector;

public class TileGrid extends ViewGroup implements View.OnClickListener {
	public TileListener listener;
	private Context context;
	private Tile[] tiles;
	private int[][] indexGrid;
	private int columns = 4;
	private int rows = 4;
	public static int offset = 0;
	private int state;
	private int padding;
	private int margin;
	private int duration;
	private int tileWidth;
	private int tileHeight;
	public int cursor;

	public TileGrid(Context context) {
		this(context, null);
	}

	public TileGrid(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TileGrid(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.state = 1;
		this.padding = 1;
		this.margin = 1;
		this.duration = 1000;
		this.tileHeight = 80;
		this.tileWidth = 80;
		this.cursor = -1;
		this.context = context;
	}

	/**
	 * Tile i goes to column i % columns and row i / rows, which is row-major only because the grid
	 * is square; i = 6 gives row 1, column 2. Tiles are added in index order, so child i is tile
	 * i.
	 */
	public final void initGrid(int state) {
		this.state = state;
		Log.v("TILEGRID", "initGrid() called");
		this.indexGrid = new int[this.columns][this.rows];
		int tcount = this.rows * this.columns;
		this.tiles = new Tile[tcount];
		int row = 0;
		int column = 0;
		for (int i = 0; i < tcount; i++) {
			column = i % columns;
			row = i / rows;
			Tile t = new Tile(getContext());
			t.setup(i, row, column);
			t.setState(this.state);
			t.setOnClickListener(this);
			t.gridRow = row;
			t.gridColumn = column;
			this.indexGrid[row][column] = i;
			this.tiles[i] = t;
			addView(t);
		}

		this.indexGrid[(this.columns - 1)][(this.rows - 1)] = -1;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// The grid stays square and drops the remainder. For example, 330px gives 82px tiles and a
		// 328px grid, plus the padding around it.
		int size = Math.min(widthSize - getPaddingLeft() - getPaddingRight(), heightSize - getPaddingTop() - getPaddingBottom());
		this.tileWidth = (size / this.columns);
		this.tileHeight = (size / this.rows);
		int count = getChildCount();

		for (int i = 0; i < count; i++) { getChildAt(i).measure(MeasureSpec.makeMeasureSpec(this.tileWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(this.tileHeight, MeasureSpec.EXACTLY));
		}

		setMeasuredDimension(this.tileWidth * this.columns + getPaddingLeft() + getPaddingRight(), this.tileHeight * this.rows + getPaddingTop() + getPaddingBottom());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int clientLeft = getPaddingLeft();
		int clientTop = getPaddingTop();
		int count = getChildCount();

		for (int i = 0; i < count; i++) {
			Tile child = (Tile)getChildAt(i);
			// Gone tiles are not laid out.
			if (child.getVisibility() != View.GONE) {
				int childLeft = clientLeft + child.gridColumn * this.tileWidth;
				int childTop = clientTop + child.gridRow * this.tileHeight;
				child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
			}
		}
	}

	/**
	 * First clears every tile's path state and chooses just the tiles in indices. Then each
	 * consecutive pair gets a line flag on both tiles pointing at each other, and the first tile
	 * is marked as the start. An empty vector leaves every tile cleared.
	 */
	public final void highlightPath(Vector<Integer> indices) {
		for (int i = 0; i < this.tiles.length; i++) {
			this.tiles[i].setChosen(indices.contains(i));
			this.tiles[i].clearLineFlags();
			this.tiles[i].unmark();
		}
		int lastIndex = -1;
		int firstIndex = -1;
		for (Integer ind : indices) {
			if (lastIndex != -1) {
				this.tiles[lastIndex].addLineFlags(directionBit(lastIndex, ind));
				this.tiles[ind].addLineFlags(directionBit(ind, lastIndex));
			}
			else {
				firstIndex = ind;
			}
			lastIndex = ind;
		}
		if (firstIndex != -1) {
			this.tiles[firstIndex].mark();
		}
		invalidate();
	}

	/**
	 * Derives the direction from the index difference in a 4-wide row-major grid: from 5 to 1 the
	 * difference is 4, giving 2 (up), and from 1 to 5 it is -4, giving 32 (down). Any difference
	 * that is not a neighbour step returns 0, which draws no line.
	 */
	private static int directionBit(int firstIndex, int secondIndex) {
		switch(firstIndex - secondIndex) {
		case 1:
			return 8;
		case -1:
			return 128;
		case 4:
			return 2;
		case -4:
			return 32;
		case 5:
			return 4;
		case 3:
			return 1;
		case -5:
			return 64;
		case -3:
			return 16;
		}
		return 0;
	}

	@Override
	public void onClick(View v) {
		// listener is used without a check, so it must be set before any tile can be clicked.
		this.listener.onTileClicked((Tile)v);
	}
	
	/**
	 * Returns false and changes nothing when no tile is focused, that is when cursor is -1.
	 */
	public final boolean setLetterAtCursor(char letter){
		boolean madeChange = false;
		if(isValidIndex(cursor)) {
			tiles[cursor].setLetter(letter);
			madeChange = true;
		}
		return madeChange;
	}
	
	public final boolean setBonusAtCursor(int type){
		boolean madeChange = false;
		if(isValidIndex(cursor)) {
			tiles[cursor].setBonusType(type);
			madeChange = true;
		}
		return madeChange;
	}
	
	/**
	 * 16 is rows times columns for the fixed 4 by 4 grid.
	 */
	private static boolean isValidIndex(int index) {
		return index >= 0 && index < 16;
	}
	
	/**
	 * The old tile is always unhighlighted first. The new one is focused only if it exists and
	 * canOverride is set or it is empty; otherwise cursor becomes -1 and false is returned, so a
	 * failed move leaves nothing focused.
	 */
	public final boolean selectTile(int newIndex, boolean canOverride) {
		boolean success = true;
		if(isValidIndex(cursor)) {
			tiles[cursor].unhighlight();
		}
		if(isValidIndex(newIndex) && (canOverride || tiles[newIndex].isEmpty())) {
			tiles[newIndex].highlight();
			cursor = newIndex;
			listener.onTileFocused(tiles[newIndex]);
		}
		else {
			//Deselect
			cursor = -1;
			success = false;
		}
		invalidate();
		return success;
	}
	
	public final void deselect() {
		if(isValidIndex(cursor)) {
			tiles[cursor].unhighlight();
			cursor = -1;
		}
		invalidate();
	}
	
	public final boolean selectPrevious() {
		// From cursor 0 this asks for -1, which fails and clears the cursor.
		return selectTile(cursor - 1, true);
	}
	
	/**
	 * If all 16 tiles have letters the scan stops at 16, which selectTile rejects, clearing the
	 * cursor.
	 */
	public final boolean selectFirstEmpty(){
		int firstEmptyIndex = 0;
		while(firstEmptyIndex != 16 && !tiles[firstEmptyIndex].isEmpty()) {
			firstEmptyIndex++;
		}
		return selectTile(firstEmptyIndex, false);
	}
	
	/**
	 * Empty tiles are skipped, so the result is shorter than 16 letters when any tile is empty.
	 */
	public final String getLetters(){
		String ret = "";
		for(int i = 0; i < tiles.length; i++){
			char letter = tiles[i].getLetter();
			ret += (letter == '-' ? "" : letter); 
		}
		return ret;
	}
	
	/**
	 * Path state is always cleared; letters and bonuses are reset only when letters is true.
	 */
	public final void reset(boolean letters) {
		for (int i = 0; i < tiles.length; i++) {
			tiles[i].setChosen(false);
			tiles[i].clearLineFlags();
			tiles[i].unmark();
			if(letters) {
				tiles[i].setLetter('-');
				tiles[i].setBonusType(BonusType.NONE);
			}
		}
		invalidate();
	}

	public static int delayMs = 500;
	public static int lastIndex = 0;
	public static int defaultState = 0;

	public final Tile getTile(int ind)
	{
		return this.tiles[ind];
	}
}

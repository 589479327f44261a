package com.quavedor.ruzzlegenerator.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.BonusType;
import android.support.v7.FoundWord;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.quavedor.ruzzlegenerator.fr.FRMainActivity;
import com.quavedor.ruzzlegenerator.fr.FRMainApplication;
import com.quavedor.ruzzlegenerator.lib.view.Tile;
import com.quavedor.ruzzlegenerator.lib.view.TileGrid;
import com.quavedor.ruzzlegenerator.lib.view.TileTheme;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppStart.SCREEN)
public class MainScreenTest {
    /** Rows c h a t / o r e s / u n i l / p m e d: "chat" runs along the top row, "acte" can't be traced. */
    static final String BOARD = "chatoresunilpmed";

    private MainActivity activity;
    private TileGrid grid;

    @Before
    public void start() throws Exception {
        activity = (MainActivity) AppStart.launch();
        grid = activity.tileGrid;
    }

    @Test
    public void theLauncherOpensTheMainScreenReadyForTheFirstLetter() {
        assertTrue(activity instanceof FRMainActivity);
        assertTrue(MainApplication.getInstance() instanceof FRMainApplication);
        assertEquals(0, grid.cursor);
        assertEquals(View.VISIBLE, activity.keyboardView.getVisibility());
        assertEquals(27, activity.keyboardView.getKeyboard().getKeys().size());
        // No ad is to be had, so the banner hides.
        assertEquals(View.GONE, activity.bannerContainer.getVisibility());
        assertTrue(new File(OcrHelper.dataPath, "tessdata/eng.traineddata").exists());
    }

    @Test
    public void typingFillsTilesAndMovesTheCursor() {
        assertEquals(0, grid.cursor);
        Screen.type(activity.keyboardView, "cha");
        assertEquals("cha", grid.getLetters());
        assertEquals(3, grid.cursor);

        // A tap on tile 5 types there; the cursor then goes to the first empty tile.
        grid.getTile(5).performClick();
        Screen.type(activity.keyboardView, "r");
        assertEquals('r', grid.getTile(5).getLetter());
        assertEquals(3, grid.cursor);

        Screen.type(activity.keyboardView, "<");
        assertEquals(2, grid.cursor);

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, activity.keyboardView.getVisibility());
        assertEquals(-1, grid.cursor);
    }

    @Test
    public void checkingABoxSetsTheBonusOfTheSelectedTile() {
        grid.getTile(1).performClick();
        activity.typeFourCheckBox.performClick();
        assertEquals(BonusType.TRIPLE_WORD, grid.getTile(1).getBonusType());
        assertEquals(TileTheme.colorWordBonusTriple, pixel(grid.getTile(1), 0.9f));

        grid.getTile(2).performClick();
        assertFalse(activity.typeFourCheckBox.isChecked());
        activity.typeThreeCheckBox.performClick();
        activity.typeOneCheckBox.performClick();
        assertEquals(BonusType.DOUBLE_LETTER, grid.getTile(2).getBonusType());
        assertFalse(activity.typeThreeCheckBox.isChecked());

        // Focusing a tile shows its own bonus only.
        grid.getTile(1).performClick();
        assertTrue(activity.typeFourCheckBox.isChecked());
        assertFalse(activity.typeOneCheckBox.isChecked());

        activity.typeFourCheckBox.performClick();
        assertEquals(BonusType.NONE, grid.getTile(1).getBonusType());
        assertEquals(TileTheme.colorTile, pixel(grid.getTile(1), 0.9f));
    }

    @Test
    public void aFullBoardListsItsTraceableWordsBestFirst() throws Exception {
        solve();
        ListAdapter words = activity.wordList.getAdapter();
        assertTrue(indexOf("chat") >= 0);
        assertEquals(-1, indexOf("acte"));
        // A letter that stands twice on the board may be used twice.
        assertTrue(indexOf("mele") >= 0);
        for (int i = 1; i < words.getCount(); i++) {
            FoundWord before = (FoundWord) words.getItem(i - 1);
            FoundWord word = (FoundWord) words.getItem(i);
            assertTrue(before.getScore() > word.getScore() || before.getScore() == word.getScore() && before.getWord().compareTo(word.getWord()) < 0);
        }
        View row = words.getView(indexOf("chat"), null, activity.wordList);
        assertEquals("chat   9", ((TextView) row).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, activity.gameLayout.getVisibility());

        // A double word on the c doubles "chat".
        grid.getTile(0).performClick();
        activity.typeThreeCheckBox.performClick();
        Screen.waitFor(() -> score("chat") == 18);
    }

    @Test
    public void pickingAWordDrawsItsPathAndTheButtonsStepThroughTheList() throws Exception {
        solve();
        int chat = indexOf("chat");
        activity.wordList.performItemClick(null, chat, chat);
        Screen.idle();
        assertEquals(TileTheme.colorHinted, pixel(grid.getTile(0), 0.2f));
        for (int i = 1; i < 4; i++) {
            assertEquals(TileTheme.colorSelected, pixel(grid.getTile(i), 0.2f));
        }
        assertEquals(TileTheme.colorTile, pixel(grid.getTile(4), 0.2f));

        int count = activity.wordList.getAdapter().getCount();
        activity.currentIndex = count - 2;
        activity.menuButton.performClick();
        activity.menuButton.performClick();
        assertEquals(count - 1, activity.currentIndex);
        activity.currentIndex = 1;
        activity.keyboardToggleButton.performClick();
        activity.keyboardToggleButton.performClick();
        assertEquals(0, activity.currentIndex);
        Screen.idle();
        assertEquals(0, activity.wordList.getSelectedItemPosition());
    }

    @Test
    public void newBoardEmptiesTheBoardAndHidesTheWords() throws Exception {
        solve();
        grid.getTile(3).performClick();
        activity.typeTwoCheckBox.performClick();
        activity.hintButton.performClick();
        assertEquals("", grid.getLetters());
        assertEquals(BonusType.NONE, grid.getTile(3).getBonusType());
        assertFalse(activity.typeTwoCheckBox.isChecked());
        assertEquals(0, grid.cursor);
        assertEquals(View.VISIBLE, activity.keyboardView.getVisibility());
        assertEquals(View.GONE, activity.gameLayout.getVisibility());
    }

    private void solve() throws InterruptedException {
        Screen.type(activity.keyboardView, BOARD);
        Screen.waitFor(() -> activity.wordList.getAdapter() != null);
    }

    private int indexOf(String word) {
        ListAdapter words = activity.wordList.getAdapter();
        for (int i = 0; i < words.getCount(); i++) {
            if (((FoundWord) words.getItem(i)).getWord().equals(word)) {
                return i;
            }
        }
        return -1;
    }

    private int score(String word) {
        return ((FoundWord) activity.wordList.getAdapter().getItem(indexOf(word))).getScore();
    }

    /** The colour the tile draws at fraction f of its width and height. */
    static int pixel(Tile tile, float f) {
        Bitmap bitmap = Bitmap.createBitmap(tile.getWidth(), tile.getHeight(), Bitmap.Config.ARGB_8888);
        tile.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) (tile.getWidth() * f), (int) (tile.getHeight() * f));
    }
}

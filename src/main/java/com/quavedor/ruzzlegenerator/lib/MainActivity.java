/*
 * Solves a 4x4 word board. The user types letters into a TileGrid with an on-screen keyboard and
 * sets tile bonuses with four check boxes. Once all 16 letters are set, solve() copies every tile
 * into a Board and runs a WordQueryTask over the word source. Listener classes reach this
 * activity's state through the static helpers. currentIndex and wordCount bound movement through
 * the word list. The activity also loads a banner ad and reports uncaught exceptions to analytics.
 * Once overlay permission is granted, it starts OverlayService and closes.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.app.AlertDialog;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.Board;
import android.support.v7.Position;
import android.support.v7.TileData;
import android.support.v7.WordQueryTask;
import android.support.v7.WordSource;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quavedor.ruzzlegenerator.lib.view.Tile;
import com.quavedor.ruzzlegenerator.lib.view.TileGrid;
import com.quavedor.ruzzlegenerator.lib.view.TileListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import io.presage.Presage;

import java.util.HashMap;

public abstract class MainActivity extends AppCompatActivity implements KeyboardView.OnKeyboardActionListener, View.OnKeyListener, TileListener {
    private static final String TAG = "MAIN";

    /**
     * Keys are key codes in string form, since onKey looks them up with
     * String.valueOf(primaryCode).
     */
    HashMap<String, Character> keyCharMap;

    public WordSource wordSource;
    public Board board;

    public KeyboardView keyboardView;

    public TileGrid tileGrid;
    private Button startButton;
    public Button hintButton;

    public ImageButton menuButton;
    public ImageButton keyboardToggleButton;

    public LinearLayout resultsLayout;
    public LinearLayout gameLayout;
    public LinearLayout helpLayout;
    LinearLayout bannerContainer;
    public AdView adView;

    public ListView wordList;

    CheckBox typeOneCheckBox;
    CheckBox typeTwoCheckBox;
    CheckBox typeThreeCheckBox;
    CheckBox typeFourCheckBox;

    public LoadingDialog loadingDialog;

    /**
     * currentIndex is the selected row of wordList, kept between 0 and wordCount - 1 by
     * selectNextWord and selectPreviousWord.
     */
    int currentIndex;
    int wordCount;
    /**
     * solve() copies pending into locked whenever it does not start a query; resetLocked clears
     * it.
     */
    boolean locked = false;
    boolean pending = false;

    private Tracker tracker;
    private GoogleAnalytics analytics;

    /**
     * Matched in onActivityResult to recognise the return from the overlay permission screen.
     */
    public static int overlayRequestCode = 1234;
    private Intent overlayIntent;

    // Helpers used by the listener classes of this activity
    static void updateKeyboardVisibility(MainActivity activity, boolean visible) {
        activity.setKeyboardVisible(visible);
    }

    static void applyBonusType(MainActivity activity, int bonusType) {
        // The board is re-solved only when setBonusAtCursor returns true.
        if (activity.tileGrid.setBonusAtCursor(bonusType)) {
            activity.solve();
        }
    }

    /**
     * Clears the lock and always returns false.
     */
    static boolean resetLocked(MainActivity activity) {
        activity.locked = false;
        return false;
    }

    /**
     * Moves one row down unless already on the last word: with wordCount 5 and currentIndex 4, the
     * index stays 4. The list is scrolled either way.
     */
    static void selectNextWord(MainActivity activity) {
        if (activity.wordCount > activity.currentIndex + 1) {
            activity.currentIndex++;
        }
        activity.scrollToCurrent();
    }

    /**
     * Moves one row up but never below 0; the list is scrolled even when the index does not
     * change.
     */
    static void selectPreviousWord(MainActivity activity) {
        if (activity.currentIndex - 1 >= 0) {
            activity.currentIndex--;
        }
        activity.scrollToCurrent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.main);

        resultsLayout = findViewById(ViewIds.resultsLayout);
        typeOneCheckBox = findViewById(ViewIds.typeOneCheckBox);
        // Each bonus check box gets its own listener holding this activity; onTileFocused keeps
        // their checked state in step with the focused tile.
        typeOneCheckBox.setOnClickListener(new ModeOneListener(this));
        typeTwoCheckBox = findViewById(ViewIds.typeTwoCheckBox);
        typeTwoCheckBox.setOnClickListener(new ModeTwoListener(this));
        typeThreeCheckBox = findViewById(ViewIds.typeThreeCheckBox);
        typeThreeCheckBox.setOnClickListener(new ModeThreeListener(this));
        typeFourCheckBox = findViewById(ViewIds.typeFourCheckBox);
        typeFourCheckBox.setOnClickListener(new ModeFourListener(this));

        // Maps keyboard key codes to letters
        keyCharMap = new HashMap<String, Character>();

        // Codes 1 to 9 and 0 map to digits. The letters follow QWERTY order in three code ranges:
        // 11 to 19 then 10, 21 to 29, and 31 to 37.
        keyCharMap.put("1", '1');
        keyCharMap.put("2", '2');
        keyCharMap.put("3", '3');
        keyCharMap.put("4", '4');
        keyCharMap.put("5", '5');
        keyCharMap.put("6", '6');
        keyCharMap.put("7", '7');
        keyCharMap.put("8", '8');
        keyCharMap.put("9", '9');
        keyCharMap.put("0", '0');

        keyCharMap.put("11", 'q');
        keyCharMap.put("12", 'w');
        keyCharMap.put("13", 'e');
        keyCharMap.put("14", 'r');
        keyCharMap.put("15", 't');
        keyCharMap.put("16", 'y');
        keyCharMap.put("17", 'u');
        keyCharMap.put("18", 'i');
        keyCharMap.put("19", 'o');
        keyCharMap.put("10", 'p');

        keyCharMap.put("21", 'a');
        keyCharMap.put("22", 's');
        keyCharMap.put("23", 'd');
        keyCharMap.put("24", 'f');
        keyCharMap.put("25", 'g');
        keyCharMap.put("26", 'h');
        keyCharMap.put("27", 'j');
        keyCharMap.put("28", 'k');
        keyCharMap.put("29", 'l');

        keyCharMap.put("31", 'z');
        keyCharMap.put("32", 'x');
        keyCharMap.put("33", 'c');
        keyCharMap.put("34", 'v');
        keyCharMap.put("35", 'b');
        keyCharMap.put("36", 'n');
        keyCharMap.put("37", 'm');

        keyboardView = findViewById(ViewIds.keyboardView);
        Keyboard k = new Keyboard(this, ValueIds.keyboard);
        keyboardView.setKeyboard(k);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(true);
        // This activity is both the key listener and the keyboard action listener; letters arrive
        // through onKey(int, int[]).
        keyboardView.setOnKeyListener(this);
        keyboardView.setOnKeyboardActionListener(this);

        tileGrid = findViewById(ViewIds.tileGrid);
        tileGrid.initGrid(1);
        // Tile focus and click events come back to onTileFocused and onTileClicked.
        tileGrid.listener = this;

        startButton = findViewById(ViewIds.startButton);
        startButton.setOnClickListener(new PermissionClickListener(this));

        hintButton = findViewById(ViewIds.hintButton);
        hintButton.setOnClickListener(new NewBoardClickListener(this));

        menuButton = findViewById(ViewIds.menuButton);
        menuButton.setOnClickListener(new NextWordClickListener(this));

        keyboardToggleButton = findViewById(ViewIds.keyboardToggleButton);
        keyboardToggleButton.setOnClickListener(new PreviousWordClickListener(this));

        helpLayout = findViewById(ViewIds.helpLayout);

        wordList = findViewById(ViewIds.wordList);
        wordList.setOnItemSelectedListener(new WordSelectionListener(this));
        wordList.setOnItemClickListener(new WordClickListener(this));

        gameLayout = findViewById(ViewIds.gameLayout);

        // Selects the first tile at start; the keyboard shows only if selectTile returns true.
        setKeyboardVisible(tileGrid.selectTile(0, true));

        bannerContainer = findViewById(ViewIds.bannerContainer);
        adView = findViewById(ViewIds.adView);

        adView.setAdListener(new MainBannerListener(this));

        // Ads are requested with the emulator registered as a test device.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        if (adView != null) adView.loadAd(adRequest);

        loadingDialog = new LoadingDialog(this);

        OcrHelper.ensureTrainedData(getBaseContext());
        wordSource = new WordSource(this);

        board = new Board();

        analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.newTracker(MainApplication.getInstance().getTrackingId());
        // The ExceptionReporter wraps the previous default handler, so an uncaught exception is
        // sent to the tracker and then passed on to that handler.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionReporter(tracker, defaultHandler, this));

        // The screen name set here is used by every screen view sent in onStart.
        tracker.setScreenName("MainActivity");
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sent on each start, so returning to the activity counts as another screen view.
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Copies the grid into Board and starts the word query. An incomplete board or a set pending
     * flag skips the query and only updates locked.
     */
    final void solve() {

        String letters = tileGrid.getLetters();
        letters = letters.toLowerCase();

        // Solve only a complete 4x4 board
        if (letters.length() == 16 && !pending) {

            // Clears the previous word's path; letters and bonuses stay.
            tileGrid.reset(false);

            // Tiles are laid out row by row: index 6 gives row 6 / 4 = 1 and column 6 % 4 = 2.
            for (int i = 0; i < letters.length(); i++) {
                int row = i / 4;
                int col = i % 4;

                Tile tile = tileGrid.getTile(i);
                // Each Board entry takes the letter, score and bonus type from the tile itself,
                // not from the lowercased string.
                board.put(new Position(row, col), new TileData(tile.getLetter(), tile.getScore(), tile.getBonusType()));
            }

            // The query runs on the lowercased letters, and its results go to a WordListCallback
            // holding this activity.
            WordQueryTask queryTask = new WordQueryTask(wordSource, new WordListCallback(this));
            queryTask.execute(letters);

        }
        else {
            // With a full board this branch is reached only when pending is true, so locked
            // becomes true; with fewer than 16 letters, locked takes pending's value.
            locked = pending;
        }
    }

    protected final void showInterstitialAd() {
        // Asks the Presage SDK for the ad placement named "interstitial"; PresageAdListener
        // receives its callbacks.
        Presage.getInstance().adToServe("interstitial", new PresageAdListener(this));
    }

    /**
     * Unchecks all four boxes, so onTileFocused can then check at most one.
     */
    final void clearChecks() {
        typeOneCheckBox.setChecked(false);
        typeThreeCheckBox.setChecked(false);
        typeTwoCheckBox.setChecked(false);
        typeFourCheckBox.setChecked(false);
    }

    private void setKeyboardVisible(boolean visible) {
        // The keyboard and the results layout are shown or hidden together: true maps both to
        // VISIBLE and false maps both to GONE.
        keyboardView.setVisibility((visible) ? View.VISIBLE : View.GONE);
        resultsLayout.setVisibility((!visible) ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Returning false leaves hardware key events on the keyboard view to the default handling.
        return false;
    }

    /**
     * Swipe, text, press and release callbacks are only logged.
     */
    @Override
    public void swipeUp() {
        Log.d(TAG, "swipeUp");
    }

    @Override
    public void swipeRight() {
        Log.d(TAG, "swipeRight");
    }

    @Override
    public void swipeLeft() {
        Log.d(TAG, "swipeLeft");
    }

    @Override
    public void swipeDown() {
        Log.d(TAG, "swipeDown");
    }

    @Override
    public void onText(CharSequence text) {
        Log.d(TAG, "onText? \"" + text + "\"");
    }

    @Override
    public void onRelease(int primaryCode) {
        Log.d(TAG, "onRelease? primaryCode=" + primaryCode);
    }

    protected final void scrollToCurrent() {
        wordList.requestFocusFromTouch();
        // Puts the current word's row 40 pixels below the top of the list. The focus request
        // before it lets the selection show even in touch mode.
        wordList.setSelectionFromTop(currentIndex, 40);
    }

    @Override
    public void onPress(int primaryCode) {

        Log.d(TAG, "onPress? primaryCode=" + primaryCode);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {

        // For example, primaryCode 21 looks up "21" and yields 'a'; codes missing from the map
        // give null.
        Character keyChar = keyCharMap.get(String.valueOf(primaryCode));
        Log.d(TAG, "onKey? primaryCode=" + primaryCode + " " + keyChar);

        if (keyChar != null) {
            // Only when the letter is accepted does the cursor jump to the first empty tile and
            // the board get solved. solve() itself waits for all 16 letters.
            if (tileGrid.setLetterAtCursor(keyChar)) {
                // The keyboard stays visible only if selectFirstEmpty returns true.
                setKeyboardVisible(tileGrid.selectFirstEmpty());
                solve();
            }
        }
        else
        {
            // Delete is the only non-letter code handled; any other unmapped code is ignored.
            switch (primaryCode) {
                // Delete moves the cursor back one tile.
                case Keyboard.KEYCODE_DELETE:
                    setKeyboardVisible(tileGrid.selectPrevious());
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the keyboard open, back closes it and deselects the tile, consuming the key. Only
        // when the keyboard is hidden does back reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyboardView.getVisibility() == View.VISIBLE) {
            setKeyboardVisible(false);
            tileGrid.deselect();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the activity's own teardown.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onTileFocused(Tile tile) {
        int bt = tile.getBonusType();
        // Bonus types are 1-based: bt 1 reads ordinals[0]. A bt of 0 would index -1 and throw.
        // The boxes of the tile focused before are cleared first.
        clearChecks();
        switch (ModeOrdinalMap.ordinals[bt - 1]) {
            case 1:
                typeOneCheckBox.setChecked(true);
                break;
            case 2:
                typeTwoCheckBox.setChecked(true);
                break;
            case 3:
                typeThreeCheckBox.setChecked(true);
                break;
            case 4:
                typeFourCheckBox.setChecked(true);
                break;
            // Any other mapped value unchecks every box.
            default:
                clearChecks();
                break;
        }
    }

    @Override
    public final void onTileClicked(Tile tile) {
        // Clicking a tile selects it and shows the keyboard only if selectTile returns true.
        setKeyboardVisible(tileGrid.selectTile(tile.getIndex(), true));
    }

    public final void startOverlayService()
    {
        // The intent is kept in a field, and finish() closes this activity right after the service
        // is started.
        overlayIntent = new Intent(this, OverlayService.class);
        startService(overlayIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Check which request we're responding to
        if (requestCode == overlayRequestCode) {
            // Below Android M no overlay check is made here, so the result is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    // With permission granted, an interstitial is requested before the service
                    // starts and the activity finishes. Without it, a dialog with only a cancel
                    // button explains the permission.
                    showInterstitialAd();
                    startOverlayService();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(StringIds.overlayPermissionTitle)
                            .setMessage(StringIds.overlayPermissionMessage)
                            .setNegativeButton(StringIds.cancel, null)
                            .show();
                }
            }
        }
    }
}

package com.quavedor.ruzzlegenerator.lib;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Environment;
import android.os.FileObserver;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.Board;
import android.support.v7.FoundWordAdapter;
import android.support.v7.Position;
import android.support.v7.TileData;
import android.support.v7.WordQueryCallback;
import android.support.v7.WordQueryTask;
import android.support.v7.WordSource;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.quavedor.ruzzlegenerator.lib.view.Tile;
import com.quavedor.ruzzlegenerator.lib.view.TileGrid;

import java.io.File;
import java.util.Vector;

/**
 * Shows the solver over other apps in a window of its own: the board overlay (topGrid) over the
 * game's board, the controls, the bottom panel with the found words and the manual-entry panel.
 * In auto mode each new screenshot is read by OCR.
 */
public class OverlayService extends Service implements KeyboardView.OnKeyboardActionListener {
    private static final String PREFERENCES = "overlay";
    private static final String TOP_KEY = "topDp";

    View overlayView;
    /**
     * CloseOverlayListener's name for the window; the close button uses OverlayCloseListener.
     */
    View controlPanel;
    View tileContainer;
    TileGrid topGrid;
    TileGrid bottomGrid;
    View bottomLayout;
    Spinner wordSpinner;
    ToggleButton toggleButton;
    View closeButton;
    View overlayLayout;
    KeyboardView keyboardView;

    final ResultHandler handler = new ResultHandler(this);
    int topDp;
    int selectedIndex;
    boolean firstInput;
    boolean overlayShown;
    boolean autoMode = true;
    long lastEventTime;
    long lastStartTime;

    private WordSource wordSource;
    private final Board board = new Board();
    private FileObserver screenshotWatcher;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        topDp = getSharedPreferences(PREFERENCES, MODE_PRIVATE).getInt(TOP_KEY, 100);
        wordSource = new WordSource(this);

        overlayView = LayoutInflater.from(this).inflate(LayoutIds.overlay, null);
        tileContainer = overlayView.findViewById(ViewIds.tileContainer);
        tileContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) OcrHelper.dpToPixels(this, topDp)));

        TileClickListener tileListener = new TileClickListener(this);
        topGrid = overlayView.findViewById(ViewIds.topGrid);
        topGrid.initGrid(2);
        topGrid.listener = tileListener;
        DoubleTapListener doubleTap = new DoubleTapListener(this);
        for (int i = 0; i < 16; i++) {
            topGrid.getTile(i).setOnTouchListener(doubleTap);
        }
        bottomGrid = overlayView.findViewById(ViewIds.bottomGrid);
        bottomGrid.initGrid(1);
        bottomGrid.listener = tileListener;
        bottomLayout = overlayView.findViewById(ViewIds.bottomLayout);
        wordSpinner = overlayView.findViewById(ViewIds.wordSpinner);
        wordSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));

        toggleButton = overlayView.findViewById(ViewIds.toggleButton);
        toggleButton.setOnClickListener(new AutoSolveToggleListener(this));
        overlayView.findViewById(ViewIds.sizeDecreaseButton).setOnClickListener(new SizeDecreaseListener(this));
        overlayView.findViewById(ViewIds.sizeIncreaseButton).setOnClickListener(new SizeIncreaseListener(this));
        overlayView.findViewById(ViewIds.toggleOverlayButton).setOnClickListener(new ToggleOverlayListener(this));
        overlayView.findViewById(ViewIds.showResultsButton).setOnClickListener(new ShowResultsListener(this));
        overlayView.findViewById(ViewIds.retryButton).setOnClickListener(new RetryClickListener(this));
        closeButton = overlayView.findViewById(ViewIds.closeButton);
        closeButton.setOnClickListener(new ManualModeClickListener(this));
        overlayView.findViewById(ViewIds.exitButton).setOnClickListener(new OverlayCloseListener(this));

        overlayLayout = overlayView.findViewById(ViewIds.overlayLayout);
        keyboardView = overlayView.findViewById(ViewIds.overlayKeyboard);
        keyboardView.setKeyboard(new Keyboard(this, ValueIds.keyboard));
        keyboardView.setOnKeyboardActionListener(this);
        overlayView.findViewById(ViewIds.editModeButton).setOnClickListener(new AutoModeClickListener(this));

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(overlayView, params);

        // A new screenshot is read while in auto mode.
        final File screenshots = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
        screenshots.mkdirs();
        screenshotWatcher = new FileObserver(screenshots.getPath(), FileObserver.CREATE) {
            @Override
            public void onEvent(int event, String path) {
                if (autoMode && path != null) {
                    new BitmapFileLoader(OverlayService.this).onFileReady(new File(screenshots, path));
                }
            }
        };
        screenshotWatcher.startWatching();
    }

    @Override
    public void onDestroy() {
        // Finishes the banner activity.
        sendBroadcast(new Intent("ToActivity"));
        super.onDestroy();
    }

    static void showMessage(OverlayService service, int resId) {
        Message message = service.handler.obtainMessage();
        message.arg1 = 1;
        message.arg2 = resId;
        service.handler.sendMessage(message);
    }

    /**
     * Reads the board off the bitmap away from the main thread; the handler gets the letters, or
     * null for no bitmap.
     */
    static void processBitmap(final OverlayService service, final Bitmap bitmap) {
        new Thread(() -> {
            Message message = service.handler.obtainMessage();
            message.obj = bitmap == null ? null : OcrHelper.recognizeGrid(service, bitmap, service.topDp);
            service.handler.sendMessage(message);
        }).start();
    }

    /**
     * As MainActivity.solve, for topGrid's letters: the bottom grid takes them and the found words
     * fill the word list, best first.
     */
    final void searchWords() {
        String letters = topGrid.getLetters().toLowerCase();
        if (letters.length() != 16) {
            return;
        }
        clearPath(false);
        for (int i = 0; i < 16; i++) {
            Tile tile = topGrid.getTile(i);
            bottomGrid.getTile(i).setLetter(tile.getLetter());
            bottomGrid.getTile(i).setBonusType(tile.getBonusType());
            board.put(new Position(i / 4, i % 4), new TileData(tile.getLetter(), tile.getScore(), tile.getBonusType()));
        }
        new WordQueryTask(wordSource, new WordQueryCallback() {
            @Override
            public void onWordsFound(String[] words) {
                wordSpinner.setAdapter(new FoundWordAdapter(OverlayService.this, WordListCallback.wordsOnBoard(board, words), (byte) 0));
                selectedIndex = 0;
                scrollToSelection();
            }

            @Override
            public void onQueryStarted() {
            }
        }).execute(letters);
    }

    final void reset() {
        topGrid.reset(true);
        bottomGrid.reset(true);
        wordSpinner.setAdapter(new FoundWordAdapter(this, new Vector(), (byte) 0));
    }

    final void clearPath(boolean letters) {
        topGrid.reset(letters);
        bottomGrid.reset(letters);
    }

    /**
     * Drops the pending reset and stops watching for screenshots.
     */
    final void cancel() {
        handler.removeCallbacksAndMessages(null);
        screenshotWatcher.stopWatching();
    }

    final void scrollToSelection() {
        wordSpinner.setSelection(selectedIndex);
    }

    static void showResults(OverlayService service) {
        setBottomVisible(service, true);
    }

    static void setBottomVisible(OverlayService service, boolean visible) {
        service.bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides or shows the board overlay. It stays touchable, so two touches bring it back.
     */
    static void toggleOverlay(OverlayService service) {
        service.topGrid.setAlpha(service.topGrid.getAlpha() == 0 ? 1 : 0);
    }

    /**
     * The keyboard follows the selection, as on the main screen.
     */
    static void applyTileState(OverlayService service, boolean selected) {
        service.keyboardView.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    static void showBonusHint(OverlayService service, int bonusType) {
        int[] labels = {0, StringIds.doubleLetter, StringIds.tripleLetter, StringIds.doubleWord, StringIds.tripleWord};
        int label = labels[ModeOrdinalMap.ordinals[bonusType - 1]];
        if (label != 0) {
            Toast.makeText(service, label, Toast.LENGTH_SHORT).show();
        }
    }

    final void saveTop(int dp) {
        getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit().putInt(TOP_KEY, dp).apply();
    }

    final void showInterstitial() {
        startActivity(new Intent(this, AdmobActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    final void onOverlayViewRemoved() {
        overlayView = null;
    }

    static void onOverlayRemoved(OverlayService service) {
        service.controlPanel = null;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            applyTileState(this, topGrid.selectPrevious());
            return;
        }
        // The letter is the key's label, the same one MainActivity's keyCharMap gives for its code.
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == primaryCode && topGrid.setLetterAtCursor(Character.toLowerCase(key.label.charAt(0)))) {
                applyTileState(this, topGrid.selectFirstEmpty());
                searchWords();
            }
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}

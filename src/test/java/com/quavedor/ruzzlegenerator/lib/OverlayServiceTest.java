/*
 * Robolectric tests that drive OverlayService the way a user would. start() clicks the main
 * screen's start button, rebuilds the service from the intent that click recorded, and keeps its
 * controller so a test can destroy the service and start it again. The tests then click the
 * service's own views, type a board on its keyboard, or drop PNG files into Pictures/Screenshots,
 * and check the window, the two letter grids, the word list and the toasts. Timed behaviour, such
 * as the two-minute reset and the 600 ms double touch, is checked by advancing the main looper's
 * clock.
 */
package com.quavedor.ruzzlegenerator.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.FoundWord;
import android.view.View;
import android.view.WindowManager;

import com.quavedor.ruzzlegenerator.lib.view.TileTheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppStart.SCREEN)
public class OverlayServiceTest {
    /**
     * Set by start(); a test that calls start() twice gets a fresh service and controller each
     * time.
     */
    private ServiceController<OverlayService> controller;
    private OverlayService service;

    /** The main screen's start button with the permission granted, then the service as Android starts it. */
    private void start() throws Exception {
        // Granting the permission before the click lets the button start the service at once; the
        // first test leaves it ungranted to see the settings request.
        ShadowSettings.setCanDrawOverlays(true);
        Activity activity = AppStart.launch();
        activity.findViewById(ViewIds.startButton).performClick();
        assertTrue(activity.isFinishing());
        // Robolectric only records the service the activity asked for, so the service is built
        // from that same intent below.
        Intent intent = shadowOf(activity).getNextStartedService();
        assertEquals(OverlayService.class.getName(), intent.getComponent().getClassName());
        // Flags 0 and start id 1: a plain first start.
        controller = Robolectric.buildService(OverlayService.class, intent).create().startCommand(0, 1);
        service = controller.get();
        // Runs the layout and posts queued by onStartCommand, so views have their sizes before the
        // tests measure them.
        Screen.idle();
    }

    @Test
    public void theStartButtonAsksForThePermissionToDrawOverOtherApps() throws Exception {
        // The permission is not granted here, so the click opens the settings screen for a result
        // instead of starting the service.
        Activity activity = AppStart.launch();
        activity.findViewById(ViewIds.startButton).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());

        // Cancelled while still not allowed: the title shows the explaining dialog and no service
        // has been started.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(StringIds.overlayPermissionTitle), shadowOf(dialog).getTitle().toString());
        assertNull(shadowOf(activity).getNextStartedService());

        // The permission is checked again when the result comes in, so granting it before
        // RESULT_OK is what lets the service start.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        assertEquals(OverlayService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theOverlayShowsOverOtherAppsInAutoMode() throws Exception {
        start();
        assertTrue(service.overlayView.isAttachedToWindow());
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, ((WindowManager.LayoutParams) service.overlayView.getLayoutParams()).type);
        assertTrue(service.autoMode);
        assertEquals(View.VISIBLE, service.closeButton.getVisibility());
        assertEquals(View.GONE, service.overlayLayout.getVisibility());
        // The board overlay's default height is 100 dp, the same 100 the size test starts from.
        assertEquals((int) OcrHelper.dpToPixels(service, 100), service.tileContainer.getHeight());
        // The board overlay's padding leaves its far tiles whole.
        View corner = service.topGrid.getTile(15);
        Rect shown = new Rect();
        // getGlobalVisibleRect gives the part left after clipping by the window and parents, so a
        // width equal to the tile's width means the tile is not cut off.
        assertTrue(corner.getGlobalVisibleRect(shown));
        assertEquals(corner.getWidth(), shown.width());
    }

    @Test
    public void aBoardTypedByHandListsItsWordsAndPickingOneDrawsItsPath() throws Exception {
        start();
        // Leaving auto mode shows the editing layout and its keyboard.
        service.closeButton.performClick();
        Screen.idle();
        assertFalse(service.autoMode);
        assertEquals(View.VISIBLE, service.overlayLayout.getVisibility());
        assertEquals(View.VISIBLE, service.keyboardView.getVisibility());

        Screen.type(service.keyboardView, MainScreenTest.BOARD);
        // The word search runs off the main thread, so the test polls until the list is filled.
        Screen.waitFor(() -> service.wordSpinner.getCount() > 0);
        assertEquals(MainScreenTest.BOARD, service.topGrid.getLetters());
        assertEquals(MainScreenTest.BOARD, service.bottomGrid.getLetters());
        service.overlayView.findViewById(ViewIds.showResultsButton).performClick();
        Screen.idle();
        // The word list, and Done below, can be scrolled fully onto the screen.
        assertFullyShownWhenScrolledTo(service.wordSpinner);
        // Picks the first word that starts elsewhere than the best one, whose start dot goes.
        int start = ((FoundWord) service.wordSpinner.getItemAtPosition(0)).getPath().get(0);
        int position = 1;
        while (((FoundWord) service.wordSpinner.getItemAtPosition(position)).getPath().get(0) == start) {
            position++;
        }
        service.wordSpinner.setSelection(position);
        Screen.idle();
        FoundWord picked = (FoundWord) service.wordSpinner.getItemAtPosition(position);
        int first = picked.getPath().get(0);
        // off is the first tile from the best word's start upward that the picked path does not
        // cross. If the picked path misses that start, off equals it; if the best starts on 3 and
        // the path is 7, 3, 2, off becomes 4.
        int off = start;
        while (picked.getPath().contains(off)) {
            off++;
        }
        // Sampled at 0.2 of the tile, the bottom grid shows the hinted colour on the picked word's
        // first tile.
        assertEquals(TileTheme.colorHinted, MainScreenTest.pixel(service.bottomGrid.getTile(first), 0.2f));
        // The board overlay draws the start dot only on the path.
        assertNotEquals(0, MainScreenTest.pixel(service.topGrid.getTile(first), 0.5f));
        // A pixel value of 0 is fully transparent, so no dot is left on a tile off the path, the
        // best word's old start among them.
        assertEquals(0, MainScreenTest.pixel(service.topGrid.getTile(off), 0.5f));

        View done = service.overlayView.findViewById(ViewIds.editModeButton);
        assertFullyShownWhenScrolledTo(done);
        // Done returns to auto mode: the editing layout hides and the close button shows again.
        done.performClick();
        assertTrue(service.autoMode);
        assertEquals(View.GONE, service.overlayLayout.getVisibility());
        assertEquals(View.VISIBLE, service.closeButton.getVisibility());

        // Retry empties the board, puts the typing cursor back on the first tile and clears the
        // list.
        service.overlayView.findViewById(ViewIds.retryButton).performClick();
        assertEquals("", service.topGrid.getLetters());
        assertEquals(0, service.topGrid.cursor);
        assertEquals(0, service.wordSpinner.getCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void aBoardTypedByHandOnASmallPhone() throws Exception {
        // The same steps on a screen of 360 by 640 pixels at mdpi, where the word list and Done
        // have far less room.
        aBoardTypedByHandListsItsWordsAndPickingOneDrawsItsPath();
    }

    /** The view takes the height it asks for, and scrolling to it brings all of it onto the screen. */
    private static void assertFullyShownWhenScrolledTo(View view) {
        int height = view.getHeight();
        // Measuring with the view's width fixed and no height limit gives the height it wants;
        // equal to its laid-out height means it was not squeezed.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(view.getMeasuredHeight(), height);
        // true asks for the scroll to happen at once rather than animated.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), height), true);
        Screen.idle();
        Rect shown = new Rect();
        assertTrue(view.getGlobalVisibleRect(shown));
        // The whole height visible and the bottom within the display means no parent or screen
        // edge cuts the view.
        assertEquals(height, shown.height());
        assertTrue(shown.bottom <= view.getResources().getDisplayMetrics().heightPixels);
    }

    @Test
    public void theSizeButtonsMoveTheBoardOverlayWhileTheToggleIsChecked() throws Exception {
        start();
        View plus = service.overlayView.findViewById(ViewIds.sizeIncreaseButton);
        View minus = service.overlayView.findViewById(ViewIds.sizeDecreaseButton);
        // Without the toggle checked the size buttons do nothing, so topDp stays at its default
        // 100.
        plus.performClick();
        assertEquals(100, service.topDp);
        service.toggleButton.performClick();
        plus.performClick();
        // Each press while checked moves the overlay by 5 dp: 100 becomes 105.
        assertEquals(105, service.topDp);
        service.topDp = 3;
        minus.performClick();
        // Decrease floors at zero: 3 minus 5 gives 0, not -2.
        assertEquals(0, service.topDp);
        plus.performClick();

        // The value comes back when the service starts again.
        controller.destroy();
        start();
        assertEquals(5, service.topDp);
        // The overlay's height follows topDp: 5 dp here, 100 dp at start.
        assertEquals((int) OcrHelper.dpToPixels(service, 5), service.tileContainer.getHeight());
    }

    @Test
    public void theToggleButtonAndTwoQuickTouchesShowOrHideTheBoardOverlay() throws Exception {
        start();
        View toggle = service.overlayView.findViewById(ViewIds.toggleOverlayButton);
        toggle.performClick();
        // Hiding is done through alpha, so the overlay keeps its place and size.
        assertEquals(0, service.topGrid.getAlpha(), 0);
        toggle.performClick();
        assertEquals(1, service.topGrid.getAlpha(), 0);

        View tile = service.topGrid.getTile(5);
        // The first gap of 1000 ms keeps earlier touches out of the window; the second touch, 300
        // ms later, falls within 600 ms and hides the board.
        for (int gap : new int[]{1000, 300}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(gap));
            Screen.touch(tile, 10, 10);
        }
        assertEquals(0, service.topGrid.getAlpha(), 0);
        // Touches further apart than 600 ms change nothing.
        for (int gap : new int[]{1000, 1000}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(gap));
            Screen.touch(tile, 10, 10);
        }
        // Alpha stays 0: two touches 1000 ms apart are not taken as a double touch.
        assertEquals(0, service.topGrid.getAlpha(), 0);

        service.overlayView.findViewById(ViewIds.showResultsButton).performClick();
        assertEquals(View.VISIBLE, service.bottomLayout.getVisibility());
    }

    @Test
    public void closingRemovesTheWindowStopsTheServiceAndFinishesTheBanner() throws Exception {
        start();
        // The banner activity is built directly, standing in for one the service would have
        // opened, so the test can watch it finish.
        Activity banner = Robolectric.buildActivity(AdmobActivity.class, new Intent(service, AdmobActivity.class)).setup().get();
        View window = service.overlayView;
        window.findViewById(ViewIds.exitButton).performClick();
        Screen.idle();
        assertFalse(window.isAttachedToWindow());
        assertNull(service.overlayView);
        // The exit button both removes the window and calls stopSelf; the controller still has to
        // destroy the service.
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        Screen.idle();
        // Checked only after destroy and an idle, so the banner's finish may come from either
        // step.
        assertTrue(banner.isFinishing());
    }

    @Test
    public void aScreenshotOfTheGameFillsTheBoardAndListsItsWords() throws Exception {
        start();
        // Two boards in a row check that a second screenshot replaces the first board rather than
        // being skipped.
        for (String board : new String[]{MainScreenTest.BOARD, "plumeronsaditech"}) {
            drop(screenshotOf(board), board + ".png");
            Screen.waitFor(() -> service.topGrid.getLetters().equals(board) && service.wordSpinner.getCount() > 0);
            assertEquals(View.VISIBLE, service.bottomLayout.getVisibility());
            FoundWord best = (FoundWord) service.wordSpinner.getItemAtPosition(0);
            StringBuilder traced = new StringBuilder();
            // Spelling the best word's path off the top grid checks that the path's tile indexes
            // match the recognised letters' order.
            for (int index : best.getPath()) {
                traced.append(service.topGrid.getTile(index).getLetter());
            }
            assertEquals(best.getWord(), traced.toString());
        }
        assertTrue(ShadowToast.showedToast(service.getString(StringIds.screenshotLoaded)));
        assertTrue(ShadowToast.showedToast(service.getString(StringIds.gridRecognized)));

        // Two minutes with no new screenshot empties the board and hides the results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals("", service.topGrid.getLetters());
        assertEquals(View.GONE, service.bottomLayout.getVisibility());
    }

    @Test
    public void aFileThatIsNoImageFailsAndTwoMinutesLaterTheBoardResetsAndTheBannerShows() throws Exception {
        start();
        // Four bytes that are no PNG reach the same watcher and end in the recognition-failed
        // toast.
        drop(new byte[]{'n', 'o', 't', 'e'}, "note.png");
        String failed = service.getString(StringIds.recognitionFailed);
        Screen.waitFor(() -> ShadowToast.showedToast(failed));
        // A loader handed a file that does not exist reports the screenshot error instead of
        // recognition failing.
        new BitmapFileLoader(service).onFileReady(new File("missing.png"));
        Screen.idle();
        assertEquals(service.getString(StringIds.screenshotError), ShadowToast.getTextOfLatestToast());

        // The same two-minute timer that resets the board opens the banner activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(AdmobActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
    }

    /** A screen of the game: white, with the board's capitals in a 4x4 grid below topDp. */
    private byte[] screenshotOf(String board) {
        int width = 1080;
        // Four cells across a 1080-pixel width with 5 pixels on each side: (1080 - 10) / 4 = 267
        // by integer division.
        int cell = (width - 10) / 4;
        // topDp is used as pixels here: at the default 100 the grid begins at y = 95.
        int top = service.topDp - 5;
        Bitmap bitmap = Bitmap.createBitmap(width, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(150);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        for (int i = 0; i < 16; i++) {
            // The horizontal centre of the cell, since text is centred on x: column 0 gives 5 +
            // 0.5 * 267 = 138.5.
            float x = 5 + (i % 4 + 0.5f) * cell;
            // y is the text baseline: row 0 at top 95 gives 95 + 133.5 + 54 = 282.5.
            float y = top + (i / 4 + 0.5f) * cell + 54;
            canvas.drawText(board.substring(i, i + 1).toUpperCase(), x, y, paint);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect and the letters keep their sharp
        // edges.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** Writes the file beside Pictures/Screenshots, then moves it in whole, as a screenshot lands. */
    private static void drop(byte[] content, String name) throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File written = new File(pictures, name);
        Files.write(written.toPath(), content);
        // The atomic move makes the finished file appear in Screenshots in one step, so a watcher
        // there never reads a half-written file; it fails if Screenshots does not exist.
        Files.move(written.toPath(), new File(pictures, "Screenshots/" + name).toPath(), StandardCopyOption.ATOMIC_MOVE);
    }
}

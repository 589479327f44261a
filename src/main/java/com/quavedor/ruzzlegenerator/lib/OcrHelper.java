/*
 * Reads the 16 letters of a 4×4 board from a screenshot with the Tesseract OCR engine.
 * ensureTrainedData creates the data folders on external storage and copies the English trained
 * data from the app's assets, and recognizeGrid loads that data through init. recognizeGrid cuts
 * the screenshot into 16 square crops, reads each crop as a single uppercase letter, and joins the
 * results into a lowercase string, row by row.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;

import com.googlecode.tesseract.android.TessBaseAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class OcrHelper {
    /**
     * Root of the OCR data folder on external storage; the trailing slash lets file names be
     * appended directly.
     */
    public static final String dataPath = Environment.getExternalStorageDirectory().toString() + "/rg_tess/";

    public static void ensureTrainedData(final Context context) {
        final String tag = "TessOCR";
        String[] paths = {dataPath, dataPath + "tessdata/"};
        // Creates the root folder first and then its tessdata child; if mkdirs fails, the method
        // logs and returns before any copy.
        for (String coll : paths) {
            File Dir = new File(coll);
            if (!Dir.exists()) {
                if (!Dir.mkdirs()) {
                    Log.v(tag, "ERROR: Creation of directory " + coll + " on sdcard failed");
                    return;
                } else {
                    Log.v(tag, "Created directory " + coll + " on sdcard");
                }
            }
        }

        paths = new String[]{"tessdata/eng.traineddata"};
        for (String coll : paths) {
            // The asset is copied only when the target file is missing.
            if (!(new File(dataPath + coll)).exists()) {
                AssetManager assets = context.getAssets();
                try (InputStream in = assets.open(coll);
                     OutputStream out = new FileOutputStream(dataPath + coll)) {
                    byte[] buffer = new byte[1024];

                    int read;
                    // read returns -1 at the end of the stream, which ends the loop; each pass
                    // writes exactly the bytes just read.
                    for (; (read = in.read(buffer)) > 0; out.write(buffer, 0, read)) {
                    }

                    Log.v(tag, "Copied eng traineddata");
                } catch (IOException e) {
                    // A failed copy is logged and not rethrown, so the caller gets no signal of
                    // it.
                    Log.e(tag, "Was unable to copy eng traineddata " + e.toString());
                }
            }
        }

    }

    /**
     * 5 dp on a density 2.0 screen gives 10 px.
     */
    public static float dpToPixels(final Context context, final float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // top should be in DP!
    public static String recognizeGrid(final Context context, final Bitmap rawBitmap, int top) {
        // Example at density 2.0 with top 100 dp: margin 10 px, top 200 px, offset 40 px.
        int margin = (int) OcrHelper.dpToPixels(context, 5.0F);
        top = (int) OcrHelper.dpToPixels(context, top);
        int offset = (int) OcrHelper.dpToPixels(context, 20.0F);
        int row;
        int col;
        int xoff;
        int yoff;
        int wh;
        Bitmap[] imagesBitmap = new Bitmap[16];
        int pos;
        Bitmap bm;
        // Each cell is a quarter of the width left after a margin on each side; for a 1080 px
        // bitmap in that example, wh = (1080 - 20) / 4 = 265 px.
        for (pos = 0, wh = (rawBitmap.getWidth() - margin * 2) / 4, row = 0; row < 4; ++row) {
            // Rows start at top minus one margin plus offset; in the example, row 1 starts at 265
            // + 40 + 190 = 495.
            yoff = row * wh + offset + (top - margin);
            for (col = 0; col < 4; ++col) {
                xoff = col * wh + offset + margin;
                // Each crop trims offset from every side of its cell, giving 265 - 80 = 185 px
                // squares here; a crop reaching past the bitmap makes createBitmap throw
                // IllegalArgumentException.
                bm = Bitmap.createBitmap(rawBitmap, xoff, yoff, wh - offset * 2, wh - offset * 2);
                imagesBitmap[pos++] = bm;
            }
        }

        // The native engine is built only once every crop is cut.
        TessBaseAPI tessBaseAPI = new TessBaseAPI();
        tessBaseAPI.init(dataPath, "eng");
        // Limiting output to A–Z and turning off both dictionaries makes each crop read as one
        // bare letter.
        tessBaseAPI.setVariable("tessedit_char_whitelist", "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        tessBaseAPI.setVariable("load_system_dawg", "false");
        tessBaseAPI.setVariable("load_freq_dawg", "false");
        tessBaseAPI.setPageSegMode(TessBaseAPI.PageSegMode.PSM_SINGLE_CHAR);

        String letterScan = "";
        for (pos = 0; pos < 16; ++pos) {
            bm = imagesBitmap[pos];
            tessBaseAPI.setImage(bm);

            String letters = tessBaseAPI.getUTF8Text();
            int lettersLen = letters.length();
            // An empty reading falls back to 'i', so the result always has 16 characters.
            char letter = 'i';
            if (lettersLen > 0) {
                letters = letters.toLowerCase();
                // Only the first character of the lowercased text is kept, so trailing newlines or
                // extra symbols are dropped.
                letter = letters.charAt(0);
            }
            letterScan += letter;
        }

        // end releases the native engine before the string is returned.
        tessBaseAPI.end();
        return letterScan;
    }
}

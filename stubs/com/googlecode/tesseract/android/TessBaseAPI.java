// Stand-in for the Android Tesseract wrapper, whose native libraries load only on Android: each
// call is handed on to tess4j's TessAPI over the machine's libtesseract.
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.sun.jna.Pointer;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;

import java.io.File;
import java.nio.ByteBuffer;

public class TessBaseAPI {
    public static final class PageSegMode {
        public static final int PSM_SINGLE_CHAR = 10;
    }

    private final TessAPI api = TessAPI.INSTANCE;
    private final ITessAPI.TessBaseAPI handle = api.TessBaseAPICreate();

    /** dataPath is the parent of the tessdata folder. */
    public boolean init(String dataPath, String language) {
        return api.TessBaseAPIInit3(handle, new File(dataPath, "tessdata").getPath(), language) == 0;
    }

    public boolean setVariable(String name, String value) {
        return api.TessBaseAPISetVariable(handle, name, value) == 1;
    }

    public void setPageSegMode(int mode) {
        api.TessBaseAPISetPageSegMode(handle, mode);
    }

    /** Hands the bitmap on as 8-bit grey. */
    public void setImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Colour is reduced to luma with weights 299, 587 and 114 per thousand, so pure red (255,
        // 0, 0) becomes 76; the Android wrapper passes Tesseract the bitmap in colour.
        ByteBuffer grey = ByteBuffer.allocateDirect(pixels.length);
        for (int pixel : pixels) {
            grey.put((byte) ((Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000));
        }
        grey.flip();
        api.TessBaseAPISetImage(handle, grey, width, height, 1, width);
    }

    public String getUTF8Text() {
        Pointer text = api.TessBaseAPIGetUTF8Text(handle);
        String result = text.getString(0, "UTF-8");
        api.TessDeleteText(text);
        return result.trim();
    }

    public void end() {
        api.TessBaseAPIEnd(handle);
        api.TessBaseAPIDelete(handle);
    }
}

/*
 * Callback that receives a File once that file is ready for use.
 */
package com.quavedor.ruzzlegenerator.lib;

import java.io.File;

public interface FileCallback {
    void onFileReady(File f);
}

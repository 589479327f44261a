/*
 * Ties the French build to the shared main activity.
 */
package com.quavedor.ruzzlegenerator.fr;

import com.quavedor.ruzzlegenerator.lib.MainActivity;

public class FRMainActivity extends MainActivity {
}

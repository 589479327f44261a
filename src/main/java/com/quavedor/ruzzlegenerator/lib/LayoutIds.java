package com.quavedor.ruzzlegenerator.lib;

import com.quavedor.ruzzlegenerator.fr.R;

public final class LayoutIds {
    public static final int main = R.layout.main;
    public static final int admob = R.layout.admob;
    public static final int loadingDialog = R.layout.loading_dialog;
    public static final int overlay = R.layout.overlay;
}

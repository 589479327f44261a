package com.quavedor.ruzzlegenerator.lib;

import com.quavedor.ruzzlegenerator.fr.R;

public final class ViewIds {
    public static final int resultsLayout = R.id.resultsLayout;
    public static final int typeOneCheckBox = R.id.typeOneCheckBox;
    public static final int typeTwoCheckBox = R.id.typeTwoCheckBox;
    public static final int typeThreeCheckBox = R.id.typeThreeCheckBox;
    public static final int typeFourCheckBox = R.id.typeFourCheckBox;
    public static final int keyboardView = R.id.keyboardView;
    public static final int tileGrid = R.id.tileGrid;
    public static final int startButton = R.id.startButton;
    public static final int hintButton = R.id.hintButton;
    public static final int menuButton = R.id.menuButton;
    public static final int keyboardToggleButton = R.id.keyboardToggleButton;
    public static final int helpLayout = R.id.helpLayout;
    public static final int wordList = R.id.wordList;
    public static final int gameLayout = R.id.gameLayout;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int adView = R.id.adView;
    public static final int tileContainer = R.id.tileContainer;
    public static final int topGrid = R.id.topGrid;
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int bottomGrid = R.id.bottomGrid;
    public static final int wordSpinner = R.id.wordSpinner;
    public static final int toggleButton = R.id.toggleButton;
    public static final int sizeDecreaseButton = R.id.sizeDecreaseButton;
    public static final int sizeIncreaseButton = R.id.sizeIncreaseButton;
    public static final int toggleOverlayButton = R.id.toggleOverlayButton;
    public static final int showResultsButton = R.id.showResultsButton;
    public static final int retryButton = R.id.retryButton;
    public static final int closeButton = R.id.closeButton;
    public static final int exitButton = R.id.exitButton;
    public static final int overlayLayout = R.id.overlayLayout;
    public static final int overlayKeyboard = R.id.overlayKeyboard;
    public static final int editModeButton = R.id.editModeButton;
}

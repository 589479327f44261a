package com.quavedor.ruzzlegenerator.lib;

import android.view.View;
import android.widget.LinearLayout;

final class NewBoardClickListener implements View.OnClickListener {
    final MainActivity activity;

    NewBoardClickListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.tileGrid.reset(true);
        this.activity.clearChecks();
        // The result of selecting tile 0 is passed to updateKeyboardVisibility. The game layout stays hidden
        // until the word list arrives.
        MainActivity.updateKeyboardVisibility(this.activity, this.activity.tileGrid.selectTile(0, false));
        this.activity.gameLayout.setVisibility(View.GONE);
        this.activity.helpLayout.setOrientation(LinearLayout.HORIZONTAL);
    }
}

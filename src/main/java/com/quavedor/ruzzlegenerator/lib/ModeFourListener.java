package com.quavedor.ruzzlegenerator.lib;

import android.support.v7.BonusType;
import android.view.View;
import android.widget.CheckBox;

final class ModeFourListener implements View.OnClickListener {
    final MainActivity activity;

    ModeFourListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CheckBox checkBox = (CheckBox) view;
        // Checking clears the other three boxes, so at most one mode is set. Unchecking falls back
        // to BonusType.NONE.
        if (checkBox.isChecked()) {
            this.activity.typeOneCheckBox.setChecked(false);
            this.activity.typeThreeCheckBox.setChecked(false);
            this.activity.typeTwoCheckBox.setChecked(false);
            MainActivity.applyBonusType(this.activity, BonusType.TRIPLE_WORD);
        } else {
            MainActivity.applyBonusType(this.activity, BonusType.NONE);
        }

    }
}

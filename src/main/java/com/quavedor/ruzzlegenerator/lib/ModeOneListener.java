package com.quavedor.ruzzlegenerator.lib;

import android.support.v7.BonusType;
import android.view.View;
import android.widget.CheckBox;

final class ModeOneListener implements View.OnClickListener {
    final MainActivity activity;

    ModeOneListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CheckBox checkBox = (CheckBox) view;
        // Checking clears the other three boxes, so at most one mode is set. Unchecking falls back
        // to BonusType.NONE.
        if (checkBox.isChecked()) {
            this.activity.typeTwoCheckBox.setChecked(false);
            this.activity.typeThreeCheckBox.setChecked(false);
            this.activity.typeFourCheckBox.setChecked(false);
            MainActivity.applyBonusType(this.activity, BonusType.DOUBLE_LETTER);
        } else {
            MainActivity.applyBonusType(this.activity, BonusType.NONE);
        }
    }
}

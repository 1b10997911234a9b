/*
 * Click listener for the exit dialog's Exit button, working on StartingActivity's exitDialog and
 * rateButton fields.
 */
package com.alvinex.deeplivelifequotes;

import android.app.Dialog;
import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final StartingActivity activity;

    ExitClickListener(StartingActivity startingActivity) {
        this.activity = startingActivity;
    }

    /**
     * The dialog is dismissed and the animation cleared only when the exit dialog is showing; the
     * activity finishes in every case.
     */
    @Override
    public void onClick(View view) {
        Dialog dialog = this.activity.exitDialog;
        // The isShowing check guards only the dismiss, so the activity still finishes when the
        // dialog has already closed.
        if (dialog != null && dialog.isShowing()) {
            this.activity.exitDialog.dismiss();
            if (this.activity.rateButton.getAnimation() != null) {
                this.activity.rateButton.setAnimation(null);
            }
        }
        this.activity.finish();
    }
}

/*
 * Click listener for the exit dialog's Later button.
 */
package com.alvinex.deeplivelifequotes;

import android.view.View;

/**
 * Closes the exit dialog and stops the Rate button's animation; the activity stays open.
 */
class LaterClickListener implements View.OnClickListener {
    final StartingActivity activity;

    LaterClickListener(StartingActivity startingActivity) {
        this.activity = startingActivity;
    }

    @Override
    public void onClick(View view) {
        // With no dialog built or none showing, a tap does nothing at all.
        if (activity.exitDialog != null && activity.exitDialog.isShowing()) {
            activity.exitDialog.dismiss();
            if (activity.rateButton.getAnimation() != null) {
                activity.rateButton.setAnimation(null);
            }
        }
    }
}

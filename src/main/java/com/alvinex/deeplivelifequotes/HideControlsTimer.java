/*
 * One-shot countdown for PagerActivity's controls. showNavigationControls toggles them, so the
 * visibility check keeps the timer from showing controls that the user has already hidden.
 */
package com.alvinex.deeplivelifequotes;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Hides the controls once the whole time has run out, if they are still shown; the ticks are
 * ignored.
 */
class HideControlsTimer extends CountDownTimer {
    final PagerActivity activity;

    HideControlsTimer(PagerActivity activity, long time, long period) {
        super(time, period);
        this.activity = activity;
    }

    @Override
    public void onTick(long remainingMillis) {

    }

    @Override
    public void onFinish() {
        if (activity.topFrame.getVisibility() == View.VISIBLE) {
            activity.showNavigationControls();
        }
    }
}

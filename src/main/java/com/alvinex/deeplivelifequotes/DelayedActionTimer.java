/*
 * Countdown that hides the activity's controls once the given time has elapsed; the ticks in
 * between do nothing.
 */
package com.alvinex.deeplivelifequotes;

import android.os.CountDownTimer;

class DelayedActionTimer extends CountDownTimer {
    final DownloadImageActivity activity;

    DelayedActionTimer(DownloadImageActivity activity, long time, long period) {
        super(time, period);
        this.activity = activity;
    }

    @Override
    public void onTick(long remainingMillis) {

    }

    @Override
    public void onFinish() {
        activity.hideControls();
    }
}

/*
 * Countdown whose ticks do nothing and whose end calls StartingActivity.dismissSplash for the
 * activity; the caller sets the total length and the tick interval.
 */
package com.alvinex.deeplivelifequotes;

import android.os.CountDownTimer;

class SplashCountdown extends CountDownTimer {
    final StartingActivity activity;

    SplashCountdown(StartingActivity startingActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = startingActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        StartingActivity.dismissSplash(this.activity);
    }
}

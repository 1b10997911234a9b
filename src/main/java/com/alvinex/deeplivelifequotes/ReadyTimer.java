/*
 * Countdown that sets the host's adsEnabled flag to true when it finishes; ticks are ignored.
 */
package com.alvinex.deeplivelifequotes;

import android.os.CountDownTimer;

class ReadyTimer extends CountDownTimer {
    final JA host;

    ReadyTimer(JA host, long time, long period) {
        super(time, period);
        this.host = host;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        host.adsEnabled = true;
    }
}

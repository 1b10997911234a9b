/*
 * Handler callback that shows the main activity's ad bar on message 123; it returns false, so the
 * Handler's own handling still runs.
 */
package com.alvinex.deeplivelifequotes;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ShowViewHandler implements Handler.Callback {
    final MainActivity activity;

    ShowViewHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 123)
            activity.adBar.setVisibility(View.VISIBLE);
        return false;
    }
}

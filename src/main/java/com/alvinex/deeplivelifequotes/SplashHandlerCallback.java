package com.alvinex.deeplivelifequotes;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SplashHandlerCallback implements Handler.Callback {
    final StartingActivity activity;

    SplashHandlerCallback(StartingActivity startingActivity) {
        this.activity = startingActivity;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Message 123 makes the banner bar visible. Returning false lets the Handler also run its
        // own handleMessage.
        switch (message.what) {
            case 123:
                this.activity.adBar.setVisibility(View.VISIBLE);
                break;
        }
        return false;
    }
}

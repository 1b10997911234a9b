/*
 * Drawer listener whose four callbacks are all empty, so attaching it changes nothing; the
 * constructor ignores the activity it receives.
 */
package com.alvinex.deeplivelifequotes;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

class DrawerStateListener implements DrawerLayout.DrawerListener {
    DrawerStateListener(StartingActivity startingActivity) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerSlide(View view, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View view) {
    }

    @Override
    public void onDrawerClosed(View view) {
    }
}

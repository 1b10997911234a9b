/*
 * Animation listener that sets the activity's controls layout to GONE once the animation ends;
 * start and repeat events are ignored.
 */
package com.alvinex.deeplivelifequotes;

import android.view.View;
import android.view.animation.Animation;

class OverlayHideListener implements Animation.AnimationListener {
    final DownloadImageActivity activity;

    OverlayHideListener(DownloadImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.controlsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

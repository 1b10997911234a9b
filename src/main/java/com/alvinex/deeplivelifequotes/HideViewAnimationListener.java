/*
 * Animation listener that sets the activity's bottom layout to GONE once the animation ends, so it
 * stops taking space; other events do nothing.
 */
package com.alvinex.deeplivelifequotes;

import android.view.View;
import android.view.animation.Animation;

class HideViewAnimationListener implements Animation.AnimationListener {
    final DownloadImageActivity activity;

    HideViewAnimationListener(DownloadImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

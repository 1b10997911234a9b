/*
 * Animation listener that sets the activity's top layout to GONE once the animation ends; start
 * and repeat events are ignored.
 */
package com.alvinex.deeplivelifequotes;

import android.view.View;
import android.view.animation.Animation;

class FadeOutHideListener implements Animation.AnimationListener {
    final DownloadImageActivity activity;

    FadeOutHideListener(DownloadImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.topLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

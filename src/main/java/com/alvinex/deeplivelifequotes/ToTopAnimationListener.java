/*
 * Listener for the slide-out of PagerActivity's top frame; only the end of the animation does
 * anything.
 */
package com.alvinex.deeplivelifequotes;

import android.view.View;
import android.view.animation.Animation;

class ToTopAnimationListener implements Animation.AnimationListener {
    final PagerActivity activity;

    ToTopAnimationListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * GONE, rather than INVISIBLE, also takes the frame out of layout and touch handling.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // The top bar is hidden only once it has slid out.
        activity.topFrame.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

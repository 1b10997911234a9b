/*
 * Listener for the slide-out of PagerActivity's next button; only the end of the animation does
 * anything.
 */
package com.alvinex.deeplivelifequotes;

import android.view.View;
import android.view.animation.Animation;

class ToRightAnimationListener implements Animation.AnimationListener {
    final PagerActivity activity;

    ToRightAnimationListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * GONE, rather than INVISIBLE, also takes the button out of layout and touch handling.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // The next button is hidden only once it has slid out.
        activity.nextButton.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

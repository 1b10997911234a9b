/*
 * Listener for the slide-out of PagerActivity's previous button; only the end of the animation
 * does anything.
 */
package com.alvinex.deeplivelifequotes;

import android.view.View;
import android.view.animation.Animation;

class ToLeftAnimationListener implements Animation.AnimationListener {
    final PagerActivity activity;

    ToLeftAnimationListener(PagerActivity activity) {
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
        // The previous button is hidden only once it has slid out.
        activity.previousButton.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

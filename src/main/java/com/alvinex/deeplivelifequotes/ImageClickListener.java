/*
 * PagerActivity's ImagePagerAdapter puts this on each page, and it reaches the activity through
 * the adapter's activity field. HideControlsTimer calls the same toggle.
 */
package com.alvinex.deeplivelifequotes;

import android.view.View;

/**
 * A tap on the page shows the hidden controls or hides the shown ones.
 */
class ImageClickListener implements View.OnClickListener {
    final PagerActivity.ImagePagerAdapter owner;

    ImageClickListener(PagerActivity.ImagePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.showNavigationControls();
    }
}

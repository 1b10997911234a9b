/*
 * Click listener that the pages of DownloadImageActivity's pager adapter put on their image; it
 * reaches the activity through the adapter's activity field.
 */
package com.alvinex.deeplivelifequotes;

import android.view.View;

/**
 * A tap on the image hides the controls.
 */
class HideControlsClickListener implements View.OnClickListener {

    final DownloadImageActivity.SavedImagePagerAdapter owner;
    HideControlsClickListener(DownloadImageActivity.SavedImagePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.hideControls();
    }
}

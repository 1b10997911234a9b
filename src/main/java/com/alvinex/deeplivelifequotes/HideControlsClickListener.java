package com.alvinex.deeplivelifequotes;

import android.view.View;

/**
 * Despite its name, a click only hides the controls.
 */
class RetryClickListener implements View.OnClickListener {

    final DownloadImageActivity.ImageControlsHost owner;
    RetryClickListener(DownloadImageActivity.ImageControlsHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.hideControls();
    }
}

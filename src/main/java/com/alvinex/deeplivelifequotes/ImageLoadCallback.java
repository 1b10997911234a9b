package com.alvinex.deeplivelifequotes;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

/**
 * Hides the page's spinner on success and leaves it visible otherwise.
 */
class ImageLoadCallback implements Callback {
    final ProgressBar progressBar;

    ImageLoadCallback(PagerActivity.ImagePagerAdapter owner, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError() {

    }
}

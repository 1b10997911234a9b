/*
 * Picasso callback that hides the given progress bar after its image loads; the owning pager
 * adapter is not kept, and errors leave the bar shown.
 */
package com.alvinex.deeplivelifequotes;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Callback;

class ProgressHideCallback implements Callback {
    final ProgressBar progressBar;

    ProgressHideCallback(PagerAdapter owner, ProgressBar progressBar) {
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

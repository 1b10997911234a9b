package com.alvinex.deeplivelifequotes;

import androidx.viewpager.widget.ViewPager;

/**
 * Tracks the shown page in activity.index and ignores the other callbacks.
 */
class PageSelectionListener implements ViewPager.e {
    final DownloadImageActivity activity;

    PageSelectionListener(DownloadImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(int position) {
        activity.index = position;
    }

    @Override
    public void a(int state) {

    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }
}

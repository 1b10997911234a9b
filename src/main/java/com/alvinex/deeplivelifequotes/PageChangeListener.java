/*
 * Keeps PagerActivity in step with both swipes and programmatic page changes, since ViewPager
 * reports both through onPageSelected.
 */
package com.alvinex.deeplivelifequotes;

import androidx.viewpager.widget.ViewPager;

/**
 * Tracks the shown page in activity.index and sets the download button for it; the other
 * callbacks are ignored.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final PagerActivity activity;

    PageChangeListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The index is stored before updateDownloadButtonState runs, so the update happens with
        // the new page already recorded.
        activity.index = position;
        activity.updateDownloadButtonState();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}

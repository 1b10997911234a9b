/*
 * Keeps the activity's index field equal to the page the ViewPager last selected; scroll offsets
 * and scroll state changes are ignored.
 */
package com.alvinex.deeplivelifequotes;

import androidx.viewpager.widget.ViewPager;

class PageSelectionListener implements ViewPager.OnPageChangeListener {
    final DownloadImageActivity activity;

    PageSelectionListener(DownloadImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.index = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}

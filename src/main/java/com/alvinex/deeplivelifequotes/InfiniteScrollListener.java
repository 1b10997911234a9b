/*
 * Grows the main list by 60 items each time it is scrolled to its end, never past the app's
 * maxPages.
 */
package com.alvinex.deeplivelifequotes;

import android.widget.AbsListView;

class InfiniteScrollListener implements AbsListView.OnScrollListener {
    final MainActivity activity;

    InfiniteScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // At the bottom of the list each scroll callback adds another 60, until maxPages are shown.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && activity.itemCount < activity.app.maxPages) {
            activity.itemCount += 60;
            // Clamps the overshoot: with maxPages 100 and itemCount 60, the sum 120 is cut back to
            // 100.
            if (activity.itemCount >= activity.app.maxPages) {
                activity.itemCount = activity.app.maxPages;
            }
            try {
                // Exceptions from refreshing the adapter are swallowed so scrolling carries on.
                activity.adapter.notifyDataSetChanged();
            } catch (Exception x) {
                //ignore exception
            }
        }
    }
}

/*
 * Picasso callback that hides a grid cell's progress spinner once its image loads; on error the
 * spinner stays visible.
 */
package com.alvinex.deeplivelifequotes;

import android.view.View;

import com.squareup.picasso.Callback;

class GridImageLoadCallback implements Callback {
    final DownloadGrid.GridAdapter.GridItemHolder holder;

    GridImageLoadCallback(DownloadGrid.GridAdapter adapter, DownloadGrid.GridAdapter.GridItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.progress.setVisibility(View.GONE);
    }

    @Override
    public void onError() {

    }
}

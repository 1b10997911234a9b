package com.alvinex.deeplivelifequotes;

import android.view.View;

/**
 * Takes away the cell's spinner once the image has loaded.
 */
class GridImageLoadCallback implements c.d.a.j {
    final DownloadGrid.GridAdapter.GridItemHolder holder;

    GridImageLoadCallback(DownloadGrid.GridAdapter adapter, DownloadGrid.GridAdapter.GridItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.progress.setVisibility(View.GONE);
    }

    /**
     * This does nothing, so the spinner stays up.
     */
    @Override
    public void a() {

    }
}

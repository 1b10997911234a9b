/*
 * Updates the download grid from handler messages: 123 reveals the ad bar, and 1 rebuilds the grid
 * from the app's quotes.
 */
package com.alvinex.deeplivelifequotes;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class DownloadGridHandler implements Handler.Callback {
    final DownloadGrid grid;

    DownloadGridHandler(DownloadGrid grid) {
        this.grid = grid;
    }

    /**
     * Code 123 shows the ad bar, and code 1 redraws the grid from app.quotes.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 123) grid.adBar.setVisibility(View.VISIBLE);
        if (msg.what == 1) {
            if (grid.app.quotes.size() > 0) {
                // The adapter is created on the first message 1 that finds quotes; later ones only
                // notify it.
                if (grid.adapter == null) {
                    grid.adapter = grid.new GridAdapter();
                    grid.gridView.setAdapter(grid.adapter);
                } else {
                    grid.adapter.notifyDataSetChanged();
                }
                grid.gridView.setVisibility(View.VISIBLE);
                grid.emptyView.setVisibility(View.GONE);
            } else {
                grid.gridView.setVisibility(View.GONE);
                grid.emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}

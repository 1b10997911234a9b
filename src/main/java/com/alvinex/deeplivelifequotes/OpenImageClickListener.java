/*
 * Opens DownloadImageActivity for the clicked grid cell, passing its position as the INDEX extra.
 */
package com.alvinex.deeplivelifequotes;

import android.content.Intent;
import android.view.View;

class OpenImageClickListener implements View.OnClickListener {
    final DownloadGrid.GridAdapter owner;
    final int index;
    OpenImageClickListener(DownloadGrid.GridAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(owner.activity, DownloadImageActivity.class);
        // The index is the position captured when the listener was built, not looked up at click
        // time.
        i.putExtra("INDEX", index);
        owner.activity.startActivity(i);
    }
}

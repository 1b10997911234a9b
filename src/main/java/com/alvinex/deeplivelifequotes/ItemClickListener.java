/*
 * Click listener bound to a menu position; it passes the adapter's activity and that index to
 * StartingActivity.openMenuItem.
 */
package com.alvinex.deeplivelifequotes;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final int index;
    final StartingActivity.MenuAdapter owner;
    ItemClickListener(StartingActivity.MenuAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        StartingActivity.openMenuItem(owner.activity, index);
    }
}

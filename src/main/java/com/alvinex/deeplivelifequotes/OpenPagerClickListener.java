/*
 * Opens PagerActivity at the clicked quote's position, passed as the INDEX extra; the intent is
 * built with the application context but started from the activity.
 */
package com.alvinex.deeplivelifequotes;

import android.content.Intent;
import android.view.View;

class OpenPagerClickListener implements View.OnClickListener {
    final int index;
    final MainActivity.QuoteAdapter owner;

    OpenPagerClickListener(MainActivity.QuoteAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(owner.activity.getApplicationContext(), PagerActivity.class);
        i.putExtra("INDEX", index);
        owner.activity.startActivity(i);
    }
}

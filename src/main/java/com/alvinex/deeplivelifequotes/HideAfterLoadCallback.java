/*
 * Picasso callback that hides a quote row's progress spinner once its image loads; on error the
 * spinner stays visible.
 */
package com.alvinex.deeplivelifequotes;

import android.view.View;

import com.squareup.picasso.Callback;

class HideAfterLoadCallback implements Callback {
    final MainActivity.QuoteAdapter.ViewHolder holder;
    HideAfterLoadCallback(MainActivity.QuoteAdapter parent, MainActivity.QuoteAdapter.ViewHolder holder) {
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

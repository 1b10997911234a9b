/*
 * Opens the store page for the package at index in the owning activity's packageNames, first
 * through the store link prefix and, if no activity handles that, through the web URL prefix.
 */
package com.alvinex.deeplivelifequotes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class BrowserLinkClickListener implements View.OnClickListener {
	final int index;
	final StartingActivity.AppListAdapter owner;
	BrowserLinkClickListener(StartingActivity.AppListAdapter owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void onClick(View view) {
		try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.activity.app.getStoreLinkPrefix() + owner.activity.packageNames[index]));
			owner.activity.startActivity(i);
		} catch (ActivityNotFoundException ex) {
            // Only reached when no installed app accepts the store link; this second start is
            // outside any try.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.activity.app.getStoreUrlPrefix() + owner.activity.packageNames[index]));
			owner.activity.startActivity(i);
		}
	}
}

/*
 * Dismisses the starting activity's exit dialog if it is showing and clears the rate button's
 * animation. It then opens this app's store listing, trying the market: scheme first.
 */
package com.alvinex.deeplivelifequotes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppClickListener implements View.OnClickListener{
	
	final StartingActivity activity;
	
	RateAppClickListener(StartingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.exitDialog!=null){
			if(activity.exitDialog.isShowing()){
				activity.exitDialog.dismiss();
				// The animation is cleared only when the dialog was showing.
				if(activity.rateButton.getAnimation()!=null){
					activity.rateButton.setAnimation(null);
				}
			}
		}
		// fall back to the web store page when no market app is installed
		try {
			Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + activity.getPackageName()));
			activity.startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
			activity.startActivity(intent);
		}
	}
	
}

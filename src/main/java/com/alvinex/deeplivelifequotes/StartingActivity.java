/*
 * Runs the app's home screen. onCreate reads the display size into app.baseWidth and
 * app.baseHeight, then sizes the views in proportion to a 720×1280 reference. It fills a drawer
 * menu and a list of other apps from parallel arrays, attaches a banner, and shows a splash dialog
 * while an interstitial loads if the device is online. The status button and the download icon
 * each need both storage permissions first, and permissionAction records which of them to open
 * once onRequestPermissionsResult reports a grant. The back key opens an exit dialog that is built
 * on first use.
 */
package com.alvinex.deeplivelifequotes;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.appnext.base.Appnext;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Collections;

import tracking.Tracker;

public class StartingActivity extends Activity implements OnClickListener
{
	/**
	 * Both storage permissions are checked and requested together. A grant counts only if every
	 * entry is granted.
	 */
	private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE , Manifest.permission.READ_EXTERNAL_STORAGE};
	
	/**
	 * Shared object that holds the screen size, typeface and ad loaders. onCreate writes
	 * baseWidth, baseHeight, typeface and key into it before any sizing code reads them.
	 */
	JA app = JA.getInstance();

	ImageView menuIcon , downloadList;
	
	{
		// Runs on every construction of the activity, before the constructor body. The created
		// object is not kept.
		new PlaceholderHelper();
	}
	
	FrameLayout nativeFrame , adBar;
	
	/**
	 * Loaded with the exit dialog and reused to pulse the rate button each time that dialog is
	 * shown.
	 */
	Animation scaleAnim;
	
	/**
	 * Both dialogs are created on first use and then reused. splashDialog stays null when the
	 * device starts offline, which is why dismissSplash checks for null.
	 */
	Dialog splashDialog , exitDialog;
	
	TextView splashDesc , rateButton;
	
	Handler handler;
	
	LinearLayout topLinear , drawerFrame;
	
	TextView topText;
	
	TextView drawerText;
	
	TextView selectText;
	
	ListView menuListView;
	
	ListView appListView;
	
	TextView statusButton;
	
	LinearLayout bottomLinear;
	
	TextView downloadTitle , bottomDownloadTitle;
	
	LinearLayout valentineFrame;
	
	LinearLayout valentineGif, valentineLetter;
	
	TextView valentineGifText, valentineLetterText;
	
	ImageView gifIcon, letterIcon;
	
	DrawerLayout drawerLayout;
	
	/**
	 * iconIds, packageNames, titles and descriptions are parallel arrays of 35 entries each.
	 * AppListAdapter counts rows by iconIds and reads titles and descriptions at the same index,
	 * so adding an app means adding one entry to every array in the same position.
	 */
	int[] iconIds =
	{
			R.drawable.icon_whatsapp_status_download,
			R.drawable.icon_insta_image_download,
			R.drawable.icon_animal_lover,
			R.drawable.icon_fuel_price,
			R.drawable.icon_image_compressor,
			R.drawable.icon_sad_shayari_hindi,
			R.drawable.icon_ek_nayi_soch,
			R.drawable.icon_dard_bhari_shayari,
			R.drawable.icon_dhakkan_quotes,
			R.drawable.icon_i_will_be_millionaire,
			R.drawable.icon_daily_motivational_quotes,
			R.drawable.icon_funny_pic_meme,
			R.drawable.icon_mahadev_status,
			R.drawable.icon_ilove_shayari,
			R.drawable.icon_hindi_status_whatsapp,
			R.drawable.icon_rochak_tathya_guj,
			R.drawable.icon_love_status_shayari,
			R.drawable.icon_mahadev_video_status,
			R.drawable.icon_chutkule_hindi,
			R.drawable.icon_girls_attitude,
			R.drawable.icon_ganesha_video_status,
			R.drawable.icon_attitude_status,
			R.drawable.icon_pyar_bhari_shayari,
			R.drawable.icon_majedar_chutkule,
			R.drawable.icon_true_love_shayari,
			R.drawable.icon_shayari_cocktail,
			R.drawable.icon_tere_sang_yaara,
			R.drawable.icon_angat_vaat,
			R.drawable.icon_gujju_quotes,
			R.drawable.icon_good_morning_inspire,
			R.drawable.icon_bewafa_status,
			R.drawable.icon_hindi_love_shayari,
			R.drawable.icon_good_night,
			R.drawable.icon_rochak_tathya_hindi,
			R.drawable.icon_sad_love_shayari
	};
	
	String[] packageNames =
	{
			"com.status.whatstatusdownload",
			"com.insta.postdownload",
			"com.alvinex.animallover",
			"com.price.fuel",
			"com.image.imagecompressor",
			"com.shayari.sadhindishayari",
			"com.alvinex.eknayisoch",
			"com.shayari.dardbharishayari",
			"com.alvinex.flirtyquotesstatus",
			"com.alvinex.iwillbemillionaire",
			"com.alvinex.dailymotivationalquotes",
			"com.funny.picandmeme",
			"com.status.mahadevkabhaktstatus",
			"com.ilove.shayari",
			"com.allinone.hindistatus",
			"com.interestingfacts.rochaktathy",
			"com.status.shayari.lovequotes",
			"com.status.mahadevvideostatus",
			"com.funny.chutkulejokes",
			"com.attitude.girlsattitude",
			"com.status.ganeshavideostatus",
			"com.attitude.killerattitude",
			"com.status.pyarbharishayari",
			"com.funny.majedarchutkule",
			"com.shayari.trueloveshayari",
			"com.shayari.allinonebestshayari",
			"com.status.teresangyaara",
			"com.alvinex.gujaratistatus",
			"com.alvinex.gujjuquotesandshayari",
			"com.images.goodmorninginspire",
			"com.status.bewafastatus",
			"com.shayari.latesthindiloveshayari",
			"com.images.goodnightapp",
			"com.interestingfacts.hindirochaktathy",
			"com.shayari.sadloveshayari",
	};
	
	/**
	 * Each title is wrapped in underline markup, and AppListAdapter renders it through
	 * Html.fromHtml so it shows underlined like a link.
	 */
	String[] titles =
	{
			"<u>Whatsapp Status Download</u>",
			"<u>Instagram Images & Video Download</u>",
			"<u>Animal Lover Quotes - Dog & Cat Lover Status</u>",
			"<u>Live Petrol Price - Diesel Price</u>",
			"<u>Image Compressor - Photo Resize </u>",
			"<u>Hindi Sad Shayari, Status & Quotes</u>",
			"<u>एक नयी सोच - Ek Nayi Soch - Life changing quotes!</u>",
			"<u>Dard bhari Shayari - Broken Heart Status & Quotes</u>",
			"<u>Dhakkan Quotes - Flirty Quotes - Love Status</u>",
			"<u>I will be Millionaire</u>",
			"<u>Daily Motivational Quotes - Inspiring Status</u>",
			"<u>Funny Pictures | Funny Jokes & meme</u>",
			"<u>Mahadev Status - Mahakal ke Bhakt</u>",
			"<u>I Love Shayari</u>",
			"<u>हिन्दी स्टेटस - Hindi Status for Whatsapp</u>",
			"<u>રોચક તથ્ય - Facts in Gujarati</u>",
			"<u>Love Status</u>",
			"<u>Mahadev Videos Status</u>",
			"<u>Latest Hindi Jokes</u>",
			"<u>Attitude Status for Girls</u>",
			"<u>Ganesha Video Status</u>",
			"<u>Attitude Killer Status</u>",
			"<u>Pyar bhari shayari</u>",
			"<u>मजेदार चुटकुले | Majedar Chutkule | Hindi Jokes</u>",
			"<u>True Love Shayari & Status</u>",
			"<u>Shayari</u>",
			"<u>Tere Sang Yaara</u>",
			"<u>Angat Vaat</u>",
			"<u>Gujju quotes</u>",
			"<u>Good Morning Images & Quotes</u>",
			"<u>Bewafa Shayari, Status & Quotes</u>",
			"<u>Hindi Love Shayari</u>",
			"<u>Good Night Images, Hindi Status, Wishes & Quotes</u>",
			"<u>रोचक तथ्य | Facts in Hindi</u>",
			"<u>Sad & Love Hindi Shayari, Status & Quotes</u>",
	};
	
	String[] descriptions =
	{
			"Download any status of whatsapp easily & View them offline even after 24 hrs!",
			"Download Videos & Images post from Instagram easily!",
			"Awesome collection of Animal lovers Quotes & Status!",
			"Get Live Fuel Price : Daily Petrol Diesel Price of India!",
			"Reduce photo size up to 99% without losing quality of an image!",
			"World's largest collection of Hindi Sad Shayari 2018!",
			"“एक नयी सोच” हमें जिन्दगी को सकारात्मक तरीके से जीने में मदद करते हैं.",
			"Awesome heart touching dard bhari shayari in Hindi!",
			"Express Your Love with impressive flirty Love Quotes!",
			"Awesome inspire quotes from Millionaire's saying!",
			"Motivate your self & Live happy life!",
			"Latest Funny Jokes, Picture & Meme of 2018!",
			"Largest collection of Shivay Status for Mahakal ke Bhakt",
			"Largest collection of Latest Shayari & Quotes of 2018!",
			"हिंदी स्टेटस 2018 सर्वश्रेष्ठ स्टेटस एप्लिकेशन में से एक है!",
			"Awesome collection of interesting facts in Gujarati",
			"Latest Love Shayari & Quotes 2018!",
			"Latest Lord Shivay Video lyrical Status!",
			"Funny Hindi Chutkule Jokes of 2018",
			"Best latest Attitude Status & quotes for Girls!",
			"Latest Lord Ganesh Video lyrical Status of 2018!",
			"Largest collection of Attitude Status & Quotes!",
			"Awesome Love Status, Shayari & Quotes of 2018",
			"Awesome Funny Majedar Jokes & Picture!",
			"World's best collection of True Love Shayari & Status!",
			"World's largest collection of best Shayari in Hindi!",
			"Awesome Love & Sad Hindi Status, Shayari!",
			"જીવન મા ખુશ રહેતા સીખો!",
			"Best Gujarati Status - Gujarati Suvichar",
			"Largest collection of Good Morning images & Status with Inspire quotes!",
			"World's best Bewafa Shayari & Status collection app!",
			"largest collection of Love Status & Shayari in Hindi app!",
			"Largest collection of Good Night images, Status & quotes!",
			"Latest awesome unknown facts in Hindi!",
			"Awesome collection of latest Sad & Love Status, Shayari & quotes!",
	};
	
	/**
	 * menuIcons and menuTitles must have the same length, 12 entries. MenuAdapter counts
	 * rows by menuIcons and reads menuTitles at the same index.
	 */
	int[] menuIcons =
	{
			R.drawable.icon_ilove_shayari,
			R.drawable.icon_ilove_shayari,
			R.drawable.icon_ilove_shayari,
			R.drawable.icon_ilove_shayari,
			R.drawable.icon_ilove_shayari,
			R.drawable.icon_ilove_shayari,
			R.drawable.icon_ilove_shayari,
			R.drawable.icon_ilove_shayari,
			R.drawable.icon_ilove_shayari,
			R.drawable.more,
			R.drawable.rate,
			R.drawable.share_black,
	};
	
	/**
	 * Indexes 9, 10 and 11 are the entries that openMenuItem gives distinct actions. The earlier
	 * indexes all share one action.
	 */
	String[] menuTitles =
	{
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"More Apps",
			"Rate this app",
			"Share this app",
	};
	
	/**
	 * onCreate appends a newline, the store web prefix and this package name, so the share intent
	 * carries a full link.
	 */
	String shareText = "Hey, I just found awesome Quotes for Deep Life & Live life status. You would love it. You can download from here";
	
	/**
	 * Index 0 backs the valentineGif tap and index 1 backs the valentineLetter tap. Both are
	 * assigned in onCreate, after the views are bound.
	 */
	String[] storeLinks = new String[2];
	
	{
		// Also runs per instance, before the constructor body. The instance is discarded after
		// construction.
		new Tracker();
	}
	
	/**
	 * Remembers which screen to open after an asynchronous permission request: 0 for MainActivity
	 * (status button), 1 for DownloadGrid (download icon). Both requests use request code 0, so
	 * only this field tells them apart.
	 */
	int permissionAction = 0;
	
	/**
	 * Starts loading a fresh interstitial and shows the splash dialog. The dialog is built only on
	 * the first call, but the interstitial and the countdown are restarted on every call.
	 */
	void showSplash()
	{
		loadInterstitial(getApplicationContext());
		if(splashDialog == null)
		{
			splashDialog = new Dialog(this, R.style.Theme_Transparent);
			splashDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			splashDialog.setContentView(R.layout.native_dialog);
			splashDialog.setCancelable(false);
			LinearLayout mainLinear = (LinearLayout) splashDialog.findViewById(R.id.main_linear);
			nativeFrame = (FrameLayout) splashDialog.findViewById(R.id.native_frame);
			LinearLayout loaderLinear = (LinearLayout) splashDialog.findViewById(R.id.loader_linear);
			splashDesc = (TextView) splashDialog.findViewById(R.id.desc);
			loaderLinear.setVisibility(View.VISIBLE);
			mainLinear.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
			
			// Loader height scales with the screen height. On a 1920-pixel-tall screen,
			// 1920*100/1280 gives 150 px. On an 800-pixel screen, integer division gives 62, not
			// 62.5.
			loaderLinear.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, app.baseHeight*100/1280));
			splashDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.baseWidth*40/720);
		}
		// The native ad frame is hidden each time the splash opens, so content from an earlier
		// showing does not appear before new content arrives.
		nativeFrame.setVisibility(View.GONE);
		if(splashDialog != null && !splashDialog.isShowing())
		{
			splashDialog.show();
		}
		
		// A new countdown object is started on every showSplash call, with 6000 and 1000 as its
		// arguments. Calling showSplash twice therefore runs two countdowns.
		new SplashCountdown(StartingActivity.this, 6000, 1000).start();
	}
	
	// Handles a tap on one of the drawer menu entries.
	static void openMenuItem(StartingActivity activity, int position)
	{
		activity.drawerLayout.closeDrawer(activity.drawerFrame);
		switch (position)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				// Each store link first tries the market URI, which needs an installed store app.
				// If no activity can handle it, ActivityNotFoundException is caught and the same
				// target is opened as a web URL in a browser.
				try
				{
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.app.getStoreLinkPrefix())));
				}
				catch (ActivityNotFoundException e)
				{
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.app.getStoreUrlPrefix())));
				}
			break;
			
			case 9:
				try
				{
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:")));
				}
				catch (ActivityNotFoundException e)
				{
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:")));
				}
			break;
			
			case 10:
				try
				{
					// Appends this app's own package name, so the store opens on this app's
					// listing for rating.
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.app.getStoreLinkPrefix()+activity.getPackageName())));
				}
				catch (ActivityNotFoundException e)
				{
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.app.getStoreUrlPrefix()+activity.getPackageName())));
				}
			break;
			
			case 11:
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, activity.shareText);
				try
				{
					// Wrapping the send intent in a chooser lets the user pick the target app. The
					// toast appears only when no activity can handle it.
					activity.startActivity(Intent.createChooser(intent, "Share App by..."));
				}
				catch (ActivityNotFoundException e)
				{
					Toast.makeText(activity.getApplicationContext(), "No Application can found", Toast.LENGTH_SHORT).show();
				}
			break;
		}
	}
	
	/**
	 * Safe to call in any state, including when the splash was never built in the offline path or
	 * was already dismissed.
	 */
	static void dismissSplash(StartingActivity activity)
	{
		if(activity.splashDialog != null && activity.splashDialog.isShowing())
		{
			activity.splashDialog.dismiss();
		}
	}
	
	class MenuAdapter extends BaseAdapter
	{
		/**
		 * Rows are inflated from the shared list_item layout. Sizes and the typeface are applied
		 * only when a row is first inflated. Image, title and click listener are rebound on every
		 * call, because a recycled row may now stand for a different position.
		 */
		final StartingActivity activity = StartingActivity.this;
		@Override
		public int getCount()
		{
			return menuIcons.length;
		}
	
		@Override
		public Object getItem(int position)
		{
			return position;
		}
	
		@Override
		public long getItemId(int position){
			return position;
		}
		
		@Override
		public View getView(int position, View v, ViewGroup parent)
		{
			MenuItemHolder holder;
			if (v == null)
			{
				v = getLayoutInflater().inflate(R.layout.list_item, parent, false);
				holder = new MenuItemHolder();
				holder.layout = v.findViewById(R.id.main_linear);
				holder.image = v.findViewById(R.id.image);
				holder.title = v.findViewById(R.id.text);
				// Row height is 110/1280 of the screen height: 110 px on a 1280-pixel screen, 165
				// px on a 1920-pixel screen. The icon is a square of 90/1280 of the height.
				holder.layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, app.baseHeight*110/1280));
				
				LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(app.baseHeight*90/1280, app.baseHeight*90/1280);
				imgParams.leftMargin = imgParams.rightMargin = app.baseWidth*20/720;
				holder.image.setLayoutParams(imgParams);
				
				holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.scale(32));
				holder.title.setTypeface(app.typeface);
				v.setTag(holder);
			}
			else
			{
				holder = (MenuItemHolder) v.getTag();
			}
			
			holder.image.setBackgroundResource(menuIcons[position]);
			holder.title.setText(menuTitles[position]);
			// A new listener is built on each bind so the recycled view carries the current
			// position rather than the one it was first created for.
			v.setOnClickListener(new ItemClickListener(this, position));
			return v;
		}

		class MenuItemHolder
		{
			LinearLayout layout;
			ImageView image;
			TextView title;
		}
	}
	
	class AppListAdapter extends BaseAdapter
	{
		/**
		 * Lists the other apps. Its rows are taller (170/1280 of the screen height) and show a
		 * second description line read from the text1 view.
		 */
		final StartingActivity activity = StartingActivity.this;
	
		@Override
		public int getCount()
		{
			return iconIds.length;
		}

		@Override
		public Object getItem(int position)
		{
			return position;
		}
	
		@Override
		public long getItemId(int position){
			return position;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent)
		{
			AppItemHolder holder;
			if (v == null)
			{
				// Same recycling rule as MenuAdapter: layout setup only on first inflation,
				// content rebound on every call.
				v = getLayoutInflater().inflate(R.layout.list_item, parent, false);
				holder = new AppItemHolder();
				holder.layout = v.findViewById(R.id.main_linear);
				holder.image = v.findViewById(R.id.image);
				holder.title = v.findViewById(R.id.text);
				holder.description = v.findViewById(R.id.text1);
				holder.layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, app.baseHeight*170/1280));
				
				LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(app.baseHeight*140/1280, app.baseHeight*140/1280);
				imgParams.leftMargin = imgParams.rightMargin = app.baseWidth*20/720;
				holder.image.setLayoutParams(imgParams);
				holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.scale(34));
				holder.description.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.scale(30));
				holder.title.setTypeface(app.typeface);
				holder.description.setTypeface(app.typeface);
				v.setTag(holder);
			}
			else
			{
				holder = (AppItemHolder) v.getTag();
			}
			
			holder.image.setBackgroundResource(iconIds[position]);
			holder.title.setText(Html.fromHtml(titles[position]));
			holder.description.setText(descriptions[position]);
			// Like the menu rows, the listener is replaced on each bind so that a recycled row
			// points at its current position.
			v.setOnClickListener(new BrowserLinkClickListener(this, position));
			return v;
		}

		class AppItemHolder
		{
			LinearLayout layout;
			ImageView image;
			TextView title;
			TextView description;
		}
	}

	@Override
	public void onBackPressed()
	{
		// The exit dialog is built and sized once, on the first back press. Later presses reuse
		// it, and since the default back handling is never called, the back key alone never
		// finishes the activity.
		if(exitDialog == null)
		{
			exitDialog = new Dialog(this, R.style.Theme_Transparent);
			exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			exitDialog.setContentView(R.layout.exit);
			exitDialog.setCancelable(true);
			exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
			scaleAnim = AnimationUtils.loadAnimation(this, R.anim.scale_anim);
			LinearLayout mainLinear = (LinearLayout) exitDialog.findViewById(R.id.main_linear);
			TextView title = (TextView) exitDialog.findViewById(R.id.title);
			TextView description = (TextView) exitDialog.findViewById(R.id.desc);
			LinearLayout buttonLinear = (LinearLayout) exitDialog.findViewById(R.id.button_linear);
			TextView exitButton = (TextView) exitDialog.findViewById(R.id.exit);
			rateButton = (TextView) exitDialog.findViewById(R.id.rate);
			TextView laterButton = (TextView) exitDialog.findViewById(R.id.later);
			ImageView imageView = (ImageView) exitDialog.findViewById(R.id.icon);
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.baseWidth*50/720);
			description.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.baseWidth*40/720);
			exitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.baseWidth*42/720);
			rateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.baseWidth*42/720);
			laterButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.baseWidth*42/720);
			title.setTypeface(app.typeface);
			description.setTypeface(app.typeface);
			exitButton.setTypeface(app.typeface);
			rateButton.setTypeface(app.typeface);
			laterButton.setTypeface(app.typeface);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, app.baseHeight*100/1280);
			params.bottomMargin = app.baseHeight*15/1280;
			title.setLayoutParams(params);
			params = new LinearLayout.LayoutParams(app.baseWidth*670/720, app.baseHeight*100/1280);
			params.bottomMargin = app.baseHeight*15/1280;
			params.topMargin = app.baseHeight*55/1280;
			buttonLinear.setLayoutParams(params);
			
			params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
			// Mutates the icon's existing params in place. It is still applied because the dialog
			// has not been laid out yet. The icon becomes a square of 150/720 of the screen width,
			// 225 px on a 1080-pixel-wide screen.
			params.width = params.height = app.baseWidth*150/720;
			
			// exitButton and laterButton share this one params object, so a change to it affects
			// both. rateButton gets its own object because it adds side margins.
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
			exitButton.setLayoutParams(params);
			laterButton.setLayoutParams(params);
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
			params.leftMargin = params.rightMargin = app.baseWidth*20/720;
			rateButton.setLayoutParams(params);
			
			FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
			params1.leftMargin = params1.rightMargin = app.baseWidth*10/720;
			mainLinear.setLayoutParams(params1);
			exitButton.setOnClickListener(new ExitClickListener(this));
			rateButton.setOnClickListener(new RateAppClickListener(this));
			laterButton.setOnClickListener(new LaterClickListener(this));
		}
		if(exitDialog != null && !exitDialog.isShowing())
		{
			exitDialog.show();
			// The pulse starts only if the button has no animation attached yet, so repeated back
			// presses don't restart it.
			if(rateButton.getAnimation() == null)
			{
				rateButton.startAnimation(scaleAnim);
			}
		}
	}
	
	
	@Override
	public void onClick(View v)
	{
		// Dispatches on view identity. Each branch corresponds to one of the views registered with
		// this activity as their click listener in onCreate.
		if(v == menuIcon)
		{
			drawerLayout.openDrawer(drawerFrame);
		}
		else if(v == downloadList)
		{
			// With permissions already granted the target opens at once. Otherwise the target is
			// recorded in permissionAction and the request is sent, and onRequestPermissionsResult
			// finishes the navigation.
			if(checkPermissions(this, PERMISSIONS))
			{
				startActivity(new Intent(getApplicationContext(), DownloadGrid.class));
			}
			else
			{
				permissionAction = 1;
	            ActivityCompat.requestPermissions(this, PERMISSIONS, 0);
			}
		}
		else if(v == valentineGif)
		{
			try
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getStoreLinkPrefix()+storeLinks[0])));
			}
			catch (ActivityNotFoundException e)
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getStoreUrlPrefix()+storeLinks[0])));
			}
		}
		else if(v == valentineLetter)
		{
			try
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getStoreLinkPrefix()+storeLinks[1])));
			}
			catch (ActivityNotFoundException e)
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getStoreUrlPrefix()+storeLinks[1])));
			}
		}
		else if(v == statusButton)
		{
			if(checkPermissions(this, PERMISSIONS))
			{
				startActivity(new Intent(getApplicationContext(), MainActivity.class));
			}
			else
			{
				permissionAction = 0;
	            ActivityCompat.requestPermissions(this, PERMISSIONS, 0);
			}
		}
	}
	
    /**
     * Returns false at the first permission not granted and true only if all are granted. An empty
     * array returns true.
     */
    public static boolean checkPermissions(Activity activity, String[] permissions){
        for (String permission : permissions){
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }
        return true;
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The order below matters: the display metrics and typeface must be stored in app before
		// any view is sized or any adapter is attached, because every size is computed from
		// app.baseWidth and app.baseHeight.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.starting_activity);
		try
		{
			MobileAds.initialize(StartingActivity.this, getResources().getString(R.string.app_id), null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			// Any initialisation failure here is swallowed, so the screen still opens without this
			// ad library.
			Appnext.init(getApplicationContext());
		}
		catch(Exception e){}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The package name is stored on the shared object before the ad loaders on the next two
		// lines are called.
		app.key = getPackageName();
		app.loadFacebookAd(getApplicationContext());
		app.loadAdMobAd(getApplicationContext());
		
		DisplayMetrics metrics = new DisplayMetrics();
		
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// These values are the reference for every size on this screen. For example, a 1080×1920
		// screen gives factors of 1.5 against the 720×1280 reference used in all the ratios.
		app.baseHeight = metrics.heightPixels;
		app.baseWidth = metrics.widthPixels;
		
		app.typeface = Typeface.createFromAsset(getAssets(), "title.otf");
		shareText = shareText+"\n"+app.getStoreUrlPrefix()+getPackageName();
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		topLinear = (LinearLayout) findViewById(R.id.top_linear);
		menuIcon = (ImageView)findViewById(R.id.menu_icon);
		topText = (TextView)findViewById(R.id.top_text);
		downloadList = (ImageView)findViewById(R.id.download_list);
		adBar = (FrameLayout)findViewById(R.id.ad_bar);
		drawerFrame = (LinearLayout)findViewById(R.id.drawer_frame);
		drawerText = (TextView)findViewById(R.id.drawer_text);
		menuListView = (ListView) findViewById(R.id.listview);
		appListView = (ListView) findViewById(R.id.listview1);
		statusButton = (TextView)findViewById(R.id.no1);
		selectText = (TextView)findViewById(R.id.select);
		// The drawer cannot be swiped open; it opens only through the menu icon in onClick.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		bottomLinear = (LinearLayout) findViewById(R.id.bottom_linear);
		bottomDownloadTitle = (TextView)findViewById(R.id.bottom_download_title);
		bottomDownloadTitle.setTypeface(app.typeface);
		bottomDownloadTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.baseWidth*28/720);
		bottomDownloadTitle.setPadding(0, app.baseHeight*8/1280, 0, app.baseHeight*8/1280);
		downloadTitle = (TextView)findViewById(R.id.download_title);
		valentineFrame = (LinearLayout)findViewById(R.id.valentine_frame);
		valentineGif = (LinearLayout)findViewById(R.id.valentine_gif);
		valentineLetter = (LinearLayout)findViewById(R.id.valentine_letter);
		valentineGifText = (TextView)findViewById(R.id.valentine_gif_text);
		gifIcon = (ImageView)findViewById(R.id.valentine_gif_icon);
		valentineLetterText = (TextView)findViewById(R.id.valentine_letter_text);
		letterIcon = (ImageView)findViewById(R.id.valentine_letter_icon);
		
		drawerLayout.addDrawerListener(new DrawerStateListener(this));
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, app.baseHeight*80/1280);
		topLinear.setLayoutParams(params);
		drawerText.setLayoutParams(params);
		params = new LinearLayout.LayoutParams(app.baseHeight*60/1280, app.baseHeight*60/1280);
		params.rightMargin = app.baseWidth*10/720;
		menuIcon.setLayoutParams(params);
		downloadList.setLayoutParams(params);
		// Several params here are changed in place rather than replaced. They take effect because
		// the views have not been measured yet when onCreate runs.
		LinearLayout.LayoutParams backgroundParams = (LinearLayout.LayoutParams) bottomLinear.getLayoutParams();
		backgroundParams.height = app.baseHeight*600/1280;
		
		backgroundParams = (LinearLayout.LayoutParams) valentineFrame.getLayoutParams();
		backgroundParams.rightMargin = backgroundParams.leftMargin = backgroundParams.bottomMargin = app.baseHeight*5/1280;
		backgroundParams = (LinearLayout.LayoutParams) valentineLetter.getLayoutParams();
		backgroundParams.leftMargin = app.baseHeight*8/1280;
		
		LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) gifIcon.getLayoutParams();
		iconParams.width = iconParams.height = app.baseHeight*100/1280;
		iconParams.topMargin = app.baseHeight*8/1280;
		iconParams = (LinearLayout.LayoutParams) letterIcon.getLayoutParams();
		iconParams.width = iconParams.height = app.baseHeight*100/1280;
		iconParams.topMargin = app.baseHeight*8/1280;
		
		backgroundParams = (LinearLayout.LayoutParams) valentineGifText.getLayoutParams();
		backgroundParams.topMargin = backgroundParams.bottomMargin = app.baseHeight*2/1280;
		backgroundParams = (LinearLayout.LayoutParams) valentineLetterText.getLayoutParams();
		backgroundParams.topMargin = backgroundParams.bottomMargin = app.baseHeight*2/1280;
		backgroundParams = (LinearLayout.LayoutParams) selectText.getLayoutParams();
		backgroundParams.bottomMargin = app.baseHeight*25/1280;
		backgroundParams = (LinearLayout.LayoutParams) statusButton.getLayoutParams();
		backgroundParams.width = app.baseWidth*350/720;
		backgroundParams.height = app.baseWidth*120/720;
		iconParams = (LinearLayout.LayoutParams) findViewById(R.id.bottom_line).getLayoutParams();
		iconParams.bottomMargin = app.baseHeight*30/1280;
		
		
		menuListView.setDividerHeight(app.baseHeight*2/1280);
		
		statusButton.setText("Status >");
		menuIcon.setOnClickListener(this);
		downloadList.setOnClickListener(this);
		topText.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.scale(35));
		drawerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.scale(35));
		selectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.scale(38));
		statusButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.scale(60));
		topText.setTypeface(app.typeface);
		drawerText.setTypeface(app.typeface);
		selectText.setTypeface(app.typeface);
		statusButton.setTypeface(app.typeface);
		valentineGif.setOnClickListener(this);
		valentineLetter.setOnClickListener(this);
		statusButton.setOnClickListener(this);
		selectText.setVisibility(View.GONE);
		valentineGifText.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.baseWidth*28/720);
		valentineLetterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.baseWidth*28/720);
		downloadTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.baseWidth*20/720);
		downloadTitle.setPadding(0, app.baseHeight*5/1280, 0, app.baseHeight*5/1280);
		
		menuListView.setAdapter(new MenuAdapter());
		appListView.setAdapter(new AppListAdapter());
		downloadTitle.setText("Download our more apps");
		valentineGifText.setText("");
		valentineLetterText.setText("");
		gifIcon.setBackgroundResource(R.drawable.icon_ilove_shayari);
		letterIcon.setBackgroundResource(R.drawable.icon_ilove_shayari);
		storeLinks[0] = "";
		storeLinks[1] = "";
		
		// Cleared first so that a repeat onCreate does not add duplicates. The list then holds 1
		// through maxPages in random order; with maxPages 3 it might become [3, 1, 2].
		app.imageIds.clear();
        for(int i = 0; i< app.maxPages;i++){
            app.imageIds.add(i+1);
        }
        
        Collections.shuffle(app.imageIds);
		
		// The banner bar starts hidden. The banner's listener receives the handler, which is built
		// with SplashHandlerCallback.
		adBar.setVisibility(View.GONE);
		handler = new Handler(new SplashHandlerCallback(this));
		
		AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(getResources().getString(R.string.banner_id));
		mAdView.setAdSize(AdSize.SMART_BANNER);
		
		mAdView.setAdListener(new BannerAdListener(this, handler));
		
		FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
		// The banner is added in code, centred horizontally in the bar, and its request is sent
		// only after it is attached.
		adBar.addView(mAdView, params1);

		mAdView.loadAd(new AdRequest.Builder().build());
		
		// The splash, and the interstitial it loads, start only when a network is available.
		// Offline, a cancellable alert is shown instead and splashDialog stays null.
		if(app.isNetworkConnected(this))
		{
			showSplash();
		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Attention");
			builder.setMessage("You are not connected with Internet, Please check your Internet.");
			builder.setCancelable(true);
			builder.setPositiveButton("OK", new DismissListener(this));
			builder.show();
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If any requested permission was denied, or the request was cancelled (no results),
        // nothing opens and the user has to tap again.
        if (grantResults.length == 0) return;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) return;
        }
        // requestCode is not checked. The target comes only from permissionAction, which was set
        // just before the matching request in onClick.
        if(permissionAction == 0)
        {
        	startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
        else
        {
        	startActivity(new Intent(getApplicationContext(), DownloadGrid.class));	
        }
    }
	
	/**
	 * A new interstitial is created on each call, and the only reference to it is passed to its
	 * listener. The listener is set right after loadAd is called. Any exception during setup is
	 * dropped, so the caller is never told that loading did not start.
	 */
	public void loadInterstitial(final Context context)
	{
		try
		{
			InterstitialAd mInterstitialAd = new InterstitialAd(context);
			mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_id));
			
			mInterstitialAd.loadAd(new AdRequest.Builder().build());
			mInterstitialAd.setAdListener(new SplashAdListener(this, context, mInterstitialAd));
		}
		catch(Exception e)
		{
			
		}
	}
}

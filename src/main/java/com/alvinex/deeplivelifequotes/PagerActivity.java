/*
 * Shows a full-screen, swipeable pager of quote images that opens at the page passed in the INDEX
 * extra, with overlay controls that slide in and out and an ad banner at the bottom. Every button
 * click goes through onClick, which moves the pager, draws the main layout into a bitmap for the
 * wallpaper, or starts one of three AsyncTasks that write into Pictures/Deep Life Quotes. The
 * tasks share the activity's progressDialog and imagePath fields. Two of them and
 * updateDownloadButtonState name the file from settings.getImagePath(index), while the share task
 * always writes share.jpg. Navigation and download clicks advance the ad counter, and one 6000 ms
 * countdown is restarted by the controls and arrows and cancelled on destroy.
 */
package com.alvinex.deeplivelifequotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nineoldandroids.view.animation.AnimatorProxy;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Registered in onCreate as the click listener for all seven controls; onClick tells them apart by
 * comparing view references.
 */
public class PagerActivity extends Activity implements OnClickListener {

	/**
	 * Supplies the scaled sizes, typeface, page count, image names and the action counter used
	 * throughout the activity.
	 */
	JA settings=JA.getInstance();
	
	/**
	 * Page whose file the download tasks and the download button check; set from the INDEX extra
	 * in onCreate and passed to pager.setCurrentItem.
	 */
	int index=0;
	
	FrameLayout topFrame;
	ImageView backButton;
	TextView titleText;
	ViewPager pager;
	ImageView previousButton;
	ImageView nextButton;
	FrameLayout adBar;
	
	ImageView downloadButton;
	Button setWallpaperButton;
	Button setWhatsappButton;
	ImageView shareButton;
	
	ImagePagerAdapter pagerAdapter;
	
	/**
	 * Each task's onPreExecute replaces this with a new dialog, and its onPostExecute dismisses
	 * it.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Absolute path of the file a task last wrote or found. ShareImageTask's onPostExecute reads
	 * it back to build the attach URI and MIME type, and the local of the same name in
	 * updateDownloadButtonState shadows it.
	 */
	String imagePath;
	
	/**
	 * Shown instead of starting a network task when settings.isNetworkConnected returns false; a
	 * DismissListener handles the OK button.
	 */
	private void showNoInternetDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(PagerActivity.this);
		builder.setTitle("Attention");
		builder.setMessage("You are not connected with Internet, Please check your Internet.");
		builder.setCancelable(true);
		builder.setPositiveButton("OK", new DismissListener(PagerActivity.this));
		builder.show();
	}
	
	/**
	 * Counts actions in the shared settings. With actionsPerAd 3, actions 1 and 2 only count, and
	 * the third shows an ad and resets the count to 0.
	 */
	private void countActionAndShowAd(){
		settings.actionCount++;
		// Using >= rather than == means a count already above actionsPerAd still triggers on the
		// next action instead of never matching.
		if(settings.actionCount>=settings.actionsPerAd){
			settings.actionCount=0;
			settings.showRandomAd(getApplicationContext(), true);
		}
	}
	
	/**
	 * Loaded in onCreate; only the three outgoing animations (to top, left and right) get
	 * listeners attached.
	 */
	Animation currentToTopAnimation;
	Animation topToCurrentAnimation;
	Animation currentToLeftAnimation;
	Animation leftToCurrentAnimation;
	Animation currentToRightAnimation;
	Animation rightToCurrentAnimation;
	
	/**
	 * Toggles each control rather than only showing it: a visible control slides out, and a hidden
	 * one is made visible and slides in. A control that still has an animation attached is
	 * skipped, so repeated taps during a slide do not restart it. Only the top frame drives the
	 * countdown, which restarts when it appears and is cancelled when it leaves.
	 */
	void showNavigationControls(){
		if(topFrame.getAnimation()==null){
			if(topFrame.getVisibility()==View.VISIBLE){
				topFrame.startAnimation(currentToTopAnimation);
				cancelHideTimer();
			}else{
				topFrame.startAnimation(topToCurrentAnimation);
				topFrame.setVisibility(View.VISIBLE);
				restartHideTimer();
			}
		}
		if(previousButton.getAnimation()==null){
			if(previousButton.getVisibility()==View.VISIBLE){
				previousButton.startAnimation(currentToLeftAnimation);
			}else{
				previousButton.startAnimation(leftToCurrentAnimation);
				previousButton.setVisibility(View.VISIBLE);
			}
		}
		if(nextButton.getAnimation()==null){
			if(nextButton.getVisibility()==View.VISIBLE){
				nextButton.startAnimation(currentToRightAnimation);
			}else{
				nextButton.startAnimation(rightToCurrentAnimation);
				nextButton.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Null when no countdown is pending; restartHideTimer and cancelHideTimer keep at most one
	 * alive.
	 */
	CountDownTimer hideTimer=null;
	
	/**
	 * Cancelling before starting means each tap extends the 6000 ms window instead of stacking
	 * timers; 1000 ms is the tick interval.
	 */
	void restartHideTimer(){
		if(hideTimer!=null){
			try{
				hideTimer.cancel();
			}catch(Exception exception){}
			hideTimer=null;
		}
		hideTimer=new HideControlsTimer(PagerActivity.this, 6000, 1000).start();
	}
	
	/**
	 * Starts from enabled and fully opaque every time, so a dimmed state left from another page is
	 * reset before the file for the current index is checked.
	 */
	void updateDownloadButtonState(){
		downloadButton.setEnabled(true);
		// NEEDS_PROXY selects the nineoldandroids wrapper on platforms whose View has no setAlpha;
		// both branches set the same value.
		if (AnimatorProxy.NEEDS_PROXY) {
			AnimatorProxy.wrap(downloadButton).setAlpha(1.0f);
		}else{
			downloadButton.setAlpha(1.0f);
		}
		// Any failure while building or checking the path leaves the button enabled.
		try{
			String imagePath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+File.separator+"Deep Life Quotes"+File.separator+settings.getImagePath(index);
			// an image that is already saved cannot be downloaded again
			if(new File(imagePath).exists()){
				downloadButton.setEnabled(false);
				if (AnimatorProxy.NEEDS_PROXY) {
					AnimatorProxy.wrap(downloadButton).setAlpha(0.5f);
				}else{
					downloadButton.setAlpha(0.5f);
				}
			}
		}catch(Exception exception){}
	}
	
	@Override
	public void onBackPressed() {
		// The base call finishes the activity, and the ad is requested afterwards.
		super.onBackPressed();
		settings.showRandomAd(getApplicationContext(), true);
	}
	
	@Override
	public void onClick(View v) {
		// The ad counter advances even when there is no connection and no download starts.
		if(v==downloadButton){
			countActionAndShowAd();
			if(settings.isNetworkConnected(PagerActivity.this)){
				new DownloadWallpaperTask().execute();
			}else{
				showNoInternetDialog();
			}
		}else if(v==setWallpaperButton){
			WallpaperManager manager=(WallpaperManager)getSystemService(Context.WALLPAPER_SERVICE);
			manager.setWallpaperOffsetSteps(1, 1);
			manager.suggestDesiredDimensions(settings.baseWidth, settings.baseHeight);
			try{
				// capture the main layout without the ad bar
				adBar.setVisibility(View.GONE);
				// The bitmap takes mainLayout's current size; before layout that is 0,
				// createBitmap throws, and the catch below restores the bar and shows the failure
				// toast.
				Bitmap bitmap = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				mainLayout.draw(canvas);
				// Restored straight after drawing, before setBitmap, so the bar comes back even
				// when setting the wallpaper fails later.
				adBar.setVisibility(View.VISIBLE);
				WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
				wallpaperManager.suggestDesiredDimensions(settings.baseWidth, settings.baseHeight);
				wallpaperManager.setWallpaperOffsetSteps(1, 1);
				wallpaperManager.setBitmap(bitmap);
				// After a successful set, the home screen is launched in a new task.
				Intent startMain = new Intent(Intent.ACTION_MAIN);
			    startMain.addCategory(Intent.CATEGORY_HOME);
			    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    startActivity(startMain);
			    Toast.makeText(this, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
			}catch(Exception exception){
				adBar.setVisibility(View.VISIBLE);
				Toast.makeText(this, "There is some problem to set Wallpaper", Toast.LENGTH_SHORT).show();
			}
		}else if(v==setWhatsappButton){
			if(settings.isNetworkConnected(PagerActivity.this)){
				new ShareImageTask().execute();
			}else{
				showNoInternetDialog();
			}
		}else if(v==shareButton){
			// Unlike the download button, this runs without a connection check and without
			// counting an action.
			new DownloadImageTask().execute();
		}else if(v==previousButton){
			countActionAndShowAd();
			// ViewPager clamps out-of-range items, so pressing previous on page 0 stays on page 0
			// but still counts an action.
			pager.setCurrentItem(pager.getCurrentItem()-1);
			restartHideTimer();
		}else if(v==nextButton){
			countActionAndShowAd();
			pager.setCurrentItem(pager.getCurrentItem()+1);
			restartHideTimer();
		}else if(v==backButton){
			// Unlike onBackPressed, the ad is requested before finish.
			settings.showRandomAd(getApplicationContext(), true);
			finish();
		}
	}

	FrameLayout mainLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pager_screen);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		topFrame=(FrameLayout)findViewById(R.id.top_frame);
		backButton=(ImageView)findViewById(R.id.back);
		titleText=(TextView)findViewById(R.id.title_text);
		pager=(ViewPager)findViewById(R.id.pager);
		previousButton=(ImageView)findViewById(R.id.previous);
		nextButton=(ImageView)findViewById(R.id.next);
		adBar=(FrameLayout)findViewById(R.id.ad_bar);
		downloadButton=(ImageView)findViewById(R.id.download);
		setWallpaperButton=(Button)findViewById(R.id.set_wallpaper);
		setWhatsappButton=(Button)findViewById(R.id.set_whatsapp);
		shareButton=(ImageView)findViewById(R.id.share);
		mainLayout=(FrameLayout)findViewById(R.id.main_layout);
		// Text sizes are given in pixels from settings.scale, so they follow the base screen size
		// rather than the system font scale.
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scale(35));
		setWallpaperButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scale(30));
		setWhatsappButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scale(30));
		titleText.setTypeface(settings.typeface);
		setWallpaperButton.setTypeface(settings.typeface);
		setWhatsappButton.setTypeface(settings.typeface);
		// sizes are designed for a 720x1280 screen
		FrameLayout.LayoutParams frameParams;
		LinearLayout.LayoutParams linearParams;
		// Multiplying before dividing keeps integer precision: with baseHeight 1920 the top bar is
		// 1920*90/1280 = 135 px.
		frameParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, settings.baseHeight*90/1280);
		topFrame.setLayoutParams(frameParams);
		// These casts require the views to sit in LinearLayouts in pager_screen; otherwise they
		// throw ClassCastException. The params are edited in place.
		linearParams=(LinearLayout.LayoutParams)downloadButton.getLayoutParams();
		linearParams.width=linearParams.height=settings.baseHeight*80/1280;
		linearParams.rightMargin=settings.baseWidth*10/720;
		linearParams=(LinearLayout.LayoutParams)shareButton.getLayoutParams();
		linearParams.width=linearParams.height=settings.baseHeight*80/1280;
		linearParams.rightMargin=settings.baseWidth*7/720;
		linearParams=(LinearLayout.LayoutParams)setWallpaperButton.getLayoutParams();
		linearParams.height=settings.baseHeight*100/1280;
		linearParams.bottomMargin=settings.baseHeight*2/1280;
		linearParams=(LinearLayout.LayoutParams)setWhatsappButton.getLayoutParams();
		linearParams.height=settings.baseHeight*100/1280;
		linearParams.leftMargin=linearParams.bottomMargin=settings.baseHeight*2/1280;
		int buttonWidth=settings.baseWidth*45/720;
		// Keeps a 45:71 width to height ratio: with baseWidth 1080 the width is 1080*45/720 = 67
		// and the height 67*71/45 = 105 after truncation.
		int buttonHeight=(buttonWidth*71)/45;
		frameParams=new FrameLayout.LayoutParams(buttonWidth, buttonHeight, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		previousButton.setLayoutParams(frameParams);
		frameParams=new FrameLayout.LayoutParams(buttonWidth, buttonHeight, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		nextButton.setLayoutParams(frameParams);
		int backButtonSize=settings.baseHeight*80/1280;
		frameParams=new FrameLayout.LayoutParams(backButtonSize, backButtonSize, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		backButton.setLayoutParams(frameParams);
		backButton.setOnClickListener(PagerActivity.this);
		downloadButton.setOnClickListener(PagerActivity.this);
		setWallpaperButton.setOnClickListener(PagerActivity.this);
		setWhatsappButton.setOnClickListener(PagerActivity.this);
		shareButton.setOnClickListener(PagerActivity.this);
		previousButton.setOnClickListener(PagerActivity.this);
		nextButton.setOnClickListener(PagerActivity.this);
		pagerAdapter=new ImagePagerAdapter();
		pager.setAdapter(pagerAdapter);
		// The activity must be started with extras, or getExtras returns null and this line
		// throws; a missing INDEX key yields page 0.
		index=getIntent().getExtras().getInt("INDEX");
		// Called after setAdapter, so the pager has pages to move to.
		pager.setCurrentItem(index);
		currentToTopAnimation=AnimationUtils.loadAnimation(PagerActivity.this, R.anim.current_to_top);
		topToCurrentAnimation=AnimationUtils.loadAnimation(PagerActivity.this, R.anim.top_to_current);
		currentToLeftAnimation=AnimationUtils.loadAnimation(PagerActivity.this, R.anim.current_to_left);
		leftToCurrentAnimation=AnimationUtils.loadAnimation(PagerActivity.this, R.anim.left_to_current);
		currentToRightAnimation=AnimationUtils.loadAnimation(PagerActivity.this, R.anim.current_to_right);
		rightToCurrentAnimation=AnimationUtils.loadAnimation(PagerActivity.this, R.anim.right_to_current);
		// The incoming animations get no listener, since their views are made visible before they
		// start.
		currentToTopAnimation.setAnimationListener(new ToTopAnimationListener(PagerActivity.this));
		currentToLeftAnimation.setAnimationListener(new ToLeftAnimationListener(PagerActivity.this));
		currentToRightAnimation.setAnimationListener(new ToRightAnimationListener(PagerActivity.this));
		// Run once here for the starting index.
		updateDownloadButtonState();
		AdView adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.banner_id));
		adView.setAdSize(AdSize.SMART_BANNER);
		adBar.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// Added after setCurrentItem, so the initial jump to index is not reported to this
		// listener.
		pager.addOnPageChangeListener(new PageChangeListener(PagerActivity.this));
		restartHideTimer();
		settings.showRandomAd(getApplicationContext(), false);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling here keeps a pending countdown from outliving the activity.
		cancelHideTimer();
	}
	
	/**
	 * Exceptions from cancel are swallowed, and the field is cleared either way so
	 * restartHideTimer starts fresh.
	 */
	void cancelHideTimer(){
		if(hideTimer!=null){
			try{
				hideTimer.cancel();
			}catch(Exception exception){}
			hideTimer=null;
		}
	}
	
	/**
	 * The page count comes from settings.maxPages. Each page loads settings.getQuote(position)
	 * through Picasso, and the spinner is handed to ProgressHideCallback.
	 */
	class ImagePagerAdapter extends PagerAdapter{
		final PagerActivity activity = PagerActivity.this;

		@Override
		public int getCount() {
			
			return settings.maxPages;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Inflated without attaching, because the view is added by hand below at child index
			// 0.
			View imageLayout = getLayoutInflater().inflate(R.layout.image_list_item, container, false);
			FrameLayout mainFrame = (FrameLayout) imageLayout.findViewById(R.id.main_frame);
			final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
			ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.progressBar1);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
			mainFrame.setLayoutParams(layoutParams);
			layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
			imageView.setLayoutParams(layoutParams);
			// Spinner side is a seventh of the base width, for example 1080/7 = 154 px.
			int progressBarSize=settings.baseWidth/7;
			layoutParams = new FrameLayout.LayoutParams(progressBarSize, progressBarSize, Gravity.CENTER);
			spinner.setLayoutParams(layoutParams);
			imageView.setScaleType(ScaleType.FIT_CENTER);
			imageView.setOnClickListener(new ImageClickListener(ImagePagerAdapter.this));
			spinner.setVisibility(View.VISIBLE);
			// Picasso loads whatever settings.getQuote returns for this position, and the callback
			// is given the spinner so it can be hidden once the load ends.
			Picasso.with(getApplicationContext()).load(settings.getQuote(getApplicationContext(), position)).into(imageView, new ProgressHideCallback(ImagePagerAdapter.this,spinner));
			container.addView(imageLayout, 0);
			// The returned layout is the page's key object, which is why isViewFromObject compares
			// it with equals and destroyItem removes it directly.
			return imageLayout;
			
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

	}
	
	/**
	 * getPackageInfo throws NameNotFoundException when the package com.whatsapp is absent, and
	 * that is the only case reported as not installed.
	 */
	static boolean isWhatsappInstalled(PagerActivity context) {
	    PackageManager pm = context.getPackageManager();
	    boolean app_installed ;
	    try {
	        pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
	        app_installed = true;
	    }
	    catch (PackageManager.NameNotFoundException e) {
	        app_installed = false;
	    }
	    return app_installed;
	}
	
	
	@SuppressWarnings("deprecation")
	class DownloadImageTask extends AsyncTask<String, String, String> {
		final PagerActivity activity = PagerActivity.this;
		boolean success=false;
		@Override
		protected String doInBackground(String... f_url) {
			try {
				File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"Deep Life Quotes");
				if (!imageStorageDir.exists()) {
					imageStorageDir.mkdirs();
				}
				// index is read on the background thread when the task runs, not when it was
				// started.
				String fileName=imageStorageDir.getPath() +File.separator + settings.getImagePath(index);
				File imageFile=new File(fileName);
				imagePath=imageFile.getAbsolutePath();
				// An existing file skips the network entirely and still counts as success.
				if(!imageFile.exists()){
					URL url = new URL(settings.getQuote(getApplicationContext(),index));
					// The connection is used only to read the content length; the bytes come from
					// a second stream opened by url.openStream.
					URLConnection conection = url.openConnection();
					conection.connect();
					int lengthOfFile = conection.getContentLength();
					// A broken download closes both streams and leaves no partial file, which a later
					// tap would take as already saved.
					try (InputStream input = new BufferedInputStream(url.openStream());
							OutputStream output = new FileOutputStream(imagePath)) {
						byte data[] = new byte[1024];
						long total = 0;
						int count=0;
						while ((count = input.read(data)) != -1) {
							total += count;
							// Percent of the reported length: 51200 of 204800 bytes publishes
							// "25".
							publishProgress("" + (int) ((total * 100) / lengthOfFile));
							output.write(data, 0, count);
						}
						output.flush();
					} catch (Exception e) {
						imageFile.delete();
						throw e;
					}
				}
				// Reached both after a full download and when the file already existed.
				success=true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			progressDialog.dismiss();
			// onPostExecute already runs on the UI thread, so runOnUiThread runs the runnable at
			// once.
			runOnUiThread(new DownloadDoneRunnable(DownloadImageTask.this));
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			success=false;
			progressDialog = new ProgressDialog(PagerActivity.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}
	
	@SuppressWarnings("deprecation")
	private class DownloadWallpaperTask extends AsyncTask<String, String, String> {
		boolean success=false;
		@Override
		protected String doInBackground(String... f_url) {
			try {
				File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"Deep Life Quotes");
				if (!imageStorageDir.exists()) {
					imageStorageDir.mkdirs();
				}
				String fileName=imageStorageDir.getPath() +File.separator + settings.getImagePath(index);
				File imageFile=new File(fileName);
				imagePath=imageFile.getAbsolutePath();
				if(!imageFile.exists()){
					URL url = new URL(settings.getQuote(getApplicationContext(),index));
					URLConnection conection = url.openConnection();
					conection.connect();
					int lengthOfFile = conection.getContentLength();
					// A broken download closes both streams and leaves no partial file, which a later
					// tap would take as already saved.
					try (InputStream input = new BufferedInputStream(url.openStream());
							OutputStream output = new FileOutputStream(imagePath)) {
						byte data[] = new byte[1024];
						long total = 0;
						int count=0;
						while ((count = input.read(data)) != -1) {
							total += count;
							publishProgress("" + (int) ((total * 100) / lengthOfFile));
							output.write(data, 0, count);
						}
						output.flush();
					} catch (Exception e) {
						imageFile.delete();
						throw e;
					}
				}
				success=true;
				// let the gallery pick up the saved image
				try{
					// From KitKat on, only the single file is scanned; before it, a media-mounted
					// broadcast for the whole external storage is sent.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  
						Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						Uri contentUri = Uri.fromFile(imageFile);
						mediaScanIntent.setData(contentUri);
						sendBroadcast(mediaScanIntent);
					} else {
						sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"+Environment.getExternalStorageDirectory())));
					}
				}catch(Exception exception){
					exception.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(String... progress) {
			// Receives the percentage strings published in doInBackground.
			progressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String file_url) {
			progressDialog.setProgress(0);
			progressDialog.dismiss();
			if(success){
				Toast.makeText(PagerActivity.this, "Image Downloaded Succesfully", Toast.LENGTH_SHORT).show();
				// Refreshing dims and disables the download button now that the file exists.
				updateDownloadButtonState();
			}else{
				Toast.makeText(PagerActivity.this, "There is some problem to Download Image", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			success=false;
			progressDialog = new ProgressDialog(PagerActivity.this);
			progressDialog.setMessage("Downloading Image...");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
		
	}
	
	@SuppressWarnings("deprecation")
	private class ShareImageTask extends AsyncTask<String, String, String> {
		boolean success=false;
		Bitmap bitmap;
		@Override
		protected String doInBackground(String... f_url) {
			File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"Deep Life Quotes");
			if (!imageStorageDir.exists()) {
				imageStorageDir.mkdirs();
			}
			// The name is fixed, so each share overwrites the previous one.
			String fileName=imageStorageDir.getPath() +File.separator + "share.jpg";
			File imageFile=new File(fileName);
			imagePath=imageFile.getAbsolutePath();
			try {
				// If the capture in onPreExecute failed, bitmap is null and compress throws here;
				// the catch leaves success false and the failure toast is shown.
				try{
					try (OutputStream output = new FileOutputStream(imagePath)) {
						// JPEG at quality 100, matching the .jpg extension the MIME type is
						// derived from.
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
						output.flush();
					}
					success=true;
				} catch (Exception exception) {
					exception.printStackTrace();
					return null;
				}
			} catch(Exception exception){
				exception.printStackTrace();
				return null;
			}
			try{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  
					Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					Uri contentUri = Uri.fromFile(new File(imagePath));
					mediaScanIntent.setData(contentUri);
					sendBroadcast(mediaScanIntent);
				} else {
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"+Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))));
				}
			}catch(Exception exception){
				exception.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(String... progress) {
			progressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String file_url) {
			progressDialog.setProgress(0);
			progressDialog.dismiss();
			if(success){
					if(isWhatsappInstalled(PagerActivity.this)){
						Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
						// For share.jpg the extension is "jpg", which MimeTypeMap maps to
						// image/jpeg.
						String menuDataPathExtension = imagePath.substring(imagePath.lastIndexOf('.')+1);
						String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(menuDataPathExtension);
						intent.setDataAndType(Uri.parse("file:///"+imagePath), mimeType);
						intent.putExtra("mimeType", mimeType);
						// Restricting the package means the chooser lists only that app's
						// handlers; the installed check above guards against an empty chooser.
						intent.setPackage("com.whatsapp");
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						startActivity(Intent.createChooser(intent, "Set As"));
					}else{
						Toast.makeText(PagerActivity.this, "You don't have whats app installed!", Toast.LENGTH_SHORT).show();
					}
			}else{
				Toast.makeText(PagerActivity.this, "There is some problem to Download Image!", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			success=false;
			progressDialog = new ProgressDialog(PagerActivity.this);
			progressDialog.setMessage("Loading...");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
			try {
				// capture the main layout without the ad bar, here on the thread that owns the views;
				// doInBackground writes it
				adBar.setVisibility(View.GONE);
				bitmap = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				mainLayout.draw(canvas);
				adBar.setVisibility(View.VISIBLE);
			} catch(Exception exception){
				adBar.setVisibility(View.VISIBLE);
				exception.printStackTrace();
			}
		}
		
	}
	
}

/*
 * Shows a scrolling grid of quote images under a top bar with a menu and a share button, with a
 * banner ad below. The adapter reports itemCount cells, loads each image with Picasso from
 * app.getQuote(position) and gives each cell a click listener carrying its position. All sizes are
 * proportional to app.baseWidth and app.baseHeight and are set once in onCreate. onCreate also
 * tries an unsafe random ad and builds the share text.
 */
package com.alvinex.deeplivelifequotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

public class MainActivity extends Activity implements View.OnClickListener {

    LinearLayout topLayout;
    ImageView menuIcon, downloadButton;
    TextView topText;
    FrameLayout adBar;
    GridView quoteGrid;
    QuoteAdapter adapter;
    PlaceholderHelper init = new PlaceholderHelper();
    Handler handler;
    /**
     * getCount returns this, so changing it and then notifying the adapter changes how many cells
     * the grid shows.
     */
    int itemCount = 60;

    /**
     * onCreate appends a newline, the store web prefix and the package name.
     */
    String shareText = "Hey, I just found awesome Quotes for Deep Life & Live life status. You would love it. You can download from here";

    JA app = JA.getInstance();

    class QuoteAdapter extends BaseAdapter {
        final MainActivity activity = MainActivity.this;


        @Override
        public int getCount() {
            return itemCount;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView==null) {
                convertView=getLayoutInflater().inflate(R.layout.main_list_item, parent, false);
                holder=new ViewHolder();
           holder.frame=(FrameLayout)convertView.findViewById(R.id.main_frame);
           holder.image= (ImageView)convertView.findViewById(R.id.image);
           holder.progress=(ProgressBar)convertView.findViewById(R.id.progressBar1);

               // Square cell just under half the base width: 720 / 2.09 gives 344 pixels.
               int frameWidth=(int) (app.baseWidth /2.09 );
               FrameLayout.LayoutParams layoutParam=new FrameLayout.LayoutParams(frameWidth,frameWidth, Gravity.CENTER);
               holder.frame.setLayoutParams(layoutParam);

               FrameLayout.LayoutParams imageParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
               // 4 pixels at the 1280 base height; integer math gives 6 at 1920.
               imageParams.topMargin = app.baseHeight * 4/1280 ;
               imageParams.bottomMargin = app.baseHeight * 4/1280 ;
               imageParams.leftMargin = app.baseHeight * 4/1280 ;
               imageParams.rightMargin = app.baseHeight * 4/1280 ;
               holder.image.setLayoutParams(imageParams);

              // Spinner side: 720 / 9 gives 80 pixels.
              int radius= app.baseWidth / 9;
              FrameLayout.LayoutParams progressParam = new FrameLayout.LayoutParams(radius, radius, Gravity.CENTER);
              holder.progress.setLayoutParams(progressParam);

               holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);

               holder.frame.setBackgroundColor(getResources().getColor(R.color.back));


               convertView.setTag(holder);
            }
            else {
                holder=(ViewHolder)convertView.getTag();
            }

            // A recycled view may still show its previous state, so the spinner is made visible
            // again before the new load; the callback receives the holder.
            holder.progress.setVisibility(View.VISIBLE);

            Picasso.with(getApplicationContext())
                    .load(app.getQuote(getApplicationContext(), position)).into(holder.image, new HideAfterLoadCallback(this,holder));
            // A new listener is set on each bind, since a recycled view would otherwise open its
            // old position.
            convertView.setOnClickListener(new OpenPagerClickListener(this,position));
            return convertView;
        }

        class ViewHolder
        {

            FrameLayout frame;
            ImageView image;
            ProgressBar progress;

        }


    }



    /**
     * Runs the normal back handling, then tries a safe ad, which never uses Facebook.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        app.showRandomAd(getApplicationContext(),true);

    }


    /**
     * The menu icon closes the screen and tries a safe ad; the share button sends shareText
     * through a chooser, with a toast when no app can handle it.
     */
    @Override
    public void onClick(View view) {

        if(view==menuIcon)
        {
            finish();
            app.showRandomAd(getApplicationContext(),true);
        }
        else if(view==downloadButton)
        {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            try {
                startActivity(Intent.createChooser(sendIntent, "Share App by..."));
            } catch (ActivityNotFoundException ex) {

                Toast.makeText(getApplicationContext(), "No Application can found", Toast.LENGTH_SHORT).show();
            }

        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Keeps the screen on while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Unsafe ad choice, so Facebook may be tried; it runs before the views are set up.
        app.showRandomAd(getApplicationContext(),false);
        shareText = shareText + "\n" + app.getStoreUrlPrefix() + getPackageName();


        topLayout=(LinearLayout)findViewById(R.id.top_linear);
        menuIcon=(ImageView)findViewById(R.id.menu_icon);
        topText=(TextView)findViewById(R.id.top_text);


        downloadButton=(ImageView)findViewById(R.id.download_list);
        adBar = (FrameLayout) findViewById(R.id.ad_bar);

        quoteGrid=(GridView)findViewById(R.id.gridView);

        // 80 pixels at the 1280 base height and 120 at 1920; the icons use 60, with a right margin
        // of 10 at width 720.
        int desiredTopHeight = (80 * app.baseHeight) / 1280;
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, desiredTopHeight);
        topLayout.setLayoutParams(topParams);
        int iconSize = (60 * app.baseHeight) / 1280;
        LinearLayout.LayoutParams menuLayout = new LinearLayout.LayoutParams(iconSize, iconSize);
        menuLayout.rightMargin = (10 * app.baseWidth) / 720;
        menuIcon.setLayoutParams(menuLayout);
        // Both icons share one params object, so they get the same size and margin.
        downloadButton.setLayoutParams(menuLayout);

        quoteGrid.setVerticalSpacing((4 * app.baseHeight) / 1280);

        menuIcon.setOnClickListener(this);
        downloadButton.setOnClickListener(this);

        // Pixel size scaled from 35 at width 720.
        topText.setTextSize(TypedValue.COMPLEX_UNIT_PX,app.scale(35));
        topText.setTypeface(app.typeface);

        // The banner bar starts hidden; BannerAdListener gets the handler built on
        // ShowViewHandler.
        adBar.setVisibility(View.GONE);

        handler=new Handler(new ShowViewHandler(this));
        AdView adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_id));
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new BannerAdListener(this,handler));
        adBar.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);


        quoteGrid.setOnScrollListener(new InfiniteScrollListener(this));

        // The offline dialog only informs; the grid is still set up below.
        if (app.isNetworkConnected(MainActivity.this) == false)
        {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
            alertDialog.setTitle("Attention");
            alertDialog.setMessage("You are not connected with Internet, Please check your Internet.");
            alertDialog.setCancelable(true);
            alertDialog.setPositiveButton("OK", new DismissDialogListener(this));

            alertDialog.show();

        }

        // On first creation the adapter is made and attached; otherwise the existing one is
        // refreshed.
        if(adapter==null){adapter=new QuoteAdapter(); quoteGrid.setAdapter(adapter);}
        else
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        }
}

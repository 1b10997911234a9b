/*
 * Lists the files in the public Pictures/Deep Life Quotes folder into the shared app.quotes list.
 * GridAdapter then shows each path as a square cell loaded by Picasso, and a tap on a cell hands
 * its position to OpenImageClickListener. DownloadImageActivity's pager reads the same list, so a
 * position means the same path on both screens. The banner and the grid report to one Handler
 * built on DownloadGridHandler: message 123 comes from BannerAdListener, and message 1 is sent
 * once the list is filled.
 */
package com.alvinex.deeplivelifequotes;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Grid of the quote images saved in Pictures/Deep Life Quotes, or an empty view when there are
 * none, with a banner.
 */
public class DownloadGrid extends Activity {

    JA app = JA.getInstance();
    GridView gridView;
    View emptyView;
    FrameLayout adBar;
    GridAdapter adapter;
    Handler handler;

    class GridAdapter extends BaseAdapter {
        final DownloadGrid activity = DownloadGrid.this;

        @Override
        public int getCount() {
            return app.quotes.size();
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
            GridItemHolder holder;
            // A cell is inflated and sized only when nothing is recycled; a recycled cell keeps
            // its holder in its tag and keeps its size.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.main_list_item, parent, false);
                holder = new GridItemHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.image);
                holder.progress = (ProgressBar) convertView.findViewById(R.id.progressBar1);
                // Two square cells per row, as in MainActivity.
                int frameWidth = (int) (app.baseWidth / 2.09);
                // With baseWidth 720 the cell side is 720 / 2.09 = 344.5, cut to 344 px, so two
                // cells take 688 px and leave 32 px for spacing.
                convertView.findViewById(R.id.main_frame).setLayoutParams(new FrameLayout.LayoutParams(frameWidth, frameWidth, Gravity.CENTER));
                convertView.setTag(holder);
            } else {
                holder = (GridItemHolder) convertView.getTag();
            }
            // Set back to visible on every bind, since a recycled cell may arrive with its spinner
            // in any state from its previous image.
            holder.progress.setVisibility(View.VISIBLE);
            Picasso.with(getApplicationContext()).load(new File(app.quotes.get(position))).into(holder.image, new GridImageLoadCallback(this, holder));
            // Set on every bind, so a recycled cell opens its current position and not the one it
            // was first made for.
            convertView.setOnClickListener(new OpenImageClickListener(this, position));
            return convertView;
        }

        class GridItemHolder {
            ImageView image;
            ProgressBar progress;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_grid);
        gridView = (GridView) findViewById(R.id.gridView);
        emptyView = findViewById(R.id.empty);
        adBar = (FrameLayout) findViewById(R.id.ad_bar);

        // Stays hidden until the banner listener signals the handler.
        adBar.setVisibility(View.GONE);
        handler = new Handler(new DownloadGridHandler(this));
        AdView adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_id));
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new BannerAdListener(this, handler));
        adBar.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        adView.loadAd(new AdRequest.Builder().build());

        // The folder PagerActivity saves into.
        app.quotes.clear();
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Deep Life Quotes").listFiles();
        // listFiles gives null when the folder does not exist or cannot be read, which leaves the
        // list empty; the order of the files is not defined.
        if (files != null) {
            for (File file : files) {
                app.quotes.add(file.getAbsolutePath());
            }
        }
        // The message is queued, not handled here: the handler gets message 1 only after onCreate
        // returns, with the list already filled.
        handler.sendEmptyMessage(1);
    }
}

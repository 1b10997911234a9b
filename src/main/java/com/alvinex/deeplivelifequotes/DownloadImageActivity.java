/*
 * Pages full screen through the same app.quotes paths that the download grid filled. Each page is
 * built from image_list_item, and Picasso loads its file while the page's spinner shows. The top,
 * bottom and controls layouts fade out together through hideControls, and each gets its own
 * listener for the end of its fade. DelayedActionTimer starts this 6 s after creation, and so does
 * a tap on any image.
 */
package com.alvinex.deeplivelifequotes;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Full-screen pager over the saved images in app.quotes, opened at the "INDEX" extra. The
 * controls fade out after a while or on a tap on the image.
 */
public class DownloadImageActivity extends Activity {

    JA app = JA.getInstance();
    int index = 0;
    ViewPager pager;
    View topLayout, bottomLayout, controlsLayout;
    CountDownTimer hideTimer;

    class SavedImagePagerAdapter extends PagerAdapter {
        final DownloadImageActivity activity = DownloadImageActivity.this;

        @Override
        public int getCount() {
            return app.quotes.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View imageLayout = getLayoutInflater().inflate(R.layout.image_list_item, container, false);
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
            ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.progressBar1);
            imageView.setOnClickListener(new HideControlsClickListener(this));
            Picasso.with(getApplicationContext()).load(new File(app.quotes.get(position))).into(imageView, new ProgressHideCallback(this, spinner));
            // Where the page sits among the container's children does not matter: ViewPager finds
            // it again through isViewFromObject, since the view itself is returned as the key.
            container.addView(imageLayout, 0);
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

    void hideControls() {
        animateOut(topLayout, new FadeOutHideListener(this));
        animateOut(bottomLayout, new HideViewAnimationListener(this));
        animateOut(controlsLayout, new OverlayHideListener(this));
    }

    void animateOut(View view, Animation.AnimationListener listener) {
        // A new Animation is made for each view, so each one carries only its own listener.
        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_image);
        pager = (ViewPager) findViewById(R.id.pager);
        topLayout = findViewById(R.id.top_linear);
        bottomLayout = findViewById(R.id.bottom_linear);
        controlsLayout = findViewById(R.id.controls);
        pager.setAdapter(new SavedImagePagerAdapter());
        index = getIntent().getExtras().getInt("INDEX");
        // This works only after setAdapter. ViewPager clamps an index that is out of range, so
        // INDEX 5 with three images opens page 2.
        pager.setCurrentItem(index);
        // Added after the start page is set, so that first move is not reported as a page
        // selection.
        pager.addOnPageChangeListener(new PageSelectionListener(this));
        // The same 6 s as PagerActivity's controls.
        hideTimer = new DelayedActionTimer(this, 6000, 1000).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that it does not fade the views of a destroyed activity.
        hideTimer.cancel();
    }
}

/*
 * Robolectric tests drive MainActivity's quote grid through helpers inherited from AppHarness and
 * the shared app object, and some tests change app's fields. Each cell must show a spinner until
 * its Picasso image arrives. Scrolling to the end appends sixty cells until app.maxPages caps the
 * count. An offline launch still fills the grid behind an Attention dialog. A cell opens
 * PagerActivity at its position, the top icons share the store link or close the grid, and ads run
 * on create and on back.
 */
package com.alvinex.deeplivelifequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.AbsListView;

import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class QuoteGridTest extends AppHarness {

    @Test
    public void gridLoadsEachCellsQuoteImage() throws Exception {
        MainActivity grid = grid();
        // The first load must already hold at least sixty cells, since the index-40 cell below
        // relies on it.
        assertTrue(grid.quoteGrid.getAdapter().getCount() >= 60);
        // Picasso's invalidate drops this URL from its memory cache, so the getView below must
        // fetch the image again and its spinner is still visible.
        Picasso.with(application).invalidate(app.getQuote(application, 40));
        // A null convertView makes the adapter inflate a new cell, and its ViewHolder is kept on
        // the view's tag.
        View cell = grid.adapter.getView(40, null, grid.quoteGrid);
        MainActivity.QuoteAdapter.ViewHolder holder = (MainActivity.QuoteAdapter.ViewHolder) cell.getTag();
        assertEquals(View.VISIBLE, holder.progress.getVisibility());
        // The spinner going away is taken as the sign that the image has loaded, after which the
        // ImageView must hold a drawable.
        waitFor(() -> holder.progress.getVisibility() == View.GONE);
        assertNotNull(holder.image.getDrawable());
    }

    @Test
    public void scrollingToTheEndAddsSixtyUpToMaxPages() {
        MainActivity grid = grid();
        AbsListView.OnScrollListener scroll = shadowOf(grid.quoteGrid).getOnScrollListener();
        int count = grid.adapter.getCount();
        // First visible 0 plus 20 visible is short of the total, so nothing is appended.
        scroll.onScroll(grid.quoteGrid, 0, 20, count);
        assertEquals(count, grid.adapter.getCount());
        // First visible plus visible now equals the total, so the end is reached and one page is
        // added: with count 60, onScroll(40, 20, 60) gives 120.
        scroll.onScroll(grid.quoteGrid, count - 20, 20, count);
        assertEquals(count + 60, grid.adapter.getCount());
        // maxPages caps the cell count: with count 60 it is set to 150, so the next end-of-list
        // scroll adds only 30 instead of 60.
        app.maxPages = count + 90;
        scroll.onScroll(grid.quoteGrid, count + 40, 20, count + 60);
        assertEquals(count + 90, grid.adapter.getCount());
        boolean[] refreshed = {false};
        // The observer is attached only once the cap is reached, so it sees only what the capped
        // scroll below does.
        grid.adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                refreshed[0] = true;
            }
        });
        // At the cap, an end-of-list scroll neither notifies observers nor changes the count.
        scroll.onScroll(grid.quoteGrid, count + 70, 20, count + 90);
        assertFalse(refreshed[0]);
        assertEquals(count + 90, grid.adapter.getCount());
    }

    @Test
    public void offlineTheGridWarnsAndStillLoads() {
        shadowOf(application).grantPermissions(STORAGE);
        StartingActivity home = home();
        // offline() is applied only after home is built, so it is the grid's launch that meets the
        // missing network.
        offline();
        home.statusButton.performClick();
        MainActivity grid = follow(MainActivity.class);
        // The warning is the latest AlertDialog, and it must still be showing while the grid has
        // its cells.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Attention", shadowOf(alert).getTitle().toString());
        assertTrue(grid.quoteGrid.getAdapter().getCount() >= 60);
    }

    @Test
    public void aCellOpensTheViewerAndTheTopIconsShareOrClose() {
        MainActivity grid = grid();
        // Cell 9 is clicked on a freshly built view, and next() must then hold the PagerActivity
        // intent carrying INDEX 9.
        grid.adapter.getView(9, null, grid.quoteGrid).performClick();
        Intent viewer = next();
        assertEquals(PagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(9, viewer.getIntExtra("INDEX", -1));

        grid.downloadButton.performClick();
        // The started intent is a chooser, so the share itself is taken out of EXTRA_INTENT; its
        // text must end with a newline and the store URL for this package.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttp://play.google.com/store/apps/details?id=com.alvinex.deeplivelifequotes"));

        // The menu icon closes the grid rather than opening anything.
        grid.menuIcon.performClick();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void bannerShowsWhenLoadedAndAdsRunOnCreateAndBack() {
        MainActivity grid = grid();
        assertEquals(View.VISIBLE, grid.adBar.getVisibility());
        // A second MainActivity built under untilCoolDown is the create that must run an ad; the
        // back press is checked the same way and must end with the grid finishing.
        untilCoolDown(() -> Robolectric.buildActivity(MainActivity.class).setup());
        untilCoolDown(grid::onBackPressed);
        assertTrue(grid.isFinishing());
    }
}

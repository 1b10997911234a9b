/*
 * Tests of the saved-images screens: DownloadGrid lists what the viewer's download button wrote,
 * and DownloadImageActivity pages through those files. The savedGrid helper makes two saved files
 * through the real viewer, so both screens run against files the app itself wrote. The timed
 * checks use draw() to move the clock. Waiting for an image load moves the clock too, so that wait
 * is kept after the timed part.
 */
package com.alvinex.deeplivelifequotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SavedImagesTest extends AppHarness {

    /** Saves the first two quote images with the viewer's download button, then opens the saved grid from home. */
    DownloadGrid savedGrid() throws Exception {
        PagerActivity viewer = viewer(0);
        for (int page = 0; page < 2; page++) {
            // Moving the pager first makes the button save that page's image, which gives two
            // distinct files.
            viewer.pager.setCurrentItem(page);
            viewer.downloadButton.performClick();
            // The button turns disabled once its page's file exists, so waiting for that means
            // each file is written before the next page or the grid is opened.
            waitFor(() -> !viewer.downloadButton.isEnabled());
        }
        home().downloadList.performClick();
        return follow(DownloadGrid.class);
    }

    @Test
    public void withoutSavedImagesTheEmptyViewShows() {
        shadowOf(application).grantPermissions(STORAGE);
        home().downloadList.performClick();
        DownloadGrid grid = follow(DownloadGrid.class);
        // With nothing saved, the empty view replaces the grid, while the banner bar still shows.
        assertEquals(View.VISIBLE, grid.emptyView.getVisibility());
        assertEquals(View.GONE, grid.gridView.getVisibility());
        assertEquals(View.VISIBLE, grid.adBar.getVisibility());
    }

    @Test
    public void savedImagesFillTheGridAndOpenTheirViewer() throws Exception {
        DownloadGrid grid = savedGrid();
        assertEquals(View.VISIBLE, grid.gridView.getVisibility());
        assertEquals(View.GONE, grid.emptyView.getVisibility());
        // Two saves give exactly two cells.
        assertEquals(2, grid.gridView.getAdapter().getCount());
        View cell = grid.adapter.getView(1, null, grid.gridView);
        DownloadGrid.GridAdapter.GridItemHolder holder = (DownloadGrid.GridAdapter.GridItemHolder) cell.getTag();
        // The test waits for the cell's own image load before clicking it.
        waitFor(() -> holder.progress.getVisibility() == View.GONE);
        cell.performClick();
        Intent open = next();
        assertEquals(DownloadImageActivity.class.getName(), open.getComponent().getClassName());
        // INDEX carries the position of the clicked cell.
        assertEquals(1, open.getIntExtra("INDEX", -1));
    }

    @Test
    public void savedImageViewerPagesAndItsControlsFadeOut() throws Exception {
        DownloadGrid grid = savedGrid();
        grid.adapter.getView(1, null, grid.gridView).performClick();
        Intent open = next();
        // The saved viewer is built from the captured intent, so it opens at the position from
        // INDEX.
        DownloadImageActivity viewer = Robolectric.buildActivity(DownloadImageActivity.class, open).setup().get();
        assertEquals(1, viewer.pager.getCurrentItem());
        viewer.pager.setCurrentItem(0);
        // Paging updates viewer.index as well as the pager.
        assertEquals(0, viewer.index);
        // At 5500 ms the controls still show, and 1000 ms more hides them, so the fade happens
        // between 5.5 and 6.5 seconds.
        draw(viewer, 5500);
        assertEquals(View.VISIBLE, viewer.topLayout.getVisibility());
        draw(viewer, 1000);
        assertHidden(viewer);

        // The wait for the image comes after the timed part, since it moves the clock too.
        DownloadImageActivity tapped = Robolectric.buildActivity(DownloadImageActivity.class, open).setup().get();
        View page = tapped.pager.getChildAt(0);
        waitFor(() -> page.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        // One tap on the page image hides all three control layouts within 500 ms.
        page.findViewById(R.id.image).performClick();
        draw(tapped, 500);
        assertHidden(tapped);
    }

    /**
     * The saved viewer counts as hidden only when its top, bottom and controls layouts are all
     * GONE.
     */
    static void assertHidden(DownloadImageActivity viewer) {
        assertEquals(View.GONE, viewer.topLayout.getVisibility());
        assertEquals(View.GONE, viewer.bottomLayout.getVisibility());
        assertEquals(View.GONE, viewer.controlsLayout.getVisibility());
    }
}

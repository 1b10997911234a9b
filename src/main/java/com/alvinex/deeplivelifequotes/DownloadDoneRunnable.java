/*
 * Runs once PagerActivity.DownloadImageTask has finished, reading the task's success flag and the
 * activity's imagePath. On failure it only shows a toast and returns, so no share intent is built
 * for a file that was not saved.
 */
package com.alvinex.deeplivelifequotes;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

/**
 * After the share icon's download: offers the saved image to the apps that share images, or
 * tells that the download failed.
 */
class DownloadDoneRunnable implements Runnable {
    final PagerActivity.DownloadImageTask task;

    DownloadDoneRunnable(PagerActivity.DownloadImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!task.success) {
            Toast.makeText(task.activity, "There is some problem to Download Image", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        // The saved file goes in as a file URI, under the image/jpeg type that the chooser filters
        // its targets on.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(task.activity.imagePath)));
        task.activity.startActivity(Intent.createChooser(intent, "Share Image by..."));
    }
}

package com.alvinex.deeplivelifequotes;

import android.content.DialogInterface;

/**
 * Closes the dialog whichever button is pressed, and keeps no activity reference.
 */
class DismissListener implements DialogInterface.OnClickListener {
    DismissListener(StartingActivity startingActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

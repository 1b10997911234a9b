/*
 * Dialog button handler that dismisses the dialog on any button; the activity given to the
 * constructor is not kept.
 */
package com.alvinex.deeplivelifequotes;

import android.app.Activity;
import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    DismissListener(Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

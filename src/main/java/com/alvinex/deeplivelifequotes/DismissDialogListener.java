/*
 * Button listener for MainActivity's dialogs that closes the dialog on any button; the activity
 * argument is not kept.
 */
package com.alvinex.deeplivelifequotes;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    DismissDialogListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Every button closes the dialog, and the button index is ignored.
        dialogInterface.dismiss();
    }
}

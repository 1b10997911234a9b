package com.alvinex.deeplivelifequotes;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {

    DismissDialogListener2(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Every button closes the dialog, and the button index is ignored.
        dialogInterface.dismiss();
    }
}

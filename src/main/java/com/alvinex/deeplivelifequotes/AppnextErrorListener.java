/*
 * Receives ad error messages and discards them; the host argument is not stored.
 */
package com.alvinex.deeplivelifequotes;

import com.appnext.core.callbacks.OnAdError;

class AppnextErrorListener implements OnAdError {

    AppnextErrorListener(JA host) {
    }

    @Override
    public void adError(String s) {

    }
}

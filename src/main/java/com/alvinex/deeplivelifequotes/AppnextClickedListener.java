/*
 * Ignores ad click events; the constructor does not keep its host argument.
 */
package com.alvinex.deeplivelifequotes;

import com.appnext.core.callbacks.OnAdClicked;

class AppnextClickedListener implements OnAdClicked {

    AppnextClickedListener(JA host) {
    }

    @Override
    public void adClicked() {

    }
}

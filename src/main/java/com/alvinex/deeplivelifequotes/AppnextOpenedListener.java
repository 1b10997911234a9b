/*
 * Ignores ad-opened events; the host argument is accepted but not kept.
 */
package com.alvinex.deeplivelifequotes;

import com.appnext.core.callbacks.OnAdOpened;

class AppnextOpenedListener implements OnAdOpened {

    AppnextOpenedListener(JA host) {
    }

    @Override
    public void adOpened() {

    }
}

/*
 * Routes a view click to one of two static handlers on AdTestingFragment: action 0 calls
 * load$lambda$4, and every other value calls setupClickListeners$lambda$1.
 */
package com.dorroro.ads;

import android.view.View;

public final class AdTestingClickListener implements View.OnClickListener {
    public final int action;
    public final AdTestingFragment fragment;

    public AdTestingClickListener(AdTestingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AdTestingFragment.load$lambda$4(fragment, view);
                return;
            default:
                AdTestingFragment.setupClickListeners$lambda$1(fragment, view);
                return;
        }
    }
}

// Stand-in: an internal class of the AdColony ads SDK, shipped by its maker under a shrunk name
// (ads are not rebuilt): only the chain j0_2.d().n().d(flag, name, first, second) that app/util
// calls, which writes its arguments to the Android log.
package com.adcolony.sdk;

import android.util.Log;

import androidx.annotation.Nullable;

public final class j0_2 {
    public static j0_2 d() {
        return new j0_2();
    }

    public j0_2 n() {
        return this;
    }

    public void d(boolean flag, @Nullable String name, int first, int second) {
        Log.d("AdColony", name + " " + flag + " " + first + " " + second);
    }
}

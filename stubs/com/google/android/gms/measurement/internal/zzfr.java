// Stand-in: the internal service class of Play Services measurement, shipped by its maker under
// the shrunk name zzfr (analytics is not rebuilt): only its log chain zzay().zzj().zza(message),
// which writes the message to the Android log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

import androidx.annotation.Nullable;

public class zzfr {
    public zzfr zzay() {
        return this;
    }

    public zzfr zzj() {
        return this;
    }

    public void zza(@Nullable String message) {
        Log.w("Measurement", String.valueOf(message));
    }
}

// Stand-in: the library holder of ExoPlayer's opus extension (not served): the loader of its
// native library, which is never present here, and the crypto type that library supports.
package com.google.android.exoplayer2.ext.opus;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.LibraryLoader;

public final class OpusLibrary {
    public static final LibraryLoader LOADER = new LibraryLoader("opusV2JNI") {
        @Override
        protected void loadLibrary(String name) {
            System.loadLibrary(name);
        }
    };

    /**
     * Fixed here; the real class lets setLibraries change it.
     */
    public static final int cryptoType = C.CRYPTO_TYPE_UNSUPPORTED;

    private OpusLibrary() {}
}

/*
 * Declares a SiteProvider that adds nothing of its own: all behaviour is inherited, with
 * "FreeEsProviderA" passed as its name.
 */
package com.domain.usecases.stream.provider.free.es

import android.content.SharedPreferences
import com.domain.nativelib.NativeLib
import com.domain.usecases.stream.provider.SiteProvider
import okhttp3.OkHttpClient

class FreeEsProviderA(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeEsProviderA")

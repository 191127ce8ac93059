/*
 * Declares a SiteProvider that adds nothing of its own: all behaviour is inherited, with
 * "RuProviderA" passed as its name.
 */
package com.domain.usecases.stream.provider.universal.ru

import android.content.SharedPreferences
import com.domain.nativelib.NativeLib
import com.domain.usecases.stream.provider.SiteProvider
import okhttp3.OkHttpClient

class RuProviderA(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "RuProviderA")

/*
 * Declares the free providers as thin SiteProvider subclasses that differ only in the fixed name
 * each passes up. That name picks the provider's stream_site_ and stream_search_ settings, is what
 * StreamProvider's source filter matches, and is set as resolverName on every link it returns.
 * Most take the injected OkHttpClient, while FreeProviderB and FreeProviderC take the shared
 * SiteProvider.httpClient instead.
 */
package com.domain.usecases.stream.provider.free

import android.content.SharedPreferences
import com.domain.nativelib.NativeLib
import com.domain.usecases.stream.provider.SiteProvider
import com.domain.usecases.stream.provider.SiteProvider.Companion.httpClient
import okhttp3.OkHttpClient

/**
 * Reads stream_site_FreeProviderA0 and stream_search_FreeProviderA0; source "FreeProviderA0" runs
 * only this provider.
 */
class FreeProviderA0(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderA0")

/** Given no client, it uses the providers' own. */
class FreeProviderB(sharedPreferences: SharedPreferences, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, httpClient, nativeLib, "FreeProviderB")

/** Given no client, it uses the providers' own. */
class FreeProviderC(sharedPreferences: SharedPreferences, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, httpClient, nativeLib, "FreeProviderC")

/**
 * Its site is the value under stream_site_FreeProviderC0, and with none set it returns no links.
 */
class FreeProviderC0(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderC0")

/**
 * Its own search path, if any, is stored under stream_search_FreeProviderF.
 */
class FreeProviderF(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderF")

/**
 * Its links carry resolverName "FreeProviderF0", and that name is distinct from FreeProviderF's.
 */
class FreeProviderF0(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderF0")

/**
 * Reads stream_site_FreeProviderI; an empty value leaves it out of every search.
 */
class FreeProviderI(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderI")

/**
 * Selected alone by source "FreeProviderI0"; it shares no settings with FreeProviderI.
 */
class FreeProviderI0(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderI0")

/**
 * Reads stream_site_FreeProviderJ and stream_search_FreeProviderJ.
 */
class FreeProviderJ(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderJ")

/**
 * Tags its links "FreeProviderJ0"; with no search path it falls back to the web search.
 */
class FreeProviderJ0(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderJ0")

/**
 * Its site address lives under stream_site_FreeProviderK.
 */
class FreeProviderK(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderK")

/**
 * Selected alone by source "FreeProviderL".
 */
class FreeProviderL(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderL")

/**
 * Reads stream_search_FreeProviderL0 for its query path, which needs %s for the query.
 */
class FreeProviderL0(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderL0")

/**
 * Tags its links "FreeProviderM".
 */
class FreeProviderM(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderM")

/**
 * Reads stream_site_FreeProviderN; with none set it makes no requests.
 */
class FreeProviderN(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderN")

/**
 * Selected alone by source "FreeProviderO".
 */
class FreeProviderO(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderO")

/**
 * Its site address lives under stream_site_FreeProviderP.
 */
class FreeProviderP(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderP")

/**
 * Tags its links "FreeProviderR".
 */
class FreeProviderR(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderR")

/**
 * Reads stream_search_FreeProviderT for its query path.
 */
class FreeProviderT(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderT")

/**
 * Selected alone by source "FreeProviderU".
 */
class FreeProviderU(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderU")

/**
 * Reads stream_site_FreeProviderV and stream_search_FreeProviderV.
 */
class FreeProviderV(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderV")

/**
 * Tags its links "FreeProviderW".
 */
class FreeProviderW(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderW")

/**
 * Selected alone by source "FreeProviderY"; like the others, it uses the injected client.
 */
class FreeProviderY(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "FreeProviderY")

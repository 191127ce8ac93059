/*
 * Declares the universal site providers, each a SiteProvider subclass that passes its own class
 * name to the base and otherwise inherits everything. UniversalProviderF alone overrides streams,
 * combining its own results with those of the C and O providers it is handed.
 * UniversalSourceProvider alone takes an extra constructor argument, a Gson.
 */
package com.domain.usecases.stream.provider.universal

import android.content.SharedPreferences
import com.domain.nativelib.NativeLib
import com.domain.persistence.entities.StreamEntity
import com.domain.usecases.stream.provider.SiteProvider
import com.google.gson.Gson
import okhttp3.OkHttpClient

/**
 * Each class below passes the base a literal equal to its class name, and nothing else sets them
 * apart.
 */
class UniversalStreamProvider(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "UniversalStreamProvider")

/**
 * The Gson is kept as a public val and is not passed to the base constructor.
 */
class UniversalSourceProvider(
    sharedPreferences: SharedPreferences,
    okHttpClient: OkHttpClient,
    nativeLib: NativeLib,
    val gson: Gson,
) : SiteProvider(sharedPreferences, okHttpClient, nativeLib, "UniversalSourceProvider")

class UniversalProviderA(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "UniversalProviderA")

/**
 * Besides serving on its own, an instance is handed to UniversalProviderF, whose streams include
 * this provider's.
 */
class UniversalProviderC(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "UniversalProviderC")

class UniversalProviderD(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "UniversalProviderD")

class UniversalProviderE(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "UniversalProviderE")

/** Its own site's links, then those of the two providers it is given. */
class UniversalProviderF(
    sharedPreferences: SharedPreferences,
    okHttpClient: OkHttpClient,
    val universalProviderC: UniversalProviderC,
    val universalProviderO: UniversalProviderO,
    nativeLib: NativeLib,
) : SiteProvider(sharedPreferences, okHttpClient, nativeLib, "UniversalProviderF") {
    // The three calls run one after another in this order, and their lists are joined as they are,
    // so duplicates stay. An exception from any of the three is not caught here, so it ends the
    // whole call and no list is returned.
    override fun streams(title: String, year: Int, season: Int, number: Int): List<StreamEntity> =
        super.streams(title, year, season, number) + universalProviderC.streams(title, year, season, number) +
            universalProviderO.streams(title, year, season, number)
}

class UniversalProviderG(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "UniversalProviderG")

class UniversalProviderH(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "UniversalProviderH")

class UniversalProviderK(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "UniversalProviderK")

/**
 * Also handed to UniversalProviderF, which appends this provider's streams after C's.
 */
class UniversalProviderO(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "UniversalProviderO")

class UniversalProviderP(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "UniversalProviderP")

class UniversalProviderQ(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "UniversalProviderQ")

class UniversalProviderR(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "UniversalProviderR")

class UniversalProviderS(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "UniversalProviderS")

class UniversalProviderT(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "UniversalProviderT")

class UniversalProviderU(sharedPreferences: SharedPreferences, okHttpClient: OkHttpClient, nativeLib: NativeLib) :
    SiteProvider(sharedPreferences, okHttpClient, nativeLib, "UniversalProviderU")

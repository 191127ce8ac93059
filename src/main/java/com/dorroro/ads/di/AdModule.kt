/*
 * Builds a new AdManager from the context, shared preferences and house-ad use case it is handed;
 * it keeps no instance of its own, so each call makes a fresh one.
 */
package com.dorroro.ads.di

import android.content.Context
import android.content.SharedPreferences
import com.domain.usecases.app.HouseAdUseCase
import com.dorroro.ads.AdManager

/**
 * Provides the ad manager; AppComponent builds it through AdModule_ProvideAdManagerFactory.
 */
object AdModule {
    fun provideAdManager(context: Context, preferences: SharedPreferences, houseAdUseCase: HouseAdUseCase): AdManager =
        AdManager(context, preferences, houseAdUseCase)
}

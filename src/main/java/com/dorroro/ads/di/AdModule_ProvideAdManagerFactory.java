/*
 * Supplies AdManager instances to the dependency graph by pulling a Context, SharedPreferences and
 * HouseAdUseCase from their providers and handing them to AdModule.INSTANCE. create builds the
 * factory from the three providers, get resolves them, and the static provideAdManager does the
 * module call and guards against a null result.
 */
package com.dorroro.ads.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.domain.usecases.app.HouseAdUseCase;
import com.dorroro.ads.AdManager;

import javax.inject.Provider;

public final class AdModule_ProvideAdManagerFactory implements Provider<AdManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<HouseAdUseCase> houseAdProvider;

  public AdModule_ProvideAdManagerFactory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<HouseAdUseCase> houseAdProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.houseAdProvider = houseAdProvider;
  }

  @Override
  public AdManager get() {
    // Each call asks all three providers and the module again; this class keeps no instance of its
    // own.
    return provideAdManager(contextProvider.get(), sharedPreferencesProvider.get(), houseAdProvider.get());
  }

  public static AdModule_ProvideAdManagerFactory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<HouseAdUseCase> houseAdProvider) {
    return new AdModule_ProvideAdManagerFactory(contextProvider, sharedPreferencesProvider, houseAdProvider);
  }

  public static AdManager provideAdManager(Context context, SharedPreferences sharedPreferences,
      HouseAdUseCase houseAd) {
    AdManager manager = AdModule.INSTANCE.provideAdManager(context, sharedPreferences, houseAd);
    // If the module returns null, the call fails here with a NullPointerException, so get never
    // hands null to a caller.
    if (manager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return manager;
  }
}

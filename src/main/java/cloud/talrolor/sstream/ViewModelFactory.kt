/*
 * Builds every ViewModel in the app from an AppComponent. viewModelProviders maps each ViewModel's
 * fully qualified class name to a SwitchingProvider, and that provider's index selects one branch
 * of get(). The branch constructs the ViewModel together with a new graph of use cases,
 * repositories, stream providers and resolvers. The companion functions and the instance builder
 * methods are the shared pieces those branches call, and leaf dependencies such as the database,
 * preferences, HTTP client and config come from the component's providers. The resolvers and
 * stream providers built here get their config assigned right after construction. Branches read
 * savedStateHandle only inside get(), so no provider should be asked for a ViewModel before this
 * factory has finished constructing.
 */
package cloud.talrolor.sstream

import androidx.lifecycle.SavedStateHandle

import com.domain.usecases.AppUpdateUseCase
import com.domain.usecases.CastCreditsUseCase
import com.domain.usecases.CastDetailUseCase
import com.domain.usecases.EpisodeProgressUseCase
import com.domain.usecases.EpisodeUseCase
import com.domain.usecases.HistoryUseCase
import com.domain.usecases.HomeSyncLibrary
import com.domain.usecases.HomeSyncUseCase
import com.domain.usecases.LoadMovies
import com.domain.usecases.LoadMixs as LoadMyList
import com.domain.usecases.LoadShows
import com.domain.usecases.LocalStreamUseCase
import com.domain.usecases.MediaDetailUseCase
import com.domain.usecases.MenuDetailUseCase
import com.domain.usecases.MetadataUseCase
import com.domain.usecases.MixLibrary
import com.domain.usecases.PlaybackUseCase
import com.domain.usecases.ResolveSubtitlesUseCase
import com.domain.usecases.SearchUseCase
import com.domain.usecases.SeasonUseCase
import com.domain.usecases.SeasonsUseCase
import com.domain.usecases.StreamCacheUseCase
import com.domain.usecases.StreamUrlResolver
import com.domain.usecases.SubtitleFilesUseCase
import com.domain.usecases.SubtitlesUseCase
import com.domain.usecases.TraktActionsUseCase
import com.domain.usecases.TraktCollectionUseCase
import com.domain.usecases.UseCase
import com.domain.usecases.WatchedUseCase
import com.domain.usecases.local.EpisodeRepository
import com.domain.usecases.local.FavoritesRepository
import com.domain.usecases.local.HistoryRepository
import com.domain.usecases.local.LocalMoviesSource
import com.domain.usecases.local.LocalShows
import com.domain.usecases.local.LocalStreamRepository
import com.domain.usecases.local.LoadMyList as MyListRepository
import com.domain.usecases.local.PlaybackRepository
import com.domain.usecases.local.SeasonRepository
import com.domain.usecases.local.WatchedRepository
import com.domain.usecases.premium.realdebrid.TorrentActionsUseCase
import com.domain.usecases.premium.realdebrid.TorrentFilesUseCase
import com.domain.usecases.stream.provider.StreamProvider
import com.domain.usecases.stream.provider.free.FreeProviderA0
import com.domain.usecases.stream.provider.free.FreeProviderB
import com.domain.usecases.stream.provider.free.FreeProviderC
import com.domain.usecases.stream.provider.free.FreeProviderC0
import com.domain.usecases.stream.provider.free.FreeProviderF
import com.domain.usecases.stream.provider.free.FreeProviderF0
import com.domain.usecases.stream.provider.free.FreeProviderI
import com.domain.usecases.stream.provider.free.FreeProviderI0
import com.domain.usecases.stream.provider.free.FreeProviderJ
import com.domain.usecases.stream.provider.free.FreeProviderJ0
import com.domain.usecases.stream.provider.free.FreeProviderK
import com.domain.usecases.stream.provider.free.FreeProviderL
import com.domain.usecases.stream.provider.free.FreeProviderL0
import com.domain.usecases.stream.provider.free.FreeProviderM
import com.domain.usecases.stream.provider.free.FreeProviderN
import com.domain.usecases.stream.provider.free.FreeProviderO
import com.domain.usecases.stream.provider.free.FreeProviderP
import com.domain.usecases.stream.provider.free.FreeProviderR
import com.domain.usecases.stream.provider.free.FreeProviderT
import com.domain.usecases.stream.provider.free.FreeProviderU
import com.domain.usecases.stream.provider.free.FreeProviderV
import com.domain.usecases.stream.provider.free.FreeProviderW
import com.domain.usecases.stream.provider.free.FreeProviderY
import com.domain.usecases.stream.provider.free.es.FreeEsProviderA
import com.domain.usecases.stream.provider.universal.UniversalProviderA
import com.domain.usecases.stream.provider.universal.UniversalProviderC
import com.domain.usecases.stream.provider.universal.UniversalProviderD
import com.domain.usecases.stream.provider.universal.UniversalProviderE
import com.domain.usecases.stream.provider.universal.UniversalProviderF
import com.domain.usecases.stream.provider.universal.UniversalProviderG
import com.domain.usecases.stream.provider.universal.UniversalProviderH
import com.domain.usecases.stream.provider.universal.UniversalProviderK
import com.domain.usecases.stream.provider.universal.UniversalProviderO
import com.domain.usecases.stream.provider.universal.UniversalProviderP
import com.domain.usecases.stream.provider.universal.UniversalProviderQ
import com.domain.usecases.stream.provider.universal.UniversalProviderR
import com.domain.usecases.stream.provider.universal.UniversalProviderS
import com.domain.usecases.stream.provider.universal.UniversalProviderT
import com.domain.usecases.stream.provider.universal.UniversalProviderU
import com.domain.usecases.stream.provider.universal.UniversalStreamProvider
import com.domain.usecases.stream.provider.universal.ru.RuProviderA
import com.domain.usecases.stream.resolver.StreamResolver
import com.domain.usecases.stream.resolver.free.FreeResolverA
import com.domain.usecases.stream.resolver.free.FreeResolverB
import com.domain.usecases.stream.resolver.free.FreeResolverC
import com.domain.usecases.stream.resolver.free.FreeResolverD
import com.domain.usecases.stream.resolver.free.FreeResolverE
import com.domain.usecases.stream.resolver.free.FreeResolverF
import com.domain.usecases.stream.resolver.free.FreeResolverG
import com.domain.usecases.stream.resolver.free.FreeResolverH
import com.domain.usecases.stream.resolver.free.FreeResolverI
import com.domain.usecases.stream.resolver.free.FreeResolverK
import com.domain.usecases.stream.resolver.free.FreeResolverL
import com.domain.usecases.stream.resolver.free.FreeResolverN
import com.domain.usecases.stream.resolver.free.FreeResolverO
import com.domain.usecases.stream.resolver.free.FreeResolverP
import com.domain.usecases.stream.resolver.free.FreeResolverQ
import com.domain.usecases.stream.resolver.free.FreeResolverR
import com.domain.usecases.stream.resolver.free.FreeResolverS
import com.domain.usecases.stream.resolver.free.FreeResolverT
import com.domain.usecases.stream.resolver.free.FreeResolverU
import com.domain.usecases.stream.resolver.free.FreeResolverV
import com.domain.usecases.stream.resolver.free.FreeResolverW
import com.domain.usecases.stream.resolver.premium.PremiumResolverA
import com.domain.usecases.stream.resolver.premium.PremiumResolverB
import com.domain.usecases.stream.resolver.premium.PremiumResolverD
import com.domain.usecases.trakt.BoxOfficeSource
import com.domain.usecases.trakt.MostAnticipatedSource
import com.domain.usecases.trakt.MostCollectedSource
import com.domain.usecases.trakt.MostWatchedSource
import com.domain.usecases.trakt.PopularSource
import com.domain.usecases.trakt.RecommendedSource
import com.domain.usecases.trakt.TraktCollection
import com.domain.usecases.trakt.TraktSync
import com.domain.usecases.trakt.TraktTrending
import com.domain.usecases.trakt.TraktWatchlist
import com.dorroro.appupdate.AppUpdateViewModel
import com.dorroro.detail.ui.viewmodel.CastDetailViewModel
import com.dorroro.detail.ui.viewmodel.EpisodeDetailViewModel
import com.dorroro.detail.ui.viewmodel.EpisodeListViewModel
import com.dorroro.detail.ui.viewmodel.MenuDetailViewModel
import com.dorroro.detail.ui.viewmodel.MovieDetailViewModel
import com.dorroro.detail.ui.viewmodel.ShowDetailViewModel
import com.dorroro.detail.ui.viewmodel.VideosViewModel
import com.dorroro.extension.ui.viewmodel.ExtensionViewModel
import com.dorroro.home.ui.browse.viewmodel.BrowseViewModel
import com.dorroro.home.ui.home.viewmodel.HomeViewModel
import com.dorroro.home.ui.homeTv.SearchViewModel
import com.dorroro.home.ui.init.InitViewModel
import com.dorroro.home.ui.mylist.viewmodel.MyListViewModel
import com.dorroro.player.ui.viewmodel.PlayerMenuViewModel
import com.dorroro.player.ui.viewmodel.PlayerViewModel
import com.dorroro.premiumservices.paging.realdebrid.downloaded.DownloadedPager
import com.dorroro.premiumservices.paging.realdebrid.torrents.TorrentsPager
import com.dorroro.premiumservices.ui.viewmodels.RDDownloadPagingViewModel
import com.dorroro.premiumservices.ui.viewmodels.RDTorrentPagingViewModel
import com.dorroro.premiumservices.ui.viewmodels.RDTorrentViewModel
import com.dorroro.setting.viewmodel.AllDebirdLoginViewModel
import com.dorroro.setting.viewmodel.AllBellebexViewModel
import com.dorroro.setting.viewmodel.BackupRestoreViewModel
import com.dorroro.setting.viewmodel.CategoriesTabViewModel
import com.dorroro.setting.viewmodel.CategoriesViewModel
import com.dorroro.setting.viewmodel.PremiumizeLoginViewModel
import com.dorroro.setting.viewmodel.PremiumizeViewModel
import com.dorroro.setting.viewmodel.RealDebirdLoginViewModel
import com.dorroro.setting.viewmodel.TraktLoginViewModel
import com.dorroro.setting.viewmodel.TraktSyncViewModel
import com.dorroro.stream.ui.viewmodel.StreamViewModel
import com.dorroro.stream.ui.viewmodel.SubtitleViewModel
import com.google.common.collect.ImmutableMap
import com.google.common.collect.d0
import details.MediaDetailRepository
import app.filter.FilterState
import javax.inject.Provider
import metadata.MetadataSource
import mylist.TmdbListSource
import people.CastCreditsRepository
import realdebrid.DownloadsPagingSource
import realdebrid.TorrentRepository
import realdebrid.TorrentsPagingSource
import com.domain.usecases.GetCreditUseCase as AddMagnetUseCase
import traktapi.TraktApiProvider
import sync.EpisodeSync
import sync.HistorySync
import sync.PlaybackSync
import sync.SeasonSync
import sync.WatchedSync
import tmdb.TmdbMovieSource
import tmdb.TmdbShowSource
import app.network.trakt.TraktService as TraktApi

/**
 * The component is the single source of dependencies, and every builder below reads it either
 * directly or through a SwitchingProvider's owner. The savedStateHandle parameter is copied into a
 * field further down. Every ViewModel built by one factory whose constructor takes a handle
 * receives that same object.
 */
class ViewModelFactory(
    val component: AppComponent,
    fragmentInitBinding: FragmentInitBinding,
    savedStateHandle: SavedStateHandle
) : ViewModelComponentBase() {
    /**
     * Returns providers, not ViewModels, so building this map constructs no ViewModel; an entry
     * builds one only when its get() is called. Each key is the fully qualified name of the class
     * its paired provider returns, written as a literal string. Moving or renaming a ViewModel
     * class therefore needs its key edited by hand to keep the two in step.
     */
    override fun viewModelProviders(): ImmutableMap<String, Any> {
        d0.b(32, "expectedSize")
        // Sized for exactly the 32 entries put below, one per SwitchingProvider index 0 through
        // 31. Adding a ViewModel means a new branch in get(), a new provider field with the next
        // index, a new put here and a larger expected size.
        var builder = ImmutableMap.builderWithExpectedSize<String, Any>(32)
        // Entries are put in index order, so the Nth put pairs with the provider whose index is N.
        // ImmutableMap keeps this insertion order when iterated.
        builder.put(
            "com.dorroro.setting.viewmodel.AllDebirdLoginViewModel",
            allDebirdLoginProvider
        )
        builder.put("com.dorroro.setting.viewmodel.AllBellebexViewModel", allBellebexProvider)
        builder.put("com.dorroro.appupdate.AppUpdateViewModel", appUpdateProvider)
        builder.put("com.dorroro.setting.viewmodel.BackupRestoreViewModel", backupRestoreProvider)
        builder.put("com.dorroro.home.ui.browse.viewmodel.BrowseViewModel", browseProvider)
        builder.put("com.dorroro.detail.ui.viewmodel.CastDetailViewModel", castDetailProvider)
        builder.put(
            "com.dorroro.setting.viewmodel.CategoriesTabViewModel",
            categoriesTabProvider
        )
        builder.put(
            "com.dorroro.setting.viewmodel.CategoriesViewModel",
            categoriesProvider
        )
        builder.put(
            "com.dorroro.detail.ui.viewmodel.EpisodeDetailViewModel",
            episodeDetailProvider
        )
        builder.put(
            "com.dorroro.detail.ui.viewmodel.EpisodeListViewModel",
            episodeListProvider
        )
        builder.put(
            "com.dorroro.extension.ui.viewmodel.ExtensionViewModel",
            extensionProvider
        )
        builder.put("com.dorroro.home.ui.home.viewmodel.HomeViewModel", homeProvider)
        builder.put("com.dorroro.home.ui.init.InitViewModel", initProvider)
        // The only key outside com.dorroro: MainActivityViewModel lives in this file's own package
        // and is built by branch 13.
        builder.put("cloud.talrolor.sstream.MainActivityViewModel", mainActivityProvider)
        builder.put(
            "com.dorroro.detail.ui.viewmodel.MenuDetailViewModel",
            menuDetailProvider
        )
        builder.put(
            "com.dorroro.detail.ui.viewmodel.MovieDetailViewModel",
            movieDetailProvider
        )
        builder.put(
            "com.dorroro.home.ui.mylist.viewmodel.MyListViewModel",
            myListProvider
        )
        builder.put(
            "com.dorroro.player.ui.viewmodel.PlayerMenuViewModel",
            playerMenuProvider
        )
        builder.put("com.dorroro.player.ui.viewmodel.PlayerViewModel", playerProvider)
        builder.put(
            "com.dorroro.setting.viewmodel.PremiumizeLoginViewModel",
            premiumizeLoginProvider
        )
        builder.put(
            "com.dorroro.setting.viewmodel.PremiumizeViewModel",
            premiumizeProvider
        )
        builder.put(
            "com.dorroro.premiumservices.ui.viewmodels.RDDownloadPagingViewModel",
            rdDownloadPagingProvider
        )
        builder.put(
            "com.dorroro.premiumservices.ui.viewmodels.RDTorrentPagingViewModel",
            rdTorrentPagingProvider
        )
        builder.put(
            "com.dorroro.premiumservices.ui.viewmodels.RDTorrentViewModel",
            rdTorrentProvider
        )
        builder.put(
            "com.dorroro.setting.viewmodel.RealDebirdLoginViewModel",
            realDebirdLoginProvider
        )
        // Keys must match each class's real package, which for SearchViewModel is homeTv rather
        // than a viewmodel subpackage.
        builder.put("com.dorroro.home.ui.homeTv.SearchViewModel", searchProvider)
        builder.put(
            "com.dorroro.detail.ui.viewmodel.ShowDetailViewModel",
            showDetailProvider
        )
        builder.put(
            "com.dorroro.stream.ui.viewmodel.StreamViewModel",
            streamProvider
        )
        builder.put(
            "com.dorroro.stream.ui.viewmodel.SubtitleViewModel",
            subtitleProvider
        )
        builder.put(
            "com.dorroro.setting.viewmodel.TraktLoginViewModel",
            traktLoginProvider
        )
        builder.put(
            "com.dorroro.setting.viewmodel.TraktSyncViewModel",
            traktSyncProvider
        )
        builder.put("com.dorroro.detail.ui.viewmodel.VideosViewModel", videosProvider)
        // buildOrThrow throws IllegalArgumentException if the same key was put twice. A copied put
        // with an unchanged key therefore fails on the first call instead of silently replacing an
        // entry.
        return builder.buildOrThrow()
    }

    /**
     * Builds a new PremiumResolverA on every call. StreamViewModel, ResolveSubtitlesUseCase and
     * createStreamUseCases each ask for one, so no instance is shared between ViewModels.
     */
    fun allBellebexResolver(): PremiumResolverA {
        val appComponent: AppComponent = this.component
        // Five positional arguments: HTTP client, the allBellebex api from the component,
        // preferences, a Gson obtained from the retrofit provider, and the native library object.
        // PremiumResolverB takes the same shape, and PremiumResolverD drops the Gson.
        val premiumResolverA: PremiumResolverA = PremiumResolverA(
            appComponent.okHttpClientProvider.get(),
            AppComponent.allBellebexApi(appComponent),
            appComponent.sharedPreferencesProvider.get(),
            AppProviders.provideGson(appComponent.retrofitProvider),
            appComponent.nativeLibProvider.get()
        )
        // config is set as a property after the constructor returns, so any work the constructor
        // does runs before config is present. Callers receive the object only after this
        // assignment.
        premiumResolverA.config = appComponent.configProvider.get()
        return premiumResolverA
    }

    /**
     * Each call builds a fresh Retrofit instance from traktRetrofitBuilder() and creates a new
     * TraktApi service from it. createTraktUseCases and createSyncUseCases each call this three
     * times. The detail ViewModels call it once more for TraktActionsUseCase.
     */
    fun traktApiProvider(): TraktApiProvider {
        val appComponent = this.component
        // Retrofit's create returns an implementation of the TraktApi interface. That
        // implementation is combined with the user profile obtained from the component at the time
        // of the call.
        return TraktApiProvider(
            appComponent.traktRetrofitBuilder().build()
                .create(TraktApi::class.java),
            appComponent.userProfileProvider.get()
        )
    }

    /**
     * Builds a MetadataUseCase from the retrofit builder, trakt client, database, user profile, an
     * inline MetadataSource and preferences. EpisodeListViewModel and ShowDetailViewModel each end
     * up with two separate instances: one passed directly and one inside the LocalStreamRepository
     * made by createLocalStreamUseCases.
     */
    fun metadataUseCase(): MetadataUseCase {
        val appComponent = this.component
        // MetadataSource gets its own user-profile lookup. userProfileProvider.get() is called
        // once for the use case and once for the source.
        return MetadataUseCase(
            appComponent.retrofitBuilder(),
            appComponent.traktClient(),
            appComponent.databaseProvider.get(),
            appComponent.userProfileProvider.get(),
            MetadataSource(
                appComponent.metadataClient(),
                appComponent.userProfileProvider.get()
            ),
            appComponent.sharedPreferencesProvider.get()
        )
    }

    /**
     * Builds a new PremiumResolverB on every call, with config assigned after construction as in
     * allBellebexResolver.
     */
    fun premiumizeResolver(): PremiumResolverB {
        // Same argument shape as PremiumResolverA except the second argument, which is the
        // premiumize api.
        val premiumResolverB = PremiumResolverB(
            this.component.okHttpClientProvider.get(),
            AppComponent.premiumizeApi(this.component),
            this.component.sharedPreferencesProvider.get(),
            AppProviders.provideGson(this.component.retrofitProvider),
            this.component.nativeLibProvider.get()
        )
        premiumResolverB.config = this.component.configProvider.get()
        return premiumResolverB
    }

    /**
     * Takes four arguments with no Gson, unlike the A and B resolvers. The second argument is the
     * realBellebex api, the same api that the login and torrent ViewModels receive.
     */
    fun realBellebexResolver(): PremiumResolverD {
        val premiumResolverD = PremiumResolverD(
            this.component.okHttpClientProvider.get(),
            AppComponent.realBellebexApi(this.component),
            this.component.sharedPreferencesProvider.get(),
            this.component.nativeLibProvider.get()
        )
        // Assigned after construction, as in the other two resolver builders, so the returned
        // object already carries config.
        premiumResolverD.config = this.component.configProvider.get()
        return premiumResolverD
    }

    /**
     * Written fully qualified because no import names UniversalSourceProvider. A new instance is
     * built per call. MenuDetailViewModel gets one directly and another as the 34th of the 40
     * StreamProvider arguments inside createStreamUseCases.
     */
    fun universalSourceProvider(): com.domain.usecases.stream.provider.universal.UniversalSourceProvider {
        val universalSourceProvider =
            com.domain.usecases.stream.provider.universal.UniversalSourceProvider(
                this.component.sharedPreferencesProvider.get(),
                this.component.okHttpClientProvider.get(),
                this.component.nativeLibProvider.get(),
                AppProviders.provideGson(this.component.retrofitProvider)
            )
        // Config follows construction here too, matching the resolver builders above.
        universalSourceProvider.config = this.component.configProvider.get()
        return universalSourceProvider
    }

    /**
     * A three-argument provider with no Gson. Its instances fill the first StreamProvider argument
     * in createStreamUseCases and the last argument of MenuDetailViewModel, so that ViewModel
     * holds two separate ones.
     */
    fun universalStreamProvider(): UniversalStreamProvider {
        val universalStreamProvider = UniversalStreamProvider(
            this.component.sharedPreferencesProvider.get(),
            this.component.okHttpClientProvider.get(),
            this.component.nativeLibProvider.get()
        )
        universalStreamProvider.config = this.component.configProvider.get()
        return universalStreamProvider
    }

    /**
     * One Provider class stands in for all 32 ViewModel types, and which ViewModel it returns is
     * fixed by the index given when the field is created. The fields below pass the factory's own
     * component and the factory itself, so this.component and this.owner.component inside get()
     * are the same AppComponent. The result is cast to T without a check, and the fields use Any?,
     * so that cast itself never fails.
     */
    class SwitchingProvider<T>(
        val component: AppComponent,
        val owner: ViewModelFactory,
        val index: Int
    ) : Provider<T> {
        /**
         * Builds a new ViewModel on every call, and nothing is cached here. Two calls give two
         * instances, each with its own set of objects constructed in the branch.
         */
        override fun get(): T {
            // Branch numbers match the indices in the provider fields below. An index outside 0
            // through 31 reaches the else branch and throws AssertionError carrying that index,
            // which happens when a provider gets a number that has no branch.
            return when (this.index) {
                // Receives the realBellebex api, the device-auth client, preferences and app
                // settings. Branches 19 and 24 pass the same four arguments in the same order.
                0 -> AllDebirdLoginViewModel(
                    AppComponent.realBellebexApi(this.component),
                    this.component.deviceAuthClient(),
                    this.component.sharedPreferencesProvider.get(),
                    this.component.appSettings()
                ) as T

                // Reads savedStateHandle through owner because the handle is a field of the
                // factory. Branch 20 has the same shape, with the premiumize api in the third
                // slot.
                1 -> AllBellebexViewModel(
                    this.component.sharedPreferencesProvider.get(),
                    this.owner.savedStateHandle,
                    AppComponent.allBellebexApi(this.component),
                    AppProviders.provideGson(this.component.retrofitProvider)
                ) as T

                // AppUpdateUseCase is built inline from the app-update api and the database, so
                // each AppUpdateViewModel gets its own use case.
                2 -> AppUpdateViewModel(
                    this.owner.savedStateHandle,
                    AppUpdateUseCase(
                        AppComponent.appUpdateApi(this.owner.component),
                        this.owner.component.databaseProvider.get()
                    ),
                    this.component.appSettings(),
                    this.component.okHttpClientProvider.get(),
                    this.component.appSettings()
                ) as T

                // Needs only the trakt client, preferences and app settings. Branches 29 and 30
                // take the same three arguments in the same order.
                3 -> BackupRestoreViewModel(
                    this.component.traktClient(),
                    this.component.sharedPreferencesProvider.get(),
                    this.component.appSettings()
                ) as T

                // Receives LoadMovies, LoadShows and LoadMixs (imported as LoadMyList) from the
                // companion builders, in that order. Through the first two builders, one
                // BrowseViewModel causes six traktApiProvider calls. The filter and sort options
                // passed here also reach TmdbMovieSource and FilterState inside those builders.
                4 -> BrowseViewModel(
                    AppProviders.provideContext(this.component.applicationContextModule),
                    ViewModelFactory.createTraktUseCases(this.owner),
                    ViewModelFactory.createSyncUseCases(this.owner),
                    ViewModelFactory.createLibraryUseCases(this.owner),
                    this.component.filterOptionsProvider.get(),
                    this.component.sortOptionsProvider.get(),
                    this.owner.savedStateHandle
                ) as T

                // createAuthRepository supplies a GetCreditUseCase under its AddMagnetUseCase
                // alias. CastDetailUseCase wraps the result of androidx.paging.w_2 called with the
                // retrofit builder and user profile. CastCreditsUseCase wraps a
                // CastCreditsRepository built from the same two inputs.
                5 -> CastDetailViewModel(
                    ViewModelFactory.createAuthRepository(this.owner),
                    CastDetailUseCase(
                        androidx.paging.w_2(
                            this.owner.component.retrofitBuilder(),
                            this.owner.component.userProfileProvider.get()
                        )
                    ),
                    CastCreditsUseCase(
                        CastCreditsRepository(
                            this.owner.component.retrofitBuilder(),
                            this.owner.component.userProfileProvider.get()
                        )
                    )
                ) as T

                // Takes the same first four arguments as branch 7 in the same order, then
                // savedStateHandle and app settings.
                6 -> CategoriesTabViewModel(
                    this.component.sharedPreferencesProvider.get(),
                    AppProviders.provideGson(this.component.retrofitProvider),
                    AppComponent.categoryRepository(this.component),
                    this.component.databaseProvider.get(),
                    this.owner.savedStateHandle,
                    this.component.appSettings()
                ) as T

                7 -> CategoriesViewModel(
                    this.component.sharedPreferencesProvider.get(),
                    AppProviders.provideGson(this.component.retrofitProvider),
                    AppComponent.categoryRepository(this.component),
                    this.component.databaseProvider.get()
                ) as T

                // After app settings and the media repository come twelve companion-built use
                // cases, then a TraktActionsUseCase over a new traktApiProvider. All arguments are
                // positional, so their order must follow the constructor. Branches 15 and 26 pass
                // the twelve in this same order.
                8 -> EpisodeDetailViewModel(
                    this.component.appSettings(),
                    this.component.mediaRepository(),
                    ViewModelFactory.createAccountUseCases(this.owner),
                    ViewModelFactory.createBellebexUseCases(this.owner),
                    ViewModelFactory.createAuthUseCases(this.owner),
                    ViewModelFactory.createAuthRepository(this.owner),
                    ViewModelFactory.createLocalStreamUseCases(this.owner),
                    ViewModelFactory.createPlaybackUseCases(this.owner),
                    ViewModelFactory.createHistoryUseCases(this.owner),
                    ViewModelFactory.createFavoritesUseCases(this.owner),
                    ViewModelFactory.createSeasonUseCases(this.owner),
                    ViewModelFactory.createEpisodeUseCases(this.owner),
                    ViewModelFactory.createWatchedUseCases(this.owner),
                    ViewModelFactory.createTraktCollectionUseCases(this.owner),
                    TraktActionsUseCase(this.owner.traktApiProvider()),
                    this.owner.savedStateHandle,
                    AppComponent.mediaFactory(this.component)
                ) as T

                // The order here differs from branch 8: the favorites repository comes first,
                // ahead of the account use case, instead of after history. metadataUseCase is
                // called here and again inside createLocalStreamUseCases, giving two instances.
                // EpisodeProgressUseCase is built inline over the database.
                9 -> EpisodeListViewModel(
                    this.component.appSettings(),
                    this.component.mediaRepository(),
                    ViewModelFactory.createFavoritesUseCases(this.owner),
                    ViewModelFactory.createAccountUseCases(this.owner),
                    ViewModelFactory.createBellebexUseCases(this.owner),
                    ViewModelFactory.createAuthUseCases(this.owner),
                    ViewModelFactory.createAuthRepository(this.owner),
                    ViewModelFactory.createLocalStreamUseCases(this.owner),
                    ViewModelFactory.createPlaybackUseCases(this.owner),
                    ViewModelFactory.createHistoryUseCases(this.owner),
                    ViewModelFactory.createSeasonUseCases(this.owner),
                    ViewModelFactory.createEpisodeUseCases(this.owner),
                    ViewModelFactory.createWatchedUseCases(this.owner),
                    ViewModelFactory.createTraktCollectionUseCases(this.owner),
                    TraktActionsUseCase(this.owner.traktApiProvider()),
                    this.owner.metadataUseCase(),
                    this.owner.savedStateHandle,
                    this.component.appSettings(),
                    EpisodeProgressUseCase(this.owner.component.databaseProvider.get()),
                    this.component.sharedPreferencesProvider.get()
                ) as T

                // Needs app settings, the extension repository and the database. Branches 14 and
                // 27 obtain the extension repository through the same AppComponent call.
                10 -> ExtensionViewModel(
                    this.component.appSettings(),
                    AppComponent.extensionRepository(this.component),
                    this.component.databaseProvider.get()
                ) as T

                // Takes LoadShows before LoadMovies, the reverse of BrowseViewModel, because the
                // two constructors expect different positions. HomeSyncUseCase is built inline
                // from a TraktSync (trakt client, profile, preferences, Gson) and a
                // HomeSyncLibrary over the database. AppComponent.historySync is also used by
                // branch 26 and by the library and local-stream builders.
                11 -> HomeViewModel(
                    ViewModelFactory.createSyncUseCases(this.owner),
                    ViewModelFactory.createTraktUseCases(this.owner),
                    ViewModelFactory.createLibraryUseCases(this.owner),
                    AppComponent.historySync(this.component),
                    HomeSyncUseCase(
                        TraktSync(
                            this.owner.component.traktClient(),
                            this.owner.component.userProfileProvider.get(),
                            this.owner.component.sharedPreferencesProvider.get(),
                            AppProviders.provideGson(this.owner.component.retrofitProvider)
                        ), HomeSyncLibrary(this.owner.component.databaseProvider.get())
                    ),
                    this.component.playbackManagerProvider.get(),
                    this.component.databaseProvider.get(),
                    this.component.sharedPreferencesProvider.get(),
                    this.owner.savedStateHandle
                ) as T

                // Takes the handle, the database and the category repository, which branches 6 and
                // 7 also use.
                12 -> InitViewModel(
                    this.owner.savedStateHandle,
                    this.component.databaseProvider.get(),
                    AppComponent.categoryRepository(this.component)
                ) as T

                // androidx.paging.w_2 is called here with the database and preferences, whereas
                // branch 5 calls it with the retrofit builder and user profile.
                13 -> MainActivityViewModel(
                    androidx.paging.w_2(
                        this.owner.component.databaseProvider.get(),
                        this.owner.component.sharedPreferencesProvider.get()
                    ),
                    AppComponent.appUpdateApi(this.component),
                    this.component.nativeLibProvider.get(),
                    this.component.appSettings()
                ) as T

                // createStreamUseCases already holds one universalSourceProvider and one
                // universalStreamProvider inside its StreamProvider. The two passed last here are
                // separate new instances. MenuDetailUseCase is built over the database alone.
                14 -> MenuDetailViewModel(
                    AppComponent.extensionRepository(this.component),
                    MenuDetailUseCase(this.owner.component.databaseProvider.get()),
                    this.component.sharedPreferencesProvider.get(),
                    this.owner.savedStateHandle,
                    ViewModelFactory.createStreamUseCases(this.owner),
                    this.owner.universalSourceProvider(),
                    this.owner.universalStreamProvider()
                ) as T

                // Passes the same twelve use cases in the same order as branch 8. The last
                // argument is the playback manager, where branch 8 passes the component's media
                // factory.
                15 -> MovieDetailViewModel(
                    this.component.appSettings(),
                    this.component.mediaRepository(),
                    ViewModelFactory.createAccountUseCases(this.owner),
                    ViewModelFactory.createBellebexUseCases(this.owner),
                    ViewModelFactory.createAuthUseCases(this.owner),
                    ViewModelFactory.createAuthRepository(this.owner),
                    ViewModelFactory.createLocalStreamUseCases(this.owner),
                    ViewModelFactory.createPlaybackUseCases(this.owner),
                    ViewModelFactory.createHistoryUseCases(this.owner),
                    ViewModelFactory.createFavoritesUseCases(this.owner),
                    ViewModelFactory.createSeasonUseCases(this.owner),
                    ViewModelFactory.createEpisodeUseCases(this.owner),
                    ViewModelFactory.createWatchedUseCases(this.owner),
                    ViewModelFactory.createTraktCollectionUseCases(this.owner),
                    TraktActionsUseCase(this.owner.traktApiProvider()),
                    this.owner.savedStateHandle,
                    this.component.playbackManagerProvider.get()
                ) as T

                // Built from the database and preferences alone, with no use case in between.
                16 -> MyListViewModel(
                    this.component.databaseProvider.get(),
                    this.component.sharedPreferencesProvider.get()
                ) as T

                // PlayerMenuViewModel receives savedStateHandle, while PlayerViewModel below takes
                // only settings and the database.
                17 -> PlayerMenuViewModel(
                    this.component.appSettings(),
                    this.component.databaseProvider.get(),
                    this.owner.savedStateHandle
                ) as T

                18 -> PlayerViewModel(
                    this.component.appSettings(),
                    this.component.databaseProvider.get()
                ) as T

                19 -> PremiumizeLoginViewModel(
                    AppComponent.realBellebexApi(this.component),
                    this.component.deviceAuthClient(),
                    this.component.sharedPreferencesProvider.get(),
                    this.component.appSettings()
                ) as T

                // Mirrors branch 1, with the premiumize api in place of the allBellebex api.
                20 -> PremiumizeViewModel(
                    this.component.sharedPreferencesProvider.get(),
                    this.owner.savedStateHandle,
                    AppComponent.premiumizeApi(this.component),
                    AppProviders.provideGson(this.component.retrofitProvider)
                ) as T

                // The pager wraps a paging source that holds the realBellebexApi and the application
                // context. The context is also passed straight to the ViewModel.
                21 -> RDDownloadPagingViewModel(
                    DownloadedPager(
                        DownloadsPagingSource(
                            AppComponent.realBellebexApi(this.owner.component),
                            AppProviders.provideContext(this.owner.component.applicationContextModule)
                        )
                    ),
                    AppProviders.provideContext(this.component.applicationContextModule)
                ) as T

                // Same structure as branch 21, with a TorrentsPager over a TorrentsPagingSource.
                // The application context again reaches both the paging source and the ViewModel.
                22 -> RDTorrentPagingViewModel(
                    TorrentsPager(
                        TorrentsPagingSource(
                            AppComponent.realBellebexApi(this.owner.component),
                            AppProviders.provideContext(this.owner.component.applicationContextModule)
                        )
                    ), AppProviders.provideContext(this.component.applicationContextModule)
                ) as T

                // The repository and both use cases each receive the realBellebexApi through a
                // separate AppComponent.realBellebexApi call.
                23 -> RDTorrentViewModel(
                    TorrentRepository(AppComponent.realBellebexApi(this.owner.component)),
                    TorrentFilesUseCase(AppComponent.realBellebexApi(this.owner.component)),
                    TorrentActionsUseCase(AppComponent.realBellebexApi(this.owner.component))
                ) as T

                // Same four arguments as branches 0 and 19.
                24 -> RealDebirdLoginViewModel(
                    AppComponent.realBellebexApi(this.component),
                    this.component.deviceAuthClient(),
                    this.component.sharedPreferencesProvider.get(),
                    this.component.appSettings()
                ) as T

                // SearchUseCase is built with no arguments. The other dependency is the LoadMixs
                // from createLibraryUseCases, which makes no traktApiProvider call.
                25 -> SearchViewModel(
                    SearchUseCase(),
                    ViewModelFactory.createLibraryUseCases(this.owner)
                ) as T

                // Passes the same twelve use cases in the same order as branch 8. They are
                // followed by the handle, the playback manager, an inline EpisodeProgressUseCase,
                // historySync, a SeasonsUseCase (retrofit builder and profile), a metadataUseCase
                // and preferences. Counting the one inside createLocalStreamUseCases, this branch
                // builds two MetadataUseCase instances.
                26 -> ShowDetailViewModel(
                    this.component.appSettings(),
                    this.component.mediaRepository(),
                    ViewModelFactory.createAccountUseCases(this.owner),
                    ViewModelFactory.createBellebexUseCases(this.owner),
                    ViewModelFactory.createAuthUseCases(this.owner),
                    ViewModelFactory.createAuthRepository(this.owner),
                    ViewModelFactory.createLocalStreamUseCases(this.owner),
                    ViewModelFactory.createPlaybackUseCases(this.owner),
                    ViewModelFactory.createHistoryUseCases(this.owner),
                    ViewModelFactory.createFavoritesUseCases(this.owner),
                    ViewModelFactory.createSeasonUseCases(this.owner),
                    ViewModelFactory.createEpisodeUseCases(this.owner),
                    ViewModelFactory.createWatchedUseCases(this.owner),
                    ViewModelFactory.createTraktCollectionUseCases(this.owner),
                    TraktActionsUseCase(this.owner.traktApiProvider()),
                    this.owner.savedStateHandle,
                    this.component.playbackManagerProvider.get(),
                    EpisodeProgressUseCase(this.owner.component.databaseProvider.get()),
                    AppComponent.historySync(this.component),
                    SeasonsUseCase(
                        this.owner.component.retrofitBuilder(),
                        this.owner.component.userProfileProvider.get()
                    ),
                    this.owner.metadataUseCase(),
                    this.component.sharedPreferencesProvider.get()
                ) as T

                // Receives the StreamUrlResolver from createStreamUseCases plus three more premium
                // resolvers. createStreamUseCases builds its own trio inside StreamResolver, so
                // one StreamViewModel holds six premium resolver instances, two of each type. The
                // order is realBellebex, premiumize, allBellebex in both places.
                27 -> StreamViewModel(
                    this.component.databaseProvider.get(),
                    AppComponent.extensionRepository(this.component),
                    ViewModelFactory.createStreamUseCases(this.owner),
                    this.owner.realBellebexResolver(),
                    this.owner.premiumizeResolver(),
                    this.owner.allBellebexResolver(),
                    this.component.playbackManagerProvider.get(),
                    this.owner.savedStateHandle,
                    this.component.appSettings()
                ) as T

                // Builds three subtitle use cases, each with its own AppComponent.subtitleApi
                // call. ResolveSubtitlesUseCase gets a further trio of new premium resolvers in
                // the same realBellebex, premiumize, allBellebex order as StreamViewModel,
                // followed by the user profile.
                28 -> SubtitleViewModel(
                    SubtitlesUseCase(
                        AppComponent.subtitleApi(this.owner.component),
                        this.owner.component.retrofitBuilder(),
                        this.owner.component.userProfileProvider.get(),
                        this.owner.component.sharedPreferencesProvider.get()
                    ),
                    ResolveSubtitlesUseCase(
                        AppComponent.subtitleApi(this.owner.component),
                        this.owner.realBellebexResolver(),
                        this.owner.premiumizeResolver(),
                        this.owner.allBellebexResolver(),
                        this.owner.component.userProfileProvider.get()
                    ),
                    SubtitleFilesUseCase(
                        AppComponent.subtitleApi(this.owner.component),
                        this.owner.component.retrofitBuilder(),
                        this.owner.component.userProfileProvider.get()
                    ),
                    this.owner.savedStateHandle,
                    this.component.sharedPreferencesProvider.get(),
                    this.component.appSettings()
                ) as T

                // Same three arguments as branches 3 and 30.
                29 -> TraktLoginViewModel(
                    this.component.traktClient(),
                    this.component.sharedPreferencesProvider.get(),
                    this.component.appSettings()
                ) as T

                30 -> TraktSyncViewModel(
                    this.component.traktClient(),
                    this.component.sharedPreferencesProvider.get(),
                    this.component.appSettings()
                ) as T

                // Needs only the StreamCacheUseCase built by createBellebexUseCases.
                31 -> VideosViewModel(
                    ViewModelFactory.createBellebexUseCases(this.owner)
                ) as T

                else -> throw AssertionError(this.index)
            }
        }
    }

    /**
     * Each field holds only the component, the factory and a fixed index, so no ViewModel is built
     * until get() is called. Property initializers run top to bottom while the factory is
     * constructed, which means `this` is handed to the providers before later fields,
     * savedStateHandle among them, are assigned.
     */
    val allDebirdLoginProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 0)
    val allBellebexProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 1)
    val appUpdateProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 2)
    val backupRestoreProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 3)
    val browseProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 4)
    val castDetailProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 5)
    val categoriesTabProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 6)
    val categoriesProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 7)
    val episodeDetailProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 8)
    val episodeListProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 9)
    val extensionProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 10)
    val homeProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 11)
    val initProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 12)
    val mainActivityProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 13)
    val menuDetailProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 14)
    val movieDetailProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 15)
    val myListProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 16)
    val playerMenuProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 17)
    val playerProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 18)
    val premiumizeLoginProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 19)
    val premiumizeProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 20)
    val rdDownloadPagingProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 21)
    val rdTorrentPagingProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 22)
    val rdTorrentProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 23)
    val realDebirdLoginProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 24)
    val searchProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 25)
    val showDetailProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 26)
    val streamProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 27)
    val subtitleProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 28)
    val traktLoginProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 29)
    val traktSyncProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 30)
    /**
     * Assigned after the thirty-one providers above it. get() reads this field only when called,
     * so providers see the handle once construction has finished. A get() during construction
     * would read the field before it is assigned.
     */
    val savedStateHandle: SavedStateHandle = savedStateHandle
    /**
     * Index 31 is the last branch. This field is declared after savedStateHandle, but its branch
     * needs no handle.
     */
    val videosProvider: SwitchingProvider<*> = SwitchingProvider<Any?>(component, this, 31)

    /**
     * Builders shared by several branches. Each one takes the factory so it can reach the
     * component and the instance builders such as traktApiProvider, metadataUseCase and the
     * resolver methods. Each returns newly constructed objects on every call.
     */
    companion object {
        // @JvmStatic also exposes these as static methods on ViewModelFactory for Java callers.
        // LoadMovies gets fourteen positional arguments: four leaf objects, TmdbMovieSource with
        // filter and sort options, seven sources from the trakt package, a TmdbShowSource and
        // LocalMoviesSource. Every source makes its own AppComponent.mediaFactory call.
        @JvmStatic
        fun createTraktUseCases(viewModelFactory: ViewModelFactory): LoadMovies {
            val appComponent = viewModelFactory.component
            return LoadMovies(
                appComponent.retrofitBuilder(),
                appComponent.traktClient(),
                appComponent.databaseProvider.get(),
                appComponent.userProfileProvider.get(),
                TmdbMovieSource(
                    appComponent.retrofitBuilder(),
                    appComponent.userProfileProvider.get(),
                    appComponent.filterOptionsProvider.get(),
                    appComponent.sortOptionsProvider.get()
                ),
                MostAnticipatedSource(
                    appComponent.traktClient(),
                    AppComponent.mediaFactory(appComponent),
                    appComponent.userProfileProvider.get()
                ),
                PopularSource(
                    appComponent.traktClient(),
                    appComponent.userProfileProvider.get(),
                    AppComponent.mediaFactory(appComponent),
                    viewModelFactory.traktApiProvider()
                ),
                RecommendedSource(
                    appComponent.traktClient(),
                    appComponent.userProfileProvider.get(),
                    AppComponent.mediaFactory(appComponent),
                    viewModelFactory.traktApiProvider()
                ),
                MostWatchedSource(
                    appComponent.traktClient(),
                    AppComponent.mediaFactory(appComponent),
                    appComponent.userProfileProvider.get()
                ),
                MostCollectedSource(
                    appComponent.traktClient(),
                    AppComponent.mediaFactory(appComponent),
                    appComponent.userProfileProvider.get()
                ),
                BoxOfficeSource(
                    appComponent.traktClient(),
                    AppComponent.mediaFactory(appComponent),
                    appComponent.userProfileProvider.get()
                ),
                TraktTrending(
                    appComponent.traktClient(),
                    appComponent.userProfileProvider.get(),
                    AppComponent.mediaFactory(appComponent),
                    viewModelFactory.traktApiProvider()
                ),
                TmdbShowSource(
                    appComponent.retrofitBuilder(),
                    appComponent.userProfileProvider.get()
                ),
                LocalMoviesSource(
                    appComponent.databaseProvider.get(),
                    AppComponent.mediaFactory(appComponent)
                )
            )
        }

        // LoadShows gets thirteen positional arguments: the same four leaf objects, a
        // TmdbShowSource, six trakt-package sources (no BoxOfficeSource), FilterState and
        // LocalShows. FilterState takes the retrofit builder, profile, filter options and sort
        // options, the same inputs that TmdbMovieSource gets in LoadMovies.
        @JvmStatic
        fun createSyncUseCases(viewModelFactory: ViewModelFactory): LoadShows {
            val appComponent = viewModelFactory.component
            return LoadShows(
                appComponent.retrofitBuilder(),
                appComponent.traktClient(),
                appComponent.databaseProvider.get(),
                appComponent.userProfileProvider.get(),
                TmdbShowSource(appComponent.retrofitBuilder(), appComponent.userProfileProvider.get()),
                MostAnticipatedSource(
                    appComponent.traktClient(),
                    AppComponent.mediaFactory(appComponent),
                    appComponent.userProfileProvider.get()
                ),
                PopularSource(
                    appComponent.traktClient(),
                    appComponent.userProfileProvider.get(),
                    AppComponent.mediaFactory(appComponent),
                    viewModelFactory.traktApiProvider()
                ),
                RecommendedSource(
                    appComponent.traktClient(),
                    appComponent.userProfileProvider.get(),
                    AppComponent.mediaFactory(appComponent),
                    viewModelFactory.traktApiProvider()
                ),
                MostWatchedSource(
                    appComponent.traktClient(),
                    AppComponent.mediaFactory(appComponent),
                    appComponent.userProfileProvider.get()
                ),
                MostCollectedSource(
                    appComponent.traktClient(),
                    AppComponent.mediaFactory(appComponent),
                    appComponent.userProfileProvider.get()
                ),
                TraktTrending(
                    appComponent.traktClient(),
                    appComponent.userProfileProvider.get(),
                    AppComponent.mediaFactory(appComponent),
                    viewModelFactory.traktApiProvider()
                ),
                FilterState(
                    appComponent.retrofitBuilder(),
                    appComponent.userProfileProvider.get(),
                    appComponent.filterOptionsProvider.get(),
                    appComponent.sortOptionsProvider.get()
                ),
                LocalShows(appComponent.databaseProvider.get(), AppComponent.mediaFactory(appComponent))
            )
        }

        // LoadMyList here is LoadMixs under an alias, and MyListRepository is
        // usecases.local.LoadMyList under another alias, so the two names do not clash. The
        // arguments are TraktWatchlist, TmdbListSource, the component's listRepository,
        // MixLibrary, MyListRepository (which also takes historySync) and the user profile.
        @JvmStatic
        fun createLibraryUseCases(viewModelFactory: ViewModelFactory): LoadMyList {
            val appComponent = viewModelFactory.component
            return LoadMyList(
                TraktWatchlist(
                    appComponent.traktClient(),
                    AppComponent.mediaFactory(appComponent),
                    appComponent.retrofitBuilder(),
                    appComponent.userProfileProvider.get()
                ),
                TmdbListSource(
                    appComponent.retrofitBuilder(),
                    appComponent.userProfileProvider.get()
                ),
                appComponent.listRepository(),
                MixLibrary(
                    appComponent.databaseProvider.get(),
                    appComponent.userProfileProvider.get(),
                    AppComponent.mediaFactory(appComponent)
                ),
                MyListRepository(
                    appComponent.databaseProvider.get(),
                    appComponent.userProfileProvider.get(),
                    AppComponent.mediaFactory(appComponent),
                    appComponent.sharedPreferencesProvider.get(),
                    AppComponent.historySync(appComponent)
                ),
                appComponent.userProfileProvider.get()
            )
        }

        // Returns GetCreditUseCase under its AddMagnetUseCase alias, built from the retrofit
        // builder and user profile. Branches 5, 8, 9, 15 and 26 use it.
        @JvmStatic
        fun createAuthRepository(viewModelFactory: ViewModelFactory): AddMagnetUseCase {
            return AddMagnetUseCase(
                viewModelFactory.component.retrofitBuilder(),
                viewModelFactory.component.userProfileProvider.get()
            )
        }

        // A UseCase from the same two inputs, used by branches 8, 9, 15 and 26.
        @JvmStatic
        fun createAccountUseCases(viewModelFactory: ViewModelFactory): UseCase {
            return UseCase(
                viewModelFactory.component.retrofitBuilder(),
                viewModelFactory.component.userProfileProvider.get()
            )
        }

        // A StreamCacheUseCase from the same two inputs, used by the four detail branches and by
        // VideosViewModel.
        @JvmStatic
        fun createBellebexUseCases(viewModelFactory: ViewModelFactory): StreamCacheUseCase {
            return StreamCacheUseCase(
                viewModelFactory.component.retrofitBuilder(),
                viewModelFactory.component.userProfileProvider.get()
            )
        }

        // Wraps a MediaDetailRepository, built from the retrofit builder and user profile, in a
        // MediaDetailUseCase.
        @JvmStatic
        fun createAuthUseCases(viewModelFactory: ViewModelFactory): MediaDetailUseCase {
            return MediaDetailUseCase(
                MediaDetailRepository(
                    viewModelFactory.component.retrofitBuilder(),
                    viewModelFactory.component.userProfileProvider.get()
                )
            )
        }

        // LocalStreamRepository combines the database, a new metadataUseCase, the media
        // repository, historySync and the trakt client. The use case then adds the component's
        // streamCache and the database again.
        @JvmStatic
        fun createLocalStreamUseCases(viewModelFactory: ViewModelFactory): LocalStreamUseCase {
            val appComponent = viewModelFactory.component
            return LocalStreamUseCase(
                LocalStreamRepository(
                    appComponent.databaseProvider.get(),
                    viewModelFactory.metadataUseCase(),
                    appComponent.mediaRepository(),
                    AppComponent.historySync(appComponent),
                    appComponent.traktClient()
                ),
                AppComponent.streamCache(appComponent),
                appComponent.databaseProvider.get()
            )
        }

        // Unlike history, watched, season and episode, this builder passes the sync object first
        // and the repository second. The local database value goes only to PlaybackSync, and the
        // other two uses call databaseProvider.get() again.
        @JvmStatic
        fun createPlaybackUseCases(viewModelFactory: ViewModelFactory): PlaybackUseCase {
            val appComponent = viewModelFactory.component
            val database = appComponent.databaseProvider.get()
            return PlaybackUseCase(
                PlaybackSync(database, appComponent.traktClient()),
                PlaybackRepository(
                    appComponent.databaseProvider.get(),
                    appComponent.mediaRepository(),
                    appComponent.traktClient()
                ),
                appComponent.databaseProvider.get()
            )
        }

        // The order is repository, sync, database, the same shape used by watched, season and
        // episode. HistoryRepository also takes the media repository, as PlaybackRepository does.
        @JvmStatic
        fun createHistoryUseCases(viewModelFactory: ViewModelFactory): HistoryUseCase {
            val appComponent = viewModelFactory.component
            return HistoryUseCase(
                HistoryRepository(
                    appComponent.databaseProvider.get(),
                    appComponent.mediaRepository(),
                    appComponent.traktClient()
                ),
                HistorySync(appComponent.databaseProvider.get(), appComponent.traktClient()),
                appComponent.databaseProvider.get()
            )
        }

        // Returns the FavoritesRepository directly, with no use case around it, built over the
        // database only.
        @JvmStatic
        fun createFavoritesUseCases(viewModelFactory: ViewModelFactory): FavoritesRepository {
            return FavoritesRepository(viewModelFactory.component.databaseProvider.get())
        }

        // Same repository, sync, database order as history. WatchedRepository takes only the
        // database and the trakt client.
        @JvmStatic
        fun createWatchedUseCases(viewModelFactory: ViewModelFactory): WatchedUseCase {
            val appComponent = viewModelFactory.component
            return WatchedUseCase(
                WatchedRepository(
                    appComponent.databaseProvider.get(),
                    appComponent.traktClient()
                ),
                WatchedSync(appComponent.databaseProvider.get(), appComponent.traktClient()),
                appComponent.databaseProvider.get()
            )
        }

        // Same shape as the watched builder, with SeasonRepository and SeasonSync.
        @JvmStatic
        fun createSeasonUseCases(viewModelFactory: ViewModelFactory): SeasonUseCase {
            val appComponent = viewModelFactory.component
            return SeasonUseCase(
                SeasonRepository(
                    appComponent.databaseProvider.get(),
                    appComponent.traktClient()
                ),
                SeasonSync(appComponent.databaseProvider.get(), appComponent.traktClient()),
                appComponent.databaseProvider.get()
            )
        }

        // Same shape again, with EpisodeRepository and EpisodeSync from the sync package.
        @JvmStatic
        fun createEpisodeUseCases(viewModelFactory: ViewModelFactory): EpisodeUseCase {
            val appComponent = viewModelFactory.component
            return EpisodeUseCase(
                EpisodeRepository(appComponent.databaseProvider.get(), appComponent.traktClient()),
                EpisodeSync(appComponent.databaseProvider.get(), appComponent.traktClient()),
                appComponent.databaseProvider.get()
            )
        }

        // A TraktCollectionUseCase over a TraktCollection built from the trakt client and profile.
        // It uses the component's trakt client rather than traktApiProvider.
        @JvmStatic
        fun createTraktCollectionUseCases(viewModelFactory: ViewModelFactory): TraktCollectionUseCase {
            return TraktCollectionUseCase(
                TraktCollection(
                    viewModelFactory.component.traktClient(),
                    viewModelFactory.component.userProfileProvider.get()
                )
            )
        }

        // Builds the full stream pipeline: a StreamProvider with 40 source arguments, a
        // StreamResolver with 3 premium and 30 free resolvers, and a StreamUrlResolver joining
        // them. StreamViewModel and MenuDetailViewModel both call this, so each of those builds
        // the whole set anew.
        @JvmStatic
        fun createStreamUseCases(viewModelFactory: ViewModelFactory): StreamUrlResolver {
            val component = viewModelFactory.component

            // Fetched once for StreamUrlResolver. Each provider below that takes an HTTP client
            // makes its own okHttpClientProvider.get() call instead of reusing this value.
            val okHttpClient = component.okHttpClientProvider.get()
            // Arguments are positional, so their order must follow StreamProvider's constructor.
            // Kotlin evaluates them left to right, and apply returns the configured receiver, so
            // each provider has config before StreamProvider's constructor runs. FreeProviderB and
            // FreeProviderC take no HTTP client. UniversalProviderF takes UniversalProviderC and
            // UniversalProviderO, which are built and configured first, bringing the object count
            // to 42.
            val streamProvider = StreamProvider(
                viewModelFactory.universalStreamProvider(),
                UniversalProviderH(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                UniversalProviderQ(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                UniversalProviderD(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                UniversalProviderS(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                UniversalProviderE(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                UniversalProviderT(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                UniversalProviderP(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderC0(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderA0(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                UniversalProviderG(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderB(
                    component.sharedPreferencesProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                UniversalProviderA(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                UniversalProviderR(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderM(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderY(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderV(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderJ0(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderI0(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeEsProviderA(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                RuProviderA(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderR(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderU(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderF0(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                UniversalProviderK(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                UniversalProviderU(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderC(
                    component.sharedPreferencesProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                UniversalProviderF(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    UniversalProviderC(
                        component.sharedPreferencesProvider.get(),
                        component.okHttpClientProvider.get(),
                        component.nativeLibProvider.get()
                    ).apply { config = component.configProvider.get() },
                    UniversalProviderO(
                        component.sharedPreferencesProvider.get(),
                        component.okHttpClientProvider.get(),
                        component.nativeLibProvider.get()
                    ).apply { config = component.configProvider.get() },
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderI(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderL(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderN(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderK(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderL0(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                viewModelFactory.universalSourceProvider(),
                FreeProviderJ(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderW(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderP(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderO(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderF(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() },
                FreeProviderT(
                    component.sharedPreferencesProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.nativeLibProvider.get()
                ).apply { config = component.configProvider.get() }
            )
            // The first three arguments are new premium resolvers in realBellebex, premiumize,
            // allBellebex order. The remaining 30 free resolvers take only the native library
            // object, some with an integer second argument. G and D appear four times each with 0
            // to 3, B three times with 0 to 2, and O twice with 0 and 1, each instance a separate
            // argument.
            val resolver = StreamResolver(
                viewModelFactory.realBellebexResolver(),
                viewModelFactory.premiumizeResolver(),
                viewModelFactory.allBellebexResolver(),
                FreeResolverG(component.nativeLibProvider.get(), 0)
                    .apply { config = component.configProvider.get() },
                FreeResolverC(component.nativeLibProvider.get()).apply { config = component.configProvider.get() },
                FreeResolverA(component.nativeLibProvider.get())
                    .apply { config = component.configProvider.get() },
                FreeResolverB(component.nativeLibProvider.get(), 0)
                    .apply { config = component.configProvider.get() },
                FreeResolverF(component.nativeLibProvider.get())
                    .apply { config = component.configProvider.get() },
                FreeResolverL(component.nativeLibProvider.get())
                    .apply { config = component.configProvider.get() },
                FreeResolverG(component.nativeLibProvider.get(), 2)
                    .apply { config = component.configProvider.get() },
                FreeResolverR(component.nativeLibProvider.get())
                    .apply { config = component.configProvider.get() },
                FreeResolverE(component.nativeLibProvider.get())
                    .apply { config = component.configProvider.get() },
                FreeResolverN(component.nativeLibProvider.get())
                    .apply { config = component.configProvider.get() },
                FreeResolverD(component.nativeLibProvider.get(), 2)
                    .apply { config = component.configProvider.get() },
                FreeResolverU(component.nativeLibProvider.get())
                    .apply { config = component.configProvider.get() },
                FreeResolverV(component.nativeLibProvider.get())
                    .apply { config = component.configProvider.get() },
                FreeResolverG(component.nativeLibProvider.get(), 1)
                    .apply { config = component.configProvider.get() },
                FreeResolverH(component.nativeLibProvider.get())
                    .apply { config = component.configProvider.get() },
                FreeResolverI(component.nativeLibProvider.get())
                    .apply { config = component.configProvider.get() },
                FreeResolverP(component.nativeLibProvider.get())
                    .apply { config = component.configProvider.get() },
                FreeResolverS(component.nativeLibProvider.get())
                    .apply { config = component.configProvider.get() },
                FreeResolverB(component.nativeLibProvider.get(), 2)
                    .apply { config = component.configProvider.get() },
                FreeResolverG(component.nativeLibProvider.get(), 3)
                    .apply { config = component.configProvider.get() },
                FreeResolverB(component.nativeLibProvider.get(), 1)
                    .apply { config = component.configProvider.get() },
                FreeResolverO(component.nativeLibProvider.get(), 0)
                    .apply { config = component.configProvider.get() },
                FreeResolverQ(component.nativeLibProvider.get())
                    .apply { config = component.configProvider.get() },
                FreeResolverK(component.nativeLibProvider.get())
                    .apply { config = component.configProvider.get() },
                FreeResolverD(component.nativeLibProvider.get(), 0)
                    .apply { config = component.configProvider.get() },
                FreeResolverW(component.nativeLibProvider.get())
                    .apply { config = component.configProvider.get() },
                FreeResolverO(component.nativeLibProvider.get(), 1)
                    .apply { config = component.configProvider.get() },
                FreeResolverD(component.nativeLibProvider.get(), 3)
                    .apply { config = component.configProvider.get() },
                FreeResolverD(component.nativeLibProvider.get(), 1)
                    .apply { config = component.configProvider.get() },
                FreeResolverT(component.nativeLibProvider.get())
                    .apply { config = component.configProvider.get() }
            )
            // Joins the HTTP client fetched at the top, the provider list and the resolver with
            // preferences, a Gson from the retrofit provider and the user profile.
            return StreamUrlResolver(
                okHttpClient,
                streamProvider,
                resolver,
                component.sharedPreferencesProvider.get(),
                AppProviders.provideGson(component.retrofitProvider),
                component.userProfileProvider.get()
            )
        }
    }
}

/*
 * Holds the app-wide object graph for Hilt. The constructor only wires providers, and each scoped
 * object is made on its first get(); the crash reporter and analytics are the exceptions, built
 * while the component itself is constructed. The SwitchingProvider branches depend on one another
 * through the component, so asking first for the user, the native library or the stream config
 * builds the preferences, and asking for the extension repository builds the database. The factory
 * methods and companion functions turn the shared HTTP client, preferences and database into API
 * clients and use cases, reading each server's address from ServerSettings when they build it.
 */
package cloud.talrolor.sstream

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.catalog.FilterOption
import app.core.SearchAnalyticsHelper
import app.catalog.SortOption
import app.catalog.UserProfile
import app.network.AllBellebexApi
import app.network.AppUpdateApi
import app.network.BellebexApi
import app.network.DeviceAuthClient
import app.network.PremiumizeApi
import app.network.SubtitleApi
import app.network.trakt.TraktService
import app.tmdb.TmdbApiProvider
import category.CategorySource
import com.domain.nativelib.NativeLib
import com.domain.persistence.MVDatabase
import com.domain.usecases.CategoryUseCase
import com.domain.usecases.UseCaseProvider
import com.domain.usecases.app.HouseAdUseCase
import com.domain.usecases.local.MediaRepository
import com.domain.usecases.local.StreamCache
import com.domain.usecases.stream.StreamConfig
import com.domain.usecases.trakt.TraktListRepository
import com.domain.usecases.trakt.TraktUseCase
import com.dorroro.ads.AdManager
import com.dorroro.ads.di.AdModule_ProvideAdManagerFactory
import com.dorroro.setting.viewmodel.RealDebirdLoginViewModel
import com.dorroro.extension.ExtensionRepository
import com.dorroro.player.PlayerManager
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import crashreport.CrashReporter
import dagger.internal.DoubleCheck
import javax.inject.Provider
import measurement.Analytics
import metadata.MetadataClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import traktapi.TraktApiProvider

/**
 * The singleton component, written by hand in the style of Hilt's generated one: App builds it
 * once and every activity-retained component (FragmentInitBinding) and ViewModel component reads
 * its members. A scoped member is a DoubleCheck over a SwitchingProvider, so its object is built on
 * the first get() and the same object is returned after that; the methods build a new object on
 * every call. Each server's API is built on its base URL in ServerSettings, read when it is built.
 */
class AppComponent(val applicationContextModule: ApplicationContextModule) :
    SingletonComponent,
    GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /** The network module instance that AppProviders.provideGson reads. */
    val retrofitProvider: RetrofitProvider = RetrofitProvider()

    /**
     * The one HTTP client behind every API built here; realBellebexApi derives a client from it
     * with newBuilder, which in OkHttp shares this client's connection pool and dispatcher.
     */
    val okHttpClientProvider: Provider<OkHttpClient> =
        DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 0))

    /**
     * Read by the user profile, native library, stream config, ad manager and the Authorization
     * interceptor, so all of them see the same file and each other's writes.
     */
    val sharedPreferencesProvider: Provider<SharedPreferences> =
        DoubleCheck.provider(SwitchingProvider<SharedPreferences>(this, 1))

    /**
     * Shared by the extension repository, mediaRepository, historySync and mediaFactory; all of
     * them work on the one database instance this returns.
     */
    val databaseProvider: Provider<MVDatabase> =
        DoubleCheck.provider(SwitchingProvider<MVDatabase>(this, 2))

    /**
     * The Trakt Retrofit builder and traktClient both take this instance, so the Trakt requests
     * and the client act for the same user.
     */
    val userProfileProvider: Provider<UserProfile> =
        DoubleCheck.provider(SwitchingProvider<UserProfile>(this, 3))

    val nativeLibProvider: Provider<NativeLib> =
        DoubleCheck.provider(SwitchingProvider<NativeLib>(this, 4))

    val configProvider: Provider<StreamConfig> =
        DoubleCheck.provider(SwitchingProvider<StreamConfig>(this, 5))

    val filterOptionsProvider: Provider<FilterOption> =
        DoubleCheck.provider(SwitchingProvider<FilterOption>(this, 6))

    val sortOptionsProvider: Provider<SortOption> =
        DoubleCheck.provider(SwitchingProvider<SortOption>(this, 7))

    val playbackManagerProvider: Provider<PlayerManager> =
        DoubleCheck.provider(SwitchingProvider<PlayerManager>(this, 8))

    /**
     * Kept private; the companion's extensionRepository and streamCache return these same
     * instances to Java callers.
     */
    private val extensionRepositoryProvider: Provider<ExtensionRepository> =
        DoubleCheck.provider(SwitchingProvider<ExtensionRepository>(this, 9))

    /**
     * The companion's streamCache returns this instance, so every caller shares one StreamCache.
     */
    private val streamCacheProvider: Provider<StreamCache> =
        DoubleCheck.provider(SwitchingProvider<StreamCache>(this, 10))

    /**
     * Fetched from the module on every read rather than stored; the module hands back the same
     * application context each time.
     */
    private val context: Context
        get() = AppProviders.provideContext(applicationContextModule)

    /** The ad manager, one for the app, built from the app's context, preferences and house ads. */
    val adManagerProvider: Provider<AdManager> = DoubleCheck.provider(
        AdModule_ProvideAdManagerFactory.create(
            Provider { context },
            Provider { sharedPreferencesProvider.get() },
            Provider { HouseAdUseCase() }
        )
    )

    /**
     * The crash reporter's breadcrumb receiver (SearchAnalyticsHelper kind 5), which the crash
     * reporter registers with and the analytics SDK hands each event the app logs.
     */
    val breadcrumbReceiver = SearchAnalyticsHelper(5, 0)

    /**
     * breadcrumbReceiver is declared above this line because Kotlin runs property initializers in
     * order, and both the crash reporter and analytics take that object when they are built.
     */
    val crashReporter = CrashReporter(breadcrumbReceiver)

    /**
     * Built eagerly when the component is constructed. The cast requires the module's context to
     * be the Application itself, and it throws otherwise.
     */
    val analytics = Analytics(context as Application, breadcrumbReceiver)

    /** TMDB's API, with the app's API key. */
    fun retrofitBuilder(): TmdbApiProvider = TmdbApiProvider(
        ServerSettings.baseUrl(context, ServerSettings.TMDB),
        ServerSettings.apiKey(context, ServerSettings.TMDB_API_KEY),
        okHttpClientProvider.get()
    )

    /** Trakt's API's Retrofit, with the app's client id and the user. */
    fun traktRetrofitBuilder(): Retrofit.Builder = TraktApiProvider.retrofitBuilder(
        ServerSettings.baseUrl(context, ServerSettings.TRAKT),
        ServerSettings.apiKey(context, ServerSettings.TRAKT_CLIENT_ID),
        okHttpClientProvider.get(),
        userProfileProvider.get()
    )

    /**
     * Builds a new Retrofit and TraktService on each call, all over the shared HTTP client.
     * listRepository, historySync and mediaFactory therefore each get their own client.
     */
    fun traktClient(): TraktApiProvider = TraktApiProvider(
        traktRetrofitBuilder().build().create(TraktService::class.java),
        userProfileProvider.get()
    )

    /**
     * A new wrapper on each call, around the application context, so it holds no activity.
     */
    fun appSettings(): AppSettings = AppSettings(context)

    fun adManager(): AdManager = adManagerProvider.get()

    /**
     * Built with the shared client unchanged, so no Authorization header is added, unlike
     * realBellebexApi.
     */
    fun deviceAuthClient(): DeviceAuthClient =
        api(ServerSettings.DEVICE_AUTH, DeviceAuthClient::class.java)

    /**
     * This and the next two build a new object on each call. Only the database, HTTP client and
     * user under them are shared.
     */
    fun mediaRepository(): MediaRepository = MediaRepository(databaseProvider.get())

    fun metadataClient(): MetadataClient = MetadataClient(retrofitBuilder())

    fun listRepository(): TraktListRepository = TraktListRepository(traktClient())

    /**
     * Each call hands back a builder that makes a fresh FragmentInitBinding over this component.
     * Hilt keeps the result per activity, so it is built once for each activity.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedComponentBuilder { FragmentInitBinding(this) }

    /** No module binds the flag, so Hilt's default applies. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /** The Retrofit API of type on the server whose base URL is stored under key. */
    private fun <T> api(key: String, type: Class<T>, client: OkHttpClient = okHttpClientProvider.get()): T = Retrofit.Builder()
        .baseUrl(ServerSettings.baseUrl(context, key))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(AppProviders.provideGson(retrofitProvider)))
        .build()
        .create(type)

    /**
     * Builds the scoped member of the given index: 0 the HTTP client, 1 the app's default
     * preferences (the file a preference screen writes), 2 the library, 3 the user, 4 the native
     * library, 5 the stream config, 6 and 7 the filters and sort order of the TMDB genre pages
     * (one object each, which the browse screen changes and the loaders read), 8 the player,
     * 9 the extension repository, 10 the stream cache.
     */
    class SwitchingProvider<T>(val component: AppComponent, val index: Int) : Provider<T> {
        // The index picks the branch. An index outside 0 to 10 throws AssertionError, so a new
        // scoped member needs both a branch here and its own DoubleCheck field above.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return when (this.index) {
                // No timeouts or interceptors are set, so OkHttp's defaults apply to every API
                // that uses this client.
                0 -> OkHttpClient.Builder().build() as T

                // The file name is the package name plus "_preferences". For a package a.b the
                // file is a.b_preferences, the file a preference screen writes by default.
                1 -> component.context.let {
                    it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
                } as T

                2 -> MVDatabase.getInstance(component.context, DATABASE_NAME) as T

                // Indices 3, 4 and 5 each call sharedPreferencesProvider.get(), so building any of
                // them first builds index 1, and all three read one preferences object.
                3 -> UserProfile(component.sharedPreferencesProvider.get()) as T

                4 -> NativeLib(component.sharedPreferencesProvider.get()) as T

                5 -> StreamConfig(component.sharedPreferencesProvider.get()) as T

                6 -> FilterOption() as T

                7 -> SortOption() as T

                // Built over the application context rather than an activity's, so the player
                // outlives any one screen.
                8 -> PlayerManager(component.context) as T

                // Reading providerDao builds index 2 first, so the repository works on the same
                // database as the rest of the app.
                9 -> ExtensionRepository(component.databaseProvider.get().providerDao()) as T

                10 -> StreamCache() as T

                else -> throw AssertionError(this.index)
            }
        }
    }

    companion object {
        /**
         * The file name index 2 hands to MVDatabase.getInstance.
         */
        const val DATABASE_NAME = "mvdatabase.db"

        /**
         * Builds a new client and API on each call. The interceptor reads the token from
         * preferences on every request, so signing in or out takes effect on the next request
         * without rebuilding the API.
         */
        @JvmStatic
        fun realBellebexApi(component: AppComponent): BellebexApi = component.api(
            ServerSettings.REAL_DEBRID, BellebexApi::class.java,
            // Signed in with the account's token (RealDebirdLoginViewModel), once there is one.
            component.okHttpClientProvider.get().newBuilder().addInterceptor { chain ->
                val token = component.sharedPreferencesProvider.get().getString(RealDebirdLoginViewModel.ACCESS_TOKEN, null)
                chain.proceed(chain.request().newBuilder().apply {
                    // With no stored token, or an empty one, the request goes out unchanged. A
                    // stored token t1 adds the header Authorization: Bearer t1.
                    if (!token.isNullOrEmpty()) header("Authorization", "Bearer $token")
                }.build())
            }.build()
        )

        /**
         * This and the next three build a new Retrofit API on each call, over the shared client
         * with no auth header, each on the base URL stored under its own key.
         */
        @JvmStatic
        fun allBellebexApi(component: AppComponent): AllBellebexApi =
            component.api(ServerSettings.ALL_DEBRID, AllBellebexApi::class.java)

        @JvmStatic
        fun premiumizeApi(component: AppComponent): PremiumizeApi =
            component.api(ServerSettings.PREMIUMIZE, PremiumizeApi::class.java)

        @JvmStatic
        fun appUpdateApi(component: AppComponent): AppUpdateApi =
            component.api(ServerSettings.APP_UPDATE, AppUpdateApi::class.java)

        @JvmStatic
        fun subtitleApi(component: AppComponent): SubtitleApi =
            component.api(ServerSettings.SUBTITLES, SubtitleApi::class.java)

        /** The category lists: TMDB's genres, Trakt's charts and lists, the library's lists. */
        @JvmStatic
        fun categoryRepository(component: AppComponent): CategoryUseCase =
            CategoryUseCase(CategorySource(component.retrofitBuilder()), component.listRepository())

        /**
         * Returns the scoped instance, so every call yields the same repository.
         */
        @JvmStatic
        fun extensionRepository(component: AppComponent): ExtensionRepository =
            component.extensionRepositoryProvider.get()

        /**
         * Both this and mediaFactory share the database but build a new Trakt client through
         * traktClient on each call.
         */
        @JvmStatic
        fun historySync(component: AppComponent): UseCaseProvider =
            UseCaseProvider(component.databaseProvider.get(), component.traktClient())

        @JvmStatic
        fun mediaFactory(component: AppComponent): TraktUseCase =
            TraktUseCase(component.databaseProvider.get(), component.traktClient())

        /**
         * The same StreamCache on every call, built on the first one.
         */
        @JvmStatic
        fun streamCache(component: AppComponent): StreamCache = component.streamCacheProvider.get()
    }
}

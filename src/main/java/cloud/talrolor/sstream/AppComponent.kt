package cloud.talrolor.sstream

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * The singleton component, written by hand in the style of Hilt's generated one: App builds it
 * once and every activity-retained component (FragmentInitBinding) reads its members. A scoped
 * member is a DoubleCheck over a SwitchingProvider, so its object is built on the first get() and
 * the same object is returned after that.
 */
class AppComponent(val applicationContextModule: ApplicationContextModule) :
    SingletonComponent,
    GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /** The network module instance that AppProviders.provideGson reads. */
    val retrofitProvider: RetrofitProvider = RetrofitProvider()

    val okHttpClientProvider: Provider<OkHttpClient> =
        DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 0))

    val sharedPreferencesProvider: Provider<SharedPreferences> =
        DoubleCheck.provider(SwitchingProvider<SharedPreferences>(this, 1))

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedComponentBuilder { FragmentInitBinding(this) }

    /** No module binds the flag, so Hilt's default applies. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Builds the scoped member of the given index: 0 the HTTP client, 1 the app's default
     * preferences (the file a preference screen writes).
     */
    class SwitchingProvider<T>(val component: AppComponent, val index: Int) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return when (this.index) {
                0 -> OkHttpClient.Builder().build() as T

                1 -> AppProviders.provideContext(this.component.applicationContextModule).let {
                    it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
                } as T

                else -> throw AssertionError(this.index)
            }
        }
    }
}

/*
 * Forwards the component's provide calls to the module instances it holds. provideGson builds
 * through RetrofitProvider, and provideContext returns the application context that the
 * ApplicationContextModule was created with.
 */
package cloud.talrolor.sstream

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

/**
 * The static provide calls of the component's modules, as Dagger's *_Provide*Factory classes
 * hold them: each takes the module instance the component keeps and returns what it provides.
 */
object AppProviders {
    @JvmStatic
    fun provideGson(module: RetrofitProvider): Gson = module.provideGson()

    /**
     * Delegates to Hilt's factory, which reads the context back out of the module instance passed
     * in.
     */
    @JvmStatic
    fun provideContext(module: ApplicationContextModule): Context =
        ApplicationContextModule_ProvideContextFactory.provideContext(module)
}

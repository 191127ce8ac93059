/*
 * Supplies the Gson instance the network code parses JSON with.
 */
package cloud.talrolor.sstream

import com.google.gson.Gson

/**
 * The network module. AppComponent keeps one instance (its retrofitProvider) and
 * AppProviders.provideGson asks it for the Gson that the Retrofit APIs and the stream resolvers
 * read JSON with.
 */
class RetrofitProvider {
    /**
     * A new, unconfigured Gson on each call.
     */
    fun provideGson(): Gson = Gson()
}

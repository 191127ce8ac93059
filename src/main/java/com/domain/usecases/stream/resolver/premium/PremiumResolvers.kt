/*
 * Turns a found link into a direct one through a debrid API. resolve calls the subclass's blocking
 * unrestrict and sends the result under the resolver's name.
 */
package com.domain.usecases.stream.resolver.premium

import android.content.SharedPreferences
import app.network.AllBellebexApi
import app.network.BellebexApi
import app.network.PremiumizeApi
import com.domain.nativelib.NativeLib
import com.domain.persistence.entities.StreamEntity
import com.domain.usecases.stream.resolver.Resolver
import com.google.gson.Gson
import kotlinx.coroutines.channels.ProducerScope
import okhttp3.OkHttpClient

/** Sends the link as the debrid service unrestricts it; a link the service refuses sends nothing. */
abstract class PremiumResolver(nativeLib: NativeLib, name: String) : Resolver(nativeLib, name) {
    /**
     * runCatching turns any exception from unrestrict into null, so a failed call sends nothing,
     * just as a refusal does. An empty string is dropped as well.
     */
    override suspend fun resolve(entity: StreamEntity, producer: ProducerScope<StreamEntity>) {
        val link = runCatching { unrestrict(entity.originalUrl) }.getOrNull()
        if (!link.isNullOrEmpty()) producer.send(resolved(entity, link))
    }

    abstract fun unrestrict(link: String): String?
}

/** AllDebrid. */
class PremiumResolverA(
    val okHttpClient: OkHttpClient,
    val api: AllBellebexApi,
    val sharedPreferences: SharedPreferences,
    val gson: Gson,
    nativeLib: NativeLib,
) : PremiumResolver(nativeLib, "PremiumResolverA") {
    /**
     * A missing body, or any status other than "success", gives null.
     */
    override fun unrestrict(link: String) =
        api.unlockLink(link).execute().body()?.takeIf { it.status == "success" }?.data?.link
}

/** Premiumize. */
class PremiumResolverB(
    val okHttpClient: OkHttpClient,
    val api: PremiumizeApi,
    val sharedPreferences: SharedPreferences,
    val gson: Gson,
    nativeLib: NativeLib,
) : PremiumResolver(nativeLib, "PremiumResolverB") {
    /**
     * Only the first content entry's link is used, and an empty list gives null.
     */
    override fun unrestrict(link: String) =
        api.directDownload(link).execute().body()?.takeIf { it.status == "success" }?.content?.firstOrNull()?.link
}

/** Real-Debrid. */
class PremiumResolverD(
    val okHttpClient: OkHttpClient,
    val api: BellebexApi,
    val sharedPreferences: SharedPreferences,
    nativeLib: NativeLib,
) : PremiumResolver(nativeLib, "PremiumResolverD") {
    /**
     * No status is checked here: the body's download field is taken as it is, and a missing body
     * gives null.
     */
    override fun unrestrict(link: String) = api.unrestrictLink(link).execute().body()?.download
}

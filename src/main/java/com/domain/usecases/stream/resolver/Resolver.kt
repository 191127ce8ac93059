/*
 * Base for every resolver: its name is both the key of its pattern in config and the resolver name
 * written on each stream it builds.
 */
package com.domain.usecases.stream.resolver

import com.domain.nativelib.NativeLib
import com.domain.persistence.entities.StreamEntity
import com.domain.usecases.stream.StreamConfig
import kotlinx.coroutines.channels.ProducerScope

/**
 * A stream resolver: ResolveStreamProducer hands it the found links that its pattern
 * (config.pattern(name)) matches, and it sends the playable streams it makes of them.
 */
abstract class Resolver(val nativeLib: NativeLib, private val name: String) {
    /**
     * Must be assigned before pattern() is called, because reading it while unset throws.
     */
    lateinit var config: StreamConfig

    fun name(): String = name

    fun pattern(): String = config.pattern(name)

    abstract suspend fun resolve(entity: StreamEntity, producer: ProducerScope<StreamEntity>)

    /** The stream of entity's link played from url, named after this resolver. */
    protected fun resolved(entity: StreamEntity, url: String?) =
        StreamEntity(entity.originalUrl, url, entity.premiumType, name)
}

/*
 * Turns one StreamEntity into resolved streams sent through a producer's channel. A CDN stream is
 * sent back at once, with its original URL as the resolved URL. Any other stream is offered to
 * three premium resolvers and then thirty link resolvers, and each match runs in its own coroutine
 * on Dispatchers.IO, receiving the same entity and producer.
 */
package com.domain.usecases

import com.domain.persistence.entities.StreamEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import logger.log

class ResolveStreamProducer(
    private val streamEntity: StreamEntity,
    private val streamUrlResolver: StreamUrlResolver
) {
    /**
     * Returns once the matching resolvers are launched, not when they finish; the jobs are
     * children of producer, so that scope stays active until they complete.
     */
    suspend operator fun invoke(producer: ProducerScope<StreamEntity>) {
        if (streamEntity.isCDN()) {
            streamEntity.resolvedUrl = streamEntity.originalUrl
            producer.send(streamEntity)
        } else {
            with(streamUrlResolver.streamResolver) {
                listOf(firstPremiumResolver, secondPremiumResolver, thirdPremiumResolver)
            }.forEach {
                val pattern = it.pattern()
                // A null or empty pattern turns a premium resolver off entirely, even for premium
                // streams.
                if (pattern.isNullOrEmpty().not()) {
                    // Premium streams go to every premium resolver, others only where the pattern matches
                    if (streamEntity.premiumType > 0 || streamEntity.originalUrl.contains(Regex(pattern))) {
                        producer.launch(
                            Dispatchers.IO
                        ) {
                            it.resolve(streamEntity, producer)
                            "end resolve ${it.name()}".log()
                        }
                    }
                }
            }

            // Premium resolvers have already been launched by this point; a null or empty original
            // URL only skips the link resolvers.
            if (streamEntity.originalUrl.isNullOrEmpty()) return
            var resolvedAny = false
            with(streamUrlResolver.streamResolver) {
                listOf(
                    firstLinkResolver, secondLinkResolver, thirdLinkResolver,
                    fourthLinkResolver,
                    fifthLinkResolver,
                    sixthLinkResolver,
                    seventhLinkResolver,
                    eighthLinkResolver,
                    ninthLinkResolver,
                    tenthLinkResolver,
                    eleventhLinkResolver,
                    twelfthLinkResolver,
                    thirteenthLinkResolver,
                    fourteenthLinkResolver,
                    fifteenthLinkResolver,
                    sixteenthLinkResolver,
                    seventeenthLinkResolver,
                    eighteenthLinkResolver,
                    nineteenthLinkResolver,
                    twentiethLinkResolver,
                    twentyFirstLinkResolver,
                    twentySecondLinkResolver,
                    twentyThirdLinkResolver,
                    twentyFourthLinkResolver,
                    twentyFifthLinkResolver,
                    twentySixthLinkResolver,
                    twentySeventhLinkResolver,
                    twentyEighthLinkResolver,
                    twentyNinthLinkResolver,
                    thirtiethLinkResolver
                )
            }.forEach {
                val pattern = it.pattern()
                // Every link resolver whose pattern is found anywhere in the URL is launched, not
                // just the first, and an empty pattern is skipped.
                if (pattern.isNotEmpty() && streamEntity.originalUrl.contains(Regex(pattern))) {
                    producer.launch(
                        Dispatchers.IO
                    ) {
                        it.resolve(streamEntity, producer)
                        "end resolve ${it.name()}".log()
                    }
                    // Set as soon as a resolver is launched, whether or not it later produces a
                    // stream.
                    resolvedAny = true
                }
            }
            // Premium launches do not count here, so this logs even when a premium resolver is
            // running.
            if (!resolvedAny) {
                "Not found for resolve ${streamEntity.resolverName}  ${streamEntity.originalUrl}".log()
            }
        }
    }
}

/*
 * Holds every injected provider in one list. For a title, it runs each provider's blocking streams
 * on its own IO coroutine inside a channelFlow, and sends each link to the collector once that
 * provider has finished. The flow completes when every launched provider has returned or failed,
 * and cancelling the collection cancels those still running. Links are not merged or deduplicated
 * across providers, so the same address can arrive twice from different ones.
 */
package com.domain.usecases.stream.provider

import com.domain.persistence.entities.StreamEntity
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
import com.domain.usecases.stream.provider.universal.UniversalProviderD
import com.domain.usecases.stream.provider.universal.UniversalProviderE
import com.domain.usecases.stream.provider.universal.UniversalProviderF
import com.domain.usecases.stream.provider.universal.UniversalProviderG
import com.domain.usecases.stream.provider.universal.UniversalProviderH
import com.domain.usecases.stream.provider.universal.UniversalProviderK
import com.domain.usecases.stream.provider.universal.UniversalProviderP
import com.domain.usecases.stream.provider.universal.UniversalProviderQ
import com.domain.usecases.stream.provider.universal.UniversalProviderR
import com.domain.usecases.stream.provider.universal.UniversalProviderS
import com.domain.usecases.stream.provider.universal.UniversalProviderT
import com.domain.usecases.stream.provider.universal.UniversalProviderU
import com.domain.usecases.stream.provider.universal.UniversalSourceProvider
import com.domain.usecases.stream.provider.universal.UniversalStreamProvider
import com.domain.usecases.stream.provider.universal.ru.RuProviderA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import logger.log

/** The stream providers, asked together for the links to a title. */
class StreamProvider(
    val universalStreamProvider: UniversalStreamProvider,
    val universalProviderH: UniversalProviderH,
    val universalProviderQ: UniversalProviderQ,
    val universalProviderD: UniversalProviderD,
    val universalProviderS: UniversalProviderS,
    val universalProviderE: UniversalProviderE,
    val universalProviderT: UniversalProviderT,
    val universalProviderP: UniversalProviderP,
    val freeProviderC0: FreeProviderC0,
    val freeProviderA0: FreeProviderA0,
    val universalProviderG: UniversalProviderG,
    val freeProviderB: FreeProviderB,
    val universalProviderA: UniversalProviderA,
    val universalProviderR: UniversalProviderR,
    val freeProviderM: FreeProviderM,
    val freeProviderY: FreeProviderY,
    val freeProviderV: FreeProviderV,
    val freeProviderJ0: FreeProviderJ0,
    val freeProviderI0: FreeProviderI0,
    val freeEsProviderA: FreeEsProviderA,
    val ruProviderA: RuProviderA,
    val freeProviderR: FreeProviderR,
    val freeProviderU: FreeProviderU,
    val freeProviderF0: FreeProviderF0,
    val universalProviderK: UniversalProviderK,
    val universalProviderU: UniversalProviderU,
    val freeProviderC: FreeProviderC,
    val universalProviderF: UniversalProviderF,
    val freeProviderI: FreeProviderI,
    val freeProviderL: FreeProviderL,
    val freeProviderN: FreeProviderN,
    val freeProviderK: FreeProviderK,
    val freeProviderL0: FreeProviderL0,
    val universalSourceProvider: UniversalSourceProvider,
    val freeProviderJ: FreeProviderJ,
    val freeProviderW: FreeProviderW,
    val freeProviderP: FreeProviderP,
    val freeProviderO: FreeProviderO,
    val freeProviderF: FreeProviderF,
    val freeProviderT: FreeProviderT,
) {
    // This order is only the launch order; results arrive in whatever order the providers finish.
    // A provider added to the constructor but not to this list is never asked, and if two entries
    // share a name, both answer to that source.
    val providers: List<SiteProvider> = listOf(
        universalStreamProvider,
        universalProviderH,
        universalProviderQ,
        universalProviderD,
        universalProviderS,
        universalProviderE,
        universalProviderT,
        universalProviderP,
        freeProviderC0,
        freeProviderA0,
        universalProviderG,
        freeProviderB,
        universalProviderA,
        universalProviderR,
        freeProviderM,
        freeProviderY,
        freeProviderV,
        freeProviderJ0,
        freeProviderI0,
        freeEsProviderA,
        ruProviderA,
        freeProviderR,
        freeProviderU,
        freeProviderF0,
        universalProviderK,
        universalProviderU,
        freeProviderC,
        universalProviderF,
        freeProviderI,
        freeProviderL,
        freeProviderN,
        freeProviderK,
        freeProviderL0,
        universalSourceProvider,
        freeProviderJ,
        freeProviderW,
        freeProviderP,
        freeProviderO,
        freeProviderF,
        freeProviderT,
    )

    /**
     * The links every provider (or only the one named source) finds to a movie (season 0) or to
     * an episode, as each provider answers; a provider that fails gives none.
     */
    fun streams(title: String, year: Int, season: Int, number: Int, source: String? = null): Flow<StreamEntity> = channelFlow {
        // source must equal name() exactly, for example "FreeProviderA0". A name that no provider
        // has launches nothing, and the flow then completes at once with no links. With source
        // null, every provider runs in parallel in its own child coroutine, so one slow site does
        // not hold back the others; the filtering is done before any launch.
        providers.filter { source == null || it.name() == source }.forEach { provider ->
            launch(Dispatchers.IO) {
                // A provider's links come in one batch after its own streams returns, in the order
                // it gave them. An exception is logged as "<name> failed: <exception>" and counts
                // as no links, so a failing provider does not end the flow for the rest. send
                // suspends while the collector is busy, so a slow collector delays delivery but
                // loses no links.
                runCatching { provider.streams(title, year, season, number) }
                    .onFailure { "${provider.name()} failed: $it".log() }
                    .getOrDefault(emptyList()).forEach { send(it) }
            }
        }
    }
}

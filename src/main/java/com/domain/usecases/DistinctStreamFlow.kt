/*
 * Wraps an upstream stream flow so that collectors see each original URL once, checked against the
 * resolver's shared urlCheckCache.
 */
package com.domain.usecases

import com.domain.persistence.entities.StreamEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctStreamFlow(val upstream: Flow<StreamEntity>, val loadStream: StreamUrlResolver) :
    Flow<StreamEntity> {
    override suspend fun collect(collector: FlowCollector<StreamEntity>) {
        upstream.collect(DistinctStreamCollector(collector, loadStream))

    }
}

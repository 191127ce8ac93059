package com.domain.usecases

import com.domain.persistence.entities.StreamEntity
import kotlinx.coroutines.flow.FlowCollector

class DistinctStreamCollector(
    val downstream: FlowCollector<StreamEntity>,
    val loadStream: StreamUrlResolver
) : FlowCollector<StreamEntity> {
    // Passes a stream on only the first time its original URL is seen
    override suspend fun emit(value: StreamEntity) {
        // putIfAbsent returns null only when the URL was absent. URLs cached earlier, even by
        // other flows, are dropped.
        if (loadStream.urlCheckCache.putIfAbsent(value.originalUrl, true) == null) {
            downstream.emit(value)
        }
    }
}

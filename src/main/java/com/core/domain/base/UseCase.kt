/*
 * Runs a use case's body as a flow on the IO dispatcher, wrapping it in loading markers and
 * turning a thrown error into a Failure value. If run emits Success a, the collector sees Loading,
 * Success a and Loaded. If run throws e, catch emits Failure e and the flow then ends normally, so
 * Loaded still follows. On cancellation onCompletion gets the exception and Loaded is skipped.
 */
package com.core.domain.base

import app.result.Failure
import app.result.Progress
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * A use case: run emits its Success values, and execute wraps them for the screens.
 */
abstract class UseCase<P : UseCaseParams, R> {

    /**
     * An extension on the collector, so the body emits each Result itself and may emit several
     * values or none.
     */
    protected abstract suspend fun FlowCollector<Result<R>>.run(params: P)

    /**
     * Emits Loading, then what run emits or a Failure with what it threw, then Loaded; run works
     * on the IO dispatcher, so its blocking calls stay off the main thread.
     */
    fun execute(params: P): Flow<Result<R>> = flow<Result<R>> { run(params) }
        .catch { emit(Failure(it)) }
        .onStart { emit(Progress.Loading) }
        .onCompletion { if (it == null) emit(Progress.Loaded) }
        .flowOn(Dispatchers.IO)
}

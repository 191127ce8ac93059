/*
 * Reports a newer app release, if any, as the use case's single result. run asks latestRelease for
 * the server's newest release and emits it only when its version code beats the installed one;
 * otherwise it emits null.
 */
package com.domain.usecases

import app.network.AppRelease
import app.network.AppUpdateApi
import app.result.Result
import app.result.Success
import com.core.domain.base.UseCase
import com.core.domain.base.UseCaseParams
import com.domain.persistence.MVDatabase
import kotlinx.coroutines.flow.FlowCollector

/**
 * Checks the app-update server for a newer version of the app: the release it offers when its
 * version code is above the installed one, else null.
 */
class AppUpdateUseCase(val api: AppUpdateApi, val database: MVDatabase) :
    UseCase<AppUpdateUseCase.Params, AppRelease?>() {
    data class Params(val installedVersionCode: Long) : UseCaseParams

    override suspend fun FlowCollector<Result<AppRelease?>>.run(params: Params) {
        // Strictly greater: with 41 installed, a server release 42 is emitted, while 41 or 40
        // gives null.
        emit(Success(latestRelease(api).takeIf { it.versionCode > params.installedVersionCode }))
    }

    companion object {
        /** The server's newest release; a failed call throws. */
        fun latestRelease(api: AppUpdateApi): AppRelease {
            // execute() blocks on the network, so this must run off the main thread; a non-2xx
            // response has no body and fails the check below.
            val response = api.latest().execute()
            return checkNotNull(response.body()) { "latest release: HTTP ${response.code()}" }
        }
    }
}

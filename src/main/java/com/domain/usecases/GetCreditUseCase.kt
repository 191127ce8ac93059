package com.domain.usecases

import app.catalog.UserProfile
import app.result.Result
import app.result.Success
import app.tmdb.TmdbApiProvider
import com.core.domain.base.UseCase
import com.core.domain.base.UseCaseParams
import com.uwetrottmann.tmdb2.entities.Credit
import com.uwetrottmann.tmdb2.services.CreditsService
import kotlinx.coroutines.flow.FlowCollector

/**
 * A credit on TMDB by its id, for the credit screen; a failed call ends in a Failure.
 */
class GetCreditUseCase(val apiProvider: TmdbApiProvider, val profile: UserProfile) :
    UseCase<GetCreditUseCase.Params, Credit>() {
    data class Params(val creditId: String) : UseCaseParams

    override suspend fun FlowCollector<Result<Credit>>.run(params: Params) {
        val response = apiProvider.retrofit().create(CreditsService::class.java).credit(params.creditId).execute()
        emit(Success(checkNotNull(response.body()) { "credit ${params.creditId}: HTTP ${response.code()}" }))
    }
}

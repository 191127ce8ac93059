/*
 * Fetches one person from TMDB's people service, with their combined movie and show credits
 * appended, and emits them as the single result. The service is created from the provider's
 * Retrofit instance on every run.
 */
package com.domain.usecases

import app.catalog.UserProfile
import app.result.Result
import app.result.Success
import app.tmdb.TmdbApiProvider
import com.core.domain.base.UseCase
import com.core.domain.base.UseCaseParams
import com.uwetrottmann.tmdb2.entities.AppendToResponse
import com.uwetrottmann.tmdb2.entities.Person
import com.uwetrottmann.tmdb2.enumerations.AppendToResponseItem
import com.uwetrottmann.tmdb2.services.PeopleService
import kotlinx.coroutines.flow.FlowCollector

/**
 * A person on TMDB by their id, with their movie and show credits, for the credit screen; a
 * failed call ends in a Failure.
 */
class GetCreditUseCase(val apiProvider: TmdbApiProvider, val profile: UserProfile) :
    UseCase<GetCreditUseCase.Params, Person>() {
    data class Params(val creditId: String) : UseCaseParams

    override suspend fun FlowCollector<Result<Person>>.run(params: Params) {
        // creditId must be a decimal number: toInt throws NumberFormatException on anything else,
        // e.g. "abc"; execute() blocks on the network.
        val response = apiProvider.retrofit().create(PeopleService::class.java)
            .summary(params.creditId.toInt(), null, AppendToResponse(AppendToResponseItem.COMBINED_CREDITS)).execute()
        // A non-2xx reply has no body, so checkNotNull throws with the id and HTTP code in its
        // message.
        emit(Success(checkNotNull(response.body()) { "person ${params.creditId}: HTTP ${response.code()}" }))
    }
}

/*
 * Turns each credit result into the screen's loading state, an error, or five LiveData values. A
 * Success fills the image list, the name, the info line, the biography and a shelf of credits
 * merged from cast and crew. The matching Credit binders then copy these values into the views.
 */
package com.dorroro.detail.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.result.Failure
import app.result.Progress
import app.result.Result
import app.result.Success
import app.viewmodel.LoadingViewModel
import com.domain.usecases.CastCreditsUseCase
import com.domain.usecases.CastDetailUseCase
import com.domain.usecases.GetCreditUseCase
import com.uwetrottmann.tmdb2.entities.BasePersonCredit
import com.uwetrottmann.tmdb2.entities.Person
import java.text.DateFormat

/**
 * The credit screen's state: CreditDetailFragment runs creditUseCase and hands each result to
 * onCreditResult, and binds the streams below.
 */
class CastDetailViewModel(
    val creditUseCase: GetCreditUseCase,
    val castDetailUseCase: CastDetailUseCase,
    val castCreditsUseCase: CastCreditsUseCase
) : LoadingViewModel() {
    val images = MutableLiveData<List<String>>()
    val title = MutableLiveData<String>()
    val shelf = MutableLiveData<List<BasePersonCredit>>()
    val info = MutableLiveData<String>()
    val details = MutableLiveData<String>()

    /**
     * Loading and Loaded go to the loading state, a Failure to the errors, a person to the
     * streams: the shelf holds each title they played in or worked on once, most popular first.
     */
    fun onCreditResult(result: Result<Person>) {
        when (result) {
            is Progress -> postState(result)
            is Failure -> postError(result.cause)
            is Success -> {
                val person = result.value
                // Empty when there is no photo, which hides the image.
                images.value = listOfNotNull(person.profile_path)
                title.value = person.name
                // A long date in the device's locale, then the birthplace; empty when both are
                // missing.
                info.value = listOfNotNull(
                    person.birthday?.let { DateFormat.getDateInstance(DateFormat.LONG).format(it) },
                    person.place_of_birth,
                ).joinToString(" · ")
                details.value = person.biography.orEmpty()
                val credits = person.combined_credits
                // Cast comes first, so distinctBy keeps the cast credit of a title the person both
                // played in and worked on. Show ids are negated in the key, so movie 550 and show
                // 550 stay apart. Sorting keeps the order of credits with equal popularity.
                shelf.value = (credits?.cast.orEmpty() + credits?.crew.orEmpty())
                    .filter { it.media != null }
                    .distinctBy { it.media.movie?.id ?: -(it.media.tvShow?.id ?: 0) }
                    .sortedByDescending { it.media.movie?.popularity ?: it.media.tvShow?.popularity ?: 0.0 }
            }
        }
    }
}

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
import com.uwetrottmann.tmdb2.entities.Credit
import com.uwetrottmann.tmdb2.entities.CreditMedia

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
    val shelf = MutableLiveData<List<CreditMedia>>()
    val info = MutableLiveData<String>()
    val details = MutableLiveData<String>()

    /** Loading and Loaded go to the loading state, a Failure to the errors, a credit to the title. */
    fun onCreditResult(result: Result<Credit>) {
        when (result) {
            is Progress -> postState(result)
            is Failure -> postError(result.cause)
            is Success -> title.value = result.value.person?.name
        }
    }
}

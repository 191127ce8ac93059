/*
 * Base ViewModel holding the latest Progress, a Throwable event and a counter that each Loading
 * raises by one and each Loaded lowers by one. postState counts and publishes, adjustCount only
 * counts.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.EventLiveData
import app.result.Progress

abstract class LoadingViewModel : ViewModel() {
    val state = MutableLiveData<Progress>()
    val error = EventLiveData<Throwable>()
    val loadingCount = MutableLiveData<Int>()

    init {
        // Starting from 0 lets plus and minus work, since they are skipped on null; two Loading
        // and one Loaded leave 1.
        loadingCount.value = 0
    }

    fun postState(state: Progress) {
        if (state is Progress.Loading) {
            loadingCount.value = loadingCount.value?.plus(1)
        }
        if (state is Progress.Loaded) {
            loadingCount.value = loadingCount.value?.minus(1)
        }
        // Setting value directly requires the main thread.
        this.state.value = state
    }

    fun adjustCount(state: Progress){
        if (state is Progress.Loading) {
            loadingCount.value = loadingCount.value?.plus(1)
        } else if (state is Progress.Loaded) {
            loadingCount.value = loadingCount.value?.minus(1)
        }
    }

    fun postError(reason: Throwable) {
        this.error.value = reason
    }
}

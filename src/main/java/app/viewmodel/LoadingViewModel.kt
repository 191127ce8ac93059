package app.viewmodel

import androidx.lifecycle.n0_2
import androidx.lifecycle.z_2
import app.livedata.EventLiveData
import app.result.Progress

/**
 * Each Loading raises loadingCount and each Loaded lowers it, so every Loading needs exactly one
 * matching Loaded.
 */
abstract class LoadingViewModel : n0_2() {
    val state = z_2<Progress>()
    val error = EventLiveData<Throwable>()
    val loadingCount = z_2<Int>()

    init {
        loadingCount.l(0)
    }

    fun postState(state: Progress) {
        if (state is Progress.Loading) {
            loadingCount.l(loadingCount.d()?.plus(1))
        }
        if (state is Progress.Loaded) {
            loadingCount.l(loadingCount.d()?.minus(1))
        }
        this.state.l(state)
    }

    /**
     * Changes loadingCount the same way as postState but never posts the state itself.
     */
    fun adjustCount(state: Progress){
        if (state is Progress.Loading) {
            loadingCount.l(loadingCount.d()?.plus(1))
        } else if (state is Progress.Loaded) {
            loadingCount.l(loadingCount.d()?.minus(1))
        }
    }

    fun postError(reason: Throwable) {
        this.error.l(reason)
    }
}

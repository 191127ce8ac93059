package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.z_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One-shot events: each value set with l reaches the observer once, not again on re-subscription.
 */
class EventLiveData<T> : z_2<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    override fun l(value: T?) {
        pending.set(true)
        super.l(value)
    }
}

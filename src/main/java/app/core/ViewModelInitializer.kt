package app.core

import androidx.lifecycle.n0_2

/**
 * The factory matches viewModelClass by exact equality, so subclasses never match.
 */
class ViewModelInitializer<T: n0_2> (
    internal val viewModelClass: Class<T>,
    internal val initializer: (extras: Extras) -> T
)

/*
 * Pairs a view-model class with the function that builds it from extras.
 */
package app.core

import androidx.lifecycle.ViewModel

class ViewModelInitializer<T: ViewModel> (
    internal val viewModelClass: Class<T>,
    internal val initializer: (extras: Extras) -> T
)

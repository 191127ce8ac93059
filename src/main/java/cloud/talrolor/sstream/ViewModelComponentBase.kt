/*
 * Serves Hilt's ViewModel lookup from a map of providers keyed by class name, which subclasses
 * fill in.
 */
package cloud.talrolor.sstream

import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The base of the ViewModel component (Hilt's ViewModelC). Hilt's ViewModel factory asks the
 * component for its map and looks the requested class up by its fully qualified name, so the map
 * a subclass builds in viewModelProviders() is the one Hilt reads.
 */
abstract class ViewModelComponentBase :
    ViewModelComponent,
    GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Keys are the ViewModels' fully qualified class names, and each value must be a Provider of
     * that ViewModel or the cast below will not hold.
     */
    abstract fun viewModelProviders(): ImmutableMap<String, Any>

    /**
     * The cast is unchecked, so a value that is not a Provider fails only when Hilt calls get on
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
        viewModelProviders() as Map<String, Provider<ViewModel>>
}

/*
 * Collects a ViewModel's SavedStateHandle and builds the ViewModelFactory component from it, from
 * the singleton component and from the activity-retained component; Hilt's factory calls the
 * setters, then build.
 */
package cloud.talrolor.sstream

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Builds one ViewModel component for each ViewModel Hilt's factory creates, with that
 * ViewModel's SavedStateHandle. The ViewModel lifecycle is not kept: no ViewModel here takes it.
 */
class ViewModelCBuilder(val component: AppComponent, val retained: FragmentInitBinding) :
    ViewModelComponentBuilder {
    /**
     * Null until Hilt calls savedStateHandle; build throws IllegalStateException if it is still
     * null.
     */
    var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder =
        apply { savedStateHandle = handle }

    /**
     * Accepts the lifecycle to satisfy the builder interface and returns itself unchanged.
     */
    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    /** The ViewModel component: ViewModelFactory, whose map builds each ViewModel by class name. */
    override fun build(): ViewModelComponent =
        ViewModelFactory(component, retained, checkNotNull(savedStateHandle))
}

package cloud.talrolor.sstream

import androidx.lifecycle.SavedStateHandle
import com.google.common.collect.n0_2
import com.google.common.collect.v_2
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Builds one ViewModel component for each ViewModel Hilt's factory creates, with that
 * ViewModel's SavedStateHandle. The ViewModel lifecycle is not kept: no ViewModel here takes it.
 */
class ViewModelCBuilder(val component: AppComponent, val retained: FragmentInitBinding) :
    ViewModelComponentBuilder {
    var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder =
        apply { savedStateHandle = handle }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    /** No ViewModel class is in the build yet, so the component's map is empty. */
    override fun build(): ViewModelComponent = object : ViewModelComponentBase() {
        override fun viewModelProviders(): n0_2 = v_2.a_2<String, Any>(0).a()
    }
}

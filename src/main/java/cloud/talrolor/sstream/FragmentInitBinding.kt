/*
 * Bridges the singleton component to each activity component and gives Hilt a retained lifecycle
 * it can clear when the activity finishes for good. It is built by
 * AppComponent.retainedComponentBuilder, and ViewModelCBuilder takes it.
 */
package cloud.talrolor.sstream

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity-retained component (Hilt's ActivityRetainedC), under the name ViewModelFactory
 * gives its second constructor parameter. Hilt keeps one per activity in a ViewModel, so it
 * outlives configuration changes, and every activity component of that activity is built from it.
 */
class FragmentInitBinding(val component: AppComponent) :
    ActivityRetainedComponent,
    GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * One lifecycle for the life of this object. Hilt dispatches its cleared callbacks when the
     * retained ViewModel holding this component is cleared.
     */
    val lifecycle: RetainedLifecycleImpl = RetainedLifecycleImpl()

    /**
     * Each call returns a new builder. Hilt calls activity() and then build() on it, once for each
     * activity instance, including after a rotation.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder =
        object : ActivityComponentBuilder {
            // Null until activity() is called. build() fails with IllegalStateException through
            // checkNotNull if activity() was skipped.
            var activity: Activity? = null

            override fun activity(activity: Activity): ActivityComponentBuilder =
                apply { this.activity = activity }

            // Every ActivityC built here shares this retained component and the singleton one, so
            // only the activity changes across a configuration change.
            override fun build(): ActivityComponent =
                ActivityC(component, this@FragmentInitBinding, checkNotNull(activity))
        }

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
}

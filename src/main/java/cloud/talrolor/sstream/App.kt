/*
 * ApplicationComponentManager builds AppComponent on the first request and returns that same
 * instance afterwards.
 */
package cloud.talrolor.sstream

import android.app.Application
import app.theme.AccentThemeSource
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application, written by hand in the style of Hilt's generated application base. It builds
 * the singleton AppComponent once, in onCreate before anything else runs, and every Hilt activity
 * and fragment reaches that same instance through generatedComponent().
 */
open class App : Application(), GeneratedComponentManager<Any> {
    private val componentManager = ApplicationComponentManager {
        AppComponent(ApplicationContextModule(this))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // The component is built before the accent overlay is cached and before super.onCreate.
        // The overlay is therefore in ThemeCache before any activity is created.
        generatedComponent()
        AccentThemeSource(this).apply()
        super.onCreate()
    }
}

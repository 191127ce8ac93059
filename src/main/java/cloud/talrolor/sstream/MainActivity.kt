/*
 * Launches the app with the theme overlays applied, lays out the navigation host, and on its first
 * creation asks its ViewModel whether a newer release exists, navigating to the update screen if
 * so. The Hilt wiring lives in the component manager, which builds the activity component on first
 * request, and in the ViewModel factory override, which routes each ViewModel through Hilt's map.
 */
package cloud.talrolor.sstream

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.theme.ThemeCache
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

/**
 * The launcher activity: it hosts the app's screens in a navigation host whose graph starts at
 * the home screen. As a Hilt activity it owns the activity component its fragments are built
 * from, and its ViewModels come from Hilt's factory. At start it shows the app-update screen when
 * the update server offers a newer version.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * Lazy, so the activity component is made on its first request, once the activity exists; the
     * manager keeps the component for the activity's life.
     */
    private val componentManager: ActivityComponentManager by lazy { ActivityComponentManager(this) }

    /**
     * Resolved through defaultViewModelProviderFactory below, so Hilt's factory builds the
     * ViewModel.
     */
    private val viewModel by viewModels<MainActivityViewModel>()

    /**
     * The Hilt fragment bases call this to reach the activity component; it returns the manager's
     * component, built on the first call.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme overlays the settings chose (app.theme), laid over the manifest's theme.
        for (i in 0 until ThemeCache.cache.size()) theme.applyStyle(ThemeCache.cache.valueAt(i), true)
        // The overlays go on before super.onCreate and setContentView, so the views inflated below
        // already see the chosen styles.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Only on first creation, so a rotation or process restore does not push the update screen
        // a second time.
        if (savedInstanceState == null) {
            // The host's controller, which its fragment holds from its creation on, as the check
            // can end before the host's view is made.
            val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            // Tied to the activity's lifecycle, so the check is cancelled if the activity is
            // destroyed before it returns.
            lifecycleScope.launch {
                if (viewModel.newerRelease() != null) {
                    navController.navigate(R.id.appUpdateFragment)
                }
            }
        }
    }

    /**
     * Wraps the default factory in Hilt's factory: ViewModels found in Hilt's map come from the
     * component, and the rest fall back to the default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}

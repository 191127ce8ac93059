/*
 * Checks, under Robolectric, that the app component hands out a single ad manager built from the
 * application context and the shared preferences, and that the ad-testing screen reports that
 * manager's empty state. The screen test starts MainActivity, moves its nav host to the ad-testing
 * destination and reads the status text after a click on load and then on show.
 */
package com.dorroro.ads

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import cloud.talrolor.sstream.App
import cloud.talrolor.sstream.AppComponent
import cloud.talrolor.sstream.MainActivity
import cloud.talrolor.sstream.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdTestingFragmentTest {
    /**
     * The component comes from the running application, so the identity checks below compare
     * against the same graph the activity uses.
     */
    private val app: App = ApplicationProvider.getApplicationContext()
    private val component = app.generatedComponent() as AppComponent

    @Test
    fun theAdManagerIsBuiltOnceFromTheAppsContextAndPreferences() {
        val manager = component.adManager()
        // A second call must return the very same object, so the manager is built once per
        // component.
        assertSame(manager, component.adManager())
        assertSame(app, manager.context)
        assertSame(component.sharedPreferencesProvider.get(), manager.preferences)
    }

    @Test
    fun theLoadAndShowButtonsAskTheAdManagerWhichHasNoAd() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            host.navController.navigate(R.id.adTestingFragment)
            // Navigation commits its fragment transaction on the main looper; until the looper is
            // idled, primaryNavigationFragment is not yet the ad-testing fragment.
            shadowOf(Looper.getMainLooper()).idle()
            val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            val status = view.findViewById<TextView>(R.id.adStatus)

            view.findViewById<TextView>(R.id.loadButton).performClick()
            assertEquals("No ad: no fill.", status.text.toString())
            view.findViewById<TextView>(R.id.showButton).performClick()
            assertEquals("No ad to show.", status.text.toString())
        }
    }
}

/*
 * Checks that the extension screen lists the providers stored in the extension repository and that
 * choosing one is written back to that repository. Providers are stored on the IO dispatcher, and
 * then `MainActivity` is opened on the screen by a deep link. A click on a row must move the radio
 * selection there and leave exactly one provider marked selected in storage.
 */
package com.dorroro.extension

import android.net.Uri
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import cloud.talrolor.sstream.App
import cloud.talrolor.sstream.AppComponent
import cloud.talrolor.sstream.MainActivity
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.ProviderEntity
import com.domain.persistence.entities.ProviderSourceType
import com.domain.persistence.entities.ProviderType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ExtensionFragmentTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * The repository comes from the app's generated component, so the test and the screen share
     * one store.
     */
    private val repository = AppComponent.extensionRepository(app.generatedComponent() as AppComponent)

    private fun provider(authority: String, title: String, selected: Boolean) = ProviderEntity(
        authority, "$authority.app", title, "Streams from $title", selected, ProviderType.External, ProviderSourceType.SHOW_ON_APP
    )

    @Test
    fun theScreenListsTheStoredProvidersAndKeepsTheOneSelected() {
        // The library is read and written off the main thread, as the app does.
        runBlocking(Dispatchers.IO) {
            repository.add(provider("org.first", "First", true))
            repository.add(provider("org.second", "Second", false))
            repository.add(provider("org.gone", "Gone", false))
            // Removing by an equal entity must drop the stored row, so two rows are expected, not
            // three.
            repository.remove(provider("org.gone", "Gone", false))
        }

        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // The screen is reached through its deep link rather than a destination id.
            host.navController.navigate(Uri.parse("mmat://sources/sample"))
            // Navigation runs as posted main-looper work, so the looper is drained before the
            // fragment is looked up.
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = host.childFragmentManager.primaryNavigationFragment as ExtensionFragment
            val list = fragment.binding.recyclerView
            waitFor { list.childCount == 2 }
            fun row(index: Int) = list.getChildAt(index) as ViewGroup
            // In each row, the first child is a `RadioButton` that carries the title and the
            // second shows the description.
            assertEquals("First", (row(0).getChildAt(0) as TextView).text.toString())
            assertEquals("Streams from Second", (row(1).getChildAt(1) as TextView).text.toString())
            assertEquals(true, (row(0).getChildAt(0) as RadioButton).isChecked)

            // Clicking anywhere on the row, not only on the radio button, must select that
            // provider.
            row(1).performClick()
            waitFor { (row(1).getChildAt(0) as RadioButton).isChecked }
            assertEquals(false, (row(0).getChildAt(0) as RadioButton).isChecked)
            // The stored state is read again, which proves the choice was saved and the previous
            // selection cleared.
            val selected = runBlocking(Dispatchers.IO) { repository.providers().filter { it.selected } }
            assertEquals(listOf("org.second"), selected.map { it.authority })
        }
    }
}

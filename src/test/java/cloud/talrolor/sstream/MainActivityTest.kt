/*
 * Drives MainActivity under Robolectric to check its Hilt wiring. The launcher intent opens it on
 * home. Its component hangs off the app's singleton component, and that link survives recreation
 * together with the activity-retained component. Its default view-model factory refuses classes
 * outside the key set. A Hilt fragment is injected once and gets a view model built by
 * ViewModelFactory. Every key of the factory's map builds the class it names, as a new instance on
 * each call.
 */
package cloud.talrolor.sstream

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.CategoryEntity.Generic
import com.domain.persistence.entities.CategoryEntity.Source
import com.domain.persistence.entities.CategoryEntity.SourceType
import com.domain.persistence.entities.CategoryEntity.Type
import com.dorroro.appupdate.AppUpdateFragment
import com.dorroro.home.ui.home.HomeFragment
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app: App = ApplicationProvider.getApplicationContext()

    /**
     * Its only constructor takes a String, and its name is in no key set, so no factory the
     * activity has can build it.
     */
    class OutsideTheKeySet(val name: String) : ViewModel()

    @Test
    fun startsFromItsLauncherOnOneComponentAndShowsHome() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        // Past its first run: a category is stored, so home stays.
        val categories = (app.generatedComponent() as AppComponent).databaseProvider.get().categoryDao()
        // The thread is joined before buildActivity, so the category row is already stored when
        // MainActivity starts.
        thread { categories.insert(CategoryEntity(Source.LOCAL, Type.Movie, Generic.Watched.ordinal, SourceType.Generic, "Watched")) }.join()
        // setup() takes the activity through create, start, resume and visible; use closes the
        // controller at the end, which destroys the activity.
        Robolectric.buildActivity(MainActivity::class.java, launch).setup().use { controller ->
            val activity = controller.get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            assertEquals(R.id.homeFragment, host.navController.currentDestination!!.id)
            val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
            // The fragment's view is its binding's root, so the view was inflated through the
            // binding.
            assertSame(home.binding.root, home.requireView())

            // The activity's component hangs off the app's one singleton component, and a
            // recreated activity keeps both it and its activity-retained component.
            val component = app.generatedComponent()
            val activityC = activity.generatedComponent() as ActivityC
            assertSame(component, activityC.component)
            // recreate() tears down and rebuilds the activity as a configuration change would. The
            // new ActivityC must still point to the same app component and the same retained
            // component.
            controller.recreate()
            val recreated = controller.get().generatedComponent() as ActivityC
            assertSame(component, recreated.component)
            assertSame(activityC.retained, recreated.retained)
        }
    }

    @Test
    fun refusesAViewModelOutsideTheKeySet() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // HiltViewModelFactory is the factory that raises the error checked below.
            assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)
            val error = assertThrows(RuntimeException::class.java) {
                ViewModelProvider(activity)[OutsideTheKeySet::class.java]
            }
            // Class.toString gives "class " followed by the binary name, so the message names the
            // nested class with its $ form.
            assertEquals("Cannot create an instance of " + OutsideTheKeySet::class.java, error.message)
        }
    }

    @Test
    fun aHiltFragmentIsInjectedOnceAndItsViewModelIsBuiltByTheFactory() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val fragment = AppUpdateFragment()
            // commitNow attaches the fragment synchronously, so injection has already run by the
            // next assertion.
            controller.get().supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
            assertTrue(fragment.injected)
            // Repeated calls return one object, so the fragment's component is built once.
            assertSame(fragment.generatedComponent(), fragment.generatedComponent())

            // Built by ViewModelFactory from the app's component: its client is the component's one.
            val viewModel = fragment.viewModel
            // Asking a ViewModelProvider on the fragment for the same class returns this instance,
            // so the viewModel property lives in the fragment's ViewModelStore.
            assertSame(viewModel, ViewModelProvider(fragment as Fragment)[viewModel.javaClass])
            // The view model holds the component's single OkHttpClient, and its context is the
            // application itself.
            assertSame((app.generatedComponent() as AppComponent).okHttpClientProvider.get(), viewModel.okHttpClient)
            assertSame(app, viewModel.context)
        }
    }

    @Test
    fun everyKeyOfTheFactoryBuildsTheClassItNames() {
        val component = app.generatedComponent() as AppComponent
        // The factory is built by hand from the component, a FragmentInitBinding standing as the
        // retained part, and an empty SavedStateHandle.
        val retained = FragmentInitBinding(component)
        val factory = ViewModelFactory(component, retained, SavedStateHandle())
        val map = factory.getHiltViewModelMap()
        // The ActivityC is given an activity that is only created, not set up. Its viewModelKeys()
        // must match the factory map's keys exactly, with none extra and none missing.
        val keys = ActivityC(component, retained, Robolectric.buildActivity(MainActivity::class.java).get()).viewModelKeys()
        assertEquals(keys, map.keys)
        map.forEach { (name, provider) ->
            assertEquals(name, provider.get().javaClass.name)
            // Each get() returns a new view model, so the providers are unscoped.
            assertNotSame(provider.get(), provider.get())
        }
    }
}

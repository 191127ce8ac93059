/*
 * Wraps one run of the app: it starts a local server, writes the server's base URLs into the
 * server-settings preferences, and exposes the app's generated component, database and
 * preferences. `launch` must be called before `nav` or `screen`, because both read the stored
 * activity controller. `close` shuts the activity and then the server, and `texts` serves as a
 * shared view-tree query for the tests.
 */
package com.dorroro.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import cloud.talrolor.sstream.App
import cloud.talrolor.sstream.AppComponent
import cloud.talrolor.sstream.MainActivity
import cloud.talrolor.sstream.R
import cloud.talrolor.sstream.ServerSettings
import com.domain.persistence.MVDatabase
import localserver.LocalServer
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.io.Closeable

/**
 * The app started from its launcher against a local stand-in server, with its own database.
 */
class HomeScreens : Closeable {
    val app: App = ApplicationProvider.getApplicationContext()
    /**
     * `commit` writes synchronously, so the URLs are in place before anything launched later reads
     * them.
     */
    val server = LocalServer.start().also { server ->
        app.getSharedPreferences(ServerSettings.FILE, Context.MODE_PRIVATE).edit()
            .putString(ServerSettings.TRAKT, server.baseUrl)
            .putString(ServerSettings.TMDB, server.url("tmdb/3/"))
            .commit()
    }
    val component = app.generatedComponent() as AppComponent
    /**
     * The database and preferences come from the same component the app uses, so rows written here
     * are what the screens read.
     */
    val db: MVDatabase = component.databaseProvider.get()
    val preferences = component.sharedPreferencesProvider.get()
    private var controller: ActivityController<MainActivity>? = null

    /**
     * The controller is kept so that `close` can tear the activity down and `nav` can reach its
     * navigation host.
     */
    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()

    val nav: NavController
        get() = (controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * This is the fragment currently shown by the navigation host. The `!!` fails if nothing is
     * shown yet.
     */
    val screen get() = (controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    override fun close() {
        // The controller is null when `launch` was never called, and then only the server is
        // closed.
        controller?.close()
        server.close()
    }
}

/** The shown texts of the view's tree with the given id, in order. */
fun View.texts(id: Int): List<String> {
    val found = mutableListOf<String>()
    fun walk(view: View) {
        // Matching is on id and `TextView` together, so a non-text view with the same id is
        // skipped while its children are still visited.
        if (view.id == id && view is TextView) found += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(this)
    return found
}

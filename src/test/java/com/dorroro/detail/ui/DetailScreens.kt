/*
 * Starts MainActivity once per test with its server settings pointed at a LocalServer, and gives
 * helpers to reach the database, the nav controller and the current fragment. The preferences are
 * committed in init before setup(), since the activity reads them as it starts. open() navigates,
 * idles the main looper so the destination's fragment is attached, then casts it; close() shuts
 * the activity and then the server.
 */
package com.dorroro.detail.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import cloud.talrolor.sstream.App
import cloud.talrolor.sstream.AppComponent
import cloud.talrolor.sstream.MainActivity
import cloud.talrolor.sstream.R
import cloud.talrolor.sstream.ServerSettings
import com.domain.persistence.MVDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.Closeable

/**
 * The app started from MainActivity against a local stand-in server, for the detail screens'
 * tests: navigate to a destination and wait for what it loads.
 */
class DetailScreens : Closeable {
    val app: App = ApplicationProvider.getApplicationContext()
    val server: LocalServer = LocalServer.start()
    val controller: ActivityController<MainActivity>

    init {
        // TRAKT points at the server's root and TMDB at its tmdb/3/ path, so both APIs' requests
        // reach the one local server.
        app.getSharedPreferences(ServerSettings.FILE, Context.MODE_PRIVATE).edit()
            .putString(ServerSettings.TRAKT, server.baseUrl)
            .putString(ServerSettings.TMDB, server.url("tmdb/3/"))
            .commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Fetched from the component on every access rather than kept.
     */
    val database: MVDatabase get() = (app.generatedComponent() as AppComponent).databaseProvider.get()

    /** Runs block off the main thread, as the library allows. */
    fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    val navController: NavController
        get() = (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The fragment the nav host currently shows; null until a destination's fragment is attached.
     */
    val current: Fragment?
        get() = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment

    /** Opens destination with args and returns its fragment. */
    fun <T : Fragment> open(destination: Int, args: Bundle?): T {
        navController.navigate(destination, args)
        ShadowLooper.idleMainLooper()
        // The cast is unchecked, so a wrong T shows up only as a ClassCastException where the
        // caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return current as T
    }

    override fun close() {
        controller.close()
        server.close()
    }
}

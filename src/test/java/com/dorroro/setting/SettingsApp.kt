/*
 * Builds one app session per test. The server starts from the given catalogue, the server settings
 * are written, and only then is MainActivity built, so the activity's first calls already reach
 * this server. Property order carries that sequence. close tears down the activity before the
 * server.
 */
package com.dorroro.setting

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import cloud.talrolor.sstream.App
import cloud.talrolor.sstream.MainActivity
import cloud.talrolor.sstream.R
import cloud.talrolor.sstream.ServerSettings
import localserver.Catalogue
import localserver.LocalServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.Closeable

/**
 * The app as the start command runs it: the local stand-in server, the server settings pointing at
 * it, MainActivity; with its navigation, the screen shown, and a wait for what calls to the server
 * bring.
 */
class SettingsApp(val catalogue: Catalogue = Catalogue.load()) : Closeable {
    val app: App = ApplicationProvider.getApplicationContext()
    val server = LocalServer.start(catalogue)
    /**
     * The "_preferences" name is the default file that androidx preference screens use, so tests
     * read and seed what the screens write.
     */
    val preferences: SharedPreferences = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * Kotlin runs initializers in declaration order, so this block runs after server starts and
     * before controller builds the activity.
     */
    init {
        app.getSharedPreferences(ServerSettings.FILE, Context.MODE_PRIVATE).edit()
            .putString(ServerSettings.TRAKT, server.baseUrl)
            .putString(ServerSettings.TMDB, server.url("tmdb/3/"))
            .putString(ServerSettings.REAL_DEBRID, server.url("realdebrid/rest/1.0/"))
            .putString(ServerSettings.DEVICE_AUTH, server.url("realdebrid/oauth/v2/"))
            .commit()
    }

    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val host get() = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val nav: NavController get() = host.navController
    /**
     * Read again on every access, so it is always the screen now shown; the !! throws while no
     * destination fragment is primary.
     */
    val fragment: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    fun go(destination: Int) {
        nav.navigate(destination)
        idle()
    }

    /**
     * Runs every queued main-thread task, which lets navigation and click handlers take effect
     * before the next assertion.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    override fun close() {
        controller.close()
        server.close()
    }
}

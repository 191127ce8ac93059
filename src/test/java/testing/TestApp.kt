/*
 * Hooks into Robolectric's test lifecycle. Before each test it points the server settings at one
 * local server shared by the run and empties the database. Only beforeTest does work; the other
 * two hooks are empty.
 */
package testing

import android.content.Context
import cloud.talrolor.sstream.App
import cloud.talrolor.sstream.AppComponent
import cloud.talrolor.sstream.ServerSettings
import localserver.LocalServer
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method
import kotlin.concurrent.thread

/**
 * The app as every test starts it (robolectric.properties): its library, one database instance
 * for the whole run, is emptied first, so that no test sees what another left there; its servers
 * are the local stand-in server (one for the run) unless the test points them elsewhere.
 */
class TestApp : App(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {
        // Rewritten before every test because tests such as SettingsApp overwrite some of these
        // keys with their own server's URLs.
        getSharedPreferences(ServerSettings.FILE, Context.MODE_PRIVATE).edit()
            .putString(ServerSettings.TRAKT, server.baseUrl)
            .putString(ServerSettings.TMDB, server.url("tmdb/3/"))
            .putString(ServerSettings.ANALYTICS, server.url("analytics/"))
            .putString(ServerSettings.DEVICE_AUTH, server.url("realdebrid/oauth/v2/"))
            .putString(ServerSettings.REAL_DEBRID, server.url("realdebrid/rest/1.0/"))
            .putString(ServerSettings.ALL_DEBRID, server.url("alldebrid/v4/"))
            .putString(ServerSettings.PREMIUMIZE, server.url("premiumize/api/"))
            .putString(ServerSettings.SUBTITLES, server.url("subtitles/"))
            .commit()
        // Off the main thread, as the library allows.
        thread { (generatedComponent() as AppComponent).databaseProvider.get().clearAllTables() }.join()
    }

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {}

    private companion object {
        /**
         * lazy, so the server starts at the first beforeTest and is reused for the rest of the
         * run; this class never closes it.
         */
        val server by lazy { LocalServer.start() }
    }
}

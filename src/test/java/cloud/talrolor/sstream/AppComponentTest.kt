/*
 * Uses the app's generated singleton component under Robolectric, with a LocalServer standing in
 * for the remote services. The component already exists when the test writes the server addresses
 * and keys into the ServerSettings preferences. The clients made afterwards still send those
 * values, so they are read when the clients are built or called, not when the component is. The
 * category repository asks TMDB with the stored api_key. The Trakt service sends the stored client
 * id, and sends a Bearer header once a token is stored.
 */
package cloud.talrolor.sstream

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.catalog.UserProfile
import app.result.Success
import com.domain.persistence.entities.CategoryEntity
import com.domain.usecases.CategoryUseCase
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's one component builds its clients on the server settings and the stored keys. */
@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server,
     * which close() shuts after the test.
     */
    private val server = LocalServer.start()
    private val component = app.generatedComponent() as AppComponent

    @After
    fun close() = server.close()

    @Test
    fun catalogueClientsFollowTheServerSettingsKeysAndUser() {
        app.getSharedPreferences(ServerSettings.FILE, Context.MODE_PRIVATE).edit()
            .putString(ServerSettings.TMDB, server.url("tmdb/3/"))
            .putString(ServerSettings.TRAKT, server.baseUrl)
            .putString(ServerSettings.TMDB_API_KEY, "tmdb-key")
            .putString(ServerSettings.TRAKT_CLIENT_ID, "trakt-id")
            .commit()

        // The category tabs come from TMDB's genres, asked with the stored key.
        val tabs = runBlocking {
            // toList collects every emission. filterIsInstance drops any that are not a Success,
            // and single() then fails unless exactly one Success remains.
            AppComponent.categoryRepository(component)
                .execute(CategoryUseCase.Params(CategoryEntity.Source.TMDB, CategoryEntity.Type.Movie)).toList()
        }
        assertTrue((tabs.filterIsInstance<Success<List<CategoryEntity>>>().single().value).isNotEmpty())
        assertEquals("tmdb-key", server.requests.last().query["api_key"])

        // Trakt is asked with the stored client id, and with the user's token once signed in.
        val trakt = component.traktClient().service()
        assertTrue(trakt.getTrendingMovies(1, 20).execute().body()!!.isNotEmpty())
        assertEquals("trakt-id", server.requests.last().header("trakt-api-key"))
        // Before a token is stored, the Authorization header is left out entirely.
        assertNull(server.requests.last().header("Authorization"))
        // The token is written through the component's own SharedPreferences provider, and a fresh
        // traktClient() is asked for afterwards.
        component.sharedPreferencesProvider.get().edit().putString(UserProfile.TRAKT_TOKEN, "token").commit()
        component.traktClient().service().getWatchlist().execute()
        assertEquals("Bearer token", server.requests.last().header("Authorization"))

        // The browse screen's filters are the ones the loaders read: one object.
        assertSame(component.filterOptionsProvider.get(), component.filterOptionsProvider.get())
    }
}

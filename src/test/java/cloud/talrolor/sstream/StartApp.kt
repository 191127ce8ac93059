package cloud.talrolor.sstream

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ui.hilt.BottomSheetFragment
import com.dorroro.detail.ui.MovieDetailFragment
import com.dorroro.stream.ui.StreamFragment
import com.dorroro.stream.ui.useStreamStandIns
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import testing.waitFor

/**
 * The start command (README): starts the local stand-in server and points the app's server
 * settings at it, launches the app from its launcher under Robolectric, its host here, prints the
 * texts the screen shows, top to bottom, and writes a screenshot to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val server = LocalServer.start()
        app.getSharedPreferences(ServerSettings.FILE, Context.MODE_PRIVATE).edit()
            .putString(ServerSettings.TRAKT, server.baseUrl)
            .putString(ServerSettings.TMDB, server.url("tmdb/3/"))
            .putString(ServerSettings.ANALYTICS, server.url("analytics/"))
            .putString(ServerSettings.DEVICE_AUTH, server.url("realdebrid/oauth/v2/"))
            .commit()
        useStreamStandIns(app, server)
        println("local stand-in server: " + server.baseUrl)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        Robolectric.buildActivity(MainActivity::class.java, launch).setup().use { controller ->
            ShadowLooper.idleMainLooper()
            val root = controller.get().window.decorView
            // A fresh install runs the first run, then home loads its panels.
            settle { "More" in visibleTexts(root) }
            show(root, "start")

            // The first panel's category in the browse screen, then the library's lists.
            root.findViewById<View>(com.dorroro.ads.R.id.header_title).performClick()
            // More than ten shown texts is the sign that the browse screen has filled in.
            settle { visibleTexts(root).size > 10 }
            show(root, "browse")
            val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            host.navController.navigate(R.id.mylistFragment)
            settle { "Up next" in visibleTexts(root) }
            show(root, "mylist")

            // The stream screen of a movie, once its look-up has ended.
            host.navController.navigate(
                R.id.streamFragment, bundleOf("tmdb_id" to 50101L, "title" to "The Glass Harbour", "year" to 2019)
            )
            // The safe casts keep the condition false, rather than throwing, while another
            // fragment is still primary or its view model is not yet set.
            waitFor { (host.childFragmentManager.primaryNavigationFragment as? StreamFragment)?.viewModel?.searching?.value == false }
            println("stream screen texts, top to bottom:")
            visibleTexts(root).forEach { println("  " + it) }
            screenshot(root, "stream.png")
            // -Dscreens=settingsFragment,accountsFragment...: each destination of the graph, in turn.
            System.getProperty("screens").orEmpty().split(',').filter { it.isNotEmpty() }.forEach { name ->
                host.navController.navigate(app.resources.getIdentifier(name, "id", app.packageName))
                // These screens have no done condition, so each gets a fixed 100 rounds of idling
                // plus 20 ms sleeps, at least two seconds.
                repeat(100) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
                println("$name: screen texts, top to bottom:")
                visibleTexts(root).forEach { println("  " + it) }
                screenshot(root, "$name.png")
            }

            // The detail screens of a person, an episode, a movie, a show, a season and videos, each once loaded.
            listOf(
                "credit" to (R.id.creditDetailFragment to bundleOf("credit_id" to "9001")),
                "episode" to (R.id.episodeDetailFragment to bundleOf("tmdb_id" to 60101L, "season_number" to 1, "episode_number" to 2)),
                "movie" to (R.id.movieDetailFragment to bundleOf("tmdb_id" to 50101L)),
                "show" to (R.id.showDetailFragment to bundleOf("tmdb_id" to 60101L)),
                "season" to (R.id.episodeListFragment to bundleOf("tmdb_id" to 60101L, "season_number" to 1)),
                "videos" to (R.id.videosFragment to bundleOf("tmdb_id" to 50101L, "is_show" to false)),
            ).forEach { (name, destination) ->
                host.navController.navigate(destination.first, destination.second)
                // Same fixed wait as above, since each detail screen loads from the server with no
                // condition to watch.
                repeat(100) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
                println("$name screen texts, top to bottom:")
                visibleTexts(root).forEach { println("  " + it) }
                screenshot(root, "$name.png")
            }

            // The movie's source menu, from its server button.
            host.navController.navigate(R.id.movieDetailFragment, bundleOf("tmdb_id" to 50101L))
            // The server button is clicked only once the movie has loaded into the binding.
            settle { (host.childFragmentManager.primaryNavigationFragment as MovieDetailFragment).binding.movieEntity != null }
            (host.childFragmentManager.primaryNavigationFragment as MovieDetailFragment).binding.serverButton.performClick()
            // This is a lambda, so each call looks the bottom sheet up afresh instead of keeping
            // an early null.
            val menu = { host.childFragmentManager.findFragmentByTag(BottomSheetFragment.TAG) as BottomSheetFragment? }
            // The menu is ready once its view exists and its list has laid out at least one row.
            settle { menu()?.view != null && menu()!!.binding.recyclerView.childCount > 0 }
            // The bottom sheet draws in its own dialog window, so that window's decor view is
            // captured instead of the activity's.
            show(menu()!!.requireDialog().window!!.decorView, "menu")
        }
        server.close()
    }

    /** Runs the app, its clock going on, until done or for at most 30 seconds. */
    private fun settle(done: () -> Boolean) {
        // Each round advances the main looper's clock by 20 ms, checks done, then sleeps 10 ms of
        // real time so that other threads can progress. 1500 rounds × 20 ms is the 30 seconds.
        repeat(1500) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** Prints the screen's texts and writes its screenshot to target/screenshots/<name>.png. */
    private fun show(root: View, name: String) {
        println("$name screen texts, top to bottom:")
        visibleTexts(root).forEach { println("  " + it) }
        screenshot(root, "$name.png")
    }

    private fun screenshot(root: View, name: String) {
        // The bitmap takes the root's laid-out size. createBitmap throws if either side is 0, so
        // the view must be laid out first.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory of the test run.
        val out = File("target/screenshots/$name")
        out.parentFile!!.mkdirs()
        // PNG is lossless, so the quality value 100 has no effect.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + out.absolutePath)
    }

    /**
     * Collects the texts of shown, non-blank TextViews, including subclasses such as buttons, and
     * orders them by screen y, then x. For example, texts at (x 50, y 100), (x 10, y 100) and (x
     * 0, y 40) come out as the y-40 text, then x 10, then x 50. isShown is false when the view or
     * any ancestor is hidden, so the walk stops at such a view.
     */
    private fun visibleTexts(root: View): List<String> {
        val found = mutableListOf<Triple<Int, Int, String>>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) {
                // getLocationOnScreen fills x then y, so the Triple stores y first, and the sort
                // uses that order.
                val at = IntArray(2).also { view.getLocationOnScreen(it) }
                found.add(Triple(at[1], at[0], view.text.toString()))
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found.sortedWith(compareBy({ it.first }, { it.second })).map { it.third }
    }
}

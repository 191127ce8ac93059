/*
 * Drives the episode detail screen for season 1, episode 2 of show 60101 through DetailScreens.
 * openEpisode waits until the title has loaded, picker() waits for the PickerDialog shown beside
 * the current fragment and returns its list, and texts() reads every row through the adapter. The
 * tests cover the bound texts and genre chips, the limits of bindGenres, play and resume
 * navigating to the stream screen with a position, and the server, range and episode buttons with
 * the menu and pickers they open.
 */
package com.dorroro.detail.ui

import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.ui.hilt.BottomSheetFragment
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.EpisodeEntity
import com.domain.persistence.entities.embeded.Ids
import com.domain.persistence.entities.embeded.UserAction
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textview.MaterialTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class EpisodeDetailFragmentTest {
    /**
     * The key types matter: the play test reads tmdb_id back with getLong and the season and
     * number with getInt.
     */
    private val episode = bundleOf("tmdb_id" to 60101L, "season_number" to 1, "episode_number" to 2)

    private fun DetailScreens.openEpisode(): EpisodeDetailFragment =
        open<EpisodeDetailFragment>(R.id.episodeDetailFragment, episode).also { fragment ->
            waitFor<CharSequence> { fragment.binding.title.text.takeIf { it.isNotEmpty() } }
        }

    private fun DetailScreens.picker(): ListView =
        waitFor { current!!.parentFragmentManager.findFragmentByTag(PickerDialog.TAG) as PickerDialog? }
            .let { (it.dialog as AlertDialog).listView }

    /**
     * Reading through the adapter includes rows that have not been laid out yet.
     */
    private fun ListView.texts() = (0 until adapter.count).map { adapter.getItem(it).toString() }

    @Test
    fun showsTheEpisodesTitleDateDescriptionStatusAgeAndGenres() {
        DetailScreens().use { screens ->
            val binding = screens.openEpisode().binding
            assertEquals("Episode 2", binding.title.text.toString())
            assertEquals("March 11, 2017", binding.date.text.toString())
            assertEquals("Season 1, episode 2 of Harrow Point.", binding.description.text.toString())
            assertEquals("Ended", binding.status.text.toString())
            assertEquals("TV-MA", binding.age.text.toString())
            assertEquals(listOf("Drama", "Mystery"), (0 until binding.genres.childCount).map { (binding.genres.getChildAt(it) as Chip).text.toString() })
            assertEquals(View.VISIBLE, binding.genreLabel.visibility)
            assertEquals("Episode 2", screens.controller.get().supportActionBar!!.title)
        }
    }

    @Test
    fun genreChipsAreAtMostThreeAndHiddenWhenThereAreNone() {
        DetailScreens().use { screens ->
            val fragment = screens.openEpisode()
            val label = MaterialTextView(fragment.requireContext())
            val group = ChipGroup(fragment.requireContext())
            // Four genres go in and only the first three become chips, in their given order.
            EpisodeDetailFragment.bindGenres(fragment, label, group, listOf("Drama", "Comedy", "Action", "Thriller"))
            assertEquals(listOf("Drama", "Comedy", "Action"), (0 until group.childCount).map { (group.getChildAt(it) as Chip).text.toString() })
            // An empty list hides both the label and the chip group.
            EpisodeDetailFragment.bindGenres(fragment, label, group, emptyList())
            assertEquals(View.GONE, label.visibility)
            assertEquals(View.GONE, group.visibility)
        }
    }

    @Test
    fun playOpensTheStreamLookUpAndResumeOffersTheSavedPosition() {
        DetailScreens().use { screens ->
            screens.io {
                // Saves the episode with a watch position of 754,000 ms before the screen opens,
                // so the resume choice has a position to offer.
                screens.database.episodeDao().insertEpisode(EpisodeEntity(
                    0, Ids(tmdbid = 60101002), null, null, UserAction(position = 754_000), 1, 390001, "Harrow Point", null, 2017,
                    60101, 2, 2, 1, null, null, null, null, 0, 0, 0,
                ))
            }
            val fragment = screens.openEpisode()
            fragment.binding.playButton.performClick()
            waitFor { screens.navController.currentDestination!!.id.takeIf { it == R.id.streamFragment } }
            val args = screens.navController.currentBackStackEntry!!.arguments!!
            assertEquals("episode", args.getString("kind"))
            assertEquals(60101L, args.getLong("tmdb_id"))
            assertEquals("Harrow Point", args.getString("title"))
            assertEquals(2017, args.getInt("year"))
            assertEquals(listOf(1, 2), listOf(args.getInt("season"), args.getInt("number")))
            // Play always starts from 0, even though a position is saved.
            assertEquals(0L, args.getLong("position"))

            screens.navController.popBackStack()
            // The detail fragment is looked up again after going back rather than reusing the
            // earlier reference.
            waitFor { screens.current as? EpisodeDetailFragment }.binding.resumeButton.performClick()
            val choices = screens.picker()
            // 754,000 ms is 754 s, that is 12 minutes and 34 seconds, shown as 12:34.
            assertEquals(listOf("Resume from 12:34", "Start over"), choices.texts())
            // Row 0 is the resume choice, so the saved 754,000 is passed on as the position
            // argument.
            choices.performItemClick(choices, 0, 0)
            waitFor { screens.navController.currentDestination!!.id.takeIf { it == R.id.streamFragment } }
            assertEquals(754_000L, screens.navController.currentBackStackEntry!!.arguments!!.getLong("position"))
        }
    }

    @Test
    fun serverOpensTheSourceMenuOfTheEpisodeAndRangeAndEpisodeOpenTheirPickers() {
        DetailScreens().use { screens ->
            val binding = screens.openEpisode().binding

            binding.serverButton.performClick()
            // The source menu is a BottomSheetFragment; waiting until it has a view makes its
            // binding readable.
            val menu = waitFor { screens.current!!.parentFragmentManager.findFragmentByTag(BottomSheetFragment.TAG)?.takeIf { it.view != null } as BottomSheetFragment? }
            assertEquals("Harrow Point", menu.binding.title.text.toString())
            assertEquals(listOf(1, 2), listOf(menu.requireArguments().getInt("season"), menu.requireArguments().getInt("number")))
            menu.dismiss()

            binding.rangeButton.performClick()
            // A single range row covers all eight episodes of the season.
            assertEquals(listOf("1–8"), screens.picker().texts())
            screens.picker().performItemClick(screens.picker(), 0, 0)
            // The block yields Unit only once no dialog has that tag, so the episode picker below
            // is not confused with the closing range picker.
            waitFor { screens.current!!.parentFragmentManager.findFragmentByTag(PickerDialog.TAG).takeIf { it == null } ?: Unit }

            binding.episodeButton.performClick()
            val episodes = screens.picker()
            assertEquals((1..8).map { "Episode $it" }, episodes.texts())
            assertEquals(2, episodes.checkedItemPosition)
            // Row 4 is Episode 5; picking it reloads the screen in place with that episode's title
            // and closes the picker.
            episodes.performItemClick(episodes, 4, 4)
            waitFor { binding.title.text.takeIf { it == "Episode 5" } }
            assertNull(screens.current!!.parentFragmentManager.findFragmentByTag(PickerDialog.TAG))
        }
    }
}

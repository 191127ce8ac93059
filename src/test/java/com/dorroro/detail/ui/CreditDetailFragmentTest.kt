/*
 * Covers the credit detail screen opened through DetailScreens with a credit_id argument. The
 * first test waits until the title has loaded, then checks the person's texts, the horizontal
 * credits row, the first card's title and that the screen asked the server for person/9001 with
 * combined_credits appended. The second navigates with no arguments and expects the failure on the
 * next pass of the main looper.
 */
package com.dorroro.detail.ui

import adapters.RecommendationAdapter
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cloud.talrolor.sstream.R
import com.uwetrottmann.tmdb2.entities.PersonCastCredit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class CreditDetailFragmentTest {
    @Test
    fun showsThePersonsNameDetailsAndARowOfTheirCredits() {
        DetailScreens().use { screens ->
            val fragment = screens.open<CreditDetailFragment>(R.id.creditDetailFragment, bundleOf("credit_id" to "9001"))
            val binding = fragment.binding
            waitFor { binding.title.text.takeIf { it.isNotEmpty() } }

            assertEquals("Ada Marlow", binding.title.text.toString())
            assertTrue(binding.info.text.endsWith(" · Leeds, England"))
            assertTrue(binding.details.text.startsWith("Ada Marlow is a fictional performer"))
            assertEquals(LinearLayoutManager.HORIZONTAL, (binding.recyclerView.layoutManager as LinearLayoutManager).orientation)
            val credits = fragment.recommendAdapter.currentList
            assertTrue(credits.any { it is PersonCastCredit && it.media.movie?.title == "The Glass Harbour" && it.character == "Mara Vale" })
            val card = binding.recyclerView.findViewHolderForAdapterPosition(0) as RecommendationAdapter.ViewHolder
            // A credit points at either a movie or a show, so the card's title is the movie title
            // or, failing that, the show name.
            assertEquals(credits[0].media.movie?.title ?: credits[0].media.tvShow?.name, card.binding.title.text.toString())
            assertTrue(screens.server.requests.any { it.path == "person/9001" && it.query["append_to_response"] == "combined_credits" })
        }
    }

    @Test
    fun aMissingCreditIdFailsAsTheCastSays() {
        val screens = DetailScreens()
        screens.navController.navigate(R.id.creditDetailFragment)
        // Navigation is carried out on the main looper, so the NullPointerException from the
        // missing credit_id surfaces when the looper is idled, not at navigate().
        assertThrows(NullPointerException::class.java) { ShadowLooper.idleMainLooper() }
        screens.server.close()
    }
}

/*
 * Checks how ThemeSource picks its selected option from the "themes.preferences" file under the
 * key TwoThemes. With nothing stored, it falls back to getDefaultOption. A stored id picks the
 * option with that id. An id that matches no option throws NoSuchElementException.
 */
package app.theme

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeSourceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private class TwoThemes(context: Context) : ThemeSource(context) {
        override fun getOptions() = listOf(ThemeOption(1, 0, 0), ThemeOption(2, 0, 0))
        // The default is the second option, id 2, so the first assertion tells the fallback apart
        // from simply taking the first option in the list.
        override fun getDefaultOption() = getOptions()[1]
        override fun apply() {}
    }

    /**
     * commit() writes synchronously, so the TwoThemes built on the next line already sees the
     * stored id.
     */
    private fun store(id: Int) = context.getSharedPreferences("themes.preferences", Context.MODE_PRIVATE)
        .edit().putInt("TwoThemes", id).commit()

    @Test
    fun selectedOptionIsStoredOneOrDefault() {
        assertEquals(2, TwoThemes(context).getSelectedOption().id)
        store(1)
        assertEquals(1, TwoThemes(context).getSelectedOption().id)
    }

    @Test(expected = NoSuchElementException::class)
    fun storedIdMatchingNoOptionThrows() {
        store(7)
        TwoThemes(context).getSelectedOption()
    }
}

/*
 * Offers three accent options and maps the chosen one to its style overlay by position, so OPTIONS
 * and OVERLAYS must keep the same order and length.
 */
package app.theme

import android.content.Context

import cloud.talrolor.sstream.R

/**
 * The app's colour, one theme overlay per option. apply() puts the selected option's overlay into
 * ThemeCache under this source's name, and MainActivity lays every cached overlay over its theme
 * when it is created.
 */
class AccentThemeSource(context: Context) : ThemeSource(context) {
    override fun getOptions(): List<ThemeOption> = OPTIONS

    override fun getDefaultOption(): ThemeOption = OPTIONS[0]

    override fun apply() {
        // The cache key is the hashCode of tag. getSelectedOption() must be an element of OPTIONS,
        // since indexOf gives -1 for any other value and OVERLAYS has no such index.
        ThemeCache.cache.put(tag.hashCode(), OVERLAYS[OPTIONS.indexOf(getSelectedOption())])
    }

    companion object {
        private val OPTIONS = listOf(
            ThemeOption(1, R.drawable.theme_blue, R.string.theme_blue),
            ThemeOption(2, R.drawable.theme_amber, R.string.theme_amber),
            ThemeOption(3, R.drawable.theme_green, R.string.theme_green)
        )
        private val OVERLAYS = listOf(
            R.style.ThemeOverlay_Sstream_Blue, R.style.ThemeOverlay_Sstream_Amber, R.style.ThemeOverlay_Sstream_Green
        )
    }
}

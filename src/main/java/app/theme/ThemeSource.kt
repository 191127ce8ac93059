/*
 * Base for a group of theme options that stores the chosen option's id in the themes.preferences
 * file, keyed by the subclass's simple name, and reads it back. Subclasses list the options, name
 * a default and apply the choice.
 */
package app.theme

import android.content.Context

import androidx.annotation.StringRes

import cloud.talrolor.sstream.R

abstract class ThemeSource(
    val context: Context
) {

    abstract fun getOptions(): List<ThemeOption>
    abstract fun getDefaultOption(): ThemeOption


    abstract fun apply()

    fun getSelectedOption(): ThemeOption {
        val pref = context.getSharedPreferences("themes.preferences", Context.MODE_PRIVATE)
        val id = pref.getInt(tag, getDefaultOption().id)
        // first throws NoSuchElementException if the stored id matches none of getOptions.
        return getOptions().first { it.id == id }
    }

    /** Stores the option's id where getSelectedOption reads it, then applies it. */
    fun setSelectedOption(option: ThemeOption) {
        context.getSharedPreferences("themes.preferences", Context.MODE_PRIVATE).edit().putInt(tag, option.id).commit()
        apply()
    }

    @get:StringRes
    val descriptionRes = R.string.themoverlay_description
    /**
     * Taken from the runtime class, so each subclass writes under its own key.
     */
    val tag = this.javaClass.simpleName
}

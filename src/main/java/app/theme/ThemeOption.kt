/*
 * Describes one selectable theme by its id, icon drawable and description string.
 */
package app.theme

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ThemeOption(
    val id: Int,
    @DrawableRes val icon: Int,
    @StringRes val description: Int
)

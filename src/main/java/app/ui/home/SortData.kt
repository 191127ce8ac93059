package app.ui.home

/**
 * A single sort option. Its mutable selected flag drives how SortAdapter highlights the row.
 */
data class SortData(
    val name: String,
    val value: String,
    var selected: Boolean = false
)

/*
 * Loading and Loaded states of a Result, which carry no value.
 */
package app.result

sealed class Progress : Result<Nothing>() {
    data object Loaded : Progress()

    data object Loading : Progress()
}

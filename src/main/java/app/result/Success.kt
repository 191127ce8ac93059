/*
 * Successful outcome of a Result, carrying the produced value.
 */
package app.result

class Success<out T>(
    val value: T
) : Result<T>()

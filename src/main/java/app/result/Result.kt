/*
 * Sealed root of every outcome: Success, Failure and Progress states.
 */
package app.result

sealed class Result<out T>

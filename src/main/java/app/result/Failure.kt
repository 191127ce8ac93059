/*
 * Failed outcome of a Result, carrying the Throwable that caused it.
 */
package app.result

class Failure(
    val cause: Throwable
) : Result<Nothing>()

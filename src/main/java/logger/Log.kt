/*
 * Prints the receiver string to the Android debug log under the tag SStream.
 */
package logger

import android.util.Log

/** Writes this text to the debug log. */
fun String.log() {
    Log.d("SStream", this)
}

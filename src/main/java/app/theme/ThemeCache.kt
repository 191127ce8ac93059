/*
 * Shares one process-wide SparseIntArray, mapping int keys to int values, through a static field.
 */
package app.theme

import android.annotation.SuppressLint
import android.util.SparseIntArray

@SuppressLint("StaticFieldLeak")
object ThemeCache {
     @JvmField
     val cache = SparseIntArray()
}

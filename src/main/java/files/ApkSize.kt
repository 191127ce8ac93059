/*
 * Gets an APK's byte size from the file system for file URIs, and otherwise from the content
 * provider's SIZE column.
 */
package files

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * The size in bytes of the APK at uri: a file's length, or the size its content provider reports;
 * -1 when it is unknown.
 */
class ApkSize(private val context: Context, private val uri: Uri) {
    fun size(): Long {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            // File.length gives 0 for a file that does not exist.
            return File(uri.path!!).length()
        }
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0)
            }
        }
        return -1
    }
}

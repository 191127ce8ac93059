// Stands in for the app's update server (served at <base>/update/): latest describes the newest
// release in catalogue.json with the address of its APK, and app-<versionCode>.apk is that APK, a
// zip archive computed from the release: its manifest and a code file of the release's size.
package localserver

import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class AppUpdateHandler(private val catalogue: Catalogue) : Handler {
    override fun handle(request: Request): Reply? {
        val release = catalogue.release
        val apk = "app-${release.versionCode}.apk"
        if (request.method != "GET") return null
        return when (request.path) {
            "latest" -> Reply(
                200, mapOf(
                    "versionCode" to release.versionCode, "versionName" to release.versionName,
                    "notes" to release.notes, "url" to "http://${request.header("host")}/update/$apk"
                )
            )
            apk -> Reply(200, apk(release), mapOf("Content-Type" to "application/vnd.android.package-archive"))
            else -> null
        }
    }

    private fun apk(release: Release): ByteArray {
        val manifest = ("<manifest package=\"${release.`package`}\" versionCode=\"${release.versionCode}\" " +
            "versionName=\"${release.versionName}\"/>").toByteArray()
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            listOf("AndroidManifest.xml" to manifest, "classes.dex" to ByteArray(release.size)).forEach { (name, bytes) ->
                // Stored, not deflated, so that the file has the release's size.
                zip.putNextEntry(ZipEntry(name).apply {
                    method = ZipEntry.STORED
                    size = bytes.size.toLong()
                    crc = CRC32().apply { update(bytes) }.value
                })
                zip.write(bytes)
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }
}

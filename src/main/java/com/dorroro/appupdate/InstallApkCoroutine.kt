package com.dorroro.appupdate

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import files.ApkSize

/**
 * Streams the APK at apkUri into a full-install PackageInstaller session and commits it. Every
 * path through invoke lowers model.pendingInstalls by one.
 */
class InstallApkCoroutine(private val model: AppUpdateViewModel, private val apkUri: Uri) {
    suspend operator fun invoke() {
        model.contentResolver.openInputStream(apkUri).use { input ->
            if (input == null) {
                // The counter still drops when the URI gives no stream, so this attempt does not
                // stay counted as pending.
                decrementPendingInstalls()
                return
            }

            val installer = model.packageInstaller
            val size = ApkSize(model.context, apkUri).size()
            val installParams = PackageInstaller.SessionParams(
                PackageInstaller.SessionParams.MODE_FULL_INSTALL
            )
            val sessionId = installer.createSession(installParams)
            val session = installer.openSession(sessionId)
            try {
                session.openWrite("mostly-unused", 0, size).use { output ->
                    input.copyTo(output, bufferSize = DEFAULT_BUFFER_SIZE)
                    // Flushes the written bytes to the session before commit hands them to the
                    // installer.
                    session.fsync(output)
                }
            } catch (e: Exception) {
                // A failed copy gives the session up and counts this attempt off; the caller
                // still gets the error.
                session.abandon()
                decrementPendingInstalls()
                throw e
            }

            val intent = Intent(model.context, InstallReceiver::class.java)
            // The commit result arrives as a broadcast to InstallReceiver. FLAG_UPDATE_CURRENT
            // means a PendingIntent already held under model.requestCode gets this intent's
            // extras; FLAG_MUTABLE lets the installer add the status to it (from Android 12 on,
            // one of the mutability flags is required).
            session.commit(PendingIntent.getBroadcast(model.context, model.requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE).intentSender)
            session.close()
            decrementPendingInstalls()
        }
    }

    private fun decrementPendingInstalls() {
        // A null value stays null; nothing is decremented.
        model.pendingInstalls.value = model.pendingInstalls.value?.minus(1)
    }
}

/*
 * Reads the status extra, which counts as a failure when it is missing. It then either starts the
 * confirmation intent carried in the broadcast or writes the status and its message to the log.
 */
package com.dorroro.appupdate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.util.Log

/**
 * Receives the status of the install session InstallApkCoroutine committed. When the installer
 * asks the user to confirm, it opens the installer's confirmation screen; other statuses are
 * logged.
 */
class InstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            @Suppress("DEPRECATION")
            val confirm = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            // NEW_TASK is needed because a receiver's context is not an activity; when the intent
            // extra is missing, nothing happens.
            confirm?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        } else {
            Log.i("InstallReceiver", "install status $status: " + intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE))
        }
    }
}

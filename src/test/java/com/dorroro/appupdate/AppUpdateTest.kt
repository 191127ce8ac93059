/*
 * Exercises the app update flow against a LocalServer. launch() writes the server's update address
 * into the server settings before the activity starts, so the check at start talks to it. The
 * first test follows that check to the update screen, collects the view model's download states
 * while the button downloads the apk and commits a PackageInstaller session, then marks the
 * session successful and checks that its status broadcast goes to InstallReceiver. The other tests
 * cover an installed version that is not older, an apk address with no stream or a failing one,
 * and the receiver's reaction to a pending user action.
 */
package com.dorroro.appupdate

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import cloud.talrolor.sstream.App
import cloud.talrolor.sstream.MainActivity
import cloud.talrolor.sstream.R
import cloud.talrolor.sstream.ServerSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.io.IOException
import java.io.InputStream
import testing.waitFor

/** The update check at start, the update screen's download and install, and the install's status. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * Each test instance starts its own server; close() shuts it after every test.
     */
    private val server = LocalServer.start()
    /**
     * Robolectric's package installer, whose session list shows whether an install was committed.
     */
    private val installer = app.packageManager.packageInstaller

    @After
    fun close() = server.close()

    private fun launch(): ActivityController<MainActivity> {
        // Written before setup() so the update check that runs as the activity starts reads the
        // local server's address; commit() returns only once the write is done.
        app.getSharedPreferences(ServerSettings.FILE, Context.MODE_PRIVATE).edit()
            .putString(ServerSettings.APP_UPDATE, server.url("update/")).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    private fun host(controller: ActivityController<MainActivity>) =
        controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    @Test
    fun aNewerVersionIsShownAtStartDownloadedWithProgressAndInstalled() {
        launch().use { controller ->
            val host = host(controller)
            // The check runs in the background, so the test polls until navigation has reached the
            // update screen.
            waitFor { host.navController.currentDestination?.id == R.id.appUpdateFragment }
            val fragment = host.childFragmentManager.primaryNavigationFragment as AppUpdateFragment
            val binding = fragment.binding
            waitFor { binding.actionButton.visibility == View.VISIBLE }
            assertEquals("Version 1.1 is available.\nFaster stream look-up and a new extensions screen.", binding.textDescription.text.toString())

            val percents = mutableListOf<Int>()
            // Records every non-null download state's percent; Unconfined starts the collection at
            // once in the calling thread, before the click below starts the download.
            CoroutineScope(Dispatchers.Unconfined).launch {
                fragment.viewModel.download.collect { it?.let { download -> percents += download.percent } }
            }
            binding.actionButton.performClick()
            // Counted while it downloads and installs, off again once the session is committed.
            waitFor { installer.allSessions.isNotEmpty() && fragment.viewModel.pendingInstalls.value == 0 }
            waitFor { binding.textPercent.text.toString() == "100 %" }

            assertEquals(100, binding.progress.progress)
            // Sorting must leave the list unchanged, so the percent never went down; a value
            // between 1 and 99 shows progress was reported midway and not only at the end.
            assertEquals(percents.sorted(), percents)
            assertTrue(percents.any { it in 1..99 })
            // The last request to the server was for app-2.apk, and the downloaded file in
            // filesDir carries that same name; its length feeds the size text checked next.
            val apk = File(app.filesDir, "app-2.apk")
            assertEquals(server.requests.last().path, apk.name)
            // The progress text ends with the file's size in the platform's short format.
            assertTrue(binding.textProgressValue.text.endsWith(android.text.format.Formatter.formatShortFileSize(app, apk.length())))

            // The session was committed with InstallReceiver as its status receiver.
            shadowOf(installer).setSessionSucceeds(installer.allSessions.single().sessionId)
            assertEquals(InstallReceiver::class.java.name, shadowOf(app).broadcastIntents.last().component!!.className)
        }
    }

    @Test
    fun withNoNewerVersionTheAppStaysHomeAndTheUpdateScreenSaysSo() {
        app.packageManager.getPackageInfo(app.packageName, 0).let {
            // Marks this package as installed at version code 2, name 1.1, so the server's reply
            // is not newer and the app stays home.
            shadowOf(app.packageManager).installPackage(it.apply { longVersionCode = 2; versionName = "1.1" })
        }
        launch().use { controller ->
            val host = host(controller)
            // Waiting for the request to latest ensures the check has run before the destination
            // is read.
            waitFor { server.requests.any { it.path == "latest" } }
            // Home, or the first run that a fresh install starts from home.
            assertTrue(host.navController.currentDestination!!.id in setOf(R.id.homeFragment, R.id.initFragment))

            host.navController.navigate(R.id.appUpdateFragment)
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = host.childFragmentManager.primaryNavigationFragment as AppUpdateFragment
            // Polls until the description has been filled from the server's reply.
            waitFor { fragment.binding.textDescription.text.startsWith("Version") }
            assertEquals("Version 1.1 is the latest version.", fragment.binding.textDescription.text.toString())
            assertEquals(View.GONE, fragment.binding.actionButton.visibility)
        }
    }

    /** A provider that has no file for any address. */
    class EmptyProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every address resolves to no file, so the apk address in the test below has nothing to
         * open.
         */
        override fun openFile(uri: Uri, mode: String) = null
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun anApkWithoutAStreamOrWhoseCopyFailsIsCountedOffWithoutASession() {
        Robolectric.setupContentProvider(EmptyProvider::class.java, "apks")
        launch().use { controller ->
            val fragment = AppUpdateFragment()
            controller.get().supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
            val model = fragment.viewModel
            // The counter is raised by hand, as a started install would count it; the coroutine
            // must bring it back to 0 whether it finds no stream or fails.
            model.pendingInstalls.value = 1
            runBlocking { InstallApkCoroutine(model, Uri.parse("content://apks/app.apk"))() }
            assertEquals(0, model.pendingInstalls.value)
            assertTrue(installer.allSessions.isEmpty())

            val broken = Uri.parse("content://apks/broken.apk")
            // Registers, for this one address, a stream whose first read throws, overriding the
            // provider.
            shadowOf(app.contentResolver).registerInputStream(broken, object : InputStream() {
                override fun read(): Int = throw IOException("read error")
            })
            model.pendingInstalls.value = 1
            // The IOException reaches the caller, yet the counter still drops to 0 and no session
            // is left behind.
            assertThrows(IOException::class.java) { runBlocking { InstallApkCoroutine(model, broken)() } }
            assertEquals(0, model.pendingInstalls.value)
            assertTrue(installer.allSessions.isEmpty())
        }
    }

    @Test
    fun anInstallWaitingForTheUserOpensTheInstallersConfirmation() {
        val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
        // Calls the receiver directly with the status an install reports when the user must
        // confirm; the intent in EXTRA_INTENT is the one it is expected to start.
        InstallReceiver().onReceive(app, Intent()
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
            .putExtra(Intent.EXTRA_INTENT, confirm))
        assertEquals(confirm.action, shadowOf(app).nextStartedActivity.action)
    }
}
